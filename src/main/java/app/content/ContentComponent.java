/*
 * Fetches the AppComponent from Components on every call and returns its observeViewControlList
 * stream of ModuleState lists unchanged.
 */
package app.content;

import androidx.annotation.NonNull;
import app.di.component.AppComponent;

import config.ModuleState;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import tv.caldelio.lib.di.Component;
import tv.caldelio.lib.di.Components;

public final class ContentComponent implements Component {
    /**
     * The AppComponent is looked up again on each call and never cached.
     */
    private AppComponent getService() {
        return Components.get(AppComponent.class);
    }
    @NonNull()
    public final Observable<List<ModuleState>> observeItems() {
        return getService().observeViewControlList();
    }

}
