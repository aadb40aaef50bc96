package tv.caldelio.threeready.ui.generic.adapter;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.leanback.widget.FacetProvider;
import androidx.leanback.widget.ObjectAdapter;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.PresenterSelector;
import androidx.leanback.widget.SinglePresenterSelector;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.resources6.R;
import tv.caldelio.threeready.api.generic.helper.LogTag;
import tv.caldelio.threeready.ui.generic.presenter.BaseItemPresenter;
import tv.caldelio.threeready.ui.generic.presenter.SpacerPresenter;

/**
 * ObjectAdapter adapter implementation.
 */
public class PresenterAdapter extends RecyclerView.Adapter {
    static final String TAG = LogTag.tagFor(PresenterAdapter.class);
    /**
     * Infinite scroll applies only with at least this many items. Smaller lists show their real
     * size.
     */
    private static final int LOOP_THRESHOLD = 6;

    private final PresenterSelector presenterSelector;
    private androidx.leanback.widget.ArrayObjectAdapter objectAdapter;

    private boolean infiniteScroll;

    /**
     * Presenters seen so far, filled by getItemViewType. RecyclerView asks for the view type
     * before it creates a holder, so findPresenter can look presenters up by type.
     */
    private ArrayList<BaseItemPresenter> presenters = new ArrayList<>();

    /**
     * Every data change of the object adapter is forwarded to RecyclerView.
     */
    private ObjectAdapter.DataObserver dataObserver =
            new ObjectAdapter.DataObserver() {

                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    PresenterAdapter.this.notifyItemRangeChanged(positionStart, itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                    notifyItemRangeChanged(positionStart, itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    PresenterAdapter.this.notifyItemRangeInserted(positionStart, itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    PresenterAdapter.this.notifyItemRangeRemoved(positionStart, itemCount);
                }
            };

    /**
     * Constructs an adapter with the given {@link androidx.leanback.widget.ArrayObjectAdapter} adapter.
     *
     * @param adapter The object adapter
     */
    public PresenterAdapter(androidx.leanback.widget.ArrayObjectAdapter adapter) {
        // Uses the object adapter's own presenter selector, with infinite scroll off.
        this(adapter, adapter.getPresenterSelector());
    }

    /**
     * Constructs an adapter with the given {@link androidx.leanback.widget.ArrayObjectAdapter} adapter and SinglePresenterSelector.
     *
     * @param adapter        The object adapter
     * @param presenter      Presenter.
     * @param recycledViewPool The shared view pool for this adapter.
     */
    public PresenterAdapter(androidx.leanback.widget.ArrayObjectAdapter adapter, Presenter presenter, RecyclerView.RecycledViewPool recycledViewPool) {
        this(adapter, new SinglePresenterSelector(presenter), recycledViewPool);
    }

    /**
     * Constructs an adapter with the given {@link androidx.leanback.widget.ArrayObjectAdapter} adapter and {@link PresenterSelector}.
     *
     * @param adapter          The object adapter
     * @param presenterSelector The presenter selector
     * @param recycledViewPool The shared view pool for this adapter.
     */
    public PresenterAdapter(
            androidx.leanback.widget.ArrayObjectAdapter adapter,
            PresenterSelector presenterSelector,
            RecyclerView.RecycledViewPool recycledViewPool) {
        // setObjectAdapter runs before presenterSelector and the pool are set. It only registers
        // and notifies, so it does not need them.
        setObjectAdapter(adapter);
        this.presenterSelector = presenterSelector;
        // The pool is shared with the caller. Infinite scroll stays off with this constructor.
        this.recycledViewPool = recycledViewPool;
        registerPresenterPools();
    }

    /**
     * Constructs an adapter with the given {@link androidx.leanback.widget.ArrayObjectAdapter} adapter and SinglePresenterSelector.
     *
     * @param adapter        The object adapter
     * @param presenter      Presenter.
     */
    public PresenterAdapter(androidx.leanback.widget.ArrayObjectAdapter adapter, Presenter presenter) {
        this(adapter, presenter, false);
    }

    /**
     * Constructs an adapter with the given {@link androidx.leanback.widget.ArrayObjectAdapter} adapter and SinglePresenterSelector.
     *
     * @param adapter        The object adapter
     * @param presenter      Presenter.
     * @param scroll    Enable / Disable infinite carousel scroll.
     */
    public PresenterAdapter(androidx.leanback.widget.ArrayObjectAdapter adapter, Presenter presenter, boolean scroll) {
        this(adapter, new SinglePresenterSelector(presenter), scroll);
    }

    /**
     * Constructs an adapter with the given {@link androidx.leanback.widget.ArrayObjectAdapter} adapter and {@link PresenterSelector}.
     *
     * @param adapter          The object adapter
     * @param presenterSelector The presenter selector
     */
    public PresenterAdapter(androidx.leanback.widget.ArrayObjectAdapter adapter, PresenterSelector presenterSelector) {
        this(adapter, presenterSelector, false);
    }

    /**
     * Constructs an adapter with the given {@link androidx.leanback.widget.ArrayObjectAdapter} adapter and {@link PresenterSelector}.
     *
     * @param adapter   The object adapter
     * @param presenterSelector The presenter selector
     * @param scroll    Enable / Disable infinite carousel scroll.
     */
    public PresenterAdapter(androidx.leanback.widget.ArrayObjectAdapter adapter, PresenterSelector presenterSelector, boolean scroll) {
        setObjectAdapter(adapter);
        this.presenterSelector = presenterSelector;
        // Each adapter built through this constructor gets its own pool.
        recycledViewPool = new RecyclerView.RecycledViewPool();
        this.infiniteScroll = scroll;
        registerPresenterPools();
    }

    private BaseItemPresenter findPresenter(int presenterType) {
        for (BaseItemPresenter presenter : presenters) {
            if (presenter.getPresenterType() == presenterType) {
                return presenter;
            }
        }
        Log.d(TAG, "No presenter found.");
        // Unknown types get a spacer view instead of failing.
        return new SpacerPresenter();
    }

    private final RecyclerView.RecycledViewPool recycledViewPool;

    /**
     * Caps each presenter type in the pool at that presenter's getDefaultSpacing value. Presenters
     * that are not BaseItemPresenter keep the pool's default limit.
     */
    private void registerPresenterPools() {
        if (presenterSelector == null
                || presenterSelector.getPresenters() == null) {
            return;
        }

        for (Presenter presenter : presenterSelector.getPresenters()) {
            if (presenter instanceof BaseItemPresenter) {
                BaseItemPresenter itemPresenter = (BaseItemPresenter) presenter;
                recycledViewPool.setMaxRecycledViews(
                        itemPresenter.getPresenterType(),
                        itemPresenter.getDefaultSpacing());
            }
        }
    }

    final class PresenterFocusListener implements View.OnFocusChangeListener {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            // item is null once F has cleared it, so focus events that arrive after that are
            // ignored.
            PresenterViewHolder holderTag = (PresenterViewHolder) view.getTag();
            if (holderTag.item == null) {
                Log.w(TAG, "Skipp focus change. The item is null.");
                return;
            }

            if (hasFocus) {
                onFocus(holderTag.presenter, holderTag.viewHolder, holderTag.item);
            } else {
                onUnfocus(holderTag.presenter, holderTag.viewHolder, holderTag.item);
            }
        }
    }

    final class PresenterLongClickListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {
            Log.v(TAG, "onLongClicked" + v);
            PresenterAdapter.PresenterViewHolder holderTag = (PresenterAdapter.PresenterViewHolder) v.getTag();
            if (holderTag.item == null) {
                Log.w(TAG, "Skipp long click. The is null.");
                return false;
            }
            // Returns the presenter's answer, which decides whether the long click is consumed.
            return onItemLongClick(holderTag.presenter, holderTag.viewHolder, holderTag.item);
        }
    }

    final class PresenterClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Log.v(TAG, "onClicked" + v);
            PresenterViewHolder holderTag = (PresenterViewHolder) v.getTag();
            if (holderTag.item == null) {
                Log.w(TAG, "Skipp click. The item is null.");
                return;
            }
            onItemClick(holderTag.presenter, holderTag.viewHolder, holderTag.item);
        }
    }

    final class PresenterKeyListener implements View.OnKeyListener {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            PresenterAdapter.PresenterViewHolder holderTag = (PresenterAdapter.PresenterViewHolder) v.getTag();
            if (holderTag.item == null) {
                Log.w(TAG, "Skipp key. The item is null.");
                return false;
            }
            // A false result lets the key continue to other handlers.
            return onItemKey(holderTag.presenter, holderTag.viewHolder, holderTag.item, event);
        }
    }

    /**
     * Replaces the listeners created with the holder on every full bind. Each listener reads the
     * bound item from the view tag at event time.
     */
    private void attachListeners(PresenterAdapter.PresenterViewHolder holder) {
        holder.focusListener = new PresenterAdapter.PresenterFocusListener();
        holder.keyListener = new PresenterAdapter.PresenterKeyListener();
        holder.clickListener = new PresenterAdapter.PresenterClickListener();
        holder.longClickListener = new PresenterLongClickListener();

        holder.itemView.setOnFocusChangeListener(holder.focusListener);
        holder.itemView.setOnClickListener(holder.clickListener);
        holder.itemView.setOnLongClickListener(holder.longClickListener);
        holder.itemView.setOnKeyListener(holder.keyListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.v(TAG, "onCreateViewHolder viewType " + viewType);

        BaseItemPresenter presenter = findPresenter(viewType);
        // The presenter builds its view using this adapter's pool.
        Presenter.ViewHolder viewHolder = presenter.createViewHolderFor(parent, recycledViewPool);

        Log.d(TAG, presenter + " " + viewHolder);

        PresenterViewHolder holder = new PresenterViewHolder(
                presenter,
                viewHolder.view,
                viewHolder);

        // The tag links the view back to this holder. Every listener reads it to find the
        // presenter and the bound item.
        if (holder.viewHolder.view != null) {
            holder.viewHolder.view.setTag(holder);
            holder.viewHolder.view.setOnFocusChangeListener(holder.focusListener);
            holder.viewHolder.view.setOnClickListener(holder.clickListener);
            holder.viewHolder.view.setOnLongClickListener(holder.longClickListener);
            holder.viewHolder.view.setOnKeyListener(holder.keyListener);
        }
        return holder;
    }

    @Override
    public boolean onFailedToRecycleView(@NonNull RecyclerView.ViewHolder holder) {
        Log.d(TAG, "On failed to recycle view." + holder);
        // Tells RecyclerView to recycle the holder even though its view still has transient state.
        return true;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        PresenterAdapter.PresenterViewHolder pvh = (PresenterAdapter.PresenterViewHolder) holder;
        pvh.presenter.onViewAttachedToWindow(pvh.viewHolder);
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        PresenterAdapter.PresenterViewHolder pvh = (PresenterAdapter.PresenterViewHolder) holder;
        pvh.presenter.onViewDetachedFromWindow(pvh.viewHolder);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        PresenterAdapter.PresenterViewHolder pvh = (PresenterAdapter.PresenterViewHolder) holder;
        onUnbind(pvh.presenter, pvh.viewHolder, pvh.item);
        // Clearing itemId makes the next bind of this holder a full bind, because ITEM_REFRESH
        // needs a matching id.
        pvh.item = null;
        pvh.itemId = RecyclerView.NO_ID;
    }

    /**
     * Should be called when the item view is bound to its item.
     *
     * @param presenter The presenter which created the item view.
     * @param holder The holder of the item view.
     * @param item The object bound to the item view.
     * @param <K> Type of the view holder.
     * @param <T> Type of the bound object.
     */
    protected <K extends  Presenter.ViewHolder, T> void onBind(BaseItemPresenter<K, T> presenter, K holder, T item) {
        presenter.bindViewHolder(holder, item);
    }

    /**
     * Should be called when the item view is bound with payloads.
     *
     * @param presenter   The presenter which created the item view.
     * @param holder The holder of the item view.
     * @param item   The object bound to the item view.
     * @param payloads Payloads to partially update the row.
     * @param <K>    Type of the view holder.
     * @param <T>    Type of the bound object.
     */
    protected <K extends Presenter.ViewHolder, T> void onBindPartial(BaseItemPresenter<K, T> presenter,
                                                         K holder, T item, List payloads) {
        presenter.onPartialBind(holder, item, payloads);
    }

    /**
     * Should be called by the focus listener of the item view.
     *
     * @param presenter The presenter which created the item view.
     * @param holder The holder of the item view.
     * @param item   The object bound to the item view.
     * @param <K>    Type of the view holder.
     * @param <T>    Type of the bound object.
     */
    protected <K extends Presenter.ViewHolder, T> void onUnfocus(BaseItemPresenter<K, T> presenter,
                                                        K holder, T item) {
        presenter.onUnbind(holder, item);
    }

    /**
     * Should be called by the focus listener of the item view.
     *
     * @param presenter The presenter which created the item view.
     * @param holder The holder of the item view.
     * @param item   The object bound to the item view.
     * @param <K>    Type of the view holder.
     * @param <T>    Type of the bound object.
     */
    protected <K extends Presenter.ViewHolder, T> void onFocus(BaseItemPresenter<K, T> presenter,
                                                      K holder, T item) {
        presenter.onItemSelected(holder, item);
    }

    /**
     * Called when the item view is unbound from its item.
     *
     * @param presenter The presenter which created the item view.
     * @param holder The holder of the item view.
     * @param item   The object bound to the item view.
     * @param <K>    Type of the view holder.
     * @param <T>    Type of the bound object.
     */
    protected <K extends Presenter.ViewHolder, T> void onUnbind(BaseItemPresenter<K, T> presenter,
                                                        K holder, T item) {
        presenter.onHolderRecycled(holder);
    }

    /**
     * Should be called by the click listener of the item view.
     *
     * @param presenter The presenter which created the item view.
     * @param holder The holder of the item view.
     * @param item The object bound to the item view.
     * @param <K> Type of the view holder.
     * @param <T> Type of the bound object.
     */
    protected <K extends  Presenter.ViewHolder, T> void onItemClick(BaseItemPresenter<K, T> presenter, K holder, T item) {
        presenter.onBindFinished(holder, item);
    }

    /**
     * Should be called by the key listener of the item view.
     *
     * @param presenter The presenter which created the item view.
     * @param holder The holder of the item view.
     * @param item The object bound to the item view.
     * @param <K> Type of the view holder.
     * @param <T> Type of the bound object.
     */
    protected <K extends Presenter.ViewHolder, T> boolean onItemKey(BaseItemPresenter<K, T> presenter,
                                                      K holder, T item, KeyEvent event) {
        return presenter.onKeyEvent(holder, item, event);
    }

    /**
     * Should be called by the long click listener of the item view.
     *
     * @param presenter The presenter which created the item view.
     * @param holder The holder of the item view.
     * @param item The object bound to the item view.
     * @param <K> Type of the view holder.
     * @param <T> Type of the bound object.
     */
    protected <K extends Presenter.ViewHolder, T> boolean onItemLongClick(BaseItemPresenter<K, T> presenter, K holder, T item) {
        return presenter.onItemLongClick(holder, item);
    }

    /**
     * Drops the data so the list empties. The adapter can be reused later through
     * setObjectAdapter.
     */
    public void releaseAdapter() {
        setObjectAdapter(null);
    }

    /**
     * Returns underlying ObjectAdapter.
     *
     * @return The underlying object adapter
     */
    public androidx.leanback.widget.ArrayObjectAdapter getObjectAdapter() {
        return objectAdapter;
    }

    /**
     * Returns the object at given position.
     *
     * @param position The position.
     * @return The item or null if position should be considered invalid
     */
    public Object getItem(int position) {
        // A null item makes onBindViewHolder skip the bind.
        if (objectAdapter == null
                || objectAdapter.size() == 0) {
            return null;
        }
        return objectAdapter.get(getRealPosition(position));
    }

    /**
     * Returns the real position for the adapter item.
     * This method is useful when the {@link #isInfiniteScroll()} used.
     *
     * @param position The position.
     *
     * @return The real position in the object adapter.
     */
    public int getRealPosition(int position) {
        int size = (objectAdapter != null ? objectAdapter.size() : 0);
        // Wraps looped positions into the data: with 8 items, position 19 maps to 3. Missing or
        // empty data maps to 0.
        return  size != 0 ?  position % size : 0;
    }

    /**
     * Returns the presenter selector.
     *
     * @return The presenter selector
     */
    public PresenterSelector getPresenterSelector() {
        return presenterSelector;
    }

    /**
     * @return If the adapter scrolls infinitely.
     */
    public boolean isInfiniteScroll() {
        return infiniteScroll;
    }

    /**
     * @return If a separator may stand before the first item: only in a looped list, where the
     * first item follows the last one.
     */
    public boolean isFirstSeparatorEnabled() {
        return infiniteScroll;
    }

    /**
     * Sets the object adapter which provides the items of this adapter.
     *
     * <p>This method will also add a {@link androidx.leanback.widget.ObjectAdapter.DataObserver} to the
     * object adapter so we can respond to changes to it.
     *
     */
    public void setObjectAdapter(androidx.leanback.widget.ArrayObjectAdapter adapter) {

        // The same instance returns early, with no notify.
        if (adapter == objectAdapter) {
            return;
        }
        if (objectAdapter != null) {
            objectAdapter.unregisterObserver(dataObserver);
        }
        objectAdapter = adapter;
        // With no data the list is cleared, and getItemCount then returns 0.
        if (objectAdapter == null) {
            notifyDataSetChanged();
            return;
        }
        objectAdapter.registerObserver(dataObserver);

        // setHasStableIds throws once the adapter has observers, so a change here only works
        // before the adapter is attached to a RecyclerView.
        if (hasStableIds() != objectAdapter.hasStableIds()) {
            setHasStableIds(objectAdapter.hasStableIds());
        }

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int size = objectAdapter != null ? objectAdapter.size() : 0;
        // With infinite scroll and 6 or more items, the count is Integer.MAX_VALUE and positions
        // wrap through getRealPosition.
        return (infiniteScroll && size >= LOOP_THRESHOLD) ? Integer.MAX_VALUE : size;
    }

    @Override
    public long getItemId(int position) {
        if (objectAdapter == null
                || objectAdapter.size() == 0
                || !(objectAdapter.hasStableIds())) {
            return RecyclerView.NO_ID;
        }

        Object item = objectAdapter.get(getRealPosition(position));
        if (item == null) {
            return RecyclerView.NO_ID;
        }

        if (presenterSelector == null) {
            return RecyclerView.NO_ID;
        }

        // Selectors must return BaseItemPresenter instances, because other presenters fail this
        // cast. The same holds in getItemViewType.
        BaseItemPresenter presenter = (BaseItemPresenter) presenterSelector.getPresenter(item);
        if (presenter == null) {
            return RecyclerView.NO_ID;
        }

        // Stable ids come from the presenter chosen for the item. Any missing piece yields NO_ID.
        return presenter.getStableId(item);
    }

    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);
        BaseItemPresenter presenter;
        if (presenterSelector == null) {
            Log.w(TAG, "Presenter selector is null. Empty presenter will be used for item " + item);
            presenter = new SpacerPresenter();
        } else {
            presenter = (BaseItemPresenter) presenterSelector.getPresenter(item);
            if (presenter == null) {
                Log.w(TAG, "No presenter found for " + item);
                presenter = new SpacerPresenter();
            }
        }

        // Each presenter instance is added once, matched by equals.
        if (presenters.indexOf(presenter) < 0) {
            presenters.add(presenter);
            Log.v(TAG, "getItemViewType added presenter " + presenter + " type " + presenter.getPresenterType());
        }

        return presenter.getPresenterType();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Forwards with null payloads, which leads to a full bind.
        onBindViewHolder(holder, position, null);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List payloads) {
        PresenterViewHolder holder = (PresenterViewHolder) viewHolder;

        // The payloads are copied because they may be null and ITEM_REFRESH may be added below.
        List<Object> newPayload = new ArrayList<>();
        if (payloads != null) {
            newPayload.addAll(payloads);
        }

        Object item = getItem(position);
        if (item == null) {
            Log.w(TAG, "Skipp data bind. The item is null.");
            return;
        }
        long id = getItemId(position);

        // Same stable id as the last bound item: request a refresh instead of a full bind
        if (hasStableIds()
                && id != RecyclerView.NO_ID
                && id == holder.itemId) {
            newPayload.add(BaseItemPresenter.ItemUpdate.ITEM_REFRESH);
        }

        holder.item = item;
        holder.itemId = id;

        // These tags carry the item count and the adapter position for views that read them. They
        // are refreshed on partial binds too.
        holder.itemView.setTag(R.id.position_limit, getItemCount());
        holder.itemView.setTag(R.id.current_position, position);

        // With no payload, a full bind runs with fresh listeners. A focus or unfocus call follows,
        // so the view matches its current focus state.
        if (newPayload.isEmpty()) {
            attachListeners(holder);
            onBind(holder.presenter, holder.viewHolder, holder.item);
            if (holder.itemView.hasFocus()) {
                onFocus(holder.presenter, holder.viewHolder, holder.item);
            } else {
                onUnfocus(holder.presenter, holder.viewHolder, holder.item);
            }
        } else {
            // Any payload, including ITEM_REFRESH, goes to the presenter's partial bind instead.
            onBindPartial(holder.presenter, holder.viewHolder, holder.item, newPayload);
        }
    }

    /** ViewHolder for the PresenterAdapter. */
    public class PresenterViewHolder extends RecyclerView.ViewHolder implements FacetProvider {
        final BaseItemPresenter<Presenter.ViewHolder, Object> presenter;
        final Presenter.ViewHolder viewHolder;
        Object item;

        /**
         * Created with the holder, so onCreateViewHolder can install them before the first bind.
         */
        PresenterAdapter.PresenterFocusListener focusListener = new PresenterAdapter.PresenterFocusListener();
        PresenterAdapter.PresenterKeyListener keyListener =new PresenterAdapter.PresenterKeyListener();
        PresenterAdapter.PresenterClickListener clickListener = new PresenterAdapter.PresenterClickListener();
        View.OnLongClickListener longClickListener = new PresenterAdapter.PresenterLongClickListener();

        /**
         * Stays NO_ID until the holder is bound. onBindViewHolder compares it to detect a rebind
         * of the same item.
         */
        long itemId = RecyclerView.NO_ID;

        PresenterViewHolder(BaseItemPresenter<Presenter.ViewHolder, Object> presenter, View view, Presenter.ViewHolder holder) {
            super(view);
            this.presenter = presenter;
            viewHolder = holder;
        }

        /** Return the presenter for the item. */
        public final BaseItemPresenter getPresenter() {
            return presenter;
        }

        /** Return the view holder created by the {@link BaseItemPresenter}. */
        public final Presenter.ViewHolder getViewHolder() {
            return viewHolder;
        }

        /** Return the last added item. */
        public final Object getItem() {
            return item;
        }

        /** {@inheritDoc} */
        @Override
        public Object getFacet(Class<?> cls) {
            // Facets come from the presenter's view holder.
            return viewHolder.getFacet(cls);
        }
    }
}
