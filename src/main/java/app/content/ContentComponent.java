package app.content;

import app.annotations3.NonNull;
import app.di.component.AppComponent;

import config.ModuleState;

import io.reactivex.rxjava3.core.i0_2;

import java.util.List;

import tv.caldelio.lib.di.Component;
import tv.caldelio.lib.di.Components;

public final class ContentComponent implements Component {
    /**
     * Looked up on every call rather than kept in a field, so each observeItems call asks
     * Components afresh.
     */
    private AppComponent getService() {
        return Components.get(AppComponent.class);
    }
    @NonNull()
    public final i0_2<List<ModuleState>> observeItems() {
        return getService().observeItems();
    }

}
