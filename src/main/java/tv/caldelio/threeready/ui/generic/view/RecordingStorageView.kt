/*
 * Shows recording storage usage as a label, a subtitle and a progress bar, with an optional
 * free-up text and icon. Callers pass a RecordingStorage to setProgress. It first applies colours,
 * texts and free-up visibility through bindStorage. It then either writes a fixed unlimited or
 * no-space subtitle, or fills the progress bar and builds a remaining-time subtitle. Storage
 * amounts are treated as seconds of recording, and the widthMode attribute read at inflation
 * decides whether the bar fills its parent or gets a fixed width.
 */
package tv.caldelio.threeready.ui.generic.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.format.DateUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding2.ListItemProgressBinding
import app.resources6.R
import app.theme.ThemePrefs
import kotlin.math.floor
import kotlin.math.max
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig
import tv.caldelio.threeready.api.generic.helper.DateTimeUtils
import tv.caldelio.threeready.api.generic.model.RecordingStorage
import tv.caldelio.threeready.ui.generic.utils.Translator

/**
 * View which show the used free space for recording.
 */
class RecordingStorageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val layoutConfig = Components.get(LayoutConfig::class.java)
    private val translator = Components.get(Translator::class.java)
    private val themePrefs = Components.get(ThemePrefs::class.java)

    /**
     * Read once at construction, so a later theme switch only shows up in a newly created view;
     * true selects the alternate colour pairing in bindStorage.
     */
    private var useAlternateColors = themePrefs.isLightTheme

    /**
     * Declared before the init block, so the inflated progress bar already exists when init
     * changes its width.
     */
    private val binding: ListItemProgressBinding = ListItemProgressBinding.inflate(
        LayoutInflater.from(context), this)

    init {
        attrs?.let {
            context.theme.obtainStyledAttributes(
                    it,
                    R.styleable.RecordingStorageView,
                    defStyleAttr,
                    0
            ).apply {
                try {
                    // widthMode 2 gives the bar the fixed recording_storage_width dimension; any
                    // other value, including the default 1, makes it match the parent. Without
                    // attributes the layout's own width is kept.
                    val verticalTableStyle = getInteger(R.styleable.RecordingStorageView_widthMode, 1)
                    val resources = context.resources
                    binding.progress.layoutParams.width = when (verticalTableStyle) {
                        2 -> resources.getDimensionPixelSize(R.dimen.recording_storage_width)
                        else -> ViewGroup.LayoutParams.MATCH_PARENT
                    }
                } finally {
                    // Recycling in finally releases the TypedArray even if reading the dimension
                    // throws.
                    recycle()
                }
            }
        }
    }

    /**
     * Colours depend on both the theme and whether a free-up amount is pending. The free-up text
     * is only recoloured when it will be visible, and the free-up text and icon are hidden when
     * freeUpSpace is null.
     */
    private fun bindStorage(storage: RecordingStorage) {
        // In the light theme a pending free-up uses the dark secondary colour and plain usage the
        // light one; the dark theme swaps the pair. A null colour in the layout config leaves the
        // views' current colours untouched.
        if (useAlternateColors) {
            if (storage.freeUpSpace != null) { // just freedUpSpace in progress
                layoutConfig.secondaryTextColorDark?.let {
                    binding.label.setTextColor(it)
                    binding.subtitle.setTextColor(it)
                    binding.freeUpText.setTextColor(it)
                }
            } else { // normal usage
                layoutConfig.secondaryTextColorLight?.let {
                    binding.label.setTextColor(it)
                    binding.subtitle.setTextColor(it)
                }
            }
        } else {
            if (storage.freeUpSpace != null) { // just freedUpSpace in progress
                layoutConfig.secondaryTextColorLight?.let {
                    binding.label.setTextColor(it)
                    binding.subtitle.setTextColor(it)
                    binding.freeUpText.setTextColor(it)
                }
            } else { // normal usage
                layoutConfig.secondaryTextColorDark?.let {
                    binding.label.setTextColor(it)
                    binding.subtitle.setTextColor(it)
                }
            }
        }

        binding.label.text = translator["USED"]
        binding.freeUpText.text = translator["RECORDING_MANAGE_FREE_UP_SPACE"]
        binding.freeUpText.visibility = if (storage.freeUpSpace != null) View.VISIBLE else View.GONE
        binding.freeUpIcon.visibility = if (storage.freeUpSpace != null) View.VISIBLE else View.GONE
    }

    /**
     * Function which show the used storage for user recordings.
     *
     * @param storage: Recording storage information.
     */
    fun setProgress(storage: RecordingStorage) {
        val allocatedStorage = storage.allowed
        val usedStorage = storage.used

        // Runs before the early returns, so labels, colours and free-up visibility are refreshed
        // even when only a fixed subtitle is shown.
        bindStorage(storage);

        // -1 stands for unlimited storage
        if (allocatedStorage == -1) {
            // In the unlimited and no-space cases the progress bar keeps whatever it showed
            // before; only the subtitle changes.
            binding.subtitle.text = translator["RECORDINGS_STORAGE_TITLE_UNLIMITED"]
            return
        }

        // Storage values are seconds of recording time. For example, allowed 36000 and used 20000
        // leave 16000, giving floor(16000 / 7200) = 2 movies and floor(16000 / 2400) = 6 shows.
        val remainingStorage = allocatedStorage - usedStorage
        if (remainingStorage <= 0) {
            binding.subtitle.text = translator["RECORDINGS_STORAGE_TITLE_NO_SPACE"]
            return
        }

        val recordedMoviesLeft = max(floor((remainingStorage.toDouble() / MOVIE_DURATION_SECONDS)).toInt(), 0)
        val recordedShowsLeft = max(floor((remainingStorage.toDouble() / SHOW_DURATION_SECONDS)).toInt(), 0)

        binding.progress.max = allocatedStorage;
        // A pending free-up is drawn as the band between primary and secondary progress: used
        // 20000 with freeUpSpace 5000 gives progress 15000 and secondaryProgress 20000. Otherwise
        // secondaryProgress is reset to 0 so an earlier band disappears.
        if (storage.freeUpSpace != null) {
            binding.progress.progress = usedStorage - storage.freeUpSpace!!
            binding.progress.secondaryProgress = usedStorage
        } else {
            binding.progress.progress = usedStorage;
            binding.progress.secondaryProgress = 0
        }

        // The counts suffix is dropped when both are zero, for example with 1000 seconds left.
        // Each replace substitutes every occurrence of its placeholder, and a translation lacking
        // one is kept as is.
        val leftRecordingsLabel = if (recordedMoviesLeft > 0 || recordedShowsLeft > 0) {
            var recordedLeftLabel = translator["RECORDINGS_STORAGE_TITLE"]
            recordedLeftLabel = recordedLeftLabel.replace(MOVIES_COUNT_PLACEHOLDER, recordedMoviesLeft.toString())
            recordedLeftLabel = recordedLeftLabel.replace(SHOWS_COUNT_PLACEHOLDER, recordedShowsLeft.toString())

            " - $recordedLeftLabel"
        } else ""

        val remainingTimeLabel = SpannableStringBuilder().apply {
            // The seconds are multiplied by SECOND_IN_MILLIS because formatDurationShort receives
            // milliseconds; 16000 seconds become 16,000,000 ms.
            append(DateTimeUtils.formatDurationShort(translator, remainingStorage * DateUtils.SECOND_IN_MILLIS))
            append(" ")
            append(translator["LEFT"])
            append(leftRecordingsLabel)
        }.toString()

        binding.subtitle.text = remainingTimeLabel
    }

    fun setTextSize(textSize: Float) {
        // Sizes are taken as raw pixels, and only the three text views change.
        binding.label.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        binding.subtitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        binding.freeUpText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    companion object {
        /**
         * Duration of a 2hour movie recording in seconds
         */
        const val MOVIE_DURATION_SECONDS = 2 * 60 * 60

        /**
         * Duration of a 40 minute show recording in seconds
         */
        const val SHOW_DURATION_SECONDS = 40 * 60

        /**
         * Recording amount placeholder in translation
         */
        const val MOVIES_COUNT_PLACEHOLDER = "%movies_count%"
        /**
         * Like the movie placeholder, this is replaced with the computed show count in the
         * RECORDINGS_STORAGE_TITLE translation.
         */
        const val SHOWS_COUNT_PLACEHOLDER = "%shows_count%"
    }
}
