/*
 * Shows one content item, read from the fragment arguments under EXTRA_CONTENT_ITEM_KEY, in a
 * full-screen translucent dialog built on an inflated grid binding. onViewCreated colours the text
 * views from LayoutConfig, attaches the adapter and then calls onPrepareContent, bindTitle,
 * bindDescription and onContentBound in that order, so subclasses can hook before and after the
 * default binding. bindDescription cuts the description to fit the text view's line limit and
 * shows thumbView, which opens a dialog with the full text. When the text view has no width yet,
 * bindDescription posts a rerun after the first layout and keeps it in layoutRunnable so
 * onDestroyView can cancel it.
 */
package tv.caldelio.threeready.ui.details.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.binding2.HorizontalGridBinding2;

import com.bumptech.glide.Glide;

import app.resources6.R;

import tv.caldelio.lib.di.Components;
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig;
import tv.caldelio.threeready.api.generic.model.ContentItem;
import tv.caldelio.threeready.ui.generic.adapter.ItemAdapter;
import tv.caldelio.threeready.ui.generic.dialog.AlertDialog;
import tv.caldelio.threeready.ui.generic.dialog.AlertDialogModel;
import tv.caldelio.threeready.ui.generic.dialog.BaseDialogFragment;
import tv.caldelio.threeready.ui.generic.utils.Translator;
import tv.caldelio.threeready.ui.utils.ThemeDrawables;

/**
 * Base dialog fragment to display the details of a content item.
 */
public abstract class BaseDetailsFragment<TContentItem extends ContentItem> extends BaseDialogFragment {
    private static final String TAG = "tv.caldelio.threeready.ui.details.fragment.k";

    /**
     * getContentItem reads the item under this key, so the arguments must carry a parcelable
     * stored with it.
     */
    protected static final String EXTRA_CONTENT_ITEM_KEY = "EXTRA_CONTENT_ITEM";

    /**
     * Created once per fragment instance and reattached to gridView each time a view is created;
     * subclasses fill it.
     */
    protected final ItemAdapter adapter = new ItemAdapter();
    /**
     * Valid only between onCreateView and onDestroyView, which sets it back to null.
     */
    protected HorizontalGridBinding2 binding;

    /**
     * The last rebind posted to titleText, removed in onDestroyView so it cannot run
     * bindDescription after binding is null.
     */
    private Runnable layoutRunnable;

    private void showInfoDialog(ContentItem contentItem, View view) {
        // The dialog title uses the same formatted subtitle that bindTitle shows, and the body is
        // the full description.
        AlertDialog alertDialog = new AlertDialogModel.Builder()
                .setTitle(contentItem.formatSubtitle(Components.get(Translator.class), ""))
                .setDescription(contentItem.getDescription())
                .setCancelable(true)
                .createDialog();

        getNavigator().showDialogInStack(alertDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = HorizontalGridBinding2.inflate(LayoutInflater.from(requireContext()));
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Must run before binding is nulled, because a pending layoutRunnable dereferences binding
        // when it runs.
        binding.titleText.removeCallbacks(layoutRunnable);
        Glide.with(this).clear(binding.iconView);
        binding = null;
    }

    @Override
    protected Dialog createDialog(Bundle savedInstanceState) {
        return new Dialog(requireContext(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LayoutConfig layoutConfig = Components.get(LayoutConfig.class);

        binding.subtitleText.setTextColor(layoutConfig.getColorWhite());
        binding.titleText.setTextColor(layoutConfig.getColorWhite());
        binding.thumbView.setBackground(ThemeDrawables.getPressedStateDrawable(requireContext(), layoutConfig));

        binding.gridView.setAdapter(adapter);

        // The same argument item is passed to every hook.
        onPrepareContent(getContentItem());
        bindTitle(getContentItem());
        bindDescription(getContentItem());
        onContentBound(getContentItem());
    }

    protected TContentItem getContentItem() {
        // Unchecked cast; requireArguments throws when no arguments were set, and a missing key
        // yields null.
        return (TContentItem) requireArguments().getParcelable(EXTRA_CONTENT_ITEM_KEY);
    }

    protected void onContentBound(TContentItem contentItem) {
        // Empty impl
    }

    protected void onPrepareContent(TContentItem contentItem) {
        // Empty impl
    }

    /**
     * Bind the title of the details.
     */
    protected void bindTitle(TContentItem contentItem) {
        binding.subtitleText.setText(contentItem.formatSubtitle(Components.get(Translator.class), ""));
    }

    /**
     * Bind the description/synopsis of details. The description will be ellipsized at the end
     */
    protected void bindDescription(TContentItem contentItem) {
        String description = contentItem.getDescription();

        // A null or empty description hides both views and returns early, so neither the layout
        // listener nor the click listener is installed.
        if (TextUtils.isEmpty(description)) {
            // Hide title and info if description not available.
            binding.titleText.setVisibility(View.GONE);
            binding.thumbView.setVisibility(View.GONE);
            return;
        }

        binding.titleText.setVisibility(View.VISIBLE);

        // Width kept free on the last line for thumbView.
        int infoViewWidth = binding.titleText.getResources().getDimensionPixelOffset(R.dimen.details_description_info_width);

        int maxLines = binding.titleText.getMaxLines();
        // Width the whole text would need on a single line, plus the space reserved for thumbView.
        float descriptionWidth = binding.titleText.getPaint().measureText(description) + infoViewWidth;
        float maxWidth = binding.titleText.getWidth();
        if (maxWidth > 0) {
            // Example: the view is 400 px wide with 3 lines, and the text is 1500 + 100 = 1600 px,
            // so 1600 / 400 = 4 > 3 and the text is cut. breakText then counts the characters that
            // fit in 3 * 400 - 100 = 1100 px, and "..." is appended. With 1000 px of text, 1100 /
            // 400 = 2.75, so the full text stays and thumbView is hidden.
            if (descriptionWidth / maxWidth > maxLines) {
                maxWidth = maxLines * maxWidth - infoViewWidth;
                int charactersCount = binding.titleText.getPaint().breakText(description, true, maxWidth, null);
                binding.titleText.setText(String.format("%s...", description.substring(0, charactersCount)));
                binding.thumbView.setVisibility(View.VISIBLE);
            } else {
                binding.titleText.setText(description);
                binding.thumbView.setVisibility(View.GONE);
            }
        } else {
            // A width of 0 means the view is not laid out yet, so the full text is shown until the
            // rebind below runs.
            binding.titleText.setText(description);
            binding.thumbView.setVisibility(View.GONE);
        }

        // The listener posts the rebind so it runs after the layout pass, then removes itself so
        // it fires once. If the width is still 0 on the rebind, a new listener is added.
        if (binding.titleText.getWidth() == 0) {
            binding.titleText.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                private void rebindDescription(ContentItem contentItem) {
                    bindDescription((TContentItem) contentItem);
                }

                @Override
                public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    layoutRunnable = () -> rebindDescription(contentItem);
                    binding.titleText.post(layoutRunnable);
                    binding.titleText.removeOnLayoutChangeListener(this);
                }
            });
        }

        // Set on every bind, including when thumbView ends up hidden.
        binding.thumbView.setOnClickListener((view) -> showInfoDialog(contentItem, view));
    }
}
