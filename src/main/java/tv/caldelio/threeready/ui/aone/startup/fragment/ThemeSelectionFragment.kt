/*
 * Runs a full-screen dialog step where the user picks a dark or light theme from two option texts.
 * onViewCreated colours the header, then wires focus listeners that recolour the whole screen to
 * preview the focused option, then wires click listeners that store the choice. A click writes
 * themePrefs.selectedTheme, marks the step done in SessionKey, dismisses the dialog and then calls
 * the CompletionCallback. Cancelling and the back key are both blocked, so this code only closes
 * the dialog through a click.
 */
package tv.caldelio.threeready.ui.aone.startup.fragment

import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ConstraintTextsBinding
import callback.CompletionCallback
import app.theme.ThemePrefs
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig
import tv.caldelio.threeready.api.config.model.layout.UnsafeLayoutConfig
import tv.caldelio.threeready.api.generic.SessionKey
import tv.caldelio.threeready.api.generic.helper.ColorUtils
import tv.caldelio.threeready.ui.generic.dialog.BaseDialogFragment
import tv.caldelio.threeready.ui.generic.utils.Translator
import tv.caldelio.threeready.ui.utils.ThemeDrawables

/**
 * The callback is held only in this constructor field and is invoked from completeSelection after
 * the dialog has been dismissed.
 */
class ThemeSelectionFragment(
    private val callback: CompletionCallback
) : BaseDialogFragment() {
    private val translator = Components.get(Translator::class.java)
    private val layoutConfig = Components.get(LayoutConfig::class.java)
    /**
     * Stays null until onCreateView; every helper goes through binding?.apply, so calling one
     * earlier does nothing.
     */
    private var binding: ConstraintTextsBinding? = null
    private val themePrefs = Components.get(ThemePrefs::class.java)

    /**
     * Read once at construction from themePrefs.isLightTheme; when true, applyThemeViews colours
     * the header from getPrimaryTextColorLight, otherwise from getPrimaryTextColorDark.
     */
    private var isLightTheme = themePrefs.isLightTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with a new inflater from requireContext and no parent, so the inflater and
        // container passed in are not used.
        binding = ConstraintTextsBinding.inflate(LayoutInflater.from(requireContext()))
        return binding?.root
    }

    /**
     * Returning false here, together with onKeyUp consuming the back key, keeps the dialog open
     * until an option is clicked.
     */
    override fun isCancelable(): Boolean {
        return false
    }

    /**
     * The full-screen translucent theme lets the root background set by the focus handlers fill
     * the whole screen.
     */
    override fun createDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireActivity(),
            android.R.style.Theme_Translucent_NoTitleBar_Fullscreen
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // applyThemeViews requests focus on secondaryText before setFocusListeners registers any
        // listener, so that first focus does not run onLightThemeFocusChange.
        applyThemeViews()
        setFocusListeners()
        setClickListeners()
    }

    private fun completeSelection() {
        // The flag is stored first so it is already set when callback.onComplete runs.
        SessionKey.themeSelectionStepCompleted.setBooleanValue(requireContext(), true)
        // Allowing state loss means the dismiss does not throw if the activity state has already
        // been saved.
        dismissAllowingStateLoss()
        callback.onComplete()
    }

    /**
     * hasFocus is ignored, so dark colours are applied when primaryText gains focus and also when
     * it loses it.
     */
    private fun onDarkThemeFocusChange(fragment: ThemeSelectionFragment, view: View, hasFocus: Boolean) {
        fragment.applyDarkThemeColors()
    }

    private fun onLightThemeFocusChange(fragment: ThemeSelectionFragment, view: View, hasFocus: Boolean) {
        fragment.applyLightThemeColors()
        // applyLightThemeColors has just set all four texts to primaryTextColorLight; only
        // secondaryText is then recoloured with primaryTextColorDark, and when that value is null
        // it keeps the light colour.
        val textColor = fragment.layoutConfig.primaryTextColorDark
        if (textColor != null) {
            fragment.binding?.secondaryText?.setTextColor(textColor.toInt())
        }
    }

    private fun onDarkThemeClick(fragment: ThemeSelectionFragment, view: View) {
        // primaryText is the dark option, matching the OPTION_DARK_THEME label that bindTexts
        // gives it.
        fragment.themePrefs.selectedTheme = ThemePrefs.ThemeSetting.DARK_THEME.getValue()
        fragment.completeSelection()
    }

    private fun onLightThemeClick(fragment: ThemeSelectionFragment, view: View) {
        fragment.themePrefs.selectedTheme = ThemePrefs.ThemeSetting.LIGHT_THEME.getValue()
        fragment.completeSelection()
    }

    override fun onKeyUp(keyEvent: KeyEvent): Boolean {
        // The back key is consumed while the theme is being chosen
        if (keyEvent.keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyUp(keyEvent)
    }

    private fun bindTexts() {
        binding?.apply {
            // rightText holds the title and leftText the body, while primaryText and secondaryText
            // are the dark and light option buttons.
            rightText.setText(translator.translate("SETTINGS_APPEARANCE_TITLE"))
            leftText.setText(translator.translate("SETTINGS_APPEARANCE_BODY"))
            primaryText.setText(translator.translate("OPTION_DARK_THEME"))
            secondaryText.setText(translator.translate("OPTION_LIGHT_THEME"))
        }
    }

    private fun applyThemeViews() {
        binding?.apply {
            rightText.setTypeface(rightText.typeface, Typeface.BOLD)
            // rightText takes the chosen colour as is, and leftText takes the same colour passed
            // through ColorUtils.adjustAlpha with 0.7f; if that colour is null, neither text
            // changes colour.
            if (isLightTheme) {
                (layoutConfig as UnsafeLayoutConfig?)?.primaryTextColorLight?.let {
                    rightText.setTextColor(it.toInt())
                    leftText.setTextColor(ColorUtils.adjustAlpha(it.toInt(), 0.7f))
                }
            } else {
                (layoutConfig as UnsafeLayoutConfig?)?.primaryTextColorDark?.let {
                    rightText.setTextColor(it.toInt())
                    leftText.setTextColor(ColorUtils.adjustAlpha(it.toInt(), 0.7f))
                }
            }
            primaryText.background = ThemeDrawables.getRippleDrawable(layoutConfig)
            secondaryText.background = ThemeDrawables.getRippleDrawable(layoutConfig)
            primaryText.setTextColor(ThemeDrawables.getTextColorList(layoutConfig))
            secondaryText.setTextColor(ThemeDrawables.getTextColorList(layoutConfig))
            // The light option starts with focus.
            secondaryText.requestFocus()
        }
        // The texts are set after the colours and focus request.
        bindTexts()
    }

    private fun applyLightThemeColors() {
        binding?.apply {
            // A null colour leaves the previous value in place, so a missing light background
            // keeps whatever background was applied last.
            layoutConfig.backgroundColorLight?.let {
                root.setBackgroundColor(it.toInt())
            }
            layoutConfig.primaryTextColorLight?.let {
                val textColor = it.toInt()
                rightText.setTextColor(textColor)
                leftText.setTextColor(textColor)
                primaryText.setTextColor(textColor)
                secondaryText.setTextColor(textColor)
            }
        }
    }

    private fun setFocusListeners() {
        binding?.apply {
            primaryText.setOnFocusChangeListener { view, focused ->
                this@ThemeSelectionFragment.onDarkThemeFocusChange(this@ThemeSelectionFragment, view, focused)
            }
            secondaryText.setOnFocusChangeListener { view, focused ->
                this@ThemeSelectionFragment.onLightThemeFocusChange(this@ThemeSelectionFragment, view, focused)
            }
        }
    }

    private fun setClickListeners() {
        binding?.apply {
            primaryText.setOnClickListener {
                this@ThemeSelectionFragment.onDarkThemeClick(this@ThemeSelectionFragment, it)
            }
            secondaryText.setOnClickListener {
                this@ThemeSelectionFragment.onLightThemeClick(this@ThemeSelectionFragment, it)
            }
        }
    }

    private fun applyDarkThemeColors() {
        binding?.apply {
            // As in applyLightThemeColors, a null dark colour leaves the current background or
            // text colours unchanged.
            layoutConfig.backgroundColorDark?.let {
                root.setBackgroundColor(it.toInt())
            }
            layoutConfig.primaryTextColorDark?.let {
                val textColor = it.toInt()
                rightText.setTextColor(textColor)
                leftText.setTextColor(textColor)
                primaryText.setTextColor(textColor)
                secondaryText.setTextColor(textColor)
            }
        }
    }

    companion object Factory {
        @JvmStatic
        fun newInstance(callback: CompletionCallback): ThemeSelectionFragment {
            // No arguments Bundle is used; the callback reaches the fragment only through the
            // constructor.
            return ThemeSelectionFragment(callback)
        }
    }
}
