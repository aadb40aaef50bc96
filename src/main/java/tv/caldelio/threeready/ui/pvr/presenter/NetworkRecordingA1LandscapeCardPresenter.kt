/*
 * Shows a network recording as a landscape card. Binding loads the thumbnail with Glide and draws
 * a progress bar from the recording's bookmark. Label, cover, marquee, focus and icon work is all
 * handed to a VodLabelPresenterDelegate. A card click and logModuleItem both end in openRecording.
 * For a failed recording it shows a notification. For a parentally blocked one it asks for a PIN
 * before opening the detail page. Any other recording opens the detail page straight away.
 * Unbinding clears the Glide request on the card image.
 */
package tv.caldelio.threeready.ui.pvr.presenter

import android.content.Context
import android.view.View
import com.bumptech.glide.Glide
import java.util.Objects
import java.util.function.BiConsumer
import parental.ParentalControl
import tv.caldelio.threeready.api.config.model.module.ModuleConfig
import tv.caldelio.threeready.api.generic.model.Bookmark
import tv.caldelio.threeready.api.home.model.NetworkRecordingLandscape
import tv.caldelio.threeready.ui.generic.dialog.PinDialog
import tv.caldelio.threeready.ui.generic.fragment.FragmentStartEntryPoint
import tv.caldelio.threeready.ui.generic.notification.NotificationModel
import tv.caldelio.threeready.ui.generic.presenter.CardPresenter
import tv.caldelio.threeready.ui.generic.presenter.CardPresenter.CardViewHolder
import tv.caldelio.threeready.ui.generic.presenter.LabelPresenterDelegate
import tv.caldelio.threeready.ui.generic.presenter.LabelPresenterDelegate.LabelViewHolder
import tv.caldelio.threeready.ui.generic.utils.Translator
import tv.caldelio.threeready.ui.tv.presenter.vod.VodLabelPresenterDelegate

class NetworkRecordingA1LandscapeCardPresenter(context: Context)
    : CardPresenter<CardViewHolder, NetworkRecordingLandscape>(context), LabelPresenterDelegate<NetworkRecordingLandscape> {

    private val delegate = VodLabelPresenterDelegate<NetworkRecordingLandscape>()

    /**
     * The id mixes the recording id with its bookmark position, times and state, so it changes
     * whenever any of these changes. A missing bookmark hashes as null. The Int hash is widened to
     * Long.
     */
    override fun getStableId(contentItem: NetworkRecordingLandscape): Long {
        return Objects.hash(
            contentItem.id,
            contentItem.bookmark?.position,
            contentItem.startTime,
            contentItem.endTime,
            contentItem.state
        ).toLong()
    }

    override fun bindModuleItem(config: ModuleConfig?, holder: CardViewHolder, item: NetworkRecordingLandscape) {
        super.bindModuleItem(config, holder, item)
        // Artwork is loaded here and again in bindViewHolder, so both bind paths show the
        // thumbnail.
        bindArtwork(holder, item)
    }

    override fun logModuleItem(config: ModuleConfig?, holder: CardViewHolder, item: NetworkRecordingLandscape) {
        super.logModuleItem(config, holder, item)
        // The logging path opens the recording as well, just as a click does.
        openRecording(item)
    }

    override fun bindCover(holder: LabelViewHolder, item: NetworkRecordingLandscape) {
        delegate.bindCover(holder, item)
    }

    override fun startMarquee(holder: LabelViewHolder, item: NetworkRecordingLandscape) {
        delegate.startMarquee(holder, item)
    }

    override fun bindLabel(holder: LabelViewHolder, item: NetworkRecordingLandscape) {
        delegate.bindLabel(holder, item)
    }

    override fun onItemClicked(holder: CardViewHolder, item: NetworkRecordingLandscape) {
        super.onItemClicked(holder, item)
        openRecording(item)
    }

    override fun bindDetails(holder: LabelViewHolder, item: NetworkRecordingLandscape) {
        delegate.bindDetails(holder, item)
    }

    override fun bindItem(holder: LabelViewHolder, item: NetworkRecordingLandscape) {
        delegate.bindItem(holder, item)
    }

    override fun createTitleUpdater(holder: LabelViewHolder, item: NetworkRecordingLandscape): BiConsumer<ParentalControl, Translator> {
        return delegate.createTitleUpdater(holder, item)
    }

    override fun unbindModuleItem(config: ModuleConfig?, holder: CardViewHolder) {
        super.unbindModuleItem(config, holder)
        // Clearing the Glide request on the image view cancels any load still pending. That keeps
        // a late image from appearing in a reused card.
        Glide.with(appContext).clear(holder.imageView)
    }

    private fun openRecording(item: NetworkRecordingLandscape) {
        // The failed check runs first, so a failed recording gets the notification and never
        // reaches the parental check.
        if (NetworkRecordingLandscape.NetworkRecordingLandscapeDefaults.isFailed(item)) {
            showNoDetailPageNotification()
        } else if (parentalControl.isBlocked(item)) {
            // Blocked recordings open the detail page only after the PIN was entered.
            getNavigator().showPinChangeScreen(object : PinDialog.PinCallback {
                // Navigation happens only inside this callback, once the dialog reports an entered
                // PIN.
                override fun onPinEntered(enteredPin: String) {
                    getNavigator().showRecordingDetailPage(item.id, FragmentStartEntryPoint.CARD)
                }
            })
        } else {
            getNavigator().showRecordingDetailPage(item.id, FragmentStartEntryPoint.CARD)
        }
    }

    private fun showNoDetailPageNotification() {
        // The notification title is the translated text for a fixed key.
        getNavigator().showNotificationModel(NotificationModel.Builder().setTitle(translator.translate("NOTIFICATION_FAILED_RECORDING_NO_DETAIL_PAGE")).show())
    }

    override fun bindViewHolder(holder: CardViewHolder, item: NetworkRecordingLandscape) {
        super.bindViewHolder(holder, item)
        bindArtwork(holder, item)
    }

    override fun onBindItem(holder: CardViewHolder, item: NetworkRecordingLandscape) {
        super.onBindItem(holder, item)
        holder.release()
        // The progress duration is the recording span. For example, start 1000 and end 4600 give
        // 3600, in the same units as the times. With no bookmark, null is passed.
        bindProgress(holder, item.bookmark?.let { bookmark ->
            Bookmark(item, item.id, item.endTime - item.startTime, bookmark.position, bookmark.duration)
        })
    }

    private fun bindArtwork(holder: CardViewHolder, item: NetworkRecordingLandscape) {
        Glide.with(appContext)
            .load(item.thumbnailImageUrl)
            .into(holder.imageView)
        // Both views are set visible on every bind, whatever their state before reuse.
        holder.imageView.visibility = View.VISIBLE
        holder.logoGradient.visibility = View.VISIBLE
    }

    override fun unselectTitle(holder: LabelViewHolder) {
        delegate.unselectTitle(holder)
    }

    /**
     * The delay is passed to the delegate unchanged, as it is for unfocusCard.
     */
    override fun focusCard(viewHolder: CardViewHolder, delay: Int) {
        delegate.focusCard(viewHolder, delay)
    }

    override fun unfocusCard(viewHolder: CardViewHolder, delay: Int) {
        delegate.unfocusCard(viewHolder, delay)
    }

    override fun resetLabel(holder: LabelViewHolder) {
        delegate.resetLabel(holder)
    }

    override fun clearIcons(viewHolder: LabelViewHolder) {
        delegate.clearIcons(viewHolder)
    }
}
