/*
 * Folder detail page built on the dynamic page fragment. It loads the FOLDER_DETAIL page for the
 * folder id in its arguments and hides the image and the submenu. A loading spinner is scheduled
 * on the main thread after a configured delay. It is hidden when a module or the page finishes
 * loading, or when the page fails. A shared AtomicBoolean tells a pending spinner runnable that
 * hiding has already happened. A recycler decoration adds top and bottom insets to the first and
 * last list items.
 */
package tv.caldelio.threeready.ui.vod.fragment

import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.atomic.AtomicBoolean
import page.PageId
import app.resources6.R
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.ModuleData
import tv.caldelio.threeready.api.config.model.generic.AppConfig
import tv.caldelio.threeready.ui.tv.fragment.DynamicPageFragment

/**
 * VOD folder detail page fragment.
 */
class VodFolderDetailsFragment : DynamicPageFragment() {
    /**
     * The id is read on each access; requireArguments and !! throw when there are no arguments or
     * no folderId, which newInstance avoids.
     */
    private val folderId get() = requireArguments().getString("folderId")!!

    private var showLoadingSpinnerRunnable: Runnable? = null
    /**
     * The handler is bound to the main looper so that the delayed runnable can touch views.
     */
    private var handler: Handler = Handler(Looper.getMainLooper())
    private val appConfig = Components.get(AppConfig::class.java)
    private var spinnerCancelled = AtomicBoolean(false)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View? = super.onCreateView(inflater, container, savedInstanceState)
        binding?.image?.visibility = View.GONE
        binding?.subMenu?.visibility = View.GONE

        // Clears the container's margins so the page content starts flush with the fragment.
        val layoutParams = modularPageContainer?.layoutParams as RelativeLayout.LayoutParams
        layoutParams.setMargins(0, 0, 0, 0)
        modularPageContainer?.layoutParams = layoutParams
        return view
    }

    override fun onModuleLoaded(module : ModuleData) {
        super.onModuleLoaded(module)
        hideLoadingSpinner()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
    }

    override fun loadPageFromConfig() {
        loadPageInFolder(PageId.FOLDER_DETAIL, folderId)
        // Loading starts first and the spinner is only scheduled, so a load that ends before the
        // delay never shows it.
        showLoadingSpinnerDelayed()
    }

    override fun onPageLoadFinished() {
        super.onPageLoadFinished()
        hideLoadingSpinner()
    }

    override fun onPageLoadFailed(error: Throwable) {
        super.onPageLoadFailed(error)
        hideLoadingSpinner()
    }

    private fun hideLoadingSpinner() {
        // Cancels any pending show and hides the spinner; the flag set last is read and cleared by
        // the runnable if it still runs.
        showLoadingSpinnerRunnable?.let { handler.removeCallbacks(it) }
        binding?.progress?.visibility = View.GONE
        spinnerCancelled.set(true)
    }

    private fun setupRecyclerView() {
        // Removes the decoration at index 0, if there is one, before this fragment's decoration is
        // appended.
        if (modularPageView.itemDecorationCount > 0) {
            modularPageView.removeItemDecorationAt(0)
        }

        modularPageView.invalidateItemDecorations()
        modularPageView.addItemDecoration(itemDecoration)
    }

    private fun showLoadingSpinnerDelayed() {
        showLoadingSpinnerRunnable = Runnable {
            // The spinner was hidden before the delay elapsed, so skip showing it once
            if (spinnerCancelled.get()) {
                spinnerCancelled.set(false)
                return@Runnable
            }

            binding?.progress?.visibility = View.VISIBLE
        }.also {
            // postDelayed takes milliseconds, so loadingSpinnerThreshold is used as a delay in ms.
            handler.postDelayed(it, appConfig.loadingSpinnerThreshold)
        }
    }

    private val itemDecoration: RecyclerView.ItemDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            // With 5 items, position 0 gets the top inset and position 4 gets the bottom inset; a
            // single item gets both.
            super.getItemOffsets(outRect, view, parent, state)

            //Adds spacing at the top of the list
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = resources.getDimensionPixelSize(R.dimen.folder_details_top_inset)
            }

            //Adds spacing at the bottom of the list
            if (parent.getChildAdapterPosition(view) == (parent.adapter?.itemCount ?: 0) - 1) {
                outRect.bottom = resources.getDimensionPixelSize(R.dimen.folder_details_bottom_inset)
            }
        }
    }

    companion object {
        fun newInstance(folderId: String): VodFolderDetailsFragment {
            return VodFolderDetailsFragment().apply { arguments = Bundle().apply { putString("folderId", folderId) } }
        }
    }
}
