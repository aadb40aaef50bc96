/*
 * Shows a list of text buttons in a RecyclerView. Each button is built from an Item with a title,
 * optional start or end icon, a selected flag, a type, an action and a focus listener. setItems
 * sorts a new list by ItemType rank and redraws every row. onCreateViewHolder inflates a
 * FontTextBinding, and onBindViewHolder styles it through ItemViewHolder.bind and wires click and
 * focus handling. A click runs the item's action unless the optional ItemFilter accepts the item.
 */
package tv.caldelio.threeready.ui.generic.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.FontTextBinding;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import app.resources6.R;
import tv.caldelio.lib.di.Components;
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig;
import tv.caldelio.threeready.ui.utils.ThemeDrawables;

public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemViewHolder> {

    /**
     * Kept exactly as given by the two-argument constructor, so that list stays in caller order
     * until setItems replaces it with a sorted one.
     */
    private List<ItemAdapter.Item> items;

    /**
     * When present and test returns true for an item, clicks on that item are swallowed.
     */
    @Nullable
    private final ItemFilter filter;

    public ItemAdapter() {
        this.items = Collections.emptyList();
        this.filter = null;
    }

    public ItemAdapter(List<ItemAdapter.Item> items, @Nullable ItemFilter filter) {
        this.items = items;
        this.filter = filter;
    }

    private static String getTitle(ItemAdapter.Item item) {
        return item.title;
    }

    private static String getLabel(ItemAdapter.Item item) {
        return item.title;
    }

    /**
     * The filter is checked before the action, so a filtered item never runs its action; a null
     * action makes the click do nothing.
     */
    private void onItemClick(ItemAdapter.Item item, ItemAction action, View view) {
        if(filter != null && filter.test(item)) {
            return;
        }
        if (action != null) {
            action.run();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        ItemAdapter.Item item = items.get(position);

        holder.bind(items.get(position));

        ItemAction action = items.get(position).getAction();
        // Set on every bind because holders are reused across positions; the lambda captures this
        // position's item and action.
        holder.itemView.setOnClickListener((view) -> onItemClick(item, action, view));

        View.OnFocusChangeListener focusListener = items.get(position).getFocusListener();
        if(focusListener != null){
            holder.itemView.setOnFocusChangeListener(focusListener);
        } else {
            // Cleared explicitly so a reused view does not keep the focus listener of the item it
            // showed before.
            holder.itemView.setOnFocusChangeListener(null);
        }
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false leaves the view detached, because RecyclerView adds it to the parent
        // itself.
        FontTextBinding itemView = FontTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new ItemViewHolder(itemView);
    }

    public void setItems(List<ItemAdapter.Item> items) {
        // Sorts the given list in place and keeps that same list, so the caller's list is
        // reordered too; notifyDataSetChanged then rebinds every row.
        this.items = ItemType.sortByType(items);    // Order items by their type
        notifyDataSetChanged();
    }

    @Override
    public boolean equals(@Nullable Object o) {
        // Two adapters are equal when their item titles match in the same order; icons, types,
        // selection and actions are ignored. For example, titles [Buy, Watch] equal [Buy, Watch]
        // but not [Watch, Buy].
        if (o instanceof ItemAdapter) {
            return this.items.stream()
                    .map((item) -> getTitle(item))
                    .collect(Collectors.toList())
                    .equals(((ItemAdapter) o).items.stream()
                            .map((item) -> getLabel(item))
                            .collect(Collectors.toList()));
        } else {
            return false;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        private final FontTextBinding binding;
        /**
         * Read once from the inflated layout so each bind can restore the side padding that an
         * icon branch may have changed on a reused view.
         */
        private final int defaultPaddingLeft;
        private final int defaultPaddingRight;
        /**
         * Fetched from Components when the holder is created and passed to every ThemeDrawables
         * call in bind.
         */
        LayoutConfig layoutConfig = Components.get(LayoutConfig.class);

        public ItemViewHolder(FontTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.defaultPaddingLeft = binding.textView.getPaddingLeft();
            this.defaultPaddingRight = binding.textView.getPaddingRight();
        }

        public void bind(ItemAdapter.Item item) {
            // Selected items get the pressed-state background and no minimum width. Others get a
            // ripple background and the filter_button_min_width dimension. Text color uses the
            // same list in both cases.
            if (item.selected) {
                binding.textView.setBackground(ThemeDrawables.getPressedStateDrawable(itemView.getContext(), layoutConfig));
                binding.textView.setTextColor(ThemeDrawables.getTextColorList(layoutConfig));
                binding.textView.setMinWidth(0);
            } else {
                binding.textView.setBackground(ThemeDrawables.getRippleDrawable(layoutConfig));
                binding.textView.setTextColor(ThemeDrawables.getTextColorList(layoutConfig));
                binding.textView.setMinWidth(itemView.getContext().getResources().getDimensionPixelSize(R.dimen.filter_button_min_width));
            }

            binding.textView.setText(item.title);
            // Icons and side padding are reset first because the holder may still show the
            // previous item's icon and padding.
            binding.textView.setCompoundDrawables(null, null, null, null);
            binding.textView.setPadding(defaultPaddingLeft,
                    binding.textView.getPaddingTop(),
                    defaultPaddingRight,
                    binding.textView.getPaddingBottom());

            binding.textView.setCompoundDrawablePadding(binding.textView.getResources().getDimensionPixelOffset(R.dimen.gap_quarter));
            // An id of 0 means no icon, which is what the title-only constructors pass. The icon
            // is sized to a square of listitem_dropdown_item_text_image_size. Padding becomes
            // gap_half on the icon side and button_text_side_padding on the other side.
            if (item.startIconRes > 0) {
                Drawable icon = ResourcesCompat.getDrawable(binding.textView.getResources(), item.startIconRes, null);
                icon.setBounds(0, 0,
                        binding.textView.getResources().getDimensionPixelOffset(R.dimen.listitem_dropdown_item_text_image_size),
                        binding.textView.getResources().getDimensionPixelOffset(R.dimen.listitem_dropdown_item_text_image_size));
                binding.textView.setCompoundDrawables(icon, null, null, null);
                // Mutating gives this drawable its own state, so the tint applied below changes it
                // alone and not other drawables loaded from the same resource.
                icon.mutate();
                binding.textView.setPadding(binding.textView.getResources()
                                .getDimensionPixelOffset(R.dimen.gap_half),
                        binding.textView.getPaddingTop(),
                        binding.textView.getResources()
                                .getDimensionPixelOffset(R.dimen.button_text_side_padding),
                        binding.textView.getPaddingBottom());
            }
            // This branch runs after the start one and passes null for the start slot, so when
            // both ids are set only the end icon and its padding remain.
            if (item.endIconRes > 0) {
                Drawable icon = ResourcesCompat.getDrawable(binding.textView.getResources(), item.endIconRes, null);
                icon.setBounds(0, 0,
                        binding.textView.getResources().getDimensionPixelOffset(R.dimen.listitem_dropdown_item_text_image_size),
                        binding.textView.getResources().getDimensionPixelOffset(R.dimen.listitem_dropdown_item_text_image_size));
                binding.textView.setCompoundDrawables(null, null, icon, null);
                icon.mutate();
                binding.textView.setPadding(binding.textView.getResources()
                                .getDimensionPixelOffset(R.dimen.button_text_side_padding),
                        binding.textView.getPaddingTop(),
                        binding.textView.getResources()
                                .getDimensionPixelOffset(R.dimen.gap_half),
                        binding.textView.getPaddingBottom());
            }

            // Tints each icon with the text's color list so icons follow the same state colors as
            // the text.
            for (Drawable drawable : binding.textView.getCompoundDrawables()) {
                if (drawable != null) {
                    drawable.setTintList(ThemeDrawables.getTextColorList(layoutConfig));
                }
            }
        }
    }

    /**
     * Fields are package-private so the adapter and holder read them directly. Icons, title,
     * selection and type can change after construction; action and focus listener cannot.
     */
    public static class Item {

        @DrawableRes int startIconRes;
        @DrawableRes int endIconRes;
        String title;
        boolean selected;

        ItemType type;
        private final ItemAction action;
        private final View.OnFocusChangeListener focusListener;

        /**
         * Type None, not selected, with no action and no focus listener, so a click does nothing.
         */
        public Item(int startIconRes, int endIconRes, String title){
            this(startIconRes, endIconRes, title, ItemType.None, false, null);
        }

        /**
         * Icon ids are 0, so bind shows no icons; the item is not selected and has no focus
         * listener.
         */
        public Item(String title, ItemType type, ItemAction action) {
            this(0, 0, title, type, false, action, null);
        }

        public Item(int startIconRes, int endIconRes, String title, ItemType type, ItemAction action) {
            this(startIconRes, endIconRes, title, type, false, action, null);
        }

        public Item(int startIconRes, int endIconRes, String title, ItemType type, boolean selected, ItemAction action) {
            this(startIconRes, endIconRes, title, type, selected, action, null);
        }

        /**
         * Every other constructor delegates here; a null action or focus listener is allowed and
         * handled at bind and click time.
         */
        public Item(int startIconRes, int endIconRes, String title, ItemType type, boolean selected, ItemAction action, View.OnFocusChangeListener focusListener) {
            this.startIconRes = startIconRes;
            this.endIconRes = endIconRes;
            this.title = title;
            this.selected = selected;

            this.action = action;
            this.focusListener = focusListener;

            this.type = type;
        }

        public ItemType getType() {
            return type;
        }

        View.OnFocusChangeListener getFocusListener(){
            return this.focusListener;
        }

        ItemAction getAction() {
            return action;
        }

        public String getTitle() {
            return title;
        }
    }

    public interface ItemAction {
        void run();
    }

    public interface ItemFilter {
        boolean test(ItemAdapter.Item item);
    }
}
