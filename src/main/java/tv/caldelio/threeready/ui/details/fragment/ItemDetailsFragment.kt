package tv.caldelio.threeready.ui.details.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import tv.caldelio.threeready.api.config.model.ModuleData
import tv.caldelio.threeready.api.generic.model.ContentItem
import tv.caldelio.threeready.ui.details.presenter.FlavoredBaseDetailsOverviewPresenter
import tv.caldelio.threeready.ui.generic.fragment.BaseDetailFragment
import tv.caldelio.threeready.ui.generic.presenter.ClassPresenterSelector

abstract class ItemDetailsFragment<TItem : ContentItem, TOverviewHolder : FlavoredBaseDetailsOverviewPresenter.ViewHolder> : BaseDetailFragment<TOverviewHolder>() {
    @JvmField protected var seriesId: String? = null
    @JvmField protected var selectedItem: TItem? = null





    /**
     * Render the item in the details page layout.
     *
     * @param data Item instance to show.
     */
    protected abstract fun showItem(data: TItem)


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Create binding
        if (binding == null && container != null) {
            inflateLayout(inflater, container)
        }
        // A preset item is shown at once without loading. Otherwise loadSeries runs even when
        // seriesId is null.
        if (selectedItem == null) {
            // Load the series.
            loadSeries(seriesId)
        } else {
            showItem(selectedItem!!)
        }
        return binding?.root
    }

    /**
     * Setup presenter selector.
     */
    protected abstract fun setupPresenterSelector(classPresenterSelector: ClassPresenterSelector?)

    /**
     * Add the module at the given index or update its items if it is already present.
     *
     * @param moduleData the data to be updated.
     * @param index The index of the module to update.
     */
    protected fun updateModule(moduleData: ModuleData, index: Int) {
        val gridView = modularPageView
        if (gridView?.ownAdapter != null) {
            val adapter = gridView.ownAdapter
            // An index equal to the size appends a module, and an index beyond the size is
            // ignored.
            if (adapter.size() == index) {
                // A lower index updates the items only when the existing module has the same
                // title. Otherwise the row is left unchanged, and that row must be a ModuleData.
                adapter.add(index, moduleData)
            } else if (index < adapter.size()) {
                // Update related items if present.
                if ((adapter[index] as ModuleData).dataSource.title ==
                    moduleData.dataSource.title) {
                    (adapter[index] as ModuleData).dataSource.items = moduleData.dataSource.items as List<Nothing>
                    // Notify the adapter of the updated items.
                    adapter.notifyArrayItemRangeChanged(index, 1)
                }
            }
        }
    }

    /**
     * Try to add or update the item to the adapter.
     */
    protected fun updateAdapter(data: TItem?) {
        val gridView = modularPageView
        if (gridView?.ownAdapter != null) {
            val adapter = gridView.ownAdapter

            // Add new item.
            if (adapter.size() == 0) {
                // Setup the presenters if this is the first adapter push.
                setupPresenterSelector(gridView.classPresenterSelector)
                // Presenters are set up before the first add so row 0 has a presenter. Later calls
                // replace row 0 only.
                adapter.add(data)
            } else {
                // Update the existing first item.
                adapter.replace(0, data)
            }
        }
    }

    protected fun getSelectedItem(): TItem? {
        return selectedItem
    }

    protected fun getSeriesId(): String? {
        return seriesId
    }

    protected abstract fun loadSeries(seriesId: String?)

    protected fun setSelectedItem(selectedItem: TItem?) {
        this.selectedItem = selectedItem
    }

    protected fun setSeriesId(_seriesId: String?) {
        seriesId = _seriesId
    }

}
