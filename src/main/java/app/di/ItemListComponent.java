/*
 * DI component exposing an Observable that emits lists of ModuleState items.
 */
package app.di;

import config.ModuleState;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import tv.caldelio.lib.di.Component;

import androidx.annotation.NonNull;

public interface ItemListComponent extends Component {
    @NonNull
    Observable<List<ModuleState>> observeItems();
}
