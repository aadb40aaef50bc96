/*
 * Builds a fullscreen login dialog for email and password entry, styled from LayoutConfig
 * according to a theme flag read once when the fragment is constructed. onViewCreated runs the
 * init steps in a fixed order, ending with a delayed focus move from the logo to the email field.
 * The login button validates both fields, then attemptLogin sends them to AppComponent.login and
 * observes the result on the main thread. Most AuthError types map to a navigator message, after
 * which the password is cleared. Any other result runs the startup action, notifies the optional
 * StepCallback and dismisses the dialog.
 */
package tv.caldelio.threeready.ui.aone.login.fragment

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.PictureDrawable
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import app.binding.FormBinding
import app.devices.AuthError
import app.devices.AuthResult
import app.di.component.AppComponent
import app.text.CursorUtils
import app.theme.ThemePrefs
import app.resources6.R

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import svg.SvgRequestListener

import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.generic.ButtonStyle
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig
import tv.caldelio.threeready.api.generic.SessionKey
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.ui.generic.dialog.BaseDialogFragment
import tv.caldelio.threeready.ui.generic.utils.Translator
import tv.caldelio.threeready.ui.startup.fragment.ActionStartupFragment
import tv.caldelio.threeready.ui.utils.AndroidUtils
import tv.caldelio.threeready.ui.utils.ThemeDrawables

import io.reactivex.rxjava3.functions.Consumer

import startup.StepCallback

/**
 * Dialog fragment whose views all come from FormBinding. In it, secondInput holds the email,
 * firstInput the password and hintView acts as the login button.
 */
class AOneLoginFragment : BaseDialogFragment() {

    private val themePrefs = Components.get(ThemePrefs::class.java)
    /**
     * Read once at construction, so a later change to themePrefs.isLightTheme does not restyle an
     * open dialog; every init step branches on this value.
     */
    private var isAlternateTheme = themePrefs.isLightTheme
    private val localizer : Translator = Components.get(Translator::class.java)

    /**
     * Assigned in onCreateView; every init method and the login callbacks read it, so none of them
     * may run before the view is inflated.
     */
    private lateinit var binding: FormBinding

    /**
     * Stays null unless newInstance receives a non-null callback; all uses go through safe calls,
     * so a null callback only skips the notifications.
     */
    private var callback: StepCallback? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun createDialog(savedInstanceState: Bundle?): Dialog {
        // Fullscreen translucent dialog.
        return Dialog(requireActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    /**
     * Background and logo are styled first and the fields and button next. Initial focus is
     * requested last, once every focusable view has its listeners.
     */
    private fun initViews() {
        initBackground()
        initLogo()
        initEmailField()
        initPasswordField()
        initLabels()
        initLoginButton()
        requestInitialFocus()
    }

    /**
     * Styles the email field with hint, text and background colors from LayoutConfig. Its keyboard
     * opens only on click, and its Done or Next action hands focus to the password field.
     */
    private fun initEmailField() {
        val c = Components.get(LayoutConfig::class.java)
        val view = binding.secondInput

        view.hint = localizer.translate("SCREEN_LOGIN_EMAIL_FIELD")
        if (isAlternateTheme) {
            c.secondaryTextColorLight?.let { view.setHintTextColor(it.toInt()) }
            c.primaryTextColorLight?.let { view.setTextColor(it.toInt()) }
            c.buttonBackgroundColorDark?.let { view.setBackgroundColor(it.toInt()) }
        } else {
            c.secondaryTextColorDark?.let { view.setHintTextColor(it.toInt()) }
            c.primaryTextColorDark?.let { view.setTextColor(it.toInt()) }
            c.buttonBackgroundColorLight?.let { view.setBackgroundColor(it.toInt()) }
        }
        // The focus border is set as the foreground, so it draws over the background color chosen
        // above instead of replacing it.
        view.foreground = ThemeDrawables.getFocusBorderDrawable(view.context, Components.get(LayoutConfig::class.java))

        // Focus alone, for example from D-pad navigation, does not pop up the keyboard;
        // onEmailFieldClicked opens it explicitly.
        view.showSoftInputOnFocus = false
        view.setOnClickListener { onEmailFieldClicked(it) }
        // Both Done and Next move focus to the password field and consume the action; any other
        // action returns false so the default handling still runs.
        view.setOnEditorActionListener { _, actionId, _ ->
            when(actionId){
                EditorInfo.IME_ACTION_DONE, EditorInfo.IME_ACTION_NEXT -> {
                    binding.firstInput.requestFocus()
                    return@setOnEditorActionListener true
                }
            }
            return@setOnEditorActionListener false
        }
    }

    /**
     * Same styling and keyboard rules as the email field, applied to firstInput, which is the
     * field read as the password in attemptLogin and validateInput.
     */
    private fun initPasswordField() {
        val c = Components.get(LayoutConfig::class.java)
        val view = binding.firstInput

        view.hint = localizer.translate("SCREEN_LOGIN_PASSWORD_FIELD")
        if (isAlternateTheme) {
            c.secondaryTextColorLight?.let { view.setHintTextColor(it.toInt()) }
            c.primaryTextColorLight?.let { view.setTextColor(it.toInt()) }
            c.buttonBackgroundColorDark?.let { view.setBackgroundColor(it.toInt()) }
        } else {
            c.secondaryTextColorDark?.let { view.setHintTextColor(it.toInt()) }
            c.primaryTextColorDark?.let { view.setTextColor(it.toInt()) }
            c.buttonBackgroundColorLight?.let { view.setBackgroundColor(it.toInt()) }
        }
        view.foreground = ThemeDrawables.getFocusBorderDrawable(view.context, Components.get(LayoutConfig::class.java))

        view.showSoftInputOnFocus = false
        view.setOnClickListener { onPasswordFieldClicked(it) }
        // Done or Next on the password field moves focus to the login button, so the user can
        // confirm with one more key press.
        view.setOnEditorActionListener { _, actionId, _ ->
            when(actionId){
                EditorInfo.IME_ACTION_DONE, EditorInfo.IME_ACTION_NEXT -> {
                    binding.hintView.requestFocus()
                    return@setOnEditorActionListener true
                }
            }
            return@setOnEditorActionListener false
        }
    }

    /**
     * Sets the translated title and three step texts plus three numeric labels from a string
     * array, coloring each group from LayoutConfig by theme.
     */
    private fun initLabels() {
        val c = Components.get(LayoutConfig::class.java)
        binding.fieldTitleView.text = localizer.translate("SCREEN_SUBSCRIPTION_HINT")
        binding.labelView.text = localizer.translate("SCREEN_SUBSCRIPTION_HINT_STEP_1")
        binding.errorView.text = localizer.translate("SCREEN_SUBSCRIPTION_HINT_STEP_2")
        binding.captionView.text = localizer.translate("SCREEN_SUBSCRIPTION_HINT_STEP_3")

        if (isAlternateTheme) {
            // A null color leaves the four text labels with their layout default; the same rule
            // applies to every nullable color in this class.
            c.primaryTextColorLight?.let {
                binding.fieldTitleView.setTextColor(it.toInt())
                binding.labelView.setTextColor(it.toInt())
                binding.errorView.setTextColor(it.toInt())
                binding.captionView.setTextColor(it.toInt())
            }

            // In the alternate theme the three numeric labels take their color from paddingEnd,
            // converted with toInt; if it is null they keep their default color.
            c.paddingEnd?.let {
                binding.valueView.setTextColor(it.toInt())
                binding.helperView.setTextColor(it.toInt())
                binding.footerView.setTextColor(it.toInt())
            }
        } else {
            c.primaryTextColorDark?.let {
                binding.fieldTitleView.setTextColor(it.toInt())
                binding.labelView.setTextColor(it.toInt())
                binding.errorView.setTextColor(it.toInt())
                binding.captionView.setTextColor(it.toInt())
            }

            // In the other theme the numeric labels take their color from radius; a null value
            // again leaves them unchanged.
            c.radius?.let {
                binding.valueView.setTextColor(it.toInt())
                binding.helperView.setTextColor(it.toInt())
                binding.footerView.setTextColor(it.toInt())
            }
        }

        // Apply the numeric login labels.
        val labels = resources.getStringArray(R.array.login_numeric_label)
        // The array must hold at least three entries; with fewer, indexing throws
        // ArrayIndexOutOfBoundsException while the view is being built.
        binding.valueView.text = labels[0]
        binding.helperView.text = labels[1]
        binding.footerView.text = labels[2]
    }

    /**
     * The button's background comes from ButtonStyle, and its text color is a color state list, so
     * the look can change with its focus or press state.
     */
    private fun initLoginButton() {
        binding.hintView.apply {
            text = localizer.translate("SCREEN_LOGIN_BUTTON")

            val c = Components.get(LayoutConfig::class.java)
            background = ThemeDrawables.getButtonStyleDrawable(c, Components.get(ButtonStyle::class.java))
            setTextColor(ThemeDrawables.getTextColorList(c))

            setOnClickListener {
                // validateInput returns Unit on success and null on failure, so a non-null result
                // means both fields hold non-blank text.
                val isValid = validateInput() != null
                if (isValid) {
                    attemptLogin()
                } else {
                    // Any validation failure, even one where only the email is blank, also empties
                    // the password field.
                    clearPasswordField()
                }
            }
            // When D-pad focus lands on the button, the keyboard opened from a field is closed
            // using the root view's window token.
            setOnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    AndroidUtils.hideKeyboardFromToken(
                        requireActivity(),
                        view.rootView.windowToken
                    )
                }
            }
        }
    }

    /**
     * Picks the logo drawable by theme; this image view also receives the first focus in
     * requestInitialFocus.
     */
    private fun initLogo() {
        binding.fieldIconView.apply {
            if (isAlternateTheme) {
                setImageResource(R.mipmap.logo_alternate)
            } else {
                setImageResource(R.mipmap.logo)
            }
        }
    }

    /**
     * Paints the root with backgroundColor and loads the image from imageUrl into iconView,
     * choosing SVG or bitmap loading by the URL.
     */
    private fun initBackground() {
        val c = Components.get(LayoutConfig::class.java)

        // backgroundColor is force-unwrapped here and below, so LayoutConfig must provide it; a
        // null value throws before any image is requested.
        binding.root.setBackgroundColor(c.backgroundColor!!)

        val url = c.imageUrl
        // When the fragment has no context, the image load is skipped while the color and overlay
        // steps below still run.
        context?.also { context ->
            if (CursorUtils.isSvg(url)) {
                // SVG backgrounds are loaded as PictureDrawable.
                Glide.with(context)
                    .`as`(
                        PictureDrawable::class.java
                    )
                    .listener(SvgRequestListener())
                    .priority(Priority.HIGH)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(binding.iconView)
            } else {
                // Non-SVG images are drawn centerInside with the background color as placeholder,
                // error and fallback drawable. A missing URL, a failed load or a pending load
                // therefore shows plain background color.
                Glide.with(context)
                    .load(url)
                    .centerInside()
                    .priority(Priority.HIGH)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .fallback(ColorDrawable(c.backgroundColor!!))
                    .error(ColorDrawable(c.backgroundColor!!))
                    .placeholder(ColorDrawable(c.backgroundColor!!))
                    .into(binding.iconView)
            }
        }

        // fieldContainer takes the overlay color for the current theme, again only when that value
        // is non-null.
        if (isAlternateTheme) {
            c.overlayBackgroundColorLight?.let { binding.fieldContainer.setBackgroundColor(it.toInt()) }
        } else {
            // Login separator
            c.overlayBackgroundColorDark?.let { binding.fieldContainer.setBackgroundColor(it.toInt()) }
        }
    }

    /**
     * Needed because showSoftInputOnFocus is off: the click is the only path that opens the
     * keyboard for the email field.
     */
    private fun onEmailFieldClicked(view: View) {
        AndroidUtils.showKeyboard(requireActivity())
    }

    private fun onPasswordFieldClicked(view: View) {
        AndroidUtils.showKeyboard(requireActivity())
    }

    /**
     * Sends the current email and password to AppComponent.login and reacts on the main thread.
     * navigator.onHomeSelected runs before the request, and onApplicationResumed runs first in
     * both the result and the error handler.
     */
    private fun attemptLogin() {
        navigator.onHomeSelected()

        val appComponent = Components.get(AppComponent::class.java)

        // The subscription is kept in disposables, so its handlers run only while that container
        // still holds it.
        disposables.add(
            appComponent.login(
                binding.secondInput.text.toString(),
                binding.firstInput.text.toString()
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Consumer<AuthResult> { callResult ->
                        navigator.onApplicationResumed()

                        // For any AuthError the dialog stays open, a message chosen by
                        // errorTypeValue may be shown, and the password is cleared afterwards.
                        if (callResult is AuthError) {
                            when (callResult.errorTypeValue) {
                                // Calls navigator.showGraphQlError and shows no login message.
                                AuthError.ErrorType.UNSET-> {
                                    navigator.showGraphQlError()
                                }
                                AuthError.ErrorType.NOT_SAME_HOUSEHOLD -> {
//                                    The account is not registered in the same household as this device,
//                                    so the error message also shows the device ID.
                                    val error = "${localizer.translate("ERR_LOGIN_DIFFERENT_HOUSEHOLD_ACCOUNT")}\n" +
                                            "${localizer.translate("SETTINGS_ABOUT_UNIQUE_DEVICE_ID")}: ${SessionKey.deviceId.getStringValue(context, null)}"
                                    navigator.showMessage(localizer.translate("SCREEN_LOGIN_ALERT_LOGIN_FAILED"), error)
                                }
                                AuthError.ErrorType.ACCOUNT_LOCKED -> {
                                    navigator.showMessage(
                                            localizer.translate("SCREEN_LOGIN_ALERT_LOGIN_FAILED"),
                                            localizer.translate("ERR_LOGIN_ACCOUNT_LOCKED"))
                                }
                                AuthError.ErrorType.ACCOUNT_DISABLED -> {
                                    navigator.showMessage(
                                        localizer.translate("SCREEN_LOGIN_ALERT_LOGIN_FAILED"),
                                        localizer.translate("ERR_LOGIN_ACCOUNT_DISABLED")
                                    )
                                }
                                AuthError.ErrorType.HOUSEHOLD_DISABLED -> {
                                    navigator.showMessage(
                                            localizer.translate("SCREEN_LOGIN_ALERT_LOGIN_FAILED"),
                                            localizer.translate("ERR_LOGIN_HOUSEHOLD_NOT_ENABLED"))
                                }
                                AuthError.ErrorType.DEVICE_REQUIRE_AUTHENTICATION -> {
                                    navigator.showMessage(
                                            localizer.translate("SCREEN_LOGIN_ALERT_LOGIN_FAILED"),
                                            localizer.translate("ERR_LOGIN_DEVICETYPE_NOT_AUTHENTICATED"))
                                }
                                AuthError.ErrorType.DEVICE_HOUSEHOLD_ERROR -> {
                                    navigator.showMessage(
                                            localizer.translate("SCREEN_LOGIN_ALERT_LOGIN_FAILED"),
                                            localizer.translate("ERR_LOGIN_DIFFERENT_HOUSEHOLD_ACCOUNT"))
                                }
                                AuthError.ErrorType.NOT_MEMBER_OF_HOUSEHOLD -> {
                                    navigator.showMessage(
                                            localizer.translate("SCREEN_LOGIN_ALERT_LOGIN_FAILED"),
                                            localizer.translate("ERR_LOGIN_USER_NOT_IN_HOUSEHOLD"))
                                }
                                AuthError.ErrorType.DEVICE_WAS_NOT_FOUND -> {
                                    navigator.showMessage(
                                            localizer.translate("SCREEN_LOGIN_ALERT_LOGIN_FAILED"),
                                            localizer.translate("ERR_LOGIN_DEVICE_NOT_FOUND"))
                                }
                                AuthError.ErrorType.MUST_CHANGE_PASSWORD -> {
                                    // Unlike the other cases, this one uses showDetailedMessage
                                    // with two extra translated button labels, one to change the
                                    // password and one to cancel.
                                    navigator.showDetailedMessage(
                                        localizer.translate("SCREEN_LOGIN_ALERT_LOGIN_FAILED"),
                                        localizer.translate("ERR_LOGIN_CHANGE_PASSWORD"),
                                        localizer.translate("CHANGE_NOW_BUTTON"),
                                        localizer.translate("CANCEL_BUTTON")
                                    )
                                }
                                AuthError.ErrorType.BAD_USER_NAME_OR_PASSWORD -> {
                                    navigator.showMessage(
                                        localizer.translate("SCREEN_LOGIN_ALERT_LOGIN_FAILED"),
                                        localizer.translate("SCREEN_PASSWORDFIELD_EMAILFIELD_INCORRECT")
                                    )
                                }
                                AuthError.ErrorType.TOKEN_ERROR -> {
                                    navigator.showMessage(
                                        localizer.translate("SCREEN_LOGIN_ALERT_LOGIN_FAILED"),
                                        localizer.translate("ERR_LOGIN_TOKEN")
                                    )
                                }
                                AuthError.ErrorType.NON_HANDLED_ERROR -> {
                                    // No message is shown for this error.
                                }
                                AuthError.ErrorType.CUSTOM_MESSAGE_ERROR -> {
                                    // The server-provided code becomes the title and the message
                                    // the body. If either is null, nothing is shown.
                                    callResult.errorCodeText?.let { code ->
                                        callResult.errorMessageText?.let { message ->
                                            navigator.showMessage(
                                                code,
                                                message
                                            )
                                        }
                                    }
                                }
                                AuthError.ErrorType.ERROR_ACCOUNT_PROVISIONING -> {
                                    navigator.showMessage(
                                        localizer.translate("SCREEN_LOGIN_ALERT_LOGIN_FAILED"),
                                        localizer.translate("ERROR_ACCOUNT_PROVISIONG")
                                    )
                                }
                                else -> {
                                    // Error types without their own branch skip the message and
                                    // call onStartupFinished; the password is still cleared below.
                                    navigator.onStartupFinished()
                                }
                            }

                            // Runs after every AuthError branch, including the silent one, so a
                            // failed attempt never leaves the old password in the field.
                            clearPasswordField()
                        } else {
                            // Deferred with post so the success work runs on a later main-thread
                            // pass. If the view is already gone, nothing runs, dismiss and the
                            // callback included.
                            view?.post {
                                // The startup action fires only when the navigator's current
                                // fragment is an ActionStartupFragment; any other fragment is left
                                // as it is.
                                navigator.currentFragment?.let {
                                    (it as? ActionStartupFragment)?.onStartupAction()
                                }
                                callback?.onFinished()
                                // Dismissed after notifying the callback, so the callback runs
                                // while the dialog is still attached.
                                dismiss()
                            }
                        }
                    }, Consumer<Throwable> { error ->
                        navigator.onApplicationResumed()
                        // A Throwable from the login stream is only logged and reported through
                        // onFailed. No message is shown and the password field is kept.
                        Log.e(TAG, "Failed to authenticate", error)
                        callback?.onFailed()
                    })
        )
    }

    /**
     * Clears the password field.
     */
    private fun clearPasswordField() {
        // Setting an empty string leaves the email untouched; this runs after a failed validation
        // and after every AuthError.
        binding.firstInput.setText("")
    }

    /**
     * Validates the inputs and shows a message when a field is empty.
     *
     * @return Unit if the validation was successful, null otherwise.
     */
    private fun validateInput(): Unit? {
        // isBlank treats whitespace-only text as empty: an email of three spaces and a password of
        // "x" give hasEmailError true and hasPasswordError false, so the email-empty message is
        // shown.
        val hasEmailError = binding.secondInput.text.toString().isBlank()
        val hasPasswordError = binding.firstInput.text.toString().isBlank()

        // The combined check comes first; otherwise the single-field branches below would report
        // only the email when both fields are blank.
        if(hasEmailError and hasPasswordError) {
            navigator.showMessage(localizer.translate("SCREEN_LOGIN_ALERT_LOGIN_FAILED"),
                localizer.translate("SCREEN_EMAILFIELD_EMPTY & SCREEN_PASSWORDFIELD_EMPTY"))
            return null
        }

        if( hasEmailError ) {
            navigator.showMessage(localizer.translate("SCREEN_LOGIN_ALERT_LOGIN_FAILED"),
                localizer.translate("SCREEN_EMAILFIELD_EMPTY"))
            return null
        }

        if( hasPasswordError ) {
            navigator.showMessage(localizer.translate("SCREEN_LOGIN_ALERT_LOGIN_FAILED"),
                localizer.translate("SCREEN_PASSWORDFIELD_EMPTY"))
            return null
        }

        return Unit
    }

    /**
     * Request focus on the email field with a delay
     */
    private fun requestInitialFocus() {
        // The logo holds the focus until the delayed request moves it to the email field.
        binding.fieldIconView.requestFocus()
        // If the fragment has no view at this point, nothing is scheduled and focus stays on the
        // logo.
        this@AOneLoginFragment.view?.postDelayed({
            binding.secondInput.requestFocus()
            // After the move the logo is made non-focusable, so D-pad navigation cannot return to
            // it.
            binding.fieldIconView.setFocusable(false)

        }, FOCUS_DELAY_MS)
    }

    /**
     * The back key is always consumed, so the dialog is never closed by back alone. navigation is
     * reset only while the dialog is showing, and other keys go to the base class.
     */
    override fun onKeyDown(event: KeyEvent?): Boolean {
        when (event?.keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                if (this.isShowing) {
                    navigator.onNavigationReset()
                }
                return true
            }
        }

        return super.onKeyDown(event)
    }

    companion object {

        val TAG = LogTag.tagFor(AOneLoginFragment::class.java)
        /**
         * Delay in milliseconds before focus moves from the logo to the email field.
         */
        private const val FOCUS_DELAY_MS: Long = 500

        /**
         * Creates the fragment and stores the callback only when it is non-null, leaving the field
         * null otherwise.
         */
        @JvmStatic
        fun newInstance(callback: StepCallback?) = AOneLoginFragment().apply {
            callback?.let { this.callback = it }
        }
    }
}
