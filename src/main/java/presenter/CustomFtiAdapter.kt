/*
 * Leanback item presenter for FtiCustomScreenContent. createViewHolder inflates a ThumbnailBinding
 * view, and bindViewHolder loads the item's image URL into that view's image with Glide.
 */
package presenter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import app.binding.ThumbnailBinding
import com.bumptech.glide.Glide
import tv.caldelio.threeready.api.config.model.generic.FtiCustomScreenContent
import tv.caldelio.threeready.ui.generic.presenter.BaseItemPresenter

/**
 * Presents one custom FTI screen as its image; the screen's texts are shown by the fragment for
 * the selected screen.
 */
class CustomFtiAdapter(context: Context) :
    BaseItemPresenter<CustomFtiAdapter.ViewHolder, FtiCustomScreenContent>(context) {

    class ViewHolder(val binding: ThumbnailBinding) : Presenter.ViewHolder(binding.root)

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        /**
         * attachToParent is false because the list adds the view itself; the parent still supplies
         * the layout params.
         */
        return ViewHolder(ThumbnailBinding.inflateInto(LayoutInflater.from(parent.context), parent, false))
    }

    override fun bindViewHolder(holder: ViewHolder, item: FtiCustomScreenContent) {
        // With Glide tied to the image view, a new load into the same view replaces the earlier
        // request, so a recycled holder does not show a stale image.
        Glide.with(holder.binding.image)
            .load(item.getImageUrl())
            .into(holder.binding.image)
    }
}
