package tv.caldelio.threeready.ui.gridepg.grid.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.resources6.R
import app.theme.ThemePrefs
import parental.ParentalControl
import recording.TaskState
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig
import tv.caldelio.threeready.api.tv.model.Broadcast
import tv.caldelio.threeready.data.tv.model.DummyBroadcast
import tv.caldelio.threeready.ui.generic.utils.Translator
import tv.caldelio.threeready.ui.generic.view.FontTextView

/**
 * View components which draw model data for a broadcast model row entry.
 */
class BroadcastView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    private val translator: Translator = Components.get(Translator::class.java)

    private val parentalControlManager: ParentalControl = Components.get(ParentalControl::class.java)

    private val layoutConfig: LayoutConfig = Components.get(LayoutConfig::class.java)

    private val settingsManager: ThemePrefs = Components.get(ThemePrefs::class.java)

    /**
     * Read once at construction, so a theme switch only affects views created afterwards.
     */
    private val useThemeTitleColor: Boolean = settingsManager.isLightTheme

    private val titleView: FontTextView

    init {
        // With a non-null root the inflated layout is attached to this view and the root is
        // returned, so these layout params are set on this BroadcastView itself.
        val view = LayoutInflater.from(context).inflate(R.layout.broadcast_view, this)
        view.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            context.resources?.getDimensionPixelSize(R.dimen.broadcast_view_height) ?: LayoutParams.WRAP_CONTENT
        )
        titleView = view.findViewById(R.id.broadcast_title)

        if (!useThemeTitleColor) {
            // In a non-light theme the title colour comes from layoutConfig.primaryTextColorDark, and falls
            // back to white when that is null.
            titleView.setTextColor(layoutConfig.primaryTextColorDark ?: Color.WHITE)
        }
    }

    /**
     * Broadcast model data to display.
     */
    var broadcast: Broadcast = DummyBroadcast()
        set(value) {
            field = value

            // Blocked adult content shows a translated placeholder instead of the title, but the
            // recording icon below is still set.
            titleView.text = if (parentalControlManager.isAdultBlocked(value)) {
                translator.get("PARENTAL_CONTROL_MASKED_TITLE")
            } else {
                value.title
            }

            // Always called, so a reused view never keeps the icon of the broadcast it showed
            // before.
            setRecordingIconDrawable(value.bookmark)
        }

    /**
     * @return The icon resource id which should be shown based on the recording status.
     */
    private fun getRecordingIconResId(recordingStatus: TaskState): Int {
        // Any other state maps to 0, which removes the icon.
        return when (recordingStatus) {
            TaskState.COMPLETED -> R.drawable.ic_recording_completed
            TaskState.PLANNED -> R.drawable.ic_recording_planned
            TaskState.IN_PROGRESS -> R.drawable.ic_recording_in_progress
            else -> 0
        }
    }

    /**
     * Show the recording status icon based on the given recording status.
     */
    private fun setRecordingIconDrawable(recordingStatus: TaskState) {
        // Only the end drawable is used; the other three slots are cleared on every call.
        titleView.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            getRecordingIconResId(recordingStatus),
            0
        )
    }

    /**
     * Clear the recording status icon from this view.
     */
    fun clearRecordingIcon() {
        titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }

    /**
     * Sets the broadcast text.
     */
    fun setText(text: String?) {
        // Changes only the shown text; the broadcast property keeps its previous value.
        titleView.text = text
    }
}
