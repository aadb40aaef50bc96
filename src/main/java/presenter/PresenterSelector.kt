/*
 * One AgeRatingPresenter instance serves the whole row. getPresenter ignores the item, and
 * getPresenters reports only that presenter, so the row has a single view type. The nested
 * presenter relies on BaseItemPresenter to call onItemSelected, onUnbind and onBindFinished.
 */
package presenter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import app.binding2.ImageBinding
import app.channellist.ParentalRating2
import tv.caldelio.threeready.ui.generic.presenter.BaseItemPresenter

/**
 * Presents the age rating row of the onboarding: every item is a rating icon, swapped for its
 * focused icon while focused. Focus and clicks go to the listener.
 */
class PresenterSelector(context: Context, listener: ItemListener<ParentalRating2>) :
    androidx.leanback.widget.PresenterSelector() {

    /**
     * Created once, so every getPresenter call returns the same instance.
     */
    private val presenter = AgeRatingPresenter(context, listener)

    override fun getPresenter(item: Any?): Presenter = presenter

    override fun getPresenters(): Array<Presenter> = arrayOf(presenter)

    class AgeRatingPresenter(context: Context, private val listener: ItemListener<ParentalRating2>) :
        BaseItemPresenter<AgeRatingPresenter.ViewHolder, ParentalRating2>(context) {

        class ViewHolder(val binding: ImageBinding) : Presenter.ViewHolder(binding.root)

        override fun createViewHolder(parent: ViewGroup): ViewHolder {
            return ViewHolder(ImageBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun bindViewHolder(holder: ViewHolder, item: ParentalRating2) {
            // Binding always starts with the unfocused icon.
            holder.binding.image.setImageResource(item.icon)
        }

        override fun onItemSelected(holder: ViewHolder, item: ParentalRating2) {
            // super runs first, so BaseItemPresenter's own selection handling happens before the
            // icon swap and the listener call.
            super.onItemSelected(holder, item)
            holder.binding.image.setImageResource(item.iconFocused)
            listener.onItemSelected(item)
        }

        override fun onUnbind(holder: ViewHolder, item: ParentalRating2) {
            super.onUnbind(holder, item)
            // Restores the normal icon on unbind; a view that was unbound while focused would
            // otherwise be reused still showing the focused image.
            holder.binding.image.setImageResource(item.icon)
        }

        override fun onBindFinished(holder: ViewHolder, item: ParentalRating2) {
            listener.onItemClicked(item)
        }
    }
}
