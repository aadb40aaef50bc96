package tv.caldelio.threeready.ui.tv.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import page.PageId
import tv.caldelio.threeready.api.config.model.ModuleData

/**
 * Override the created dynamic page fragment to add special features for the "Now on TV" page.
 */
class NowOnTvDynamicPageFragment : DynamicPageFragment() {

    /**
     * The header image is hidden on the returned view; a null view or binding leaves the page
     * unchanged.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState).apply {
            // Remove image from the header
            binding?.image?.visibility = View.GONE
        }
    }

    override fun onModuleLoaded(moduleData: ModuleData) {
        // The id must be replaced before super.onModuleLoaded runs, so the base handling sees the
        // translated Now on TV title.
        moduleData.moduleConfig.setId(stringResolver2.get("MAIN_MENU_NOW_ON_TV"))
        super.onModuleLoaded(moduleData)
    }

    override fun loadPageFromConfig() {
        // No config lookup happens here; the page is always driven by the NOW_ON_TV menu entry.
        handleSelectedMenu(PageId.NOW_ON_TV)
    }

    companion object {
        fun create(): NowOnTvDynamicPageFragment {
            return NowOnTvDynamicPageFragment()
        }
    }
}
