/*
 * Renders items as fixed-size cards made of an image and a title text, leaving only getTitle to
 * subclasses. onCreateViewHolder inflates the card layout into a TitledHolder. bindModuleItem
 * first runs the parent's binding, then writes the title and starts a Glide image load.
 * unbindModuleItem clears that load so a recycled view does not receive a stale image.
 */
package tv.caldelio.threeready.ui.generic.presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.leanback.widget.Presenter;

import com.bumptech.glide.Glide;

import app.binding2.FontCardBinding;
import app.picture.CardPictureType;
import app.resources6.R;
import app.theme.ThemePrefs;
import tv.caldelio.lib.di.Components;
import tv.caldelio.threeready.api.config.model.module.ModuleConfig;
import tv.caldelio.threeready.data.generic.glide.ShapeSelectorOption;

public abstract class TitledItemPresenter<TItem> extends BaseModularCardPresenter<TitledItemPresenter.TitledHolder, TItem> {

    /**
     * Initialization.
     *
     * @param context Context for the presenter.
     */
    public TitledItemPresenter(Context context) {
        super(context);
    }

    @Override
    public int getItemWidth(TItem item) {
        // Width and height come from dimension resources, so every item gets the same size
        // whatever its content.
        return appContext.getResources().getDimensionPixelSize(R.dimen.titled_card_width);
    }

    @Override
    public int getItemHeight(TItem item) {
        return appContext.getResources().getDimensionPixelSize(R.dimen.titled_card_height) ;
    }

    protected abstract String getTitle(TItem item);

    @Override
    public void bindModuleItem(ModuleConfig config, @NonNull TitledHolder holder, TItem item) {
        super.bindModuleItem(config, holder, item);

        holder.binding.textView.setText(getTitle(item));

        // Load images.
        loadImage(holder, item);
    }

    @Override
    public void unbindModuleItem(ModuleConfig config, @NonNull TitledHolder holder) {
        super.unbindModuleItem(config, holder);

        // Stop loading images.
        Glide.with(appContext).clear(holder.binding.imageView);
    }

    /**
     * Bind the image content for the holder.
     *
     * @param holder Holder for which the image will be bind.
     * @param item Item which provides the image content.
     */
    protected void loadImage(TitledHolder holder, TItem item) {
        ThemePrefs themePrefs = Components.get(ThemePrefs.class);
        boolean isLightTheme = themePrefs.isLightTheme();

        int placeholder = isLightTheme ? R.drawable.light_placeholder : R.drawable.dark_placeholder;

        // The theme-dependent placeholder is loaded as a thumbnail, while the titled card
        // placeholder covers the loading, failure and null-model cases. CARD_VOD_SERIES is passed
        // as the shape selector option, alongside center cropping.
        Glide.with(appContext).load(item)
                .thumbnail(Glide.with(appContext).load(placeholder))
                .placeholder(R.drawable.titled_card_placeholder)
                .error(R.drawable.titled_card_placeholder)
                .fallback(R.drawable.titled_card_placeholder)
                .centerCrop()
                .set(ShapeSelectorOption.SHAPE_SELECTOR_OPTION, CardPictureType.CARD_VOD_SERIES)
                .into(holder.binding.imageView);
    }

    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // attachToRoot is false because the list attaches the view itself; the parent is still
        // used to resolve layout parameters.
        FontCardBinding binding = FontCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new TitledHolder(binding);
    }

    /**
     * View holder for titled cards.
     */
    public static class TitledHolder extends CardViewHolder {
        /**
         * Kept so that binding and unbinding reach the text and image views without lookups.
         */
        protected final FontCardBinding binding;

        public TitledHolder(FontCardBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }
    }
}
