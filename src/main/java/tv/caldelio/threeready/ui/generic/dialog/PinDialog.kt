/*
 * A PIN entry dialog that shows DIGIT_COUNT digit boxes over a hidden text field, checks the PIN
 * through AppComponent.checkPinCode, and locks input for a while after too many wrong tries.
 * onCreate builds the boxes. onCreateView attaches them and wires focus, text, key and filter
 * listeners on the hidden field, so typed digits fill the boxes. onViewCreated reads the stored
 * block start: a block still running shows the countdown, otherwise the stored wrong-try count is
 * loaded and input is shown. A full PIN goes to verifyPin, which either reports success and runs
 * resetState or goes to onIncorrectPin, which counts the failure and starts a block at the limit.
 * The wrong-try count and block start persist through two SettingKeys that Builder must set before
 * the dialog is shown.
 */
package tv.caldelio.threeready.ui.generic.dialog

import app.di.component.AppComponent
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import callback.CompletionCallback
import app.binding2.SearchFieldBinding2
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.resources6.R
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.ConfigHandler
import tv.caldelio.threeready.api.config.SettingKey
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig
import tv.caldelio.threeready.api.config.model.local.AppSettings
import tv.caldelio.threeready.api.generic.helper.ColorUtils
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.api.vod.VodHandler
import tv.caldelio.threeready.ui.generic.utils.Translator
import tv.caldelio.threeready.ui.tv.fragment.BroadcastPlayerFragment
import tv.caldelio.threeready.ui.utils.AndroidUtils
import java.util.LinkedList
import java.util.concurrent.TimeUnit

/**
 * Subclasses change behaviour by overriding createDigitView, verifyPin, confirmPin, onIncorrectPin
 * and the show methods; the protected fields below are normally filled through Builder before the
 * dialog is shown.
 */
open class PinDialog : BaseDialogFragment() {

    protected var title: String? = null
    protected var reenterTitle: String? = null
    protected var blockedTitle: String? = null
    protected var body: String? = null
    protected var reenterBody: String? = null
    protected var blockedBody: String? = null
    protected var reenterHint: String? = null
    protected var blockedHint: String? = null
    protected var binding: SearchFieldBinding2? = null
    /**
     * Index in digitViews of the box that receives the next typed digit; the selection helpers
     * keep it within 0 to DIGIT_COUNT - 1.
     */
    private var selectedIndex = 0
    /**
     * When true, resetState dismisses the dialog 500 ms after a successful check.
     */
    protected var retryAfterBlock = false

    /**
     * Keys for the persisted wrong-try count and the block start in epoch millis; both are
     * dereferenced with !! when saved, so both must be set.
     */
    protected var attemptsSetting: SettingKey? = null
    protected var blockedUntilSetting: SettingKey? = null
    protected var onPinSuccess: PinCallback? = null
    protected var callback: CompletionCallback? = null
    /**
     * Wrong tries in the current round; it returns to 0 on success and when a block starts.
     */
    private var attemptCount = 0L
    /**
     * Epoch millis when the current block began, or 0 when no block is active.
     */
    private var blockedSince = 0L
    /**
     * Each disposable holds only the latest read or write for one setting, so a new request
     * disposes the previous one; a save can therefore cancel a pending load of the same setting.
     */
    private var pinCheckDisposable = Disposable.empty()
    private var settingsDisposable = Disposable.empty()

    private val dismissDisposable = Disposable.empty()

    private val appSettings: AppSettings = Components.get(AppSettings::class.java)
    /**
     * The task is posted on subtitleText, so it runs on the main thread; startCountdown and
     * cancelCountdown add it to that view's queue and remove it again.
     */
    private val countdownTask = object : Runnable {
        override fun run() {
            // appSettings.getPinBlockedSeconds() is used as the block length in seconds. For example, with 60
            // and a block that started 45 s ago, 15 is shown and the task reposts itself every
            // second.
            val secondsSinceBlocked = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - blockedSince)
            val secondsRemaining = appSettings.getPinBlockedSeconds() - secondsSinceBlocked

            if (secondsRemaining > 0) {
                binding?.let {
                    it.subtitleText.text = secondsRemaining.toString()
                    it.subtitleText.postDelayed(this, TimeUnit.SECONDS.toMillis(1))
                }
            } else {
                // When time runs out, the block is cleared both in memory and in the setting
                // before input returns, so reopening the dialog does not show the countdown again.
                blockedSince = 0
                saveBlockedUntil(blockedSince)
                showPinInput()
            }
        }
    }

    protected var showBackground = true
    protected val translator: Translator = Components.get(Translator::class.java)
    protected val vodHandler: VodHandler = Components.get(VodHandler::class.java)
    private val configHandler: ConfigHandler = Components.get(ConfigHandler::class.java)
    protected val layoutConfig: LayoutConfig = Components.get(LayoutConfig::class.java)

    /**
     * Filled in onCreate before any view exists and attached in onCreateView; list order is digit
     * order.
     */
    private val digitViews: MutableList<PinDigitView> = LinkedList()

    protected val accountHandler: AppComponent = Components.get(AppComponent::class.java)
    protected var onCloseAction: () -> Unit = {}

    /**
     * Joins only the boxes that hold a digit, so its length counts filled boxes: boxes "1", empty,
     * "3", empty give "13". Its length equals DIGIT_COUNT only when every box is filled.
     */
    protected val enteredPin: String
        get() = digitViews.mapNotNull { it.digit }.joinToString(separator = "")

    /**
     * Clears the block and the counter in memory and in the stored block start, then calls the
     * success callback; setting it to null afterwards stops it from firing a second time.
     */
    protected open fun confirmPin(pin: String) {
        blockedSince = 0
        attemptCount = 0
        saveBlockedUntil(0)

        onPinSuccess?.onPinEntered(pin)
        onPinSuccess = null
    }

    /**
     * The check result comes back on the main thread, and the success branch reads enteredPin
     * again at that point. Any error from checkPinCode is handled as a wrong PIN. The subscription
     * goes into the inherited disposables container.
     */
    protected open fun verifyPin() {
        val accountHandler = Components.get(AppComponent::class.java)
        disposables.add(
            accountHandler.checkPinCode(enteredPin)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        onPinSuccess?.onPinEntered(enteredPin)
                        resetState()
                    },
                    { onIncorrectPin() }
                )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Persists the in-memory counter when the view goes away, so requestAttemptCount resumes
        // from the same count the next time the dialog opens.
        saveAttemptCount(attemptCount)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is inflated without a parent and kept in a field so the state methods can
        // reach the views later; they use safe calls because it may be null.
        val binding = SearchFieldBinding2.inflate(LayoutInflater.from(context))
        this.binding = binding
        binding?.apply {
            // Dialog texts style.
            footerText.setTypeface(footerText.typeface, Typeface.BOLD)
            subtitleText.setTypeface(subtitleText.typeface, Typeface.BOLD)
            layoutConfig.primaryTextColorDark?.toInt()?.let {
                footerText.setTextColor(it)
                hintText.setTextColor(it)
            }
            layoutConfig.secondaryTextColorDark?.toInt()?.let {
                titleText.setTextColor(ColorUtils.adjustAlpha(it, 0.6f))
            }

            layoutConfig.overlayBackgroundColorDark?.toInt()?.let {
                // The background changes only when an overlay color is configured; without one it
                // is left as inflated, whatever showBackground says.
                if (showBackground) {
                    contentContainer.setBackgroundColor(it)
                } else {
                    contentContainer.setBackgroundColor(Color.TRANSPARENT)
                }
            }

            // Hide hint and countdown.
            hintText.visibility = View.GONE
            subtitleText.visibility = View.GONE

            // The boxes built in onCreate become children of actionsRow in list order.
            digitViews.forEach {
                actionsRow.addView(it)
            };

            // Listening for focus changes for the hidden input text view.
            searchInput.setOnClickListener { AndroidUtils.toggleKeyboardForView(requireActivity(), searchInput) }
            // Only the box at selectedIndex is highlighted while the hidden field has focus;
            // losing focus clears every highlight and hides the keyboard.
            searchInput.setOnFocusChangeListener { _, inputFocused ->
                digitViews.forEach { it.isActivated = false }
                if (inputFocused) {
                    digitViews[selectedIndex].isActivated = true
                    AndroidUtils.toggleKeyboardForView(requireActivity(), searchInput)
                } else {
                    AndroidUtils.hideKeyboardForView(requireActivity(), searchInput)
                }
            }

            searchInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
                // A deletion shows up as before > count. The current box is cleared, and unless it
                // is the first box, the selection moves back one and that box is cleared too. For
                // example, after two digits selectedIndex is 2: one backspace clears box 2, moves
                // to box 1 and clears the second digit.
                override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                    if (before > count) {
                        digitViews[selectedIndex].apply {
                            reset()
                            if (selectedIndex > 0) {
                                isActivated = false
                                digitViews[--selectedIndex].apply {
                                    isActivated = true
                                    reset()
                                }
                            }
                        }
                    }
                }

                override fun afterTextChanged(editable: Editable?) {}
            })

            // The search field still triggers clear and D-PAD events.
            // Handle D-PAD to switch the digit view.
            searchInput.setOnKeyListener { _, _, event ->

                if (event.action == KeyEvent.ACTION_UP) {
                    // On key release, CLEAR empties every box. The release events of LEFT and
                    // RIGHT are consumed, so the field's own cursor handling does not see them.
                    if (event.keyCode == KeyEvent.KEYCODE_CLEAR) {
                        resetPinInput()
                        return@setOnKeyListener true
                    }

                    if (event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        return@setOnKeyListener true
                    }

                    if (event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                        return@setOnKeyListener true
                    }
                }

                // LEFT and RIGHT move the selection on key press only, so each press moves exactly
                // one box. The press event of CLEAR is consumed so that only its release acts.
                if (event.action == KeyEvent.ACTION_DOWN) {
                    if (event.keyCode == KeyEvent.KEYCODE_CLEAR) {
                        return@setOnKeyListener true
                    }

                    if (event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        selectNextDigit()
                        return@setOnKeyListener true
                    }

                    if (event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                        selectPreviousDigit()
                        return@setOnKeyListener true
                    }
                }

                // All other keys, including digits and delete, fall through to the field, so the
                // filter and the text watcher see the change.
                false
            }

            searchInput.filters = arrayOf<InputFilter>(InputFilter { source, _, _, _, _, _ ->
                if (source.isBlank()) {
                    // Clear the uncompleted input.
                    digitViews[selectedIndex].reset()
                } else if (Character.isDigit(source[0])) {
                    //Add filled digit to current selection.
                    if (selectedIndex in digitViews.indices) {
                        // Every change passes through this filter, which returns source unchanged,
                        // so the hidden field still collects text. A blank source clears the
                        // current box. Only a leading digit fills a box, and any other character
                        // leaves the boxes as they are.
                        digitViews[selectedIndex].let {
                            it.digit = source[0].toString()
                            it.isActivated = false
                            // Increase selection with next index.
                            if (selectedIndex < digitViews.size - 1 && enteredPin.length != digitViews.size) {
                                // When more boxes follow and the PIN is not complete, the
                                // selection advances. Typing 1, 2, 3 from box 0 fills boxes 0 to 2
                                // and leaves box 3 selected.
                                digitViews[++selectedIndex].apply {
                                    isActivated = true
                                    if (isDigitEmpty()) {
                                        // Reset next digit if it was cleared.
                                        reset()
                                    }
                                }
                            } else {
                                // Search for first empty digit.
                                if (enteredPin.length != digitViews.size) {
                                    // Reached at the last box, or when the PIN completes early.
                                    // Example: box 0 is typed, RIGHT is pressed twice, then boxes
                                    // 2 and 3 are typed. At box 3 the length is 3, not 4, so the
                                    // scan selects box 1, the first empty one.
                                    digitViews.forEachIndexed { index, digitView ->
                                        if (digitView.digit == null) {
                                            selectedIndex = index
                                            digitView.isActivated = true
                                            // Returns from the whole filter at the first empty
                                            // box, still passing source through.
                                            return@InputFilter source
                                        }
                                    }
                                } else {
                                    // All boxes are filled, whatever order they were typed in, so
                                    // the PIN goes to verification.
                                    verifyPin()
                                }
                            }
                        }
                    }
                }

                return@InputFilter source
            })
        }
        return binding?.root
    }

    override fun createDialog(savedInstanceState: Bundle?): Dialog {
        // Full-screen translucent theme without a title bar, so only the content container draws
        // the overlay.
        return Dialog(requireContext(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The state is chosen once the stored block start arrives; until then the layout keeps the
        // state set in onCreateView, with hint and countdown hidden.
        loadBlockedUntil()
    }

    /**
     * Load the select blocked until PIN setting and depending on it decide which state to show.
     */
    private fun loadBlockedUntil() {
        settingsDisposable.dispose()
        settingsDisposable = configHandler.getLongSetting(blockedUntilSetting)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The setting value arrives as a Number and is widened to Long. A stored 0 means
                // never blocked: delaySeconds is then the whole epoch in seconds, far above the
                // block length, so the input path is taken.
                blockedSince = (it as Number).toLong()
                val delaySeconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - blockedSince)
                // This check is strict, so at exactly pinBlockedSeconds seconds the blocked state is
                // still shown. The countdown then ends it at once.
                if (delaySeconds > appSettings.getPinBlockedSeconds()) {
                    requestAttemptCount()
                } else {
                    // The countdown continues from the stored start, so reopening the dialog does
                    // not restart the wait.
                    showBlockedState()
                }
            }, { Log.e(TAG, "Error while getting settings value for [" + blockedUntilSetting + "]", it) })
    }

    /**
     * Load the attempts count setting and show the PIN input.
     */
    private fun requestAttemptCount() {
        pinCheckDisposable.dispose()
        pinCheckDisposable = configHandler.getLongSetting(attemptsSetting)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The restored count means wrong tries made before the dialog was closed still
                // count toward the limit.
                attemptCount = (it as Number).toLong()
                showPinInput()
            }, { Log.e(TAG, "Error while getting pin attempts number.", it) })
    }

    /**
     * Save the attempts count in settings.
     */
    private fun saveAttemptCount(attemptCount: Long) {
        pinCheckDisposable.dispose()
        // Fire-and-forget write on the IO scheduler. It shares pinCheckDisposable with
        // requestAttemptCount, so calling it cancels a load that has not finished.
        pinCheckDisposable = configHandler.setLongSetting(attemptsSetting!!, attemptCount)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe()
    }

    /**
     * Save the time when the blocking started.
     */
    private fun saveBlockedUntil(blockedUntil: Long) {
        settingsDisposable.dispose()
        // Fire-and-forget write that shares settingsDisposable with loadBlockedUntil, so calling
        // it cancels a pending load of the block start.
        settingsDisposable = configHandler.setLongSetting(blockedUntilSetting!!, blockedUntil)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe()
    }

    /**
     * Hook for a custom box; onCreate calls it DIGIT_COUNT times.
     */
    protected open fun createDigitView(): PinDigitView {
        return PinDigitView(requireContext())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The boxes are built once per fragment instance. Boxes 0, 1 and 2 get a right margin of
        // pin_digit_gap, and box 3 gets none.
        for (i in 0 until DIGIT_COUNT) {
            val digitView = createDigitView()
            val size = resources.getDimension(R.dimen.pin_digit_size).toInt();
            val gap = if (i < 3) resources.getDimension(R.dimen.pin_digit_gap).toInt() else 0;

            digitView.layoutParams = RelativeLayout.LayoutParams(size, size).apply {
                setMargins(0, 0, gap, 0)
            }
            digitViews.add(digitView)
        }
    }

    /**
     * Callback when the entered pin could not be confirmed.
     */
    protected open fun onIncorrectPin() {
        // Example: with maxPinAttempts 3, the third wrong entry starts the block and resets the
        // counter. The next round after the block then again allows 3 tries.
        attemptCount++
        if (attemptCount >= appSettings.getMaxPinAttempts()) {
            // Save the time when the blocking started.
            blockedSince = System.currentTimeMillis()
            attemptCount = 0L

            // Storing the block start makes the block survive closing the dialog. The reset
            // counter is stored later, in onDestroyView.
            saveBlockedUntil(blockedSince)
            showBlockedState()
        } else {
            // Below the limit the reenter texts are shown and every box is cleared for a new try.
            showReenterPin()
        }
    }

    /**
     * Back only acts while the player fragment is current, and then only when the zapping info is
     * hidden: it unblocks navigation and goes back. The result of super is returned in every case.
     */
    override fun onKeyUp(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            // the pin dialog pops up on the player
            if (navigator.currentFragment is BroadcastPlayerFragment) {
                val playerFragment = navigator.getPlayerFragment()
                // A missing player fragment counts as the zapper showing, so no navigation
                // happens.
                val showingZapper = playerFragment?.zappingInfoView?.isVisible ?: true

                if (!showingZapper) {
                    navigator.unblockNavigation()
                    navigator.goBack()
                }
            }
        }
        return super.onKeyUp(event)
    }

    /**
     * Reset the PIN editor state.
     */
    protected open fun resetPinInput() {
        // After every box is cleared and box 0 selected: if the field already has focus, the focus
        // listener will not fire again, so the highlight and keyboard are set here; otherwise
        // requestFocus triggers the listener, which does the same.
        digitViews.forEach {
            it.isActivated = false
            it.reset()
        }
        selectedIndex = 0

        binding?.apply {
            if (searchInput.hasFocus()) {
                digitViews[selectedIndex].isActivated = true
                AndroidUtils.toggleKeyboardForView(requireActivity(), searchInput)
            } else {
                searchInput.requestFocus()
            }
        }
    }

    /**
     * Called when the PIN input is blocked, until certain time that needs to be waited before next try.
     */
    protected open fun showBlockedState() {
        // Texts come from the blocked fields. The hint and countdown are shown, and startCountdown
        // fills subtitleText.
        binding?.apply {
            footerText.text = blockedTitle
            titleText.text = blockedBody
            hintText.text = blockedHint

            hintText.visibility = View.VISIBLE
            // INVISIBLE hides the digit boxes but keeps their space in the layout.
            searchContainer.visibility = View.INVISIBLE
            subtitleText.visibility = View.VISIBLE
        }

        startCountdown()
    }

    /**
     * Shown when the entered pin is invalid and user needs to input new pin.
     */
    protected open fun showReenterPin() {
        // Reenter texts and hint are shown, the countdown text is cleared and hidden, and input is
        // reset.
        binding?.apply {
            footerText.text = reenterTitle
            titleText.text = reenterBody
            hintText.text = reenterHint

            hintText.visibility = View.VISIBLE
            searchContainer.visibility = View.VISIBLE
            subtitleText.visibility = View.GONE
            subtitleText.text = null
        }

        resetPinInput()
        cancelCountdown()
    }

    /**
     * Apply the initial state of the pin dialog.
     */
    protected open fun showPinInput() {
        // The initial state, also used after a block ends; the hint is removed and the boxes are
        // cleared.
        binding?.apply {
            footerText.text = title
            titleText.text = body
            hintText.text = null

            hintText.visibility = View.GONE
            searchContainer.visibility = View.VISIBLE
            subtitleText.visibility = View.GONE
            subtitleText.text = null
        }

        resetPinInput()
        cancelCountdown()
    }

    private fun startCountdown() {
        binding?.apply {
            // Removing before posting keeps only one chain of ticks when this is called more than
            // once.
            subtitleText.removeCallbacks(countdownTask)
            subtitleText.post(countdownTask)
        }
    }

    private fun cancelCountdown() {
        // Stops the once-per-second chain; otherwise a running task would later clear the block
        // and switch back to input on its own.
        binding?.subtitleText?.removeCallbacks(countdownTask)
    }

    /**
     * Switch to the next digit view.
     */
    private fun selectNextDigit() {
        // Stays on the last box; the target box is highlighted even when the index does not
        // change.
        if (selectedIndex != digitViews.size - 1) {
            digitViews[selectedIndex].isActivated = false
            selectedIndex++
        }
        digitViews[selectedIndex].isActivated = true
    }

    /**
     * Switch to the previous digit view.
     */
    private fun selectPreviousDigit() {
        // Stays on box 0; the target box is highlighted even when the index does not change.
        if (selectedIndex > 0) {
            digitViews[selectedIndex].isActivated = false
            selectedIndex--
        }
        digitViews[selectedIndex].isActivated = true
    }

    /**
     * Disposing both settings disposables also cancels any save still running on them.
     * onCloseAction runs on every dismissal, whether the PIN was accepted or not.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        pinCheckDisposable.dispose()
        settingsDisposable.dispose()
        dismissDisposable.dispose()

        onCloseAction()
    }

    @androidx.annotation.CallSuper
    protected open fun resetState() {
        // Runs after a successful check and clears the stored block start. Overrides must call
        // this method.
        blockedSince = 0
        attemptCount = 0
        onPinSuccess = null
        saveBlockedUntil(0)

        if (retryAfterBlock) {
            // The delayed dismiss is posted only when the view still exists.
            view?.postDelayed(this::dismiss, 500)
        }
    }

    /**
     * The dialog is created as soon as the Builder is constructed, each setter writes straight
     * into it, and build returns that same instance; subclasses override createDialog to supply
     * their own type.
     */
    open class Builder<T : PinDialog> {
        @JvmField
        val dialog: T = createDialog()

        fun build(): T {
            return dialog
        }

        protected open fun createDialog(): T {
            return (PinDialog() as T)
        }

        fun showBackground(showBackground: Boolean): Builder<T> {
            dialog.showBackground = showBackground
            return this
        }

        fun blockedBody(blockedBody: String): Builder<T> {
            dialog.blockedBody = blockedBody
            return this
        }

        fun blockedHint(blockedHint: String): Builder<T> {
            dialog.blockedHint = blockedHint
            return this
        }

        fun blockedTitle(blockedTitle: String): Builder<T> {
            dialog.blockedTitle = blockedTitle
            return this
        }

        fun body(body: String): Builder<T> {
            dialog.body = body
            return this
        }

        fun retryAfterBlock(retryAfterBlock: Boolean): Builder<T> {
            dialog.retryAfterBlock = retryAfterBlock
            return this
        }

        fun onCloseAction(onCloseAction: () -> Unit): Builder<T> {
            dialog.onCloseAction = onCloseAction
            return this
        }

        fun onPinSuccess(onPinSuccessCallback: PinCallback): Builder<T> {
            dialog.onPinSuccess = onPinSuccessCallback
            return this
        }

        fun callback(callback: CompletionCallback): Builder<T> {
            dialog.callback = callback
            return this
        }

        /**
         * Required: the count is saved with !! on this key.
         */
        fun attemptsSetting(setting: SettingKey): Builder<T> {
            dialog.attemptsSetting = setting
            return this
        }

        /**
         * Required: the block start is saved with !! on this key.
         */
        fun blockedUntilSetting(setting: SettingKey): Builder<T> {
            dialog.blockedUntilSetting = setting
            return this
        }

        fun reenterBody(reenterBody: String): Builder<T> {
            dialog.reenterBody = reenterBody
            return this
        }

        fun reenterHint(reenterHint: String): Builder<T> {
            dialog.reenterHint = reenterHint
            return this
        }

        fun reenterTitle(reenterTitle: String): Builder<T> {
            dialog.reenterTitle = reenterTitle
            return this
        }

        fun title(title: String): Builder<T> {
            dialog.title = title
            return this
        }
    }

    /**
     * Functional interface fo callback when user is verified.
     */
    fun interface PinCallback {
        /**
         * Called when the user has entered the PIN / Parental rating successfully.
         *
         * @param pin The correct PIN entered by the user.
         */
        fun onPinEntered(pin: String)
    }

    companion object {
        /**
         * Sets how many boxes onCreate builds and how long enteredPin must be before verifyPin
         * runs.
         */
        const val DIGIT_COUNT = 4
        private val TAG = LogTag.tagFor(PinDialog::class.java)
    }
}
