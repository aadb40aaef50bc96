/*
 * Shows the audio and subtitle choices for the current playback as radio items, each group led by
 * a checkbox header. The track lists and the selected ids come from the fragment arguments that
 * newInstance writes. loadItems reads those arguments, and addTrackOptions turns each TvTrackInfo
 * into a LanguageRadioButtonItem labelled with its translated language. The list is then bound
 * once. When the user picks an item, onItemSelected switches the track on PlayerController2 and,
 * when a channel id was given, saves that channel's language through
 * AppComponent.setChannelLanguages. Each group keeps one pending save, in subscription or
 * audioSubscription.
 */
package tv.caldelio.threeready.ui.settings.fragment

import android.media.tv.TvTrackInfo
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.channellist.CheckboxItem
import app.channellist.LanguageRadioButtonItem
import app.channellist.RadioButtonItem
import app.di.component.AppComponent
import io.reactivex.rxjava3.disposables.Disposable
import app.theme.ThemePrefs
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig
import tv.caldelio.threeready.api.generic.IsoLanguage
import tv.caldelio.threeready.api.generic.helper.ColorUtils
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.player.PlayerController2

/**
 *  Fragment to show the subtitle and audio settings.
 */
class PlayerSettingsDialogFragment : BaseSettingsDialogFragment() {

    /**
     * The player is used both to detect Dolby tracks while items are built and to switch tracks
     * when one is selected.
     */
    private val tvPlayer = Components.get(PlayerController2::class.java)
    /**
     * Headers, titles and track items are collected here in display order; loadItems appends to
     * this list and then binds it.
     */
    var options: MutableList<Any> = mutableListOf()
    /**
     * Holds the pending subtitle-language save. It starts empty, so disposing it before the first
     * selection does nothing.
     */
    private var subscription: Disposable = Disposable.empty()
    /**
     * Holds the pending audio-language save, kept apart from the subtitle save so that cancelling
     * one never cancels the other.
     */
    private var audioSubscription: Disposable = Disposable.empty()
    private val themePrefs = Components.get(ThemePrefs::class.java)
    /**
     * The theme is read once, when the fragment is constructed, so onCreateView colours by the
     * theme as it was at that moment.
     */
    private var isLightTheme = themePrefs.isLightTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base view is created first; the colouring below then works through binding.
        val rootView = super.onCreateView(inflater, container, savedInstanceState)
        val layoutConfig: LayoutConfig = Components.get(LayoutConfig::class.java)

        // Each colour is applied only when it is configured; a null config value leaves that
        // view's colour unchanged.
        if(isLightTheme) {
            layoutConfig.secondaryBackgroundColorLight?.toInt()?.let { binding.gridView.setBackgroundColor(it) }
            layoutConfig.secondaryBackgroundColorLight?.toInt()?.let { binding.titleText.setBackgroundColor(it) }
            layoutConfig.primaryTextColorLight?.toInt()?.let { binding.titleText.setTextColor(it) }
        } else{

            layoutConfig.secondaryBackgroundColorDark?.toInt()?.let { binding.gridView.setBackgroundColor(it) }
            layoutConfig.secondaryBackgroundColorDark?.toInt()?.let { binding.titleText.setBackgroundColor(it) }
            layoutConfig.primaryTextColorDark?.toInt()?.let { binding.titleText.setTextColor(it) }
        }

        // The content frame gets the overlay colour at BACKGROUND_ALPHA (0.7) opacity; with no
        // overlay colour configured it is set to 0, which is fully transparent.
        if (hasPaneBackground()) {
            if (isLightTheme) {
                layoutConfig.overlayBackgroundColorLight?.toInt()?.let { binding.contentFrame.setBackgroundColor(ColorUtils.adjustAlpha(it, BACKGROUND_ALPHA)) } ?: binding.contentFrame.setBackgroundColor(0)
            }else{
                layoutConfig.overlayBackgroundColorDark?.toInt()?.let {
                    binding.contentFrame.setBackgroundColor(ColorUtils.adjustAlpha(it, BACKGROUND_ALPHA))
                } ?: binding.contentFrame.setBackgroundColor(0)
            }

        } else {
            binding.contentFrame.setBackgroundColor(0)
        }

        return rootView
    }

    /**
     * Build a list of preference items from the given track list.
     *
     * @param key    Translation key of the track list title, also used as preference group.
     * @param tracks List of available tracks.
     */
    private fun addTrackOptions(key: String, tracks: ArrayList<TvTrackInfo>) {
        // Each group is a checked checkbox header, then the translated title, then one radio item
        // per track. The key also serves as the item's preference group, which onItemSelected uses
        // to tell audio from subtitles.
        options.add(
            CheckboxItem(
            translator[key], key, true))
        options.add(translator[key])

        tracks.forEach { mediaTrackInfo ->
            Log.d(TAG, "addOptions: ${mediaTrackInfo.language}")

            // The track's language code is mapped to an IsoLanguage so that its translation key
            // can supply the label.
            val language = IsoLanguage.fromCode(mediaTrackInfo.language)
            var languageLabel = translator[language.translationKey]

            // For example, a Dolby track's label becomes the translated language, a space, then
            // the translated DOLBY text.
            if (tvPlayer.isDolbyAudioTrack(mediaTrackInfo)) {
                languageLabel += (" " + translator["DOLBY"])
            }

            // The track id becomes the item value. It is matched against the selected ids below
            // and is later handed to the player on selection.
            val track = LanguageRadioButtonItem(
                languageLabel,
                mediaTrackInfo.id,
                mediaTrackInfo.language,
                key
            )

            // Both selected ids are compared with every track in either list; a track is checked
            // when its id equals either of them, and a null id checks nothing.
            val selectedSubtitleId: String? = arguments?.getString(ARG_SELECTED_SUBTITLE_ID)
            val selectedAudioTrackId: String? = arguments?.getString(ARG_SELECTED_AUDIO_TRACK_ID)

            if (selectedAudioTrackId != null && selectedAudioTrackId == track.value) {
                track.checked = true
            }
            if (selectedSubtitleId != null && selectedSubtitleId == track.value) {
                track.checked = true
            }

            options.add(track)
        }
    }

    override fun loadItems() {
        // Audio is added before subtitles, so the audio group comes first. A missing or empty list
        // adds no group at all, header included.
        if (arguments?.containsKey(ARG_AUDIO_TRACKS) == true) {
            arguments?.getParcelableArrayList<TvTrackInfo>(ARG_AUDIO_TRACKS)?.let {
                if (it.size > 0)
                    addTrackOptions("SCREEN_AUDIO_SUBTITLES_AUDIO_LANGUAGE", it)
            }
        }

        if (arguments?.containsKey(ARG_SUBTITLES) == true) {
            arguments?.getParcelableArrayList<TvTrackInfo>(ARG_SUBTITLES)?.let {
                if (it.size > 0) {
                    addTrackOptions("SCREEN_AUDIO_SUBTITLES_SUBTITLES", it)

                    // Add subtitle off option.
                    val disableSubtitles: RadioButtonItem = LanguageRadioButtonItem(
                        translator["SCREEN_SUBTITLE_OFF"],
                        "",
                        "SCREEN_SUBTITLE_OFF",
                        "SCREEN_AUDIO_SUBTITLES_SUBTITLES"
                    )
                    // The off item is added only when at least one subtitle track exists, and it
                    // goes last in that group. It is checked only when the selected subtitle id
                    // equals the SCREEN_SUBTITLE_OFF key.
                    val selectedSubtitleId: String? = arguments?.getString(ARG_SELECTED_SUBTITLE_ID)
                    if ("SCREEN_SUBTITLE_OFF" == selectedSubtitleId) {
                        disableSubtitles.checked = true
                    }
                    options.add(disableSubtitles)
                }
            }
        }

        // The assembled list is bound once, after both groups are built.
        bindItems(options, true)
    }

    /**
     * Returning true makes onCreateView give the content frame the translucent overlay colour.
     */
    override fun hasPaneBackground(): Boolean {
        return true
    }

    /**
     * Handle item selected events.
     */
    override fun onItemSelected(item: RadioButtonItem): Boolean {
        // Cancels any preference save still running for the same group, so only the latest
        // selection's save in each group can complete.
        if ("SCREEN_AUDIO_SUBTITLES_AUDIO_LANGUAGE" == item.preferenceGroup) audioSubscription.dispose() else subscription.dispose()

        // Without a channel id, the track is still switched on the player, but no per-channel
        // language is saved.
        val channelId: String? = arguments?.getString(ARG_CHANNEL_ID)
        val accountHandler = Components.get(AppComponent::class.java)

        if ("SCREEN_AUDIO_SUBTITLES_SUBTITLES" == item.preferenceGroup) {
            // The off item is recognised by its language code, not its value; for other item types
            // the as? cast yields null, so they take the select branch.
            if ("SCREEN_SUBTITLE_OFF" == (item as? LanguageRadioButtonItem)?.languageCode) {
                Log.d(TAG, "Deselecting subtitles")
                if (channelId != null) {
                    val languageItem = item as LanguageRadioButtonItem
                    // Only the subtitle language is passed; the audio argument is null. The player
                    // call below runs right after subscribing and does not wait for the save
                    // callback.
                    subscription = accountHandler.setChannelLanguages(
                        channelId,
                        null,
                        IsoLanguage.fromCode(languageItem.languageCode)
                    )
                        .subscribe({
                            Log.d(TAG, "Channel preferences changed, subtitleLang[" + item.value + "]")
                        }, { e ->
                            Log.e(TAG, "Got error: ", e)
                        })
                }
                // Subtitles are turned off on the player whether or not a channel id was present.
                tvPlayer.disableSubtitles()
            } else {
                Log.d(TAG, "Selecting subtitles trackId[" + item.value + "]")
                if (channelId != null) {
                    val languageItem = item as LanguageRadioButtonItem
                    subscription = accountHandler.setChannelLanguages(
                        channelId,
                        null,
                        IsoLanguage.fromCode(languageItem.languageCode)
                    )
                        .subscribe({
                            Log.d(TAG, "Channel preferences changed, subtitleLang[" + languageItem.languageCode + "]")
                        }, { e ->
                            Log.e(TAG, "Got error: ", e)
                        })
                }
                // item.value is the TvTrackInfo id that addTrackOptions set.
                tvPlayer.selectSubtitleTrack(item.value)
            }
        }

        // This is a separate if, but the groups are distinct, so at most one of the two branches
        // acts on a given item.
        if ("SCREEN_AUDIO_SUBTITLES_AUDIO_LANGUAGE" == item.preferenceGroup) {
            Log.d(TAG, "Selecting audio track with id[" + item.value + "]")
            if (channelId != null) {
                val languageItem = item as LanguageRadioButtonItem
                // Mirrors the subtitle save, with the audio language set and the subtitle argument
                // null. Storing the result in audioSubscription lets the next audio pick cancel it
                // at the top of this method.
                audioSubscription = accountHandler.setChannelLanguages(
                    channelId,
                    IsoLanguage.fromCode(languageItem.languageCode),
                    null
                )
                    .subscribe({
                        Log.d(TAG, "Channel preferences changed, audioLang[" + languageItem.languageCode + "]")
                    }, { e ->
                        Log.e(TAG, "Got error: ", e)
                    })
            }
            tvPlayer.selectAudioTrack(item.value)
        }

        // The base result is returned only after the player and the saved preferences have been
        // updated.
        return super.onItemSelected(item)
    }

    override fun setupTitle() {
        binding.titleText.text = translator["SCREEN_AUDIO_SUBTITLES_TITLE"]
    }

    companion object {

        /**
         * Alpha factor passed to ColorUtils.adjustAlpha for the overlay background.
         */
        private const val BACKGROUND_ALPHA = 0.7f
        private const val MAX_VISIBLE_ITEMS = 6

        /**
         * These Bundle keys are written by newInstance and read by loadItems and onItemSelected.
         */
        private const val ARG_CHANNEL_ID = "ARG_CHANNEL_ID"
        private const val ARG_SUBTITLES = "ARG_SUBTITLES"
        private const val ARG_SELECTED_SUBTITLE_ID = "ARG_SELECTED_SUBTITLE_ID"
        private const val ARG_AUDIO_TRACKS = "ARG_AUDIO_TRACKS"
        private const val ARG_SELECTED_AUDIO_TRACK_ID = "ARG_SELECTED_AUDIO_TRACK_ID"

        /**
         * Extra keys and values read from TvTrackInfo extras by the classification helpers below.
         */
        private const val SUBTITLES_TYPE_EXTRA = "subtitles_type"
        private const val HARD_OF_HEARING_TYPE = "hard_of_hearing"

        private const val AUDIO_TYPE_EXTRA = "audio_type"
        private const val NORMAL_AUDIO_TYPE = "normal"
        val TAG: String = LogTag.tagFor(PlayerSettingsDialogFragment::class.java)

        /**
         * Create an instance of the Dialog fragment.
         */
        @JvmStatic
        fun newInstance(
            channelId: String?,
            subtitles: ArrayList<TvTrackInfo>,
            audioTracks: ArrayList<TvTrackInfo>,
            selectedSubtitleId: String?,
            selectedAudioTrackId: String?
        ): PlayerSettingsDialogFragment {
            Log.d(TAG, "newInstance: ")
            val args = Bundle()
            // The channel id is stored only when non-null; when it is absent, getString later
            // returns null and the per-channel save is skipped.
            channelId?.let {
                args.putString(ARG_CHANNEL_ID, it)
            }
            // Both lists are always stored, so containsKey in loadItems holds for instances built
            // here, and empty lists are then skipped by the size check.
            args.putParcelableArrayList(ARG_SUBTITLES, subtitles)
            args.putParcelableArrayList(ARG_AUDIO_TRACKS, audioTracks)
            args.putString(ARG_SELECTED_SUBTITLE_ID, selectedSubtitleId)
            args.putString(ARG_SELECTED_AUDIO_TRACK_ID, selectedAudioTrackId)
            val fragment = PlayerSettingsDialogFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Return true if the provided track info is an audio description track.
         *
         * @param trackInfo the track info to check
         * @return true if the track is an audio description track
         */
        private fun isAudioDescriptionTrack(trackInfo: TvTrackInfo): Boolean {
            // A track counts as audio description when it is an audio track whose extras hold
            // audio_type with any value other than normal. A track with no extras, or without that
            // key, does not count.
            return (TvTrackInfo.TYPE_AUDIO == trackInfo.type
                    && trackInfo.extra != null && trackInfo.extra.containsKey(AUDIO_TYPE_EXTRA)
                    && NORMAL_AUDIO_TYPE != trackInfo.extra.getString(AUDIO_TYPE_EXTRA, ""))
        }

        /**
         * Return true if the provided track info is a hard of hearing subtitle track.
         *
         * @param trackInfo the track info to check
         * @return true if the track is a hard of hearing subtitle track
         */
        private fun isHardOfHearingSubtitle(trackInfo: TvTrackInfo): Boolean {
            // A track counts as hard of hearing only when it is a subtitle track whose
            // subtitles_type extra equals hard_of_hearing exactly.
            return (TvTrackInfo.TYPE_SUBTITLE == trackInfo.type
                    && trackInfo.extra != null && trackInfo.extra.containsKey(SUBTITLES_TYPE_EXTRA)
                    && HARD_OF_HEARING_TYPE == trackInfo.extra.getString(SUBTITLES_TYPE_EXTRA, ""))
        }
    }
}
