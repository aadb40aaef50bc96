/*
 * Shows a detail page as an overview card above a modular page, with shared handling for layout,
 * spacing, loading, errors and keys. A custom item decoration offsets the row after the overview
 * card. It is detached and re-attached on the next animation frame whenever offsets must be
 * measured again. A loading spinner appears only after a configured delay, unless
 * hideLoadingSpinner runs first, and the two sides coordinate through a main-thread handler and an
 * atomic flag. Key events go to the presenter of the selected row before the base class sees them,
 * and a detail error dialog navigates back when it is dismissed.
 */
package tv.caldelio.threeready.ui.generic.fragment

import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ModularPageBinding2
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.atomic.AtomicBoolean
import page.PageId
import app.resources6.R
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.generic.AppConfig
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig
import tv.caldelio.threeready.data.generic.helper.RxSchedulers
import tv.caldelio.threeready.ui.details.presenter.FlavoredBaseDetailsOverviewPresenter
import tv.caldelio.threeready.ui.generic.adapter.PresenterAdapter
import tv.caldelio.threeready.ui.generic.dialog.AlertDialogModel
import tv.caldelio.threeready.ui.generic.dialog.BaseDialog
import tv.caldelio.threeready.ui.generic.dialog.BaseDialogFragment
import tv.caldelio.threeready.ui.home.view.InteractiveModularPageView
import tv.caldelio.threeready.ui.home.view.ModularPageView

/**
 * Base abstract implementation of a detail like fragment that shows an overview card and the
 * modular page bellow it.
 */
abstract class BaseDetailFragment<TOverviewHolder : FlavoredBaseDetailsOverviewPresenter.ViewHolder> : BaseModularPageFragment() {

    /**
     * Delayed spinner runnables are posted here, so they run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val appConfig = Components.get(AppConfig::class.java)
    /**
     * This flag is set by hideLoadingSpinner and read by showLoadingSpinner, so a spinner that
     * fires after the content is shown stays hidden.
     */
    private val spinnerHidden = AtomicBoolean(false)

    /**
     * The subscription starts empty and is disposed in onDestroyView.
     */
    protected var disposable: Disposable = Disposable.empty()
    /**
     * The binding is null before inflateLayout runs and after onDestroyView.
     */
    protected var binding: ModularPageBinding2? = null
    private var showLoadingSpinnerRunnable: Runnable? = null

    /**
     * Only the item at adapter position 1 gets offsets. Its top offset comes from
     * getOverviewOffset, applied to the overview holder at position 0, and its bottom offset comes
     * from a dimension. If position 0 is not laid out, or is not an overview holder, no offset is
     * added.
     */
    private val itemDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)

            if (parent.getChildAdapterPosition(view) != 1) {
                return
            }

            with(parent.findViewHolderForAdapterPosition(0) as PresenterAdapter.PresenterViewHolder?) {
                if (this != null && viewHolder != null && viewHolder is FlavoredBaseDetailsOverviewPresenter.ViewHolder) {
                    outRect.top = getOverviewOffset(this.viewHolder as TOverviewHolder)
                    outRect.bottom = resources.getDimensionPixelSize(R.dimen.detail_overview_bottom_offset)
                }
           }
        }
    }

    /**
     * The decoration is removed and the base view teardown runs, and only then is the binding
     * dropped and the subscription disposed.
     */
    override fun onDestroyView() {
        modularPageView.removeItemDecoration(itemDecoration)

        super.onDestroyView()

        binding = null
        RxSchedulers.disposeQuietly(disposable)
    }

    /**
     * With no previous back stack entry, this navigates back and reports true, and the base check
     * is skipped.
     */
    override fun isFullscreenPlayer(): Boolean {
        if (navigator.previousBackStackEntry == null) {
            navigator.goBack()
            return true
        }
        return super.isFullscreenPlayer()
    }

    override fun handleSelectedMenu(pageId: PageId) {
        modularPageView.setPageId(pageId.toString())
    }

    override fun createEmptyView(): TextView? = null

    /**
     * This returns null if the layout has not been inflated yet.
     */
    override fun createPageView(): InteractiveModularPageView? {
        return binding?.modularPage
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The `!!` throws if the layout config has no background colour.
        view.setBackgroundColor(Components.get(LayoutConfig::class.java).backgroundColor!!)
    }

    /**
     * Calculate additional offset of the scrollable list depending on the metadata view holder bindings.
     *
     * @param viewHolder Metadata view holder.
     * @return Additional offset which is needed. Can be negative as well.
     */
     protected fun calculateOffset(viewHolder: FlavoredBaseDetailsOverviewPresenter.ViewHolder?) : Int{
        // A missing holder gives no offset. Otherwise the lowest bottom edge of the visible grid
        // and description views is taken. It is raised to at least the minimum dimension, then the
        // holder height is subtracted and the extra dimension added. For example, a minimum of
        // 100, a grid bottom of 300, a height of 400 and an extra of 20 give 300 − 400 + 20 = −80.
        // Without a context, both dimensions count as 0.
        if (viewHolder == null) return 0

        var maxHeight = 0F
        if (viewHolder.gridView.visibility == View.VISIBLE
                && maxHeight < viewHolder.gridView.bottom) {
            maxHeight = viewHolder.gridView.bottom.toFloat()
        }
        if (viewHolder.descriptionSwitcher.visibility == View.VISIBLE
                && maxHeight < viewHolder.descriptionSwitcher.bottom) {
            maxHeight = viewHolder.descriptionSwitcher.bottom.toFloat()
        }

        val offset = maxOf(context?.resources?.getDimensionPixelOffset(R.dimen.detail_overview_min_offset) ?: 0,
                           maxHeight.toInt())
        return offset - viewHolder.view.height + (context?.resources?.getDimensionPixelOffset(R.dimen.detail_overview_extra_offset) ?: 0)
    }

    /**
     * The given inflater and container are unused. The binding is stored before setupPage runs
     * because createPageView reads it.
     */
    protected open fun inflateLayout(inflater: LayoutInflater, container: ViewGroup) {
        binding = ModularPageBinding2.inflate(LayoutInflater.from(context))
        binding?.run {

            setupPage()

            // Disable percent based alignment.
            modularPageView.itemAlignmentOffsetPercent = 0f

            // Block focus on the descendants of the page.
            modularPageView.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        }
    }

    private fun doNothing() {
    }


    /**
     * The page view is created before the decorations are reset.
     */
    private fun setupPage(){
        createModularPageView()
        resetPageScroll()

    }


    /**
     * Re-add item offset to make it re-measure the positioning after the rows were freshly populated.
     */
    private fun resetPageScroll() {
        // An existing spacing decoration at index 0 is removed first, so addSpacingDecoration does
        // not stack a second one. The overview decoration is attached one animation frame later,
        // after the rows are populated.
        if (modularPageView.itemDecorationCount>0 &&  modularPageView.getItemDecorationAt(0) is ModularPageView.ModuleSpacingDecoration){
                modularPageView.removeItemDecorationAt(0);
        }
        modularPageView.addSpacingDecoration();

        modularPageView.postOnAnimation(::reattachItemDecorationDeferred)
    }
    private fun reattachItemDecorationDeferred() {
        modularPageView.addItemDecoration(itemDecoration)
    }

    /**
     * Get the offset of the scrollable list related to the overview view holder.
     *
     * @param holder View holder of metadata about the presented item.
     */
    protected abstract fun getOverviewOffset(holder: TOverviewHolder): Int

    /**
     * Loading spinner should only be hidden when content is truly loaded onto the screen.
     */
    protected fun hideLoadingSpinner() {
        // The pending show is cancelled and the spinner hidden. The flag also stops a show
        // runnable that still runs from making the spinner visible.
        showLoadingSpinnerRunnable?.let(handler::removeCallbacks)
        binding?.progressBar?.visibility = View.GONE
        spinnerHidden.set(true)
    }

    /**
     * The decoration is removed now and added back on the next animation frame, so getItemOffsets
     * is computed again for the current overview layout.
     */
    protected fun refreshItemDecoration() {
        modularPageView.removeItemDecoration(itemDecoration)
        modularPageView.postOnAnimation(::reattachItemDecoration)
    }

    private fun reattachItemDecoration() {
        modularPageView.addItemDecoration(itemDecoration)
    }

    /**
     * Display a detail display error dialog.
     */
    protected fun showErrorDialog() {
        // The dialog has a single close button with id 0 and dismisses on click. The button
        // callback does nothing, and dismissal navigates back.
        AlertDialogModel.Builder()
            .setTitle(stringResolver2.translate("ERR_A012_DETAIL_DISPLAY_ERROR"))
            .setDescription(stringResolver2.translate("ERR_A012_DETAIL_DISPLAY_ERROR_DESC"))
            .addButton(0, stringResolver2.translate("CLOSE_BUTTON"))
            .setDismissOnBtnClick(true)
            .createDialog()
            .apply {
                setButtonListener(object : BaseDialog.ButtonListener() {
                    override fun onDismissed(dialog: BaseDialogFragment) {
                        navigator.goBack()
                    }

                    override fun onButtonClicked(buttonId: Int, dialog: BaseDialog?) {
                    }
                })
            }
            .run {
                navigator.showDialogInStack(this)
            }
    }

    /**
     * The hidden flag is cleared first, so an earlier hide does not suppress this new delayed
     * show.
     */
    protected fun showLoadingSpinnerWithDelay() {
        spinnerHidden.set(false)
        showLoadingSpinnerRunnable = Runnable { showLoadingSpinner(this) }
        // The delay is appConfig.loadingSpinnerThreshold, taken as milliseconds.
        handler.postDelayed(showLoadingSpinnerRunnable!!, appConfig.loadingSpinnerThreshold)
    }

    /**
     * If the content was hidden first, the flag is consumed and reset, and nothing is shown.
     * Otherwise the progress bar becomes visible, provided the binding still exists.
     */
    private fun showLoadingSpinner(fragment: BaseDetailFragment<*>) {
        if (fragment.spinnerHidden.get()) {
            fragment.spinnerHidden.set(false)
            return
        }
        fragment.binding?.progressBar?.visibility = View.VISIBLE
    }

    /**
     * The presenter of the selected row may consume the event. Only if it returns false does the
     * base class handle the key.
     */
    override fun handleKeyEvent(keyEvent: KeyEvent): Boolean {
        val selectedPosition = modularPageView.selectedPosition

        // Forward the key event to the selected view holder
        (modularPageView.findViewHolderForAdapterPosition(selectedPosition) as PresenterAdapter.PresenterViewHolder?)?.let {
            if (it.presenter.onKeyEvent(it.viewHolder, it.item, keyEvent)) {
                return true
            }
        }

        return super.handleKeyEvent(keyEvent)
    }
}
