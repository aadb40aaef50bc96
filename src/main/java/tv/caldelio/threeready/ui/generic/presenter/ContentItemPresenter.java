package tv.caldelio.threeready.ui.generic.presenter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Objects;

import app.picture.CardPictureType;
import app.resources6.R;
import app.theme.ThemePrefs;
import tv.caldelio.lib.di.Components;
import tv.caldelio.threeready.api.config.model.module.ModuleConfig;
import tv.caldelio.threeready.api.config.model.module.ModuleVariety;
import tv.caldelio.threeready.api.generic.model.BaseContentItem;
import tv.caldelio.threeready.api.generic.model.Bookmark;
import tv.caldelio.threeready.api.generic.model.ContentItem;
import tv.caldelio.threeready.data.generic.glide.ShapeSelectorOption;
import tv.caldelio.threeready.data.generic.helper.RxSchedulers;
import tv.caldelio.threeready.ui.generic.navigation.BaseNavigationFragment;
import tv.caldelio.threeready.ui.tv.view.ContentMarkersView;
import tv.caldelio.threeready.ui.tv.view.ProgressIndicatorView;

/**
 * Abstract class for content item presenters.
 */
public abstract class ContentItemPresenter<THolder extends ContentItemPresenter.ContentHolder, TItem extends BaseContentItem> extends BaseModularCardPresenter<THolder, TItem> {

    /**
     * Resolved once from the component registry when the presenter is constructed.
     */
    protected final BaseNavigationFragment navigator = Components.get(BaseNavigationFragment.class);
    protected final int shortAnimDuration;

    /**
     * Initialization.
     */
    public ContentItemPresenter(Context context) {
        super(context);

        // Read once from the platform's short animation time, in milliseconds, so subclasses share
        // one duration.
        shortAnimDuration = context.getResources().getInteger(android.R.integer.config_shortAnimTime);
    }

    /**
     * Used as the progress listener so a progress bar hides itself when its listener fires.
     */
    private static void hideProgress(ProgressIndicatorView progressView) {
        progressView.setVisibility(View.GONE);
    }

    /**
     * A click rebinds title, images and badges from the current item state; the overlay stays as
     * bound, and only a playback failure rebinds it.
     */
    @Override
    protected void onItemClicked(THolder holder, TItem item) {
        super.onItemClicked(holder, item);

        bindTitle(holder, item);
        loadImages(holder, item);
        bindBadges(holder, item);
    }

    @Override
    protected void onPlaybackFailed(THolder holder, TItem item) {
        super.onPlaybackFailed(holder, item);

        bindOverlay(holder, item);
    }

    /**
     * Pending Glide requests are cleared before recycle so a late image load cannot land in a view
     * that is reused for another item. The secondary view is optional, hence the null check.
     */
    @Override
    public void unbindModuleItem(ModuleConfig config, THolder holder) {
        super.unbindModuleItem(config, holder);

        // Stop loading images
        Glide.with(appContext).clear(holder.getPosterView());
        if (holder.getSecondaryImageView() != null) {
            Glide.with(appContext).clear(holder.getSecondaryImageView());
        }

        holder.recycle();
    }

    @Override
    public void bindModuleItem(ModuleConfig config, @NonNull THolder holder, TItem item) {
        super.bindModuleItem(config, holder, item);

        // Bind the texts.
        bindTitle(holder, item);

        // Load images.
        loadImages(holder, item);

        // Bind the overlay view.
        bindOverlay(holder, item);

        // Bind the metadata and badges.
        bindBadges(holder, item);

        // Collection modules keep their own card height; every other variety sizes the card using
        // the list spacing.
        if (config.getVariety() != ModuleVariety.COLLECTION) {
            setCardHeight(holder, getListSpacing());
        }

        // True only when the data source content key is exactly "continue_watching"; a null key
        // would throw here.
        holder.continueWatching = config.getDataSource().getRequest().getRequestKey().equals("continue_watching");

        // Bind extra content items.
        onBindExtras(holder, item);
    }

    /**
     * Called last in bindModuleItem, after title, images, overlay, badges, card height and the
     * continue-watching flag are set.
     */
    protected abstract void onBindExtras(THolder holder, TItem item);

    /**
     * Bind the overlay view of the holder.
     *
     * @param holder Holder of the item
     * @param item   Item to bind the overlay for.
     */
    protected abstract void bindOverlay(THolder holder, TItem item);

    /**
     * @param holder Holder for which we need to bind the images.
     * @param item   Item which should be used to populate the data for the images.
     */
    protected void loadImages(THolder holder, TItem item) {
        ImageView poster = holder.getPosterView();
        ImageView secondaryImg = holder.getSecondaryImageView();

        ThemePrefs themePrefs = Components.get(ThemePrefs.class);
        boolean isLightTheme = themePrefs.isLightTheme();

        // Cancel previous pending glide requests.
        Glide.with(appContext).clear(poster);

        // Reset the secondary image and the poster foreground first. They are turned back on below
        // only for landscape, non-new ContentItems, so a recycled holder never keeps them from a
        // previous item.
        if (secondaryImg != null) {
            Glide.with(appContext).clear(secondaryImg);
            secondaryImg.setVisibility(View.GONE);
            poster.setForeground(null);
        }

        int width = getWidth(item);
        int height = getHeight(item);

        RequestBuilder<Drawable> poesterRequest;
        // Orientation picks the fallback: width > height is landscape, anything else, a square
        // included, is portrait. For example, 320x180 uses the landscape fallback and 180x180 the
        // portrait one.
        int fallbackDrawable = isLightTheme
                ? width > height ? R.drawable.card_fallback_light : R.drawable.card_fallback_vertical_light
                : width > height ? R.drawable.card_fallback_dark : R.drawable.card_fallback_vertical_dark;
        // Masked items never load their own artwork. A static masked drawable is loaded instead,
        // the portrait one when width <= height.
        if (getParentalControl().isAdultBlocked(item)) {
            int maskDrawable = isLightTheme ? R.drawable.masked_landscape_light : R.drawable.masked_landscape_dark;
            int maskDrawableEpg = isLightTheme ? R.drawable.masked_portrait_light : R.drawable.masked_portrait_dark;

            poesterRequest = Glide.with(appContext)
                    .load(width <= height ? maskDrawableEpg : maskDrawable);
        } else {
            int placeholder = isLightTheme ? R.drawable.light_placeholder : R.drawable.dark_placeholder;

            poesterRequest = Glide.with(appContext).load(item)
                    .thumbnail(Glide.with(appContext).load(placeholder)
                                    .override(width, height)
                                    .centerCrop()
                    );
        }

        CardPictureType shapeSelector = getCardType();
        // A landscape, non-new ContentItem on a card with a secondary view draws its artwork
        // twice: into the secondary view, and into the poster behind a card_overlay colour
        // foreground.
        if (secondaryImg != null
                && item instanceof ContentItem
                && !((ContentItem) item).isNew()
                && width > height) {
            // This also changes the shape used by the poster request below.
            shapeSelector = CardPictureType.CARD_MOVIE;

            int overlayColor = appContext.getResources().getColor(R.color.card_overlay, null);
            poster.setForeground(new ColorDrawable(overlayColor));

            int placeholderDrawable = isLightTheme ? R.drawable.light_placeholder : R.drawable.dark_placeholder;

            Glide.with(appContext).load(item)
                    .thumbnail(Glide.with(appContext).load(placeholderDrawable)
                            .override(width, height)
                            .centerCrop())
                    .placeholder(holder.getPlaceholderDrawable())
                    .override(width, height)
                    .error(Glide.with(appContext).load(fallbackDrawable)
                            .override(width, height))
                    .set(ShapeSelectorOption.SHAPE_SELECTOR_OPTION, shapeSelector)
                    .into(secondaryImg);

            secondaryImg.setVisibility(View.VISIBLE);
        }

        // The poster request is finished last so it picks up the shape selector chosen above.
        poesterRequest
                .placeholder(holder.getPlaceholderDrawable())
                .override(width, height)
                .centerCrop()
                .error(Glide.with(appContext).load(fallbackDrawable)
                .override(width, height)
                .centerCrop())
                .set(ShapeSelectorOption.SHAPE_SELECTOR_OPTION, shapeSelector)
                .into(poster);
    }

    /**
     * Populate the holder badges.
     *
     * @param holder Holder to bind the badges for.
     * @param item   Item for which the badges are bound.
     */
    protected abstract void bindBadges(THolder holder, TItem item);

    /**
     * Populate the text of the holder title field.
     * <p>
     *
     * @param holder Holder for the presenter which should be populated.
     * @param item   Item which should be used for populating the data.
     */
    protected void bindTitle(THolder holder, TItem item) {
        // Cards without a title view skip the title. Masked items show the translated masked-title
        // text instead of the real title.
        if (holder.getTitleView() != null) {
            String title = getParentalControl().isAdultBlocked(item)
                    ? getTranslator().translate("PARENTAL_CONTROL_MASKED_TITLE")
                    : item.getTitle();
            holder.getTitleView().setText(title);
        }
    }

    /**
     * Cancel any pending runnables associated with the provided `ContentHolder`.
     *
     * This method removes the pending runnable of the holder and also clears
     * any running animations on `holder.view`.
     *
     * @param holder The `ContentHolder` for which to cancel any pending callbacks or animations.
     */
    protected void cancelPendingCallbacks(THolder holder) {
        // A null pendingRunnable is accepted by View.removeCallbacks and removes nothing.
        holder.view.removeCallbacks(holder.pendingRunnable);
        holder.view.clearAnimation();
    }

    /**
     * Cancel the pending callbacks of the holder and post the runnable after the delay
     * requested by `getDelayMillis`, clearing the hovered state of the item.
     *
     * @param holder The holder the runnable operates on
     * @param runnable The operation to schedule which must operate on the item held by `holder`
     */
    protected void scheduleHover(THolder holder, PendingRunnable runnable) {
        // Cancel the previous runnable.
        cancelPendingCallbacks(holder);

        // Post the new runnable.
        holder.pendingRunnable = runnable;
        holder.view.postDelayed(runnable, getDelayMillis());
        // The hover state is cleared at once; the posted runnable runs only after the delay.
        holder.view.setHovered(false);
    }

    /**
     * Update the progress image for the holder.
     *
     * @param holder holder which needs the update for the progress data.
     * @param bookmark bookmark which describes the progress state of the view.
     */
    protected void updateProgress(THolder holder, Bookmark bookmark) {
        ProgressIndicatorView progress = holder.getProgressView();
        // Cards without a progress view ignore bookmarks.
        if (progress == null) return;

        // Only a non-null, resumable bookmark shows progress; a null or non-resumable one hides
        // it.
        if (bookmark != null && bookmark.isResumable()) {
            progress.setVisibility(View.VISIBLE);
            progress.setProgressListener(() -> hideProgress(progress));
            progress.setProgressData(bookmark);
        } else {
            progress.setVisibility(View.GONE);
        }
    }

    /**
     * Register a callback to be invoked after a delay on the item's
     * message queue.
     *
     * @param holder holder the runnable is related to; used to cancel the previous runnable.
     * @param runnable the Runnable that will be called after the delay for the item.
     */
    protected void postDelayedRunnable(THolder holder, PendingRunnable runnable) {
        cancelPendingCallbacks(holder);

        // Stored so that the next call, or cancelPendingCallbacks, can remove it before it runs.
        holder.pendingRunnable = runnable;
        holder.view.postDelayed(runnable, getDelayMillis());
    }

    protected abstract long getDelayMillis();

    protected abstract int getHeight(TItem item);

    protected abstract int getWidth(TItem item);

    protected abstract int getListSpacing();

    @Override
    protected String getLogTitle(THolder holder, TItem item) {
        return item.getId();
    }

    @Override
    protected String getLogContent(THolder holder, TItem item) {
        return item.getTitle();
    }

    /**
     * Card picture shape selector to scale and crop the artwork into the correct shape.
     */
    protected CardPictureType getCardType() {
        // Subclasses override this to pick another shape; loadImages may still replace it with
        // CARD_MOVIE.
        return CardPictureType.DEFAULT;
    }

    /**
     * Holder class for the presenter.
     */
    public abstract static class ContentHolder extends CardViewHolder {

        /**
         * Reset on every bind from the module's data source key.
         */
        public boolean continueWatching;
        PendingRunnable pendingRunnable;
        /**
         * Disposed in recycle, so a subscription stored here ends with the holder.
         */
        public Disposable disposable;

        public ContentHolder(View view) {
            super(view);
        }

        /**
         * Get the image view on which the item photo resides.
         *
         * @return The item image view
         */
        public abstract ImageView getPosterView();

        /**
         * Get the color drawable applied to the image requests.
         *
         * @return The color drawable
         */
        public abstract ColorDrawable getPlaceholderDrawable();

        /**
         * Get the secondary image view of the card.
         *
         * @return The secondary image view, or null if the card has none
         */
        public abstract ImageView getSecondaryImageView();

        /**
         * Get the title TextView.
         *
         * @return TextView for the title
         */
        public abstract TextView getTitleView();

        /**
         * Get the content markers view.
         *
         * @return View for the content markers
         */
        public abstract ContentMarkersView getMarkersView();

        /**
         * Get the additional object content TextView.
         *
         * @return TextView for the additional content
         */
        public abstract TextView getSubtitleView();

        /**
         * Get the item progress indicator.
         *
         * @return View for the item's progress
         */
        public abstract ProgressIndicatorView getProgressView();

        /**
         * Recycle the holder.
         */
        public void recycle() {
            // Hides progress and disposes the subscription. Images are not cleared here;
            // unbindModuleItem clears them before calling this.
            ProgressIndicatorView progressView = getProgressView();
            if (progressView != null) {
                progressView.setVisibility(View.GONE);
            }

            // Dispose the pending subscription.
            RxSchedulers.disposeQuietly(disposable);
        }
    }

    /**
     * Base class for scheduling a runnable to update the holder. Used to postpone operations for an item in the presenter.
     *
     * @param <THolder> the holder managed by the runnable.
     */
    protected static abstract class PendingRunnable<THolder extends ContentHolder> implements Runnable {
        /**
         * The holder captured at creation; run() should act on this holder only.
         */
        protected THolder holder;

        protected PendingRunnable(THolder holder) {
            this.holder = holder;
        }

        @Override
        public abstract void run();
    }

    /**
     * Objects.hash of the single id is 31 + id.hashCode(), or 31 for a null id. The int widens to
     * long, so ids differ only as far as their hash codes do.
     */
    @Override
    public long getStableId(TItem item) {
        // Stable id derived from the id of the item.
        return Objects.hash(item.getId());
    }
}
