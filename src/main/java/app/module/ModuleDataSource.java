/*
 * Injectable component that streams lists of module states for a screen as an RxJava Observable,
 * filtered by the same screen id, module id and module type parameters as CollectionProxy.
 */
package app.module;

import config.ModuleState;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import tv.caldelio.lib.di.Component;
import tv.caldelio.threeready.api.config.model.module.ModuleType;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ModuleDataSource extends Component {

    @NonNull
    Observable<List<ModuleState>> observeModules(@NonNull String screenId, @Nullable String moduleId, @Nullable ModuleType moduleType);
}
