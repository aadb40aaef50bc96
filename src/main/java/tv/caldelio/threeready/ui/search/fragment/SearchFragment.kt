package tv.caldelio.threeready.ui.search.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.TextView
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding2.SearchBinding
import font.FontFamily
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import page.PageId
import app.resources6.R
import seasons.SeasonAdapter
import app.theme.ThemePrefs
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.api.search.SearchHandler
import tv.caldelio.threeready.ui.generic.adapter.PresenterAdapter
import tv.caldelio.threeready.ui.generic.fragment.BaseFragment
import tv.caldelio.threeready.ui.generic.navigation.BaseNavigationFragment
import tv.caldelio.threeready.ui.generic.utils.Translator
import tv.caldelio.threeready.ui.home.view.ModularPageView
import tv.caldelio.threeready.ui.search.view.SearchEditText
import tv.caldelio.threeready.ui.utils.hideSystemBars
import tv.caldelio.threeready.ui.utils.showSystemBars

/**
 * Fragment to search content.
 */
class SearchFragment : BaseFragment(), SearchEditText.OnBackClickListener {
    private val translationManager: Translator = Components.get(Translator::class.java)
    private val searchHandler: SearchHandler = Components.get(SearchHandler::class.java)
    private val layoutConfig: LayoutConfig = Components.get(LayoutConfig::class.java)
    private val navigator: BaseNavigationFragment = Components.get(BaseNavigationFragment::class.java)

    private val themeProvider: ThemePrefs = Components.get(ThemePrefs::class.java)
    /**
     * The theme is read once when the fragment is constructed; both style methods use this value.
     */
    private var lightTheme: Boolean = themeProvider.isLightTheme

    /**
     * Adapter for displaying search suggestions in a grid.
     */
    private var suggestionAdapter: ArrayObjectAdapter? = null

    /**
     * SearchView flag to ensure initial focus.
     */
    private var searchInProgress = false

    // Query string for searching.
    private var searchQuery: String? = null

    // Disposable for suggestions.
    private var suggestionsDisposable: Disposable? = null

    // Current results page view.
    private var modularPageView: ModularPageView? = null

    // View binding for the fragment UI components.
    private var binding: SearchBinding? = null

    /**
     * Create a new results page view and replace the previous ones with it.
     */
    private fun createResultsView(): ModularPageView {
        val newModularPageView = LayoutInflater.from(context)
            .inflate(R.layout.modular_page_view, null) as ModularPageView
        newModularPageView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )

        // Each query gets a new page. Old pages lose their adapter and stop loading before removal
        // so they can't keep fetching after they are detached. The cast holds because only pages
        // added here live in this container.
        binding?.container?.let { pageContainer ->
            // Delete previously loaded page if it is still in the view.
            for (i in 0 until pageContainer.childCount) {
                val view: ModularPageView = pageContainer.getChildAt(i) as ModularPageView
                view.adapter = null
                view.cancelLoading()
            }
            pageContainer.removeAllViews()

            pageContainer.addView(newModularPageView)
        }
        return newModularPageView
    }

    private val pageLoadListener: ModularPageView.PageLoadListener = object : ModularPageView.PageLoadListener {
        override fun onPageLoadStarted() {
            binding?.let {
                it.searchNoResult.visibility = View.GONE
                it.searchNoResultSub.visibility = View.GONE
            }
            // This runs only for a search started from the Done action. Later loads leave focus
            // where the user put it.
            if (searchInProgress) {
                // Show navigation bars
                activity?.let { activty ->
                    view?.let { view ->
                        view.showSystemBars(activty)
                    }
                }
                requestInitialFocus2()
                searchInProgress = false
            }
        }

        override fun onPageLoadFinished() {
            binding?.let {
                it.searchNoResult.visibility = if (resultCount == 0) View.VISIBLE else View.GONE
                it.searchNoResultSub.visibility = if (resultCount == 0) View.VISIBLE else View.GONE

                val suggestionsEmpty = suggestionAdapter?.let { adapter ->
                    adapter.size() == 0
                } == true

                // When there are no suggestions there is nothing else to focus, so focus returns
                // to the edit text.
                if (suggestionsEmpty) {
                    it.searchText.requestFocus()
                }

                if (searchInProgress) {
                    if (!suggestionsEmpty) {
                        // Show navigation bars
                        activity?.let { activty ->
                            view?.let { view ->
                                view.showSystemBars(activty)
                            }
                        }
                        requestInitialFocus2()
                    }
                    searchInProgress = false
                }
            }
        }
    }

    /**
     * Reset page and create a new page for the current search query.
     */
    private fun setupResultsPage() {
        // Create new page view
        val newModularPageView = createResultsView()

        newModularPageView.setPageLoadListener(pageLoadListener)
        newModularPageView.loadPageWithRange(
            PageId.SEARCH.toString(), searchQuery,
            arguments?.getString(SELECTED_MENU_ITEM_KEY)
        )

        newModularPageView.isSubMenuDisplayed = false
        newModularPageView.isMainMenuDisplayed = false

        newModularPageView.windowAlignment = WINDOW_ALIGNMENT

        // Keep a reference to the current page view.
        modularPageView = newModularPageView

        // Remove module spacing from search results.
        if (newModularPageView.itemDecorationCount > 0
            && newModularPageView.getItemDecorationAt(0) is ModularPageView.ModuleSpacingDecoration
        ) {
            newModularPageView.removeItemDecorationAt(0)
        }

        // Add the item spacing decoration.
        newModularPageView.addSpacingDecoration()

        modularPageView?.let {
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // At the top a separate top fade size is used; once scrolled the regular fade
                    // size applies. Both fade only the top edge.
                    if (isResultsAtTop) {
                        setTopFadingEdgeWithPadding()
                    } else {
                        applyFadingEdgeWithPadding()
                    }
                }
            })
        }
    }

    /**
     * Get the number of search results.
     *
     * @return 0 if no results found
     */
    private val resultCount: Int
        get() = modularPageView?.adapter?.itemCount ?: 0

    /**
     * Move focus to the results, or to the suggestions when there are no results.
     */
    private fun requestInitialFocus2() {
        if (resultCount > 0) {
            binding?.container?.requestFocus()
        } else {
            // Focus goes to the grid unless the suggestion adapter exists and is empty; a null
            // adapter still gets the request.
            if (suggestionAdapter?.let { adapter -> adapter.size() == 0 } != true) {
                binding?.resultsGrid?.requestFocus()
            }
        }
    }

    private fun setTopFadingEdgeWithPadding() {
        binding?.fadingEdge?.let { fadingEdge ->
            fadingEdge.setFadeSizes(
                fadingEdge.resources.getDimension(R.dimen.search_fading_edge_top_size).toInt(),
                0, 0, 0
            )
            fadingEdge.setFadeEdges(true, false, false, false)
        }
    }

    /**
     * Set up the no search result texts and their colors.
     */
    private fun applyNoResultsStyle() {
        binding?.let {
            it.searchNoResult.text = translationManager.get("SCREEN_SEARCH_NORESULTS")
            it.searchNoResultSub.text = translationManager.get("SCREEN_SEARCH_NORESULTS_SUBTITLE")
            if (lightTheme) {
                // Each value is applied as a color only when the config provides one; otherwise
                // the layout's color stays.
                layoutConfig.primaryTextColorLight?.toInt()?.let { color ->
                    it.searchNoResult.setTextColor(color)
                }

                layoutConfig.secondaryTextColorLight?.toInt()?.let { color ->
                    it.searchNoResultSub.setTextColor(color)
                }
            } else {
                layoutConfig.primaryTextColorDark?.toInt()?.let { color ->
                    it.searchNoResult.setTextColor(color)
                }

                layoutConfig.secondaryTextColorDark?.toInt()?.let { color ->
                    it.searchNoResultSub.setTextColor(color)
                }
            }
        }
    }

    /**
     * Setup search edit text with hint, text-color, font and style.
     */
    private fun setupSearchEditText() {
        binding?.let {
            it.searchText.apply {
                // Setup the private input modes for televisions
                privateImeOptions = "EscapeNorth=1;VoiceDismiss=1;"
                hint = translationManager.get("SCREEN_SEARCH")
                setFontType(FontFamily.SANS)
                if (lightTheme) {
                    layoutConfig.primaryTextColorLight?.toInt()?.let { color ->
                        setTextColor(color)
                    }

                    layoutConfig.secondaryTextColorLight?.toInt()?.let { color ->
                        setHintTextColor(color)
                    }

                    layoutConfig.stepSize?.toInt()?.let { color ->
                        setBackgroundColor(color)
                    }
                } else {
                    layoutConfig.primaryTextColorDark?.toInt()?.let { color ->
                        setTextColor(color)
                    }

                    layoutConfig.secondaryTextColorDark?.toInt()?.let { color ->
                        setHintTextColor(color)
                    }

                    layoutConfig.iconSize?.toInt()?.let { color ->
                        setBackgroundColor(color)
                    }
                }

                backClickListener = this@SearchFragment
                setOnFocusChangeListener { _: View?, hasFocus: Boolean ->
                    activity ?: return@setOnFocusChangeListener
                    if (hasFocus) {
                        // Hide navigation bars
                        view?.post {
                            activity?.let { activty ->
                                view?.let { view ->
                                    view.hideSystemBars(activty)
                                }
                            }
                        }
                    } else {
                        // Show navigation bars
                        activity?.let { activty ->
                            view?.let { view ->
                                view.showSystemBars(activty)
                            }
                        }
                    }
                }

                // Minimum query length that starts a search while typing.
                val minCharactersToSearch = 3
                // When editing search text.
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}

                    override fun afterTextChanged(editable: Editable?) {
                        // Every edit of three or more characters both refreshes suggestions and
                        // replaces the results page, e.g. typing "abcd" triggers searches for
                        // "abc" and "abcd".
                        if (editable.toString().length >= minCharactersToSearch) { // Start search
                            editable?.let { text ->
                                fetchSuggestions(text.toString())
                                updateSearchQuery(text.toString())
                            }
                        }
                    }
                })

                // When the done action is triggered on the keyboard.
                setOnEditorActionListener { textView: TextView?, actionId: Int, _: KeyEvent? ->
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        val query = textView?.text.toString()
                        // Queries of three or more characters were already searched by the text
                        // watcher, so Done only starts a search for shorter, non-empty text.
                        // Otherwise it just moves focus to the results or suggestions.
                        if (query.isNotEmpty() && query.length < minCharactersToSearch) {
                            // This flag lets the next page load move focus and show the system
                            // bars once. The load listener clears it after the first callback that
                            // acts on it.
                            searchInProgress = true
                            fetchSuggestions(query)
                            updateSearchQuery(query)
                        } else {
                            requestInitialFocus2()
                        }
                        return@setOnEditorActionListener true
                    }
                    false
                }
            }
        }
    }

    /**
     * Setup the suggestion text list.
     */
    private fun setupSuggestions() {
        if (suggestionAdapter == null) {
            // The adapter is created once and outlives view recreation, so earlier suggestions
            // stay shown.
            suggestionAdapter = ArrayObjectAdapter().apply { setHasStableIds(true) }
        }

        binding?.let {
            it.resultsGrid?.apply {
                setHorizontalSpacing(
                    requireContext().resources.getDimensionPixelSize(
                        R.dimen.search_suggestion_spacing
                    )
                )
                windowAlignmentOffsetPercent =
                    requireContext().resources.getInteger(R.integer.search_suggestion_alignment_offset_percent).toFloat()

                // When user clicks on a suggestion.
                val seasonAdapter = SeasonAdapter(
                    requireContext(),
                    object : SeasonAdapter.SeasonSelectionListener {
                        override fun onSeasonSelected(viewHolder: SeasonAdapter.ViewHolder, suggestion: String) {
                            // Setting the text fires the text watcher, so a suggestion of three or
                            // more characters starts a search for it.
                            binding?.searchText?.setText(suggestion) // Show selected suggestion title
                        }
                    })
                adapter = PresenterAdapter(suggestionAdapter, seasonAdapter)
            }
        }
    }

    /**
     * Fetch suggestions based on given query. The previous request is
     * cancelled. In case of an empty query no suggestions will be fetched.
     *
     * @param query The given search query.
     */
    private fun fetchSuggestions(query: String) {
        // The previous request is cancelled before the empty check, so an empty query still drops
        // a pending result but leaves the shown suggestions as they are.
        suggestionsDisposable?.dispose() // dispose last suggestion request
        if (TextUtils.isEmpty(query)) {
            return
        }

        searchHandler.getSuggestions(query)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<List<String?>> {
                override fun onSuccess(suggestions: List<String?>) {
                    // Passing no diff callback replaces all items at once.
                    suggestionAdapter?.setItems(suggestions, null)
                    binding?.let {
                        // The grid is hidden when the list is empty, so a visible grid always has
                        // at least one suggestion to focus.
                        it.resultsGrid.visibility =
                            if (suggestions.isEmpty()) View.GONE else View.VISIBLE
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    // Keeping the subscription here is what lets the next fetchSuggestions or C1
                    // cancel this request.
                    suggestionsDisposable = d
                }

                // Failures are only logged, and the grid keeps the suggestions from the last
                // successful request.
                override fun onError(e: Throwable) {
                    Log.e(SearchFragment.getTag(), "Could not load suggestions", e)
                }
            })
    }

    override fun onBackClick() {
        // Back leaves the screen only when there are no results and no suggestions. With
        // suggestions it moves to the grid; with results it moves focus as requestInitialFocus2
        // decides.
        if (resultCount == 0) {
            // A null suggestion adapter counts as non-empty here, so back moves to the grid
            // instead of leaving.
            if (suggestionAdapter?.let {
                    it.size() == 0
                } == true) {
                view?.post {
                    // The edit text is made unfocusable before navigating back, and N1 does the
                    // same.
                    binding?.searchText?.isFocusable = false
                    navigator.goBack()
                }
            } else {
                binding?.resultsGrid?.requestFocus()
            }
        } else {
            requestInitialFocus2()
        }
    }

    // Return true if results is scrolled to the top position.
    private val isResultsAtTop: Boolean
        get() {
            val firstChild = modularPageView?.getChildAt(0)
            val focusedView = modularPageView?.focusedChild
            // At top means a first child exists and it sits no more than search_results_top_offset
            // above the top, or nothing inside is focused, or p0 gives 0 for the focused child.
            // With no children it is never at top.
            return (firstChild != null
                    && (firstChild.y >= -resources.getDimension(R.dimen.search_results_top_offset)
                    || focusedView == null || modularPageView?.getChildAdapterPosition(focusedView) == 0))
        }

    private fun applyFadingEdgeWithPadding() {
        binding?.fadingEdge?.let { fadingEdge ->
            fadingEdge.setFadeEdges(true, false, false, false)
            fadingEdge.setFadeSizes(
                fadingEdge.resources.getDimension(R.dimen.search_fading_edge_size).toInt(),
                0, 0, 0
            )
        }
    }

    /**
     * When query search changes from last time reset search results
     * with new content for current query.
     *
     * @param query The given search query.
     */
    private fun updateSearchQuery(query: String?) {
        // Typing and picking a suggestion can both report the same text again; an unchanged query
        // returns here so the current results page isn't rebuilt and its load restarted.
        if (searchQuery != null && searchQuery.equals(query)) {
            return  // too early, query is still the same as last created page view
        }
        query ?: return

        searchQuery = query

        // Create a new page view for every new query.
        setupResultsPage()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout only once and reuse it afterwards.
        if (binding == null) {
            binding = SearchBinding.inflate(LayoutInflater.from(context))
            applyNoResultsStyle()
            setupSearchEditText()
            setupSuggestions()
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Nothing to release if no view was ever created.
        binding ?: return

        suggestionsDisposable?.dispose()
        suggestionsDisposable = null

        // Remove result page views
        binding?.container?.let { pageContainer ->
            for (i in 0 until pageContainer.childCount) {
                val view: ModularPageView = pageContainer.getChildAt(i) as ModularPageView
                view.adapter = null
                view.cancelLoading()
            }
        }
    }

    override fun handleKeyDown(event: KeyEvent): Boolean {
        // Once a load finishes with no results the no-result message is visible, and while it is, down keys are
        // consumed so focus can't move below the edit text.
        if (event.keyCode == KeyEvent.KEYCODE_DPAD_DOWN
            || event.keyCode == KeyEvent.KEYCODE_CHANNEL_DOWN
        ) {
            // Block moving down while the no result message is shown.
            binding?.searchNoResult?.let { searchNoResult ->
                if (searchNoResult.visibility == View.VISIBLE) {
                    return true
                }
            }
        }

        return super.handleKeyDown(event)
    }

    override fun onPause() {
        binding?.searchText?.isFocusable = false
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.searchText?.let { searchText ->
            if (resultCount == 0) {
                // Make edit text focusable when there's no result
                searchText.isFocusable = true
                searchText.requestFocus()
            } else {
                requestInitialFocus2()
                // The edit text becomes focusable only after the focus request above has been
                // handled, so it doesn't take focus from existing results.
                view.post {
                    searchText.isFocusable =
                        true // Make edit text focusable after some time, when page is displayed
                }
            }
        }
    }

    companion object {
        private val TAG = LogTag.tagFor(SearchFragment::class.java)

        /**
         * Window alignment of the results page.
         */
        private const val WINDOW_ALIGNMENT = 3

        private const val SELECTED_MENU_ITEM_KEY = "selected_menu_item"

        /**
         * Creates a new search fragment instance. Use this instead of the default
         * constructor to create a new instance.
         *
         * @return New search fragment instance.
         */
        fun newInstance(selectedMenuItem: String?): SearchFragment {
            val fragment = SearchFragment()
            val arguments = Bundle()
            // A null item is stored as is and read back as null when the page is loaded.
            arguments.putString(SELECTED_MENU_ITEM_KEY, selectedMenuItem)
            fragment.arguments = arguments
            return fragment
        }

        /**
         * @return Tag string of this fragment class.
         */
        fun getTag(): String {
            return TAG
        }
    }
}
