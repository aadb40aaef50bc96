/*
 * Hosts a modular TV page whose layout, sub-menu and default module come from a PageConfig that
 * onCreate reads from the fragment arguments. The view is inflated once, then a page is loaded:
 * the config's default module if it has one, otherwise the default page id. Each route that
 * switches page (menu selection, page selection, folder loading) first runs setupMenuLayout, which
 * rebuilds the page view and sets up the sub-menu. It then records the page id and hands it to the
 * page view. The load callbacks show or hide the empty view and refresh the sub-menu title from
 * each loaded module.
 */
package tv.caldelio.threeready.ui.tv.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.binding2.InteractivePageBinding
import page.PageId
import app.resources6.R
import tv.caldelio.threeready.api.config.model.ModuleData
import tv.caldelio.threeready.api.config.model.menu.MenuItem
import tv.caldelio.threeready.api.config.model.page.PageConfig
import tv.caldelio.threeready.ui.generic.fragment.BaseModularPageMenuFragment
import tv.caldelio.threeready.ui.home.view.InteractiveModularPageView
import tv.caldelio.threeready.ui.home.view.ModularPageView.PageLoadListener
import java.util.Locale

/**
 * Modular page fragment that loads its content from the [PageConfig]
 * passed in its arguments.
 */
open class BaseDynamicPageFragment : BaseModularPageMenuFragment(), PageLoadListener {

    companion object {
        /**
         * Arguments key under which newInstance stores the parcelable page config and onCreate
         * reads it back.
         */
        const val PAGE_CONFIG_KEY = "PAGE_CONFIG"
    }

    protected var currentPageConfig: PageConfig? = null
    protected var binding: InteractivePageBinding? = null
    /**
     * Last page id handed to the page view; it is reused when the view is created again while the
     * binding is still held, with the default page id used when it is null.
     */
    private var pageId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            currentPageConfig = it.getParcelable(PAGE_CONFIG_KEY)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With no binding yet, the layout is inflated and the configured page is loaded; otherwise
        // the existing view is kept and only the stored page is reloaded.
        if (binding == null) {
            binding = InteractivePageBinding.inflate(LayoutInflater.from(context))
            loadPageFromConfig()
        } else {
            modularPageView.loadNextPage(pageId ?: PageId.DEFAULT.toString())
        }
        return binding?.getRoot()
    }

    override fun getPageConfig(): PageConfig? {
        return currentPageConfig
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun isFullscreenPlayer(): Boolean {
        // While the content overlay is showing, the call hides it and returns true instead of
        // deferring to the parent implementation.
        if (!navigator.isHomeOrOverlayHidden()) {
            navigator.hideContentOverlay()
            return true
        }
        return super.isFullscreenPlayer()
    }

    override fun handleSelectedMenu(pageId: PageId) {
        setupMenuLayout()
        this.pageId = pageId.toString()
        modularPageView.setPageId(pageId.toString())
    }

    override fun onPageSelected(pageId: String) {
        setupMenuLayout()
        this.pageId = pageId
        modularPageView.setPageId(pageId)
    }

    override fun createEmptyView(): TextView? {
        return binding?.contentLayout?.textView
    }

    override fun createPageView(): InteractiveModularPageView? {
        return binding?.pageView
    }

    override fun handleMenuItem(menuItem: MenuItem) {
        // The menu id is upper-cased in the root locale before being matched to a PageId.
        val pageId = PageId.fromString(menuItem.id.uppercase(Locale.ROOT))
        this.pageId = pageId.toString()
        handleSelectedMenu(pageId)
    }

    fun loadPageInFolder(pageId: PageId, folderId: String) {
        setupMenuLayout()
        this.pageId = pageId.toString()
        modularPageView.loadPageWithFilter(pageId.toString(), folderId)
    }

    override fun onPageLoadFinished() {
        // The empty view is shown after every page load and only hidden again by onModuleLoaded,
        // so it stays visible when no module arrives.
        showEmptyView()
    }

    override fun onPageLoadFailed(error: Throwable) {
        showEmptyContentMessage()
        binding?.subMenu?.apply {
            setMenuItemClickListener(menuListener)
        }
    }

    override fun onModuleLoaded(moduleData: ModuleData) {
        super<PageLoadListener>.onModuleLoaded(moduleData)

        hideEmptyView()
        updateTitle(moduleData)
    }

    private fun setupMenuLayout() {
        // A fresh page view is created on every page switch, so every setting below must be
        // applied again each time.
        modularPageView = createModularPageView()

        binding?.subMenu?.apply {
            setTitleMaxWidth(requireContext().resources.getDimensionPixelOffset(R.dimen.sub_menu_title_max_width))
        }
        val container = modularPageContainer
        container.setBrandedLayoutConfig(currentPageConfig?.layout)
        container.requestFocus()

        // The sub-menu is shown when the config has at least one tag or a non-empty parent. For
        // example, no tags with a parent set gives true, which moves window alignment to 55
        // percent and adds top padding. Padding is only applied in the true case.
        val displaySubMenu = currentPageConfig?.tags?.isNotEmpty() == true || !TextUtils.isEmpty(currentPageConfig?.parent)
        if (displaySubMenu) {
            modularPageView.setWindowAlignmentOffsetPercent(55.0f)
            container.setPadding(0, resources.getDimensionPixelOffset(R.dimen.sub_menu_page_padding_top), 0, 0)
        }
        modularPageView.setSubMenuDisplayed(displaySubMenu)
        modularPageView.setMainMenuDisplayed(false)

        binding?.subMenu?.apply {
            // The item list is focusable only once an adapter has been set.
            menuItemListView.isFocusable = menuItemListView.adapter != null
            setMenuItemClickListener(menuListener)
        }
    }

    private fun isViewVisible(): Boolean {
        return emptyView?.visibility == View.VISIBLE
    }

    private fun updateTitle(data: ModuleData?) {
        // For a module titled "Movies" with a total count of 12, this builds "Movies (12) " with
        // the trailing space included.
        val title = "${data?.moduleConfig?.title} (${data?.dataSource?.totalCount}) "

        binding?.subMenu?.apply {
            setTitle(title)
        }
    }

    protected open fun loadPageFromConfig() {
        // A configured default module wins over the generic default page id.
        val defaultPage = currentPageConfig?.defaultModule?.id
        if (defaultPage != null) {
            onPageSelected(defaultPage)
        } else {
            handleSelectedMenu(PageId.DEFAULT)
        }
    }
}
