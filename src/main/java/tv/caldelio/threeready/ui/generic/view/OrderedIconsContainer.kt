package tv.caldelio.threeready.ui.generic.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import app.catalog.VideoQuality
import app.resources6.R
import app.theme.ThemePrefs
import java.util.TreeMap
import kotlin.math.roundToInt
import recording.TaskState
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig
import tv.caldelio.threeready.api.generic.LocaleUtils
import tv.caldelio.threeready.api.home.model.ProgramEventLandscape
import tv.caldelio.threeready.api.pc.model.ParentalRating
import tv.caldelio.threeready.api.tv.model.Broadcast
import tv.caldelio.threeready.api.vod.model.AudioProfile
import tv.caldelio.threeready.ui.generic.utils.Translator
import tv.caldelio.threeready.ui.vod.fragment.IconTextDrawable

/**
 * View component that draws an ordered set of Drawables in its canvas
 */
open class OrderedIconsContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    protected enum class IconType {
        /**
         * Declaration order is the left-to-right drawing order. Reordering these constants moves
         * icons on screen.
         */
        FAVORITE, PARENTAL, REPLAY, RECORDING_STATUS, DOLBY, FOLDER, LOCK, SD, HD, UHD, AUDIO_1_LANGUAGE, AUDIO_2_LANGUAGE, AUDIO_3_LANGUAGE, UT
    }

    /**
     * Keyed by enum, so iteration and drawing follow the IconType declaration order, not the order
     * of adding. Each type holds at most one drawable, and adding a type again replaces it.
     */
    private val icons: TreeMap<IconType, Drawable> = TreeMap()
    private var maxIcons = 0
    private var iconSpacing = 0
    private val matrix = Matrix()
    private val settings = Components.get(ThemePrefs::class.java)
    private var isLightTheme = settings.isLightTheme
    private val config = Components.get(LayoutConfig::class.java)
    /**
     * A null tint means addIcon and onDraw leave drawables untinted.
     */
    private var tint: Int? = if (isLightTheme) config.secondaryTextColorLight else config.secondaryTextColorDark
    private var secondaryTint: Int? = if (isLightTheme) config.primaryTextColorDark else config.primaryTextColorLight
    private var recordingStatus: TaskState? = null

    init {
        with(context.theme.obtainStyledAttributes(attrs,
            R.styleable.OrderedIconsContainer, 0, 0)) {
            try {
                // The default equals the number of icon types, so every icon can be shown.
                maxIcons = getInteger(R.styleable.OrderedIconsContainer_maxIcons,
                    IconType.values().size)
                iconSpacing = getDimensionPixelOffset(R.styleable.OrderedIconsContainer_iconSpacing,
                    context.resources.getDimensionPixelOffset(R.dimen.ordered_icons_spacing))
            } finally {
                // Recycled in finally so the typed array is released even if reading fails.
                recycle()
            }
        }
    }

    /**
     * @return: The height of the tallest icon.
     */
    private val maxIconHeight: Int
        get() {
            var maxHeight = 0

            var count = 0
            for (drawable in icons.values) {
                // Counts only the first maxIcons icons, matching what onDraw draws.
                if (count == maxIcons) {
                    break
                }

                count++
                val intrinsicHeight = drawable.intrinsicHeight
                if (maxHeight < intrinsicHeight) {
                    maxHeight = intrinsicHeight
                }
            }

            return maxHeight
        }

    /**
     * Calculates the needed width for and icon based on the icon its container height.
     *
     * @param containerHeight The desired height for the container.
     * @return Total width of all icons including the spacing (use result for width/height calculations).
     */
    private fun getTotalIconWidth(containerHeight: Int): Int {
        var width = 0f

        // Spacing is added once per counted icon, including after the last one. For example, 3
        // icons with 8 px spacing add 24 px.
        var count = 0
        for (drawable in icons.values) {
            if (count == maxIcons) {
                break
            }

            count++
            val intrinsicHeight = drawable.intrinsicHeight
            // Only icons taller than the container shrink. For example, a 40x60 icon in a 30 px
            // high container scales by 0.5 and adds 20 px.
            width += drawable.intrinsicWidth * computeScale(containerHeight, intrinsicHeight)
        }

        // Calculate the icon spacing.
        return width.roundToInt() + count * iconSpacing
    }

    /**
     * Center and icon vertically based on a offset.
     *
     * @param rootHeight Root view height.
     * @param drawableHeight Drawable height.
     * @param scale Scale of the drawable.
     * @return The Y offset required to center the icon.
     */
    private fun computeOffsetY(rootHeight: Int, drawableHeight: Int, scale: Float): Float {
        // Rounded to whole pixels. For example, root 40 and drawable 30 at scale 1 give an offset
        // of 5.
        return ((rootHeight - drawableHeight * scale) * .5f).roundToInt().toFloat()
    }

    /**
     * Calculates the scale of the icon based on the container view height.
     *
     * @param rootHeight Root view height.
     * @param drawableHeight Drawable height.
     * @return Icon scale based on the container height.
     */
    private fun computeScale(rootHeight: Int, drawableHeight: Int): Float {
        // Icons are scaled down to fit, never up. For example, a drawable 60 high in a root 30
        // high gives 0.5.
        return if (drawableHeight <= rootHeight) {
            1f
        } else rootHeight.toFloat() / drawableHeight
    }

    private fun loadDrawable(@DrawableRes drawableId: Int): Drawable? {
        // 0 means no resource and yields null, which addIcon ignores.
        if (drawableId == 0) {
            return null
        }

        return ResourcesCompat.getDrawable(context.resources, drawableId, context.theme)
    }

    @DrawableRes
    private fun getRecordingStatusIcon(recordingStatus: TaskState?, isOnPlayer: Boolean): Int {
        // Null and unlisted states map to 0, which showRecordingStatus treats as "remove the
        // icon".
        return when (recordingStatus) {
            TaskState.COMPLETED -> if (isOnPlayer) R.drawable.ic_recording_completed_player else R.drawable.ic_recording_completed
            TaskState.PLANNED -> R.drawable.ic_recording_planned
            TaskState.IN_PROGRESS -> R.drawable.ic_recording_in_progress
            TaskState.CONFLICT, TaskState.INCOMPLETE, TaskState.FAILED -> R.drawable.ic_recording_failed
            else -> 0
        }
    }

    private fun removeIcon(icon: IconType?) {
        // Avoids a needless layout pass when the icon is absent.
        if (!icons.containsKey(icon)) {
            return
        }

        icons.remove(icon)

        // Enable/disable the drawing of the layout.
        setWillNotDraw(icons.isEmpty())
        requestLayout()
    }

    /**
     * @param icon Icon type to check if it is already in the icon list.
     * @return True if the icon is already set for this container. False otherwise.
     */
    private fun containsIcon(icon: IconType?): Boolean {
        return icons.containsKey(icon)
    }

    /**
     * Adds the generic audio icon if not already added.
     */
    private fun addAudioIcon() {
        // Shares the AUDIO_1_LANGUAGE slot with the first language text icon. Whichever is set
        // first blocks this one, and showAudioLanguageIcons replaces it.
        val icon = IconType.AUDIO_1_LANGUAGE
        if (containsIcon(icon)) {
            return
        }

        addIcon(icon, ResourcesCompat.getDrawable(context.resources, R.drawable.ic_audio, context.theme))
    }

    /**
     * Adds the drawable for the given icon type and tints it with the current tint.
     *
     * @param icon     Icon type to add to the container.
     * @param drawable Drawable of the icon; nothing is added if null.
     */
    private fun addIcon(icon: IconType, drawable: Drawable?) {
        // A null drawable leaves any existing icon of this type untouched.
        if (drawable == null) {
            return
        }
        icons[icon] = drawable
        // Tinted with the tint current at add time. onDraw may re-tint later.
        tint?.let { drawable.setTint(it) }
        setWillNotDraw(icons.isEmpty())
        requestLayout()
    }

    /**
     * Adds the parental control/age rating icon form the program event if exist.
     */
    fun showParentalRating(parentalControlAgeRating: ParentalRating) {
        if (isLightTheme) {
            // Changes the shared tint used later by onDraw for every icon. When the config value
            // is null, the previous tint is kept.
            config.secondaryTextColorLight?.let { tint = it }
        }
        else {
            config.secondaryTextColorDark?.let { tint = it }
        }
        val rating = parentalControlAgeRating.contentRating.rank
        // Age 0 means no rating icon, and an existing one is removed.
        if (rating == 0) {
            removeIcon(IconType.PARENTAL)
            return
        }

        val icon = IconType.PARENTAL
        // Create the icon text drawable
        addIcon(icon, tint?.let { IconTextDrawable(context, R.drawable.parental_rating_icon_background, rating.toString(), it, it) })
    }

    /**
     * Adds the quality icons from the program event if exist.
     */
    fun showQualityIcons(qualities: List<VideoQuality>) {
        if (isLightTheme) {
            config.secondaryTextColorLight?.let { tint = it }
        } else {
            config.secondaryTextColorDark?.let { tint = it }
        }

        // The given list replaces earlier quality icons rather than adding to them.
        removeQualityIcons()
        if (qualities.isEmpty()) {
            return
        }

        for (quality in qualities) {
            when (quality) {
                VideoQuality.SD -> {
                    val icon = IconType.SD
                    // The quality icons were just removed, so this is true only for a repeated
                    // quality in the list. The return then ends the whole function, so entries
                    // after the repeat are not added.
                    if (containsIcon(icon)) {
                        return
                    }
                    // Create icon text if not already added
                    addIcon(icon, tint?.let { tint ->
                        secondaryTint?.let { secondaryTint ->
                            IconTextDrawable(context, R.drawable.icon_text_background_short, icon.toString(),
                                tint, secondaryTint)
                        }
                    })
                }
                VideoQuality.HD -> {
                    val icon = IconType.HD
                    if (containsIcon(icon)) {
                        return
                    }
                    // Create icon text if not already added
                    addIcon(icon, tint?.let { tint ->
                        secondaryTint?.let { secondaryTint ->
                            IconTextDrawable(context, R.drawable.icon_text_background_short, icon.toString(),
                                tint, secondaryTint)
                        }
                    })
                }
                VideoQuality.UHD -> {
                    val icon = IconType.UHD
                    if (containsIcon(icon)) {
                        return
                    }
                    // Create icon text if not already added
                    addIcon(icon, tint?.let { tint ->
                        secondaryTint?.let { secondaryTint ->
                            IconTextDrawable(context, R.drawable.icon_text_background_wide, icon.toString(),
                                tint, secondaryTint)
                        }
                    })
                }
                else -> {}
            }
        }
    }

    /**
     * Add a replay/recording or recording status icon to the view.
     */
    fun showRecordingStatus(recordingStatus: TaskState, isOnPlayer: Boolean = false) {
        val iconType = IconType.RECORDING_STATUS
        // Skips reloading when the same status is already shown. Enum identity equals equality
        // here.
        if (containsIcon(iconType) && this.recordingStatus === recordingStatus) {
            return
        }

        @DrawableRes val icon = getRecordingStatusIcon(recordingStatus, isOnPlayer)
        if (icon != 0) {
            addIcon(iconType, loadDrawable(icon))
        } else {
            removeIcon(iconType)
        }
        // Remembered even when the icon was removed, so repeating an unmapped status still reaches
        // removeIcon.
        this.recordingStatus = recordingStatus
    }

    /**
     * @param isOnPlayer True if the icon is for the player OSD, false otherwise.
     * Add a replay icon of the view to the Replay TV mosaic item.
     */
    fun showReplayIcon(isOnPlayer: Boolean) {
        val icon = IconType.REPLAY
        if (containsIcon(icon)) {
            return
        }
        addIcon(icon, loadDrawable((if (isOnPlayer) R.drawable.ic_replay_player else R.drawable.ic_replay)))
    }

    /**
     * @param item to visualize the icons.
     * @param isOnPlayer True if the icon is for the player OSD, false otherwise.
     * Adds a setReplayIcon view to the Replay TV mosaic item.
     */
    fun showReplayIcons(item: ProgramEventLandscape, isOnPlayer: Boolean = false) {
        // The replay icon is shown only for live or favourited items; otherwise it is removed.
        if (ProgramEventLandscape.ProgramEventLandscapeDefaults.isLive(item) || item.isFavourited()) {
            showReplayIcon(isOnPlayer)
        } else {
            removeReplayIcon()
        }
    }

    /**
     * @param broadcast Broadcast for which the replay icon should be added
     * Adds a setReplayIcon view to the broadcast mosaic item.
     */
    fun showReplayIcons(broadcast: Broadcast, isOnPlayer: Boolean = false) {
        // Undoes the GONE that onDraw sets when it drew nothing.
        visibility = VISIBLE
        if (broadcast.isLive || broadcast.isFavourited()) {
            showReplayIcon(isOnPlayer)
        } else {
            removeReplayIcon()
        }
    }

    val isIconsEmpty: Boolean
        get() = icons.isEmpty()

    val isNoReplayOrRecording: Boolean
        get() = (!containsIcon(IconType.REPLAY)
                && !containsIcon(IconType.RECORDING_STATUS))

    @DrawableRes
    fun getSeriesRecordingIcon(): Int {
        return 0
    }

    fun clearIcons() {
        icons.clear()
        // Reset so the next showRecordingStatus call is not skipped by the same-status check.
        recordingStatus = null
        requestLayout()
    }

    fun removeDolbyIcon() {
        removeIcon(IconType.DOLBY)
    }

    fun removeFolderIcon() {
        removeIcon(IconType.FOLDER)
    }

    fun removeLockIcon() {
        removeIcon(IconType.LOCK)
    }

    fun removeQualityIcons() {
        removeIcon(IconType.SD)
        removeIcon(IconType.HD)
        removeIcon(IconType.UHD)
    }


    fun removeRecordingIcon() {
        removeIcon(IconType.RECORDING_STATUS)
    }

    fun removeReplayIcon() {
        removeIcon(IconType.REPLAY)
    }

    /**
     * Draws the icons from left to right, each scaled to fit the height and vertically centered.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        var count = 0
        val height = height

        canvas.save()
        for (icon in icons.values) {
            // The per-icon save undoes the scale, so the translate below accumulates in unscaled
            // coordinates under the outer save.
            canvas.save()
            val intrinsicHeight = icon.intrinsicHeight
            val intrinsicWidth = icon.intrinsicWidth
            val scale = computeScale(height, intrinsicHeight)
            val offsetY = computeOffsetY(height, intrinsicHeight, scale)

            // Transform the canvas.
            matrix.setScale(scale, scale)
            // The translate is post-applied, so offsetY is in view pixels and is not scaled.
            matrix.postTranslate(0f, offsetY)

            canvas.concat(matrix)

            // Draw icon.
            icon.setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            // Every icon is tinted here with the current tint at draw time, which overrides the
            // tint set in addIcon. The last show* call that changed tint therefore decides the
            // color of all icons. A tint of 0 skips tinting, and a null tint does nothing.
            if(tint == null || tint != 0) {
                tint?.let { icon.setTint(it) }
            }
            icon.draw(canvas)

            count++
            canvas.restore()

            // Stops before translating, so no icon beyond maxIcons is drawn.
            if (count == maxIcons) {
                break
            }
            // Moves right by the scaled width plus spacing, the same amount used in
            // getTotalIconWidth.
            canvas.translate(intrinsicWidth * scale + iconSpacing, 0f)
        }
        canvas.restore()
        // A view with no icons hides itself. In this class, only showReplayIcons(Broadcast) sets
        // it back to VISIBLE.
        if (count <= 0) {
            visibility = GONE
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // A positive explicit layout height wins. Zero, MATCH_PARENT and WRAP_CONTENT fall back to
        // the tallest icon plus padding.
        val height = layoutParams.height
        val desiredHeight = View.resolveSizeAndState(if (height <= 0)
            suggestedMinimumHeight.coerceAtLeast(paddingTop + paddingBottom + maxIconHeight) else height,
            heightMeasureSpec, 0)
        // Width is computed for the resolved height, so the scaling matches what onDraw uses.
        val desiredWidth = View.resolveSizeAndState(suggestedMinimumWidth.coerceAtLeast(
            paddingLeft + paddingRight + getTotalIconWidth(desiredHeight)), widthMeasureSpec, 0)
        setMeasuredDimension(desiredWidth, desiredHeight)
    }

    
    /**
     * Add the audio icon if an audio profile has the language code from LocaleUtils.
     */
    fun showAudioProfileIcons(audioProfiles: List<AudioProfile>?) {
        if(audioProfiles == null) {
            return
        }
        for(audioProfile in audioProfiles) {
            // Any matching profile adds the generic audio icon. Because addAudioIcon skips an
            // existing AUDIO_1_LANGUAGE, repeated matches add it once.
            if (LocaleUtils.getLanguageCode() == audioProfile.language) {
                addAudioIcon()
            }
        }
    }

    /**
     * Add the Dolby icon to the view.
     */
    fun showDolbyIcon() {
        val icon = IconType.DOLBY
        if (containsIcon(icon)) {
            return
        }
        if (isLightTheme) {
            config.primaryTextColorDark?.let { tint = it }
        }
        else {
            config.primaryTextColorLight?.let { tint = it }
        }
        // When primaryTextColorDark is non-null, it replaces the theme-based choice above for both themes.
        config.primaryTextColorDark?.let { tint = it }
        addIcon(icon, loadDrawable(R.drawable.ic_dolby))
    }

    /**
     * Add the folder icon to the view.
     */
    fun showFolderIcon() {
        val icon = IconType.FOLDER
        if (containsIcon(icon)) {
            return
        }
        addIcon(icon, loadDrawable(R.drawable.ic_folder))
    }

    /**
     * Add the favorite icon of the view.
     */
    fun showFavoriteIcon(addFavoriteIcon: Boolean) {
        if (isLightTheme) {
            config.secondaryTextColorLight?.let { tint = it }
        }
        else {
            config.secondaryTextColorDark?.let { tint = it }
        }
        if (addFavoriteIcon) {
            addIcon(IconType.FAVORITE, loadDrawable(R.drawable.ic_favorite))
        } else {
            removeIcon(IconType.FAVORITE)
        }
    }

    /**
     * Add the audioLanguage icons to the view.
     */
    fun showAudioLanguageIcons(languages: List<String?>?) {
        if(languages == null) return
        // Keeps first-seen order while dropping repeats. Then empty and null entries go. For
        // example, ["en", "", "en", "de"] gives EN and DE.
        val uniqueLanguages = languages.distinct().toMutableList();
        uniqueLanguages.removeAll(listOf("", null))
        if (uniqueLanguages.isNotEmpty()){
            val icon1 = IconType.AUDIO_1_LANGUAGE
            // Create the icon text drawable
            addIcon(icon1, tint?.let { tint ->
                secondaryTint?.let { secondaryTint ->
                    IconTextDrawable(context, R.drawable.icon_text_background_wide, uniqueLanguages[0].toString().uppercase(),
                        tint, secondaryTint)
                }
            })
        }
        // At most three languages are shown. Further entries are ignored.
        if (uniqueLanguages.size > 1) {
            val icon2 = IconType.AUDIO_2_LANGUAGE
            // Create the icon text drawable
            addIcon(icon2, tint?.let { tint ->
                secondaryTint?.let { secondaryTint ->
                    IconTextDrawable(context, R.drawable.icon_text_background_wide, uniqueLanguages[1].toString().uppercase(),
                        tint, secondaryTint)
                }
            })
        }
        if (uniqueLanguages.size > 2) {
            val icon3 = IconType.AUDIO_3_LANGUAGE
            // Create the icon text drawable
            addIcon(icon3, tint?.let { tint ->
                secondaryTint?.let { secondaryTint ->
                    IconTextDrawable(context, R.drawable.icon_text_background_wide, uniqueLanguages[2].toString().uppercase(),
                        tint, secondaryTint)
                }
            })
        }
    }

    /**
     * Add the Lock Icon proxy to the view.
     */
    fun showLockIcon() {
        val icon = IconType.LOCK
        if (containsIcon(icon)) {
            return
        }
        if (isLightTheme) {
            config.secondaryTextColorLight?.let { tint = it }
        }
        else {
            config.secondaryTextColorDark?.let { tint = it }
        }
        addIcon(icon, loadDrawable(R.drawable.ic_lock))
    }

    /**
     * Add the closed captions as a icon to the view track.
     */
    fun showSubtitleIcon(subtitles: List<String?>?, translator: Translator) {
        if (isLightTheme) {
            config.secondaryTextColorLight?.let { tint = it }
        }
        else {
            config.secondaryTextColorDark?.let { tint = it }
        }
        // A null or empty list removes the subtitle icon.
        if(subtitles.isNullOrEmpty()) {
            removeIcon(IconType.UT)
            return
        }

        val subtitleIconText = translator.translate("SUBTITLES_ICON_TITLE")

        //Check if the subtitles on one or two characters
        val iconId: Int = if(subtitleIconText.length < 3) R.drawable.icon_text_background_short else R.drawable.icon_text_background_wide
        val icon = IconType.UT
        // Create the icon text drawable
        addIcon(icon, tint?.let { tint ->
            secondaryTint?.let { secondaryTint ->
                IconTextDrawable(context, iconId,
                    subtitleIconText, tint, secondaryTint)
            }
        })
    }

    /**
     * Sets color used to tint icons.
     * @param newTint newTint to be applied.
     */
    fun setTint(newTint: Int) {
        // Does not invalidate. The new tint applies at the next draw and to icons added later,
        // unless a show* call replaces it from config first.
        tint = newTint
    }
}
