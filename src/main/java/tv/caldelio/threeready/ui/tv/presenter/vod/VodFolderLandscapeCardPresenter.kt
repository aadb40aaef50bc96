/*
 * Presents a landscape VOD folder card, sending all label, focus and cover work to a
 * VodLabelPresenterDelegate. The stable ID, module item logging and navigation are handled here.
 * Selecting a card calls the base logModuleItem first. It then opens the folder's VOD category
 * directly, or only after the PIN screen callback when the folder is adult-blocked.
 */
package tv.caldelio.threeready.ui.tv.presenter.vod

import android.content.Context
import java.util.Objects
import tv.caldelio.threeready.api.config.model.module.ModuleConfig
import tv.caldelio.threeready.api.home.model.VodFolderLandscape
import tv.caldelio.threeready.ui.generic.dialog.PinDialog.PinCallback
import tv.caldelio.threeready.ui.generic.presenter.CardPresenter
import tv.caldelio.threeready.ui.generic.presenter.CardPresenter.CardViewHolder
import tv.caldelio.threeready.ui.generic.presenter.LabelPresenterDelegate
import tv.caldelio.threeready.ui.generic.presenter.LabelPresenterDelegate.LabelViewHolder

class VodFolderLandscapeCardPresenter(context: Context) :
    CardPresenter<CardViewHolder, VodFolderLandscape>(context), LabelPresenterDelegate<VodFolderLandscape> {
    private val mDelegate: VodLabelPresenterDelegate<VodFolderLandscape> = VodLabelPresenterDelegate()

    override fun unselectTitle(holder: LabelViewHolder) = mDelegate.unselectTitle(holder)

    override fun focusCard(viewHolder: CardViewHolder, position: Int) = mDelegate.focusCard(viewHolder, position)

    /**
     * Built from ID, title, image URL and blocked state, so a changed image or parental state
     * gives a new ID. The Int hash is widened to Long.
     */
    override fun getStableId(contentItem: VodFolderLandscape): Long {
        return Objects.hash(
            contentItem.id,
            contentItem.title,
            contentItem.imageUrl,
            parentalControl.isBlocked(contentItem)
        ).toLong()
    }


    override fun unfocusCard(viewHolder: CardViewHolder, position: Int) = mDelegate.unfocusCard(viewHolder, position)

    override fun logModuleItem(config: ModuleConfig?, holder: CardViewHolder, item: VodFolderLandscape) {
        super.logModuleItem(config, holder, item)
        // This gate uses isAdultBlocked, while getStableId uses isBlocked, so the two checks can
        // differ for the same folder.
        if (parentalControl.isAdultBlocked(item)) {
            getNavigator().showPinChangeScreen(object : PinCallback {
                // Navigation waits for the PIN callback; the entered value itself is not read.
                override fun onPinEntered(enteredPin: String) = getNavigator().showVodCategory(item.id)
            })
            // Returning here stops the unguarded category navigation below from also running.
            return
        }
        getNavigator().showVodCategory(item.id)
    }

    override fun bindLabel(holder: LabelViewHolder, item: VodFolderLandscape) = mDelegate.bindLabel(holder, item)

    override fun bindDetails(holder: LabelViewHolder, item: VodFolderLandscape)  = mDelegate.bindDetails(holder, item)

    override fun clearIcons(viewHolder: LabelViewHolder)  = mDelegate.clearIcons(viewHolder)

    override fun startMarquee(holder: LabelViewHolder, item: VodFolderLandscape)  = mDelegate.startMarquee(holder, item)

    override fun bindItem(viewHolder: LabelViewHolder, item: VodFolderLandscape)  = mDelegate.bindItem(viewHolder, item)

    override fun bindCover(viewHolder: LabelViewHolder, item: VodFolderLandscape)  = mDelegate.bindCover(viewHolder, item)

    override fun resetLabel(holder: LabelViewHolder)  = mDelegate.resetLabel(holder)

    override fun createTitleUpdater(holder: LabelViewHolder, item: VodFolderLandscape) = mDelegate.createTitleUpdater(holder, item)
}
