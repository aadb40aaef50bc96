/*
 * Shows a Cast as a titled card whose text is the cast's name, and derives its stable id from the
 * whole Cast object. logModuleItem only forwards to the parent, and bindCast is an empty hook that
 * subclasses can fill.
 */
package tv.caldelio.threeready.ui.generic.presenter;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Objects;

import tv.caldelio.threeready.api.config.model.module.ModuleConfig;
import tv.caldelio.threeready.api.generic.helper.LogTag;
import tv.caldelio.threeready.api.generic.model.Cast;

public class CastItemPresenter extends TitledItemPresenter<Cast> {
    public static final String TAG = LogTag.tagFor(CastItemPresenter.class);

    /**
     * Initialization.
     *
     * @param context Context for accessing the app resources.
     */
    public CastItemPresenter(Context context) {
        super(context);
    }

    @Override
    protected String getTitle(Cast item) {
        return item.getName();
    }

    /**
     * Objects.hash of one argument yields 31 plus that argument's hashCode, so a hash of 10 gives
     * 41, and equal Cast objects share a stable id.
     */
    @Override
    public long getStableId(Cast cast) {
        //noinspection ObjectInstantiationInEqualsHashCode
        return Objects.hash(cast);
    }

    protected void bindCast(TitledHolder holder, Cast item) {
    }

    @Override
    public void logModuleItem(ModuleConfig config, @NonNull TitledHolder holder, Cast item) {
        super.logModuleItem(config, holder, item);
    }
}
