/*
 * Chooses the leanback presenter for a home-screen module from its variety, type and variant. The
 * constructor builds one presenter per layout up front, all sharing the same context and page
 * loader, and files them in two tables keyed by (type, variant): one for stripe and gallery
 * modules, one for collections. getPresenter unwraps ModuleData or accepts a ModuleConfig and
 * hands it to getPresenterFor, which picks the table by variety and looks up the pair.
 * getPresenters exposes the instances from both tables.
 */
package tv.caldelio.threeready.ui.home.presenter.module;

import android.content.Context;
import android.util.Pair;

import androidx.leanback.widget.PresenterSelector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tv.caldelio.threeready.api.config.model.ModuleData;
import tv.caldelio.threeready.api.config.model.module.ModuleConfig;
import tv.caldelio.threeready.api.config.model.module.ModuleType;
import tv.caldelio.threeready.api.config.model.module.ModuleVariant;
import tv.caldelio.threeready.data.generic.PageDataLoader;
import tv.caldelio.threeready.ui.details.presenter.CastPresenter;
import tv.caldelio.threeready.ui.fti.module.FtiModulePresenter;
import tv.caldelio.threeready.ui.home.presenter.module.collection.channel.ChannelCollectionPresenter;
import tv.caldelio.threeready.ui.home.presenter.module.collection.mixed.MixedCollectionPresenter;
import tv.caldelio.threeready.ui.home.presenter.module.collection.nownext.NowNextCollectionPresenter;
import tv.caldelio.threeready.ui.home.presenter.module.collection.portrait.PortraitCollectionPresenter;
import tv.caldelio.threeready.ui.home.presenter.module.collection.provider.ProviderCollectionPresenter;
import tv.caldelio.threeready.ui.home.presenter.module.stripe.channel.ChannelStripePresenter;
import tv.caldelio.threeready.ui.home.presenter.module.stripe.editorial.EditorialStripePresenter;
import tv.caldelio.threeready.ui.home.presenter.module.stripe.gallery.GalleryStripePresenter;
import tv.caldelio.threeready.ui.home.presenter.module.stripe.gallery.MultipleAssetsPresenter;
import tv.caldelio.threeready.ui.home.presenter.module.stripe.mixed.StripeMixedModulePresenter;
import tv.caldelio.threeready.ui.home.presenter.module.stripe.movie.StripeMovieModulePresenter;

public class ModulePresenterSelector extends PresenterSelector {
    /**
     * Lookups build a new Pair each time; this works because android.util.Pair compares and hashes
     * by its two elements.
     */
    Map<Pair<ModuleType, ModuleVariant>, ModulePresenter> stripePresenters = new HashMap<>();
    /**
     * Shares several (type, variant) keys with the stripe table but maps them to different
     * presenters, so the variety has to pick the table first.
     */
    Map<Pair<ModuleType, ModuleVariant>, ModulePresenter> collectionPresenters = new HashMap<>();

    /**
     * Every presenter is created here, so building a selector constructs all of them, even ones a
     * page never uses.
     */
    public ModulePresenterSelector(Context context, PageDataLoader pageDataLoader) {
        MultipleAssetsPresenter multipleAssetsPresenter = new MultipleAssetsPresenter(context, pageDataLoader);
        stripePresenters.put(Pair.create(ModuleType.MULTIPLE_ASSETS, ModuleVariant.A1), multipleAssetsPresenter);

        GalleryStripePresenter galleryStripePresenter = new GalleryStripePresenter(context, pageDataLoader);
        stripePresenters.put(Pair.create(ModuleType.SINGLE, ModuleVariant.A1), galleryStripePresenter);

        ChannelStripePresenter channelStripePresenter = new ChannelStripePresenter(context, pageDataLoader);
        stripePresenters.put(Pair.create(ModuleType.TV_CHANNEL, ModuleVariant.A1), channelStripePresenter);

        CastPresenter castPresenter = new CastPresenter(context, pageDataLoader);
        stripePresenters.put(Pair.create(ModuleType.PERSON, ModuleVariant.A1), castPresenter);

        StripeMixedModulePresenter stripeMixedModulePresenter = new StripeMixedModulePresenter(context, pageDataLoader);
        // A single instance is registered for three types, so MIXED, TV_PROGRAM and TV_NOW_NEXT
        // stripes all render through it.
        stripePresenters.put(Pair.create(ModuleType.MIXED, ModuleVariant.A1), stripeMixedModulePresenter);
        stripePresenters.put(Pair.create(ModuleType.TV_PROGRAM, ModuleVariant.A1), stripeMixedModulePresenter);
        stripePresenters.put(Pair.create(ModuleType.TV_NOW_NEXT, ModuleVariant.A1), stripeMixedModulePresenter);

        StripeMovieModulePresenter stripeMovieModulePresenter = new StripeMovieModulePresenter(context, pageDataLoader);
        // MOVIES is registered only under variant A2, in both tables, so a MOVIES module with
        // variant A1 finds no presenter.
        stripePresenters.put(Pair.create(ModuleType.MOVIES, ModuleVariant.A2), stripeMovieModulePresenter);

        EditorialStripePresenter editorialStripePresenter = new EditorialStripePresenter(context, pageDataLoader);
        stripePresenters.put(Pair.create(ModuleType.EDITORIAL, ModuleVariant.A1), editorialStripePresenter);

        NowNextCollectionPresenter nowNextCollectionPresenter = new NowNextCollectionPresenter(context, pageDataLoader);
        // TV_NOW_NEXT with A1 resolves here for COLLECTION modules, but to the mixed stripe
        // presenter for STRIPE or GALLERY modules.
        collectionPresenters.put(Pair.create(ModuleType.TV_NOW_NEXT, ModuleVariant.A1), nowNextCollectionPresenter);

        ChannelCollectionPresenter channelCollectionPresenter = new ChannelCollectionPresenter(context, pageDataLoader);
        collectionPresenters.put(Pair.create(ModuleType.TV_CHANNEL, ModuleVariant.A1), channelCollectionPresenter);

        FtiModulePresenter ftiModulePresenter = new FtiModulePresenter(context, pageDataLoader);
        collectionPresenters.put(Pair.create(ModuleType.VIEW_CONTROL, ModuleVariant.A1), ftiModulePresenter);

        MixedCollectionPresenter mixedCollectionPresenter = new MixedCollectionPresenter(context, pageDataLoader);
        collectionPresenters.put(Pair.create(ModuleType.MIXED, ModuleVariant.A1), mixedCollectionPresenter);

        PortraitCollectionPresenter portraitCollectionPresenter = new PortraitCollectionPresenter(context, pageDataLoader);
        collectionPresenters.put(Pair.create(ModuleType.MOVIES, ModuleVariant.A2), portraitCollectionPresenter);

        ProviderCollectionPresenter providerCollectionPresenter = new ProviderCollectionPresenter(context, pageDataLoader);
        collectionPresenters.put(Pair.create(ModuleType.CONTENT_CATEGORY, ModuleVariant.A1), providerCollectionPresenter);
    }

    public ModulePresenter getPresenterFor(ModuleConfig module) {
        ModulePresenter presenter;
        // Switching on a null variety throws NullPointerException, so every module passed in needs
        // one. Any variety other than STRIPE, GALLERY or COLLECTION yields null, as does a (type,
        // variant) pair missing from its table.
        switch (module.getVariety()) {
            case STRIPE:
            case GALLERY:
                presenter = stripePresenters.get(Pair.create(module.getType(), module.getVariant()));
                break;
            case COLLECTION:
                presenter = collectionPresenters.get(Pair.create(module.getType(), module.getVariant()));
                break;
            default:
                presenter = null;
                break;
        }

        return presenter;
    }

    @Override
    public ModulePresenter getPresenter(Object item) {
        // ModuleData is checked first and unwrapped to its config; an object of any other type
        // gets null.
        if (item instanceof ModuleData) {
            return getPresenterFor(((ModuleData) item).getModuleConfig());
        }

        if (item instanceof ModuleConfig) {
            return getPresenterFor((ModuleConfig) item);
        }

        return null;
    }

    @Override
    public ModulePresenter[] getPresenters() {
        // Stripe presenters come before collection ones; within each table the order follows
        // HashMap iteration and is not fixed.
        List<ModulePresenter> list = new ArrayList<>();

        list.addAll(stripePresenters.values());
        list.addAll(collectionPresenters.values());

        return list.toArray(new ModulePresenter[list.size()]);
    }
}
