/*
 * Shows a full-screen login dialog with an email field, a password field and a login button, all
 * coloured from the layout config according to the light-theme flag. onViewCreated runs the setup
 * chain once: colours, both fields, the button, then a delayed initial focus. A button press
 * checks that both fields are filled, then calls navigator.onHomeSelected, passes the email and
 * password to the auth repository and notifies the step callback. If the check fails, or no
 * callback was supplied through newInstance, the password is cleared. The back key is swallowed.
 */
package tv.caldelio.threeready.ui.settings.fragment.testinghub.testinghub

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import app.binding.FormBinding
import app.credentials.AuthRepository
import app.theme.ThemePrefs
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.generic.ButtonStyle
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig
import tv.caldelio.threeready.api.config.model.layout.UnsafeLayoutConfig
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.ui.generic.dialog.BaseDialogFragment
import tv.caldelio.threeready.ui.generic.utils.Translator
import tv.caldelio.threeready.ui.utils.AndroidUtils
import tv.caldelio.threeready.ui.utils.ThemeDrawables
import startup.StepCallback

class TestingHubLoginFragment : BaseDialogFragment() {
    private val themePrefs: ThemePrefs = Components.get(ThemePrefs::class.java)
    /**
     * Read once when the fragment is constructed and never reassigned here. True selects the
     * *Light colour set in every setup method.
     */
    private var alternateLayout = themePrefs.isLightTheme
    private val translator: Translator = Components.get(Translator::class.java)

    private lateinit var binding: FormBinding
    private var stepCallback: StepCallback? = null

    /**
     * Looked up from Components on every access rather than cached.
     */
    private val handler: AuthRepository
        get() = Components.get(AuthRepository::class.java)

    /**
     * Uses the platform's translucent, title-less full-screen theme so the dialog covers the whole
     * screen.
     */
    override fun createDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        binding = FormBinding.inflate(inflater, container, false)
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        applyLayoutColors()
        setupEmailField()
        setupPasswordField()
        setupLoginButton()
        requestInitialFocus()
    }

    private fun requestInitialFocus() {
        // fieldIconView takes focus first. After FOCUS_DELAY_MS focus moves to the email field,
        // and fieldIconView is made unfocusable so later focus navigation cannot land on it again.
        // Nothing is posted if the view is already null.
        binding.fieldIconView.requestFocus()
        view?.postDelayed({ binding.secondInput.requestFocus()
            binding.fieldIconView.setFocusable(false) }, FOCUS_DELAY_MS)
    }

    private fun applyLayoutColors() {
        // The cast throws ClassCastException if the registered LayoutConfig is not an
        // UnsafeLayoutConfig. Each colour that is null is skipped, leaving the layout's own
        // background.
        val config = Components.get(LayoutConfig::class.java) as UnsafeLayoutConfig
        if (alternateLayout) {
            config.backgroundColorLight?.toInt()?.let { binding.root.setBackgroundColor(it) }
            config.overlayBackgroundColorLight?.toInt()?.let { binding.fieldContainer.setBackgroundColor(it) }
        } else {
            config.backgroundColorDark?.toInt()?.let { binding.root.setBackgroundColor(it) }
            config.overlayBackgroundColorDark?.toInt()?.let { binding.fieldContainer.setBackgroundColor(it) }
        }
    }

    private fun setupLoginButton() {
        val config = Components.get(LayoutConfig::class.java)
        binding.hintView.setText(translator.translate("SCREEN_LOGIN_BUTTON"))
        binding.hintView.setBackground(
            ThemeDrawables.getButtonStyleDrawable(
                config,
                Components.get(ButtonStyle::class.java)
            )
        )
        binding.hintView.setTextColor(ThemeDrawables.getSelectedColorList(config))
        // Order on success: navigate home, submit credentials with email first and password
        // second, then notify the callback.
        binding.hintView.setOnClickListener(View.OnClickListener { view ->
            val valid = validateInputs()
            // Stays null when validation fails or when stepCallback is null, because the safe call
            // then yields null.
            var notified: Unit? = null
            if (valid != null) {
                navigator.onHomeSelected()
                handler.validateCredentials(
                    binding.secondInput.getText().toString(),
                    binding.firstInput.getText().toString()
                )
                notified = stepCallback?.onFinished()
            }
            // The password is cleared unless the callback was notified
            if (notified == null) {
                clearPasswordField()
            }
        })

        // Hides the soft keyboard using the root window token whenever the button gains focus, for
        // example when the password field's IME action moves focus here.
        binding.hintView
            .setOnFocusChangeListener(View.OnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    AndroidUtils.hideKeyboardFromToken(
                        requireActivity(),
                        view.rootView.windowToken
                    )
                }
            })
    }

    private fun setupPasswordField() {
        val config = Components.get(LayoutConfig::class.java) as UnsafeLayoutConfig
        // binding.firstInput is the password input, which validateInputs also reads as the
        // password.
        val secondField: EditText = binding.firstInput
        secondField.setHint(translator.translate("SCREEN_LOGIN_PASSWORD_FIELD"))
        if (alternateLayout) {
            config.secondaryTextColorLight?.toInt()?.let { secondField.setHintTextColor(it) }
            config.primaryTextColorLight?.toInt()?.let { secondField.setTextColor(it) }
            // The background takes the opposite-theme button colour: dark in the light layout,
            // light in the dark layout.
            config.buttonBackgroundColorDark?.toInt()?.let { secondField.setBackgroundColor(it) }
        } else {
            config.secondaryTextColorDark?.toInt()?.let { secondField.setHintTextColor(it) }
            config.primaryTextColorDark?.toInt()?.let { secondField.setTextColor(it) }
            config.buttonBackgroundColorLight?.toInt()?.let { secondField.setBackgroundColor(it) }
        }
        secondField
            .setForeground(
                ThemeDrawables.getOutlineStateDrawable(
                    secondField.context,
                    Components.get(LayoutConfig::class.java)
                )
            )
        // Focus alone never raises the keyboard; a click toggles it through AndroidUtils instead.
        secondField.setShowSoftInputOnFocus(false)
        secondField.setOnClickListener(View.OnClickListener { view ->
            AndroidUtils.toggleKeyboard(
                requireActivity()
            )
        })
        secondField
            .setOnEditorActionListener(TextView.OnEditorActionListener { view, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
                    binding.hintView.requestFocus()
                    return@OnEditorActionListener true
                }
                false
            })
    }

    private fun setupEmailField() {
        val config = Components.get(LayoutConfig::class.java) as UnsafeLayoutConfig
        // binding.secondInput is the email input, matching validateInputs and the first argument
        // to validateCredentials.
        val firstField: EditText = binding.secondInput
        firstField.setHint(translator.translate("SCREEN_LOGIN_EMAIL_FIELD"))
        if (alternateLayout) {
            config.secondaryTextColorLight?.toInt()?.let { firstField.setHintTextColor(it) }
            config.primaryTextColorLight?.toInt()?.let { firstField.setTextColor(it) }
        } else {
            config.secondaryTextColorDark?.toInt()?.let { firstField.setHintTextColor(it) }
            config.primaryTextColorDark?.toInt()?.let { firstField.setTextColor(it) }
        }
        firstField
            .setForeground(
                ThemeDrawables.getOutlineStateDrawable(
                    firstField.context,
                    Components.get(LayoutConfig::class.java)
                )
            )
        // Unlike the password field, this background always uses buttonBackgroundColorDark,
        // whatever alternateLayout is.
        config.buttonBackgroundColorDark?.toInt()?.let { firstField.setBackgroundColor(it) }
        firstField.setShowSoftInputOnFocus(false)
        firstField.setOnClickListener(View.OnClickListener { view ->
            AndroidUtils.toggleKeyboard(
                requireActivity()
            )
        })
        firstField
            .setOnEditorActionListener(TextView.OnEditorActionListener { view, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
                    binding.firstInput.requestFocus()
                    return@OnEditorActionListener true
                }
                false
            })
    }

    // Returns Unit when both fields are filled, otherwise shows an alert and returns null
    private fun validateInputs(): Unit? {
        val email: String = binding.secondInput.getText().toString()
        val password: String = binding.firstInput.getText().toString()
        // isBlank treats whitespace-only text as empty. For example, email "  " with password "x"
        // skips the first branch and shows only the email-empty message. The translation key on
        // the next line is passed exactly as written.
        if (email.isBlank() and password.isBlank()) {
            navigator.showMessage(
                translator.translate("SCREEN_LOGIN_ALERT_LOGIN_FAILED"),
                translator.translate("SCREEN_EMAILFIELD_EMPTY & SCREEN_PASSWORDFIELD_EMPTY")
            )
        } else if (email.isBlank()) {
            navigator.showMessage(
                translator.translate("SCREEN_LOGIN_ALERT_LOGIN_FAILED"),
                translator.translate("SCREEN_EMAILFIELD_EMPTY")
            )
        } else if (password.isBlank()) {
            navigator.showMessage(
                translator.translate("SCREEN_LOGIN_ALERT_LOGIN_FAILED"),
                translator.translate("SCREEN_PASSWORDFIELD_EMPTY")
            )
        } else {
            return Unit
        }
        return null
    }

    override fun onKeyUp(event: KeyEvent): Boolean {
        // Returns true for BACK so the event counts as handled and never reaches super. Every
        // other key is delegated.
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        } else {
            return super.onKeyUp(event)
        }
    }

    private fun clearPasswordField() {
        binding.firstInput.setText("")
    }

    companion object {
        /**
         * Exposes the private TAG, which is built once from the class by LogTag.
         */
        val tag: String
            get() = TestingHubLoginFragment.Companion.TAG

        @JvmStatic
        fun newInstance(listener: StepCallback?): TestingHubLoginFragment {
            val frag: TestingHubLoginFragment = TestingHubLoginFragment()
            // A null listener leaves stepCallback null, so onFinished is never called and the
            // password is cleared after every submit, even a valid one.
            if (listener != null) {
                frag.stepCallback = listener
            }
            return frag
        }

        /**
         * Milliseconds before the email field takes focus from fieldIconView.
         */
        private const val FOCUS_DELAY_MS = 500L

        private val TAG: String = LogTag.tagFor(TestingHubLoginFragment::class.java)
    }
}
