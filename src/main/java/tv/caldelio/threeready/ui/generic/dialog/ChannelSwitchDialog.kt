package tv.caldelio.threeready.ui.generic.dialog

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import app.binding2.TitleTextBinding3
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.resources6.R
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.generic.AppConfig
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig
import tv.caldelio.threeready.api.generic.helper.ColorUtils
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.api.tv.TvHandler
import tv.caldelio.threeready.api.tv.model.TvChannel
import tv.caldelio.threeready.data.generic.helper.RxSchedulers
import tv.caldelio.threeready.reporting.analytics.model.PlaybackEventAction
import tv.caldelio.threeready.ui.epg.fragment.MiniEpgFragment
import tv.caldelio.threeready.ui.generic.navigation.BaseNavigationFragment
import tv.caldelio.threeready.ui.generic.player.fragment.PlayerFragment
import tv.caldelio.threeready.ui.gridepg.grid.fragment.EpgGridFragment
import tv.caldelio.threeready.ui.startup.NetworkStartupController
import tv.caldelio.threeready.ui.tv.fragment.LivePlayerFragment
import tv.caldelio.threeready.ui.tv.fragment.RadioPlayerFragment

/**
 * Dialog which listens for channel number input and changes channels accordingly.
 */
abstract class ChannelSwitchDialog : BaseDialogFragment() {
    private var binding: TitleTextBinding3? = null

    // Length of the channel number at which the switch is done
    // after the short delay instead of the default one.
    private var channelNumberLength = 0
    private var defaultDelay = 0

    // Number of the channel that need to be switched to.
    private var channelNumber: String? = null

    // Tag of the previous dialog which is dismissed together with this one.
    private var previousTag: String? = null

    private var channelDisposable: Disposable? = null

    // Whether the digit passed in the arguments has already been shown.
    private var initialDigitShown = false
    /**
     * The runnable reads channelNumber when it runs, so it always switches to the latest typed
     * number.
     */
    private val switchRunnable = Runnable { switchToChannel(channelNumber) }

    /**
     * @return The application config.
     */
    private val appConfig: AppConfig
        get() = Components.get(AppConfig::class.java)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = TitleTextBinding3.inflate(LayoutInflater.from(context))
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        // This shows the digit passed in the arguments and starts the switch timer for it.
        if (!initialDigitShown) {
            initialDigitShown = true
            appendDigit(channelNumber)
        }
    }

    override fun createDialog(savedInstanceState: Bundle?): Dialog {
        // The config values are read once, when the dialog is created, and are reused for every
        // digit.
        channelNumberLength = appConfig.maxChannelNumberLength
        defaultDelay = appConfig.channelTriggerDelay

        return Dialog(requireContext(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)
    }

    override fun onBackKeyEvent(keyEvent: KeyEvent?): Boolean {
        // Digit keys are consumed while the channel number is entered.
        return keyEvent != null && isDigitKey(keyEvent) || super.onBackKeyEvent(keyEvent)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding?.titleView?.setTextColor(getTextColor())
        binding?.titleView?.background = createBackground()
    }

    override fun onKeyDown(keyEvent: KeyEvent?): Boolean {
        // Digit key-downs are consumed so no other handler reacts to them; the digit itself is
        // appended on key-up.
        return keyEvent != null && isDigitKey(keyEvent) || super.onKeyDown(keyEvent)
    }

    override fun onKeyUp(keyEvent: KeyEvent): Boolean {
        return handleNumericalInput(activity, keyEvent)
    }

    /**
     * Handle numerical input events.
     *
     * @param keyEvent The underlying key event.
     * @return True if the event was already consumed. False otherwise.
     */
    private fun handleNumericalInput(activity: Activity?, keyEvent: KeyEvent): Boolean {
        Log.d(TAG, "handleNumericalInput() called with: keyEvent = [$keyEvent]")
        // A digit is accepted only with an activity, no EditText in focus, and startup finished.
        if (canHandleNumericalInput(activity, startupFlow, keyEvent)) {
            appendDigit(keyEvent.number.toString())
            return true
        }
        return false
    }

    private fun appendDigit(digit: String?) {
        binding?.titleView?.append(digit)
        binding?.titleView?.visibility = View.VISIBLE

        // channelNumber always mirrors the whole text shown, not just the last digit.
        channelNumber = binding?.titleView?.text.toString()

        // Each digit cancels the pending switch and reposts it, so only the last pause before the
        // timeout triggers a switch.
        view?.removeCallbacks(switchRunnable)
        // Once the number reaches channelNumberLength digits, the switch runs after 500 ms;
        // otherwise it waits defaultDelay, which postDelayed treats as milliseconds. For example,
        // with a length of 3, typing 1, 2, 3 switches 500 ms after the 3.
        view?.postDelayed(
            switchRunnable,
            if (channelNumber?.length == channelNumberLength) SWITCH_DELAY_MS else defaultDelay
                .toLong()
        )
    }

    /**
     * Change the lineup position of the currently shown player.
     * Note: If player is not shown, dialog will dismiss and nothing will happen.
     *
     * @param tvChannel Requested tv channel to play.
     */
    private fun onSwitchChannel(tvChannel: TvChannel?) {
        // If no channel exists at that position, the dialog closes without tuning.
        if (tvChannel == null) {
            dismissToPrevious()
            return
        }

        Log.d(
            TAG,
            "onSwitchChannel() called with: channelId = [" + tvChannel.id + "]"
        )
        // Without a player fragment nothing is tuned, but the dialog still closes.
        navigator.playerFragment?.let {
            scrollOrTune(tvChannel, it)
        }

        dismissToPrevious()
    }

    /**
     * Navigates back to the previous the dialog if there is one shown before.
     */
    private fun dismissToPrevious() {
        // The previous dialog is dismissed before this one, so both disappear together.
        if (!TextUtils.isEmpty(previousTag)) {
            navigator.dismissDialogByTag(previousTag)
        }

        dismiss()
    }

    /**
     * Create a rounded rect background fot the input.
     *
     * @return Rounded rect drawable.
     */
    private fun createBackground(): GradientDrawable {
        val background = GradientDrawable()
        background.setColor(getBackgroundColor())
        background.cornerRadius = resources.getDimensionPixelSize(R.dimen.channel_switch_corner_radius).toFloat()
        return background
    }

    /**
     * @return The color of the background that needs to be shown.
     */
    private fun getBackgroundColor(): Int {
        val backgroundColor: Int
        // When the mini EPG overlay is showing, it gets its own color. A configured value takes
        // precedence over the resource color, and both get 0.95 alpha.
        if (navigator.isContentOverlayVisible && navigator.currentFragment is MiniEpgFragment) {
            backgroundColor = Components.get(LayoutConfig::class.java).overlayBackgroundColorLight
                ?: resources.getColor(
                    R.color.mini_epg_background,
                    null
                )
            return ColorUtils.adjustAlpha(backgroundColor, BACKGROUND_ALPHA)
        }

        backgroundColor = Components.get(LayoutConfig::class.java).overlayBackgroundColorDark
            ?: resources.getColor(
                R.color.default_background,
                null
            )
        return ColorUtils.adjustAlpha(backgroundColor, BACKGROUND_ALPHA)
    }

    /**
     * @return Text color which needs to be used for the channel switch box.
     */
    private fun getTextColor(): Int {
        val textColor: Int
        // This uses the same mini EPG check as the background, so text and background colors stay
        // paired.
        if (navigator.isContentOverlayVisible && navigator.currentFragment is MiniEpgFragment) {
            textColor =
                Components.get(LayoutConfig::class.java).primaryTextColorLight ?: resources.getColor(
                    R.color.mini_epg_text, null
                )
            return textColor
        }

        textColor = Components.get(LayoutConfig::class.java).primaryTextColorDark
            ?: resources.getColor(
                R.color.default_text,
                null
            )
        return textColor
    }

    protected open fun scrollOrTune(tvChannel: TvChannel, playerFragment: PlayerFragment) {
        // Switch channel only if player is shown or scroll if epg is shown.
        val currentFragment = navigator.currentFragment
        // Over a visible mini EPG the list scrolls to the channel instead of tuning.
        if (currentFragment != null && currentFragment.isOfClass(MiniEpgFragment::class.java)
            && navigator.isContentOverlayVisible
        ) {
            Log.d(TAG, "EPG is shown, scrolling to channel " + tvChannel.id)
            (currentFragment as MiniEpgFragment).setChannelId(tvChannel.id)
        } else {
            Log.d(TAG, "Epg is not shown so we can tune to channel " + tvChannel.id)
            playerFragment.goToChannel(
                PlaybackEventAction.CH_NUMBER,
                tvChannel.id
            )
            // After tuning, all dialogs close, not only this one.
            navigator.dismissDialogsNonBlocking()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // This cancels a pending switch so it cannot fire after the dialog is gone.
        view?.removeCallbacks(switchRunnable)
        RxSchedulers.disposeQuietly(channelDisposable)
    }

    /**
     * Switch to the given channel.
     *
     * @param channelNumber Number of the channel which needs to be selected.
     */
    protected open fun switchToChannel(channelNumber: String?) {
        Log.d(TAG, "Switching to channel: $channelNumber")
        // Disposing the earlier lookup ensures only the latest number's result reaches
        // onSwitchChannel.
        RxSchedulers.disposeQuietly(channelDisposable)

        if (channelNumber != null) {
            // Leading zeros are dropped by the parse; for example, "007" looks up position 7.
            channelDisposable = Components.get(TvHandler::class.java)
                .getChannelAtPosition(Integer.valueOf(channelNumber))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { channel: TvChannel -> onSwitchChannel(channel) }) { e: Throwable? ->
                    Log.e(
                        TAG,
                        "Failed to get channel by number",
                        e
                    )
                    dismissToPrevious()
                }

            // The input is cleared as soon as the lookup starts, so further digits begin a new
            // number.
            binding?.titleView?.text = ""
            binding?.titleView?.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The arguments are read here, before onResume appends the initial digit.
        channelNumber = arguments?.getString(ARG_CHANNEL_NUMBER, null)
        previousTag = arguments?.getString(ARG_PREVIOUS_TAG, null)
    }

    companion object {
        private val TAG = LogTag.tagFor(ChannelSwitchDialog::class.java)

        /**
         * Delay until the switching of the channel needs to be done.
         */
        private const val SWITCH_DELAY_MS = 500L

        /**
         * Alpha value of the background for the dialog.
         */
        private const val BACKGROUND_ALPHA = 0.95f

        /**
         * Argument indicating the number of the channel which needs to be selected.
         */
        private const val ARG_CHANNEL_NUMBER = "EXTRA_DATA_CHANNEL_NUMBER"

        /**
         * Argument indicating the tag of the previous dialog.
         */
        private const val ARG_PREVIOUS_TAG = "EXTRA_DATA_PREVIOUS_TOP_DIALOG_TAG"

        /**
         * Initialize a channel switching dialog using the given args.
         *
         * @param dialog The new dialog. It might be a subclass of the [ChannelSwitchDialog].
         */
        @JvmStatic
        protected fun putDialogArgs(
            dialog: BaseDialogFragment,
            channelNumber: String?,
            previousDialogTag: String?
        ) {
            val args = Bundle()
            args.putString(ARG_CHANNEL_NUMBER, channelNumber)
            args.putString(ARG_PREVIOUS_TAG, previousDialogTag)
            // The keys must match the ones read in onCreate.
            dialog.setArguments(args)
        }

        /**
         * Handle external numerical input events.
         *
         * @param keyEvent The underlying key event.
         * @return True if the event was already consumed. False otherwise.
         */
        @JvmStatic
        fun handleExternalNumericalInput(
            activity: Activity?,
            mStartupFlow: NetworkStartupController,
            navigator: BaseNavigationFragment,
            keyEvent: KeyEvent,
            checkPin: Boolean
        ): Boolean {
            Log.d(
                TAG,
                "handleExternalNumericalInput() called with: keyEvent = [$keyEvent]"
            )

            if (!canHandleNumericalInput(activity, mStartupFlow, keyEvent)) {
                return false
            }

            // Do not handle digit keys if the pin dialog is shown.
            if (navigator.topDialog is PinDialog) {
                return false
            }

            // Only these screens open the channel switch dialog; the pressed digit becomes its
            // first digit.
            if (navigator.currentFragment is LivePlayerFragment
                || navigator.currentFragment is RadioPlayerFragment
                || navigator.currentFragment is MiniEpgFragment
                || navigator.currentFragment is EpgGridFragment
            ) {
                navigator.showDialogFor(keyEvent.number.toString(), checkPin)
                return true
            }

            return false
        }

        /**
         * @return True if the application can accept new numerical inputs.
         */
        fun canHandleNumericalInput(
            activity: Activity?,
            mStartupFlow: NetworkStartupController,
            keyEvent: KeyEvent
        ): Boolean {
            val focus = activity?.currentFocus
            // A null focus passes the check; only a focused EditText blocks digits, so text fields
            // keep their typed numbers.
            return activity != null && focus !is EditText && mStartupFlow.isFinished && isDigitKey(
                keyEvent
            )
        }

        /**
         * Check if the given key event is a digit input key.
         */
        private fun isDigitKey(keyEvent: KeyEvent): Boolean {
            // This covers only the top-row KEYCODE_0..KEYCODE_9 range; numpad keycodes fall
            // outside it.
            return keyEvent.keyCode >= KeyEvent.KEYCODE_0 && keyEvent.keyCode <= KeyEvent.KEYCODE_9
        }
    }
}
