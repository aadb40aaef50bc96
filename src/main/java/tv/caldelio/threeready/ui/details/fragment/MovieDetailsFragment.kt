/*
 * Shows the detail page of one VOD movie and fills it with the movie overview followed by its
 * content stripes. onCreate reads the movie from the arguments and builds the stripe presenter.
 * showItem then either fetches full details by id or renders the given item as it is. loadSeries
 * fetches the details and the purchasable products in parallel, merges them, and pushes the
 * overview and each non-empty module into the adapter from row FIRST_POSITION on.
 * setupPresenterSelector maps DetailVod rows to the overview presenter and ModuleData rows to the
 * stripe presenter.
 */
package tv.caldelio.threeready.ui.details.fragment

import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.BiFunction
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.ModuleData
import tv.caldelio.threeready.api.vod.VodHandler
import tv.caldelio.threeready.api.vod.VodProductHandler
import tv.caldelio.threeready.api.vod.model.DetailVod
import tv.caldelio.threeready.api.vod.model.VodItem
import tv.caldelio.threeready.api.vod.model.VodProduct
import tv.caldelio.threeready.data.generic.helper.RxSchedulers
import tv.caldelio.threeready.player.PlayerController2
import tv.caldelio.threeready.reporting.analytics.model.PlaybackEventAction
import tv.caldelio.threeready.ui.details.presenter.FlavoredBaseDetailsOverviewPresenter
import tv.caldelio.threeready.ui.details.presenter.VodMovieDetailsOverviewPresenter
import tv.caldelio.threeready.ui.generic.fragment.FragmentStartEntryPoint
import tv.caldelio.threeready.ui.generic.presenter.ClassPresenterSelector
import tv.caldelio.threeready.ui.home.presenter.module.stripe.movie.StripeMovieModulePresenter

/**
 * Detail fragment for the VOD movies.
 * Renders a summary about the movie, gives the user an option to open the VOD player
 * to start watching the vod content.
 */
class MovieDetailsFragment : ItemDetailsFragment<VodItem, VodMovieDetailsOverviewPresenter.DetailsViewHolder>() {

    /**
     * Both handlers are resolved from the Components registry when the fragment is constructed,
     * not per request.
     */
    private val vodHandler = Components.get(VodHandler::class.java)
    private val vodProductHandler = Components.get(VodProductHandler::class.java)

    /**
     * Null until onCreate creates it; setupPresenterSelector registers it for ModuleData rows.
     */
    private var stripePresenter: StripeMovieModulePresenter? = null

    companion object {
        private const val MOVIE_KEY = "movie"
        /**
         * Row index of the first stripe, because row 0 holds the movie overview; both the focus
         * callback and module placement count from here.
         */
        private const val FIRST_POSITION = 1

        /**
         * The entry point is stored under the same key that isFullscreenPlayer compares against,
         * and the movie under MOVIE_KEY, which onCreate reads back.
         */
        fun newInstance(entryPoint: FragmentStartEntryPoint? = null, movie: VodItem): MovieDetailsFragment {
            val args = Bundle().apply {
                putParcelable(MOVIE_KEY, movie)
                putParcelable("FRAGMENT_ENTRY_POINT_ARG", entryPoint)
            }
            return MovieDetailsFragment().apply {
                arguments = args
            }
        }
    }

    override fun showItem(item: VodItem) {
        val movie = item ?: return

        // A movie with an id gets full details fetched; without an id, the item passed in is
        // rendered directly.
        movie.id?.let {
            loadSeries(it)
        } ?: run {
            updateAdapter(movie)
        }
    }

    /**
     * When opened from the VOD player entry point, playback of the selected movie starts here, or
     * the navigator opens the player when no movie is selected; the returned value always comes
     * from the superclass.
     */
    override fun isFullscreenPlayer(): Boolean {
        val playerController = Components.get(PlayerController2::class.java)

        // start vod from entry point
        if (arguments?.getParcelable<FragmentStartEntryPoint?>("FRAGMENT_ENTRY_POINT_ARG") == FragmentStartEntryPoint.VOD_PLAYER_FRAGMENT) {
            selectedItem?.let {
                // open player
                playerController.startVod3(PlaybackEventAction.DETAIL, it, false, true)
            } ?: navigator.openPlayerByType()
        }

        return super.isFullscreenPlayer()
    }

    override fun getOverviewOffset(viewHolder: VodMovieDetailsOverviewPresenter.DetailsViewHolder): Int = calculateOffset(viewHolder)

    override fun setupPresenterSelector(presenterSelector: ClassPresenterSelector?) {
        presenterSelector ?: return

        presenterSelector
            .addPresenter(
                DetailVod::class.java,
                VodMovieDetailsOverviewPresenter(requireContext(), object: FlavoredBaseDetailsOverviewPresenter.Callback {

                    // Sends focus to the first stripe below the overview.
                    override fun onFocusRequested() {
                        with(modularPageView) {
                            this?.getChildAt(FIRST_POSITION)?.requestFocus()
                        }
                    }

                    // Once the overview is bound, scrolling stops and child views are allowed to
                    // take focus.
                    override fun onBindFinished() {
                        with(modularPageView) {
                            this?.stopScroll()
                            this?.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
                        }
                    }
                })
        )?.addPresenter(ModuleData::class.java, stripePresenter)
    }

    override fun loadSeries(vodId: String?) {
        showLoadingSpinnerWithDelay()
        // Disposing the earlier request first keeps an older response from overwriting the page;
        // with a null id the method returns here without starting a request.
        RxSchedulers.disposeQuietly(disposable)

        vodId ?: return

        // zipWith waits for both the details and the product list and emits a single DetailVod
        // carrying the products; if either call fails, the error branch runs instead.
        disposable = vodHandler.getVodDetails(vodId)
            .zipWith<List<VodProduct>, DetailVod>(
                vodProductHandler.getVodProducts(vodId),
                DetailVodProductsCombiner
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ vodDetails ->
                hideLoadingSpinner()
                updateAdapter(vodDetails)

                var position = FIRST_POSITION // stripes start after the movie overview

                // Null modules and modules with no items are skipped without using up a row, so
                // modules [A, empty B, C] land at rows 1 and 2.
                vodDetails.modules.forEach {
                    if(it != null && it.dataSource.items.isNotEmpty()) {
                        updateModule(it, position)
                        position++
                    }
                }
            }, {
                // On failure the page falls back to rendering the movie from the arguments after
                // showing the error dialog.
                Log.e(logTag3, "Failed to retrieve details for Movie id[${vodId}]", it)
                hideLoadingSpinner()
                showErrorDialog()
                updateAdapter(selectedItem)
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            selectedItem = it.getParcelable(MOVIE_KEY)
            // The movie id doubles as seriesId, the id the base fragment works with.
            seriesId = selectedItem?.id
        }

        stripePresenter = StripeMovieModulePresenter(requireContext(), null)
        stripePresenter?.setWindowAlignmentOffset(0)

        Log.d(logTag3, "Detail page opened. Movie id: $seriesId")
    }

    /**
     * Attaches the product list to the details object in place and returns that same instance.
     */
    private object DetailVodProductsCombiner : BiFunction<DetailVod, List<VodProduct>, DetailVod>{
        override fun apply(t1: DetailVod, t2: List<VodProduct>): DetailVod {
            t1.setProducts(t2)
            return t1
        }
    }
}
