/*
 * Presents a stripe of TV channels. The constructor maps variant A1 to a selector that draws
 * TvChannel items as channel logos and ModuleItem entries as editorial A2 cards.
 * createRowPresenter looks up that selector by the module's variant. Spacing and height come from
 * channel-specific dimensions.
 */
package tv.caldelio.threeready.ui.home.presenter.module.stripe.channel;

import android.content.Context;

import androidx.leanback.widget.ClassPresenterSelector;
import androidx.leanback.widget.PresenterSelector;

import java.util.HashMap;
import java.util.Map;

import app.resources6.R;
import tv.caldelio.threeready.api.config.model.module.ModuleConfig;
import tv.caldelio.threeready.api.config.model.module.ModuleItem;
import tv.caldelio.threeready.api.config.model.module.ModuleVariant;
import tv.caldelio.threeready.api.tv.model.TvChannel;
import tv.caldelio.threeready.data.generic.PageDataLoader;
import tv.caldelio.threeready.ui.home.presenter.card.app.EditorialA2CardPresenter;
import tv.caldelio.threeready.ui.home.presenter.module.stripe.generic.StripeModulePresenter;
import tv.caldelio.threeready.ui.tv.presenter.channel.ChannelLogoPresenter;

/**
 *  Stripe with list of TV channels.
 */
public class ChannelStripePresenter extends StripeModulePresenter {
    /**
     * Filled only in the constructor, with a single entry, so a lookup for any variant other than
     * A1 returns null from the map.
     */
    private final Map<ModuleVariant, PresenterSelector> presenters = new HashMap<>();

    public ChannelStripePresenter(Context context, PageDataLoader pageDataLoader) {
        super(context, pageDataLoader);

        presenters.put(ModuleVariant.A1, new ClassPresenterSelector()
                .addClassPresenter(TvChannel.class, new ChannelLogoPresenter(context))
                .addClassPresenter(ModuleItem.class, new EditorialA2CardPresenter(context)));
    }

    @Override
    protected PresenterSelector createRowPresenter(ModuleConfig moduleConfig) {
        return presenters.get(moduleConfig.getVariant());
    }

    @Override
    public int getStripeSpacing() {
        // getDimensionPixelSize rounds to a whole pixel and keeps a nonzero size at least one
        // pixel, whereas the getDimensionPixelOffset used for the height truncates.
        return appContext.getResources().getDimensionPixelSize(R.dimen.channel_stripe_spacing);
    }

    @Override
    protected int getStripeHeight() {
        return appContext.getResources().getDimensionPixelOffset(R.dimen.channel_stripe_height);
    }
}
