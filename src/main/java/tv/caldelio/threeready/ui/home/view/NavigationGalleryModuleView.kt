/*
 * Gallery row that pairs the grid with a page indicator and two image views. When the grid settles
 * on a new item, its picture loads into leftArrow while the previous picture moves to rightArrow.
 * pos stops repeated callbacks for one position from reloading, and oldResource carries the last
 * loaded drawable between loads.
 */
package tv.caldelio.threeready.ui.home.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.recyclerview.widget.RecyclerView
import app.binding2.GalleryIndicatorBinding
import app.binding2.HorizontalGridBinding
import app.picture.CardPictureType
import app.resources6.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import tv.caldelio.threeready.api.generic.model.ContentItem
import tv.caldelio.threeready.data.generic.glide.ShapeSelectorOption
import tv.caldelio.threeready.ui.generic.adapter.PresenterAdapter

/**
 * Showing images in a horizontal gallery.
 */
class NavigationGalleryModuleView : BaseModuleView {

    /**
     * Set only by a successful load; showItemImage moves it into rightArrow before the next load
     * begins.
     */
    var oldResource: Drawable? = null
    /**
     * -1 matches no valid position, so the first valid selection always passes the pos check.
     */
    var pos=-1
    val navigationBinding: GalleryIndicatorBinding =
        GalleryIndicatorBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Binds the grid from the indicator layout's root instead of inflating a second layout, so
     * both bindings share one view tree.
     */
    override val binding: HorizontalGridBinding =
        HorizontalGridBinding.bind(navigationBinding.root)

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    init {
        attachPageListener()
        binding.grid.setHasFixedSize(true)
    }

    /**
     * Update the page indicator based on the gallery selected element.
     */
    private fun attachPageListener() {
        binding.grid.addOnChildViewHolderSelectedListener(object: OnChildViewHolderSelectedListener(){
            override fun onChildViewHolderSelected(
                parent: RecyclerView,
                child: RecyclerView.ViewHolder?,
                position: Int,
                subposition: Int
            ) {
                super.onChildViewHolderSelected(parent, child, position, subposition)
                // Clears leftArrow as soon as a different item is selected; the new image loads
                // only once positioning finishes.
                if(pos!=position)
                navigationBinding.leftArrow.setImageDrawable(null)
            }

            override fun onChildViewHolderSelectedAndPositioned(
                parent: RecyclerView,
                child: RecyclerView.ViewHolder?,
                position: Int,
                subposition: Int
            ) {
                super.onChildViewHolderSelectedAndPositioned(parent, child, position, subposition)
                navigationBinding.pageIndicator.setCurrentPage(position)
                val adapter = binding.grid.adapter
                // Skips a repeat of the same position and any position outside the adapter; only
                // ContentItem entries are loaded.
                if(adapter is PresenterAdapter
                    && pos!=position
                    && position >= 0 && position < adapter.itemCount){
                        val item = adapter.getItem(position)
                        if(item is ContentItem){
                            showItemImage(item)
                        }
                    }
                // Recorded even when nothing was loaded, so the same position is not tried again.
                pos=position
            }
        });
    }


    /**
     * Loads at the gallery image dimensions with the DETAILS_MOVIE shape option; both listener
     * callbacks return false, so Glide still delivers the result into leftArrow.
     */
    private fun loadImage(item: ContentItem) {
        Glide.with(context)
            .load(item)
            .apply(
                RequestOptions().override(
                    context.resources.getDimensionPixelSize(R.dimen.galleryImageWidth),
                    context.resources.getDimensionPixelSize((R.dimen.galleryImageHeight))
                )
            )
            .set(ShapeSelectorOption.SHAPE_SELECTOR_OPTION, CardPictureType.DETAILS_MOVIE)
            .listener(object : RequestListener<Drawable?> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable?>,
                    isFirstResource: Boolean
                ): Boolean {
                    navigationBinding.leftArrow.setImageDrawable(null)
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable?>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Kept for the next showItemImage; the image_loaded animation starts on
                    // leftArrow.
                    oldResource = resource
                    navigationBinding.leftArrow.startAnimation(
                        AnimationUtils.loadAnimation(
                            context,
                            R.anim.image_loaded
                        )
                    )
                    return false
                }
            })
            .into(navigationBinding.leftArrow)
    }

    /**
     * Consumes only left or right key-down events, moving the selection one item with a smooth
     * scroll; key-up and other keys return false.
     */
    fun onNavigationKey(ev: KeyEvent): Boolean {
        if (ev.action == KeyEvent.ACTION_DOWN) {
            val selectedPosition = binding.grid.selectedPosition
            when (ev.keyCode) {
                KeyEvent.KEYCODE_DPAD_LEFT -> {
                    binding.grid.setSelectedPositionSmooth(selectedPosition - 1)
                    return true
                }
                KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    binding.grid.setSelectedPositionSmooth(selectedPosition + 1)
                    return true
                }
            }
        }
        return false
    }

    /**
     * The previous drawable goes to rightArrow before loadImage replaces leftArrow and, on
     * success, overwrites oldResource.
     */
    fun showItemImage(item: ContentItem){
        navigationBinding.rightArrow.setImageDrawable(oldResource)
        loadImage(item)
    }

    /**
     * Matches exactly the events onNavigationKey consumes.
     */
    fun isNavigationKey(event: KeyEvent): Boolean {
        return event.action == KeyEvent.ACTION_DOWN
                && (event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT
                || event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)
    }

    /**
     * Set the total number of pages in the page indicator.
     */
    fun setSize(size: Int) {
        // The indicator hides itself for one page or fewer and rebuilds its dots when the count
        // changes.
        navigationBinding.pageIndicator.setPageCount(size)
    }
}
