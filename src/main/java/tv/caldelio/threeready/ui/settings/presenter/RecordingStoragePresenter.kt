/*
 * Shows a recording-storage indicator for a SeekBarItem. Binding sets the view's text size from a
 * dimension resource and passes the item's progress and maxProgress to the view as a
 * RecordingStorage. The view holder keeps the generated binding, so the bind step can reach
 * storageView directly.
 */
package tv.caldelio.threeready.ui.settings.presenter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import app.channellist.SeekBarItem
import app.binding2.RecordingStorageBinding
import app.resources6.R
import tv.caldelio.threeready.api.generic.model.RecordingStorage
import tv.caldelio.threeready.ui.generic.presenter.BaseItemPresenter

/**
 * Presenter implementation which displays the managed storage capacity and usage on a progress indicator.
 */
class RecordingStoragePresenter(context: Context?) : BaseItemPresenter<RecordingStoragePresenter.RecordingStorageViewHolder, SeekBarItem>(
    context
) {
    override fun bindViewHolder(viewHolder: RecordingStorageViewHolder, item: SeekBarItem) {
        viewHolder.binding.storageView.apply {
            // The dimension resource gives a pixel size, and setTextSize takes it as a Float.
            setTextSize(context.resources.getDimensionPixelSize(R.dimen.recording_storage_text_size).toFloat())
            setProgress(RecordingStorage(item.progress, item.maxProgress))
        }
    }

    override fun createViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        // attachToRoot is false because the Leanback row adds the holder's root view to the parent
        // itself.
        return RecordingStorageBinding.inflate(LayoutInflater.from(parent.context), parent, false).let { binding ->
            RecordingStorageViewHolder(binding)
        }
    }

    class RecordingStorageViewHolder(val binding: RecordingStorageBinding) : Presenter.ViewHolder(binding.root)
}
