package app.di;

import config.ModuleState;

import io.reactivex.rxjava3.core.i0_2;

import java.util.List;

import tv.caldelio.lib.di.Component;

import annotations3.NonNull;

public interface ItemListComponent extends Component {
    /**
     * Declared non-null, so callers need not null-check the returned value.
     */
    @NonNull
    i0_2<List<ModuleState>> observeItems();
}
