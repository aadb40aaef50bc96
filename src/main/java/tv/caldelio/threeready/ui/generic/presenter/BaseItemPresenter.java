package tv.caldelio.threeready.ui.generic.presenter;

import android.content.Context;
import android.view.KeyEvent;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.leanback.widget.Presenter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Abstract class for item presenters.
 */
public abstract class BaseItemPresenter<THolder extends Presenter.ViewHolder, TItem>
        extends Presenter {

    /**
     * Returned by getDefaultSpacing; subclasses can override that method instead.
     */
    private static final int defaultSpacing = 5;

    /**
     * Context for accessing app resources.
     */
    protected Context appContext;

    /**
     * Initialization.
     *
     * @param context Context for accessing app resources.
     */
    public BaseItemPresenter(Context context) {
        // Keeps the application context so the presenter does not hold an activity. A null context
        // is allowed and leaves appContext null, as SpacerPresenter does.
        this.appContext = context == null ? null : context.getApplicationContext();
    }

    /**
     * Invoked when a view holder was attached.
     * <p>
     *
     * @param holder Holder which was attached.
     */
    public void onHolderAttached(THolder holder) {
    }

    /**
     * Binds the item to the view holder.
     * <p>
     *
     * @param holder Holder of the item
     * @param item   The item for which the view holder must be bind.
     */
    public abstract void bindViewHolder(@NonNull THolder holder, TItem item);

    /**
     * Called when item is updated, if item attached to the presenter.
     * It is advised to partially update the ui instead of a full bind.
     */
    public void onPartialBind(THolder holder, TItem item, List<ItemUpdate> reason) {
    }

    /**
     * Called at the end of bind.
     *
     * @param holder Holder of the item.
     * @param item   The item for which the view holder must be bind.
     */
    public void onBindFinished(THolder holder, TItem item) {
    }

    /**
     * Final so subclasses bind through the typed bindViewHolder. The unchecked casts rely on the
     * adapter passing this presenter only its own holder and item types.
     */
    @Override
    public final void onBindViewHolder(Presenter.ViewHolder holder, Object item) {
        //noinspection unchecked
        bindViewHolder((THolder) holder, (TItem) item);
    }

    /**
     * The RecyclerView holder argument is ignored.
     */
    public Presenter.ViewHolder createViewHolderFor(ViewGroup parent, RecyclerView.RecycledViewPool recycledViewPool) {
        // The parent's view holder is not needed, create the view holder from the parent only.
        return onCreateViewHolder(parent);
    }

    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return createViewHolder(parent);
    }

    /**
     * Creates the holder for onCreateViewHolder. Null by default; presenters that must create
     * views override this (or onCreateViewHolder itself).
     */
    public Presenter.ViewHolder createViewHolder(ViewGroup parent) {
        return null;
    }

    /**
     * Invoked when the item was unbound from the view holder.
     * <p>
     *
     * @param holder Holder which was onUnbind.
     * @param item The item for which the view holder was bind.
     */
    public void onUnbind(THolder holder, TItem item) {
    }

    /**
     * Final; forwards to the typed onHolderRecycled.
     */
    @Override
    public final void onUnbindViewHolder(Presenter.ViewHolder holder) {
        //noinspection unchecked
        onHolderRecycled((THolder) holder);
    }

    /**
     * Called, when holder is completely recycled
     * and should be used by other adapter item.
     *
     * @param holder The holder at its recycled state.
     */
    public void onHolderRecycled(@NonNull THolder holder) {
    }

    /**
     * The base handling runs before the typed hook.
     */
    @Override
    public final void onViewAttachedToWindow(Presenter.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        //noinspection unchecked
        onHolderAttached((THolder) holder);
    }

    /**
     * The base handling runs before the typed hook.
     */
    @Override
    public final void onViewDetachedFromWindow(Presenter.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);

        //noinspection unchecked
        onHolderDetached((THolder) holder);
    }

    /**
     * Invoked when an old view holder was removed.
     * <p>
     * Reverses what was done in the onHolderAttached(ViewHolder) method.
     * <p>
     *
     * @param holder Holder which was removed.
     */
    public void onHolderDetached(THolder holder) {
    }

    /**
     * Invoked, when item was selected. Can be implemented for lazy data loading
     * based on the current user interaction.
     *
     * @param holder Holder, which represents item.
     * @param item   The item, which was loaded.
     */
    public void onItemSelected(THolder holder, TItem item) {
    }

    /**
     * Invoked, when the user interacts with this item by pressing
     * keyboard keys while this item is selected.
     * <p>
     *
     * @param holder Holder of the card.
     * @param item   Item which is currently selected.
     * @param event  The key event to be interpreted.
     * @return True, if the event was processed and shouldn't be passed further to the wrapping view.
     */
    public boolean onKeyEvent(THolder holder, TItem item, KeyEvent event) {
        return false;
    }

    /**
     * Invoked when item is long clicked.
     *
     * @param holder Holder of the item.
     * @param item   Item which is currently selected.
     * @return True if the event was processed and shouldn't be consumed further.
     */
    public boolean onItemLongClick(THolder holder, TItem item) {
        return false;
    }

    /**
     * Returns a unique presenter type. Defaults to the hash code of the class.
     */
    public int getPresenterType() {
        // The same class always gives the same type, so all instances of one presenter class share
        // a view type.
        return getClass().hashCode();
    }

    /**
     * Get the default spacing.
     *
     * @return Spacing between items
     */
    public int getDefaultSpacing() {
        return defaultSpacing;
    }

    /**
     * Returns a stable id for the specified item.
     *
     * @param item The item for which the id is requested.
     */
    public long getStableId(TItem item) {
        // -1 means no stable id; subclasses override this to return one.
        return -1;
    }

    /**
     * Possible reason for holder update.
     */
    public enum ItemUpdate {
        ITEM_REFRESH
    }
}
