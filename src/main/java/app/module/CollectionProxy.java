/*
 * Injectable component that returns module states for a screen, optionally narrowed by module id
 * and module type. A static helper emulates default arguments through a bitmask and delegates to
 * the interface method.
 */
package app.module;

import config.ModuleState;

import java.util.List;

import tv.caldelio.lib.di.Component;
import tv.caldelio.threeready.api.config.model.module.ModuleType;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface CollectionProxy extends Component {

    @NonNull
    List<ModuleState> getCollectionDataSourceInfo(@NonNull String screenId, @Nullable String moduleId, @Nullable ModuleType moduleType);

    /**
     * Holds the default-argument helper, where the caller passes a mask saying which arguments
     * take their default value.
     */
    final class DefaultImpls {
        // Applies the default (null) moduleId when bit 1 of the mask is set.
        public static List getCollectionDataSourceInfoDefault(CollectionProxy proxy, String screenId, String moduleId, ModuleType moduleType, int mask, Object handler) {
            // A non-null handler is always rejected, so the only supported path is a plain call
            // with handler set to null.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getCollectionDataSourceInfo");
            }
            // Only the value 2 is tested, so mask 2 or 3 replaces moduleId with null and mask 0
            // passes it through, while screenId and moduleType are never defaulted here.
            return proxy.getCollectionDataSourceInfo(screenId, (mask & 2) != 0 ? null : moduleId, moduleType);
        }
    }
}
