/*
 * Wraps player failures in an exception that carries a Reason, which gives each failure a short
 * code, a translation key and a readable message. Two constructors take a Reason and use its
 * constant name as the exception message. The other two take free text and fall back to UNKNOWN,
 * so getCode and getTranslationKey always have a Reason to read. Reason also implements
 * ErrorDetail and is parcelable, so a reason can travel without the exception object.
 */
package tv.caldelio.threeready.player.exceptions

import kotlinx.parcelize.Parcelize
import tv.caldelio.threeready.api.log.ErrorDetail
import tv.caldelio.threeready.api.log.LogEvent

/**
 * Base class for player related exceptions.
 */
open class PlaybackException : Exception {

    /**
     * Set exactly once by whichever constructor runs; never null, because the message-only
     * constructors assign UNKNOWN.
     */
    private val reason : Reason

    /**
     * The exception message is the enum constant name, such as "TIMEOUT", not the Reason's
     * readable message field such as "Playback start timeout".
     */
    constructor(reason: Reason) : super(reason.name) {
        this.reason = reason;
    }

    /**
     * Same as the single-argument Reason constructor, but keeps the underlying exception as the
     * cause for stack traces.
     */
    constructor(reason: Reason, cause: Exception) : super(reason.name, cause) {
        this.reason = reason;
    }

    /**
     * With only a message, getCode returns "P000" and the translation key is the generic one.
     */
    constructor(message: String?) : super(message) {
        reason = Reason.UNKNOWN;
    }

    constructor(message: String?, cause: Exception) : super(message, cause) {
        reason = Reason.UNKNOWN;
    }

    /**
     * Looks the code up from the stored reason: TIMEOUT gives "P001" and SESSION_OPEN_FAILED gives
     * "P007".
     */
    fun getCode(): String {
        return reason.code;
    }

    /**
     * Declared nullable, but every Reason constant in the enum supplies GENERIC_MESSAGE_KEY, so
     * each constructor path returns that key.
     */
    fun getTranslationKey(): String? {
        return reason.translationKey;
    }

    @Parcelize
    enum class Reason(val code: String, override val translationKey: String, val message: String) : ErrorDetail {

        UNKNOWN                                 ("P000", GENERIC_MESSAGE_KEY, "Unknown"),
        TIMEOUT                                 ("P001", GENERIC_MESSAGE_KEY, "Playback start timeout"),
        DISCONNECTED                            ("P006", GENERIC_MESSAGE_KEY, "Playback disconnected"),
        SESSION_OPEN_FAILED                     ("P007", GENERIC_MESSAGE_KEY, "Session open failed"),
        CL_UNKNOWN_ERROR                        ("P200", GENERIC_MESSAGE_KEY, "Unexpected Branovex player error"),
        CL_AUDIO_TRACK_INITIALIZATION_ERROR     ("P201", GENERIC_MESSAGE_KEY, "Audio track initialization failed"),
        CL_AUDIO_DECODER_INITIALIZATION_ERROR   ("P202", GENERIC_MESSAGE_KEY, "Audio decoder initialization failed"),
        CL_AUDIO_WRITE_ERROR                    ("P203", GENERIC_MESSAGE_KEY, "Audio write failed"),
        CL_AUDIO_DECRYPTION_ERROR               ("P204", GENERIC_MESSAGE_KEY, "Audio decryption failed"),
        CL_VIDEO_DECODER_INITIALIZATION_ERROR   ("P205", GENERIC_MESSAGE_KEY, "Video decoder initialization failed"),
        CL_VIDEO_DECRYPTION_ERROR               ("P206", GENERIC_MESSAGE_KEY, "Video decryption failed"),
        CL_MANIFEST_LOADING_FAILED_ERROR        ("P207", GENERIC_MESSAGE_KEY, "Manifest loading failed"),
        CL_SDK_INIT_ERROR                       ("P208", GENERIC_MESSAGE_KEY, "Branovex SDK initialization failed"),
        CL_NO_RENDERER_FOUND_ERROR              ("P209", GENERIC_MESSAGE_KEY, "No render found"),
        CL_NO_PLAYABLE_CONTENT_ERROR            ("P210", GENERIC_MESSAGE_KEY, "No playable content"),
        CL_PLAYBACK_ERROR                       ("P211", GENERIC_MESSAGE_KEY, "Playback error"),
        CL_API_MISMATCH_ERROR                   ("P212", GENERIC_MESSAGE_KEY, "API mismatch"),
        CL_UNSUPPORTED_DRM_ERROR                ("P213", GENERIC_MESSAGE_KEY, "Unsupported DRM"),
        CL_SDK_NOT_INITIALIZED_ERROR            ("P214", GENERIC_MESSAGE_KEY, "Branovex SDK not initialized"),
        CL_DRMTODAY_EXCEPTION_ERROR             ("P215", GENERIC_MESSAGE_KEY, "DRM Today failed"),
        CL_DOWNLOAD_ERROR                       ("P216", GENERIC_MESSAGE_KEY, "Download playback data failed"),
        CL_SECONDARY_DISPLAY_ERROR              ("P217", GENERIC_MESSAGE_KEY, "Secondary display error"),
        CL_KEY_EXPIRED_ERROR                    ("P218", GENERIC_MESSAGE_KEY, "Key expired"),
        CL_DRM_KEY_DOWNLOAD_ERROR               ("P219", GENERIC_MESSAGE_KEY, "DRM key download failed"),
        CL_CONNECTIVITY_LOST_ERROR              ("P220", GENERIC_MESSAGE_KEY, "Connectivity lost"),
        CL_CONNECTIVITY_GAINED_INFO_ERROR       ("P221", GENERIC_MESSAGE_KEY, "Connectivity gained info error"),
        CL_BEHIND_LIVE_WINDOW_ERROR             ("P222", GENERIC_MESSAGE_KEY, "Behind live window error"),
        CL_INVALID_PLAYER_LICENSE_ERROR         ("P223", GENERIC_MESSAGE_KEY, "Invalid player license"),
        CL_DATA_DOWNLOAD_ERROR                  ("P224", GENERIC_MESSAGE_KEY, "Data download error"),
        CL_DRM_EXCEPTION_ERROR                  ("P225", GENERIC_MESSAGE_KEY, "DRM exception"),
        CL_AUDIO_UNSUPPORTED_ERROR              ("P226", GENERIC_MESSAGE_KEY, "Audio unsupported"),
        CL_VIDEO_UNSUPPORTED_ERROR              ("P227", GENERIC_MESSAGE_KEY, "Video unsupported"),
        CL_TEXT_UNSUPPORTED_ERROR               ("P228", GENERIC_MESSAGE_KEY, "Text/subtitles unsupported"),
        CL_USER_ID_NOT_PROVIDED_ERROR           ("P229", GENERIC_MESSAGE_KEY, "User ID not provided"),
        CL_MANIFEST_PARSING_FAILED_ERROR        ("P230", GENERIC_MESSAGE_KEY, "Manifest parsing failed"),
        CL_AD_REQUEST_UNSUPPORTED_ERROR         ("P231", GENERIC_MESSAGE_KEY, "Advertisement request not supported"),
        CL_DRM_PROVISION_ERROR                  ("P232", GENERIC_MESSAGE_KEY, "DRM provision error"),
        CL_CSL_LIMIT_REACHED_ERROR              ("P233", GENERIC_MESSAGE_KEY, "Concurrent stream reached its clients limit"),
        CL_CSL_NETWORK_ERROR                    ("P234", GENERIC_MESSAGE_KEY, "Network error with the concurrent stream limiting service"),
        CL_HDCP_CONNECTION_WARNING_ERROR        ("P235", GENERIC_MESSAGE_KEY, "HDCP connection failed/changed"),
        /**
         * The semicolon closes the constant list; Kotlin needs it before the enum's own members.
         */
        ;

        /**
         * Part of the ErrorDetail contract; every reason reports no LogEvent type.
         */
        override val errorType: LogEvent?
            get() = null

    }

    /**
     * Must be a compile-time constant in the companion, because the enum constants above read it
     * while they are initialised.
     */
    companion object {
        /**
         * Generic translation key for the player errors.
         */
        const val GENERIC_MESSAGE_KEY : String = "ERR_PLAYER_GENERIC_MESSAGE";
    }
}
