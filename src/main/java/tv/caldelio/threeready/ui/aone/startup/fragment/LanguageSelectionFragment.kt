/*
 * Shows an onboarding card where the user can change the UI language and then continue. The
 * language list and the starting selection are read from LocaleUtils once, when the fragment is
 * constructed. onViewCreated styles the card and writes its labels, then wires two views.
 * titleView opens the navigator's language dialog; its callback updates selectedLanguage and
 * rewrites the labels. subtitleView finishes the step, which stores a session flag, dismisses the
 * dialog and notifies the CompletionCallback given to the constructor.
 */
package tv.caldelio.threeready.ui.aone.startup.fragment

import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.DetailCardBinding
import callback.CompletionCallback
import app.theme.ThemePrefs
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig
import tv.caldelio.threeready.api.generic.IsoLanguage
import tv.caldelio.threeready.api.generic.LocaleUtils
import tv.caldelio.threeready.api.generic.SessionKey
import tv.caldelio.threeready.api.generic.helper.ColorUtils
import tv.caldelio.threeready.ui.generic.dialog.BaseDialogFragment
import tv.caldelio.threeready.ui.generic.navigation.ContentNavigator
import tv.caldelio.threeready.ui.generic.utils.Translator
import tv.caldelio.threeready.ui.utils.ThemeDrawables

class LanguageSelectionFragment(private val callback: CompletionCallback) : BaseDialogFragment() {
    private val translations = Components.get(Translator::class.java)
    private val layoutConfig = Components.get(LayoutConfig::class.java)
    private val themePrefs = Components.get(ThemePrefs::class.java)
    /**
     * Read once at construction; nothing shown reassigns it, so a theme change made later only
     * applies to a new instance.
     */
    private var isLightTheme = themePrefs.isLightTheme

    /**
     * Keeps the first element of each pair from getLanguagePairs. It is null when that call
     * returns null, and that null list is passed to showLanguageDialog unchanged.
     */
    private var languages: List<IsoLanguage>? = LocaleUtils.getLanguagePairs()?.map { it.first }
    /**
     * Starts at LocaleUtils.language and is replaced only in onLanguageSelected; nothing here
     * writes the choice back to LocaleUtils.
     */
    private var selectedLanguage: IsoLanguage? = LocaleUtils.language

    /**
     * Set in onCreateView; every use goes through ?. so styling, labels and listeners do nothing
     * while there is no binding.
     */
    private var binding: DetailCardBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates with an inflater built from context rather than the one passed in, and with no
        // parent, then keeps the binding before returning its root.
        return DetailCardBinding.inflate(LayoutInflater.from(context)).also { binding = it }?.root
    }

    /**
     * The platform translucent, full-screen, no-title theme lets the card draw over whatever lies
     * behind the dialog.
     */
    override fun createDialog(savedInstanceState: Bundle?) = Dialog(requireActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Styling runs first; it also writes the labels and puts focus on subtitleView before the
        // listeners are attached.
        applyStyles()
        bindClickListeners()
    }

    private fun applyStyles() {
        binding?.apply {
            ratingView.setTypeface(ratingView.typeface, Typeface.BOLD)
            genreView.setTypeface(genreView.typeface, Typeface.BOLD)

            // Both branches use the same scheme: rating and genre get the full color, duration
            // gets 70% alpha. If the chosen color is null, the views keep their layout colors.
            if (isLightTheme) {
                layoutConfig?.primaryTextColorLight?.toInt()?.let { color ->
                    ratingView.setTextColor(color)
                    durationView.setTextColor(ColorUtils.adjustAlpha(color, 0.7f))
                    genreView.setTextColor(color)
                }
            } else {
                layoutConfig?.primaryTextColorDark?.toInt()?.let { color ->
                    ratingView.setTextColor(color)
                    durationView.setTextColor(ColorUtils.adjustAlpha(color, 0.7f))
                    genreView.setTextColor(color)
                }
            }
            // The two clickable views get the themed ripple and a text color state list, so focus
            // and press states show on them.
            titleView.background = ThemeDrawables.getRippleDrawable(layoutConfig)
            subtitleView.background = ThemeDrawables.getRippleDrawable(layoutConfig)

            titleView.setTextColor(ThemeDrawables.getTextColorList(layoutConfig))
            subtitleView.setTextColor(ThemeDrawables.getTextColorList(layoutConfig))

            subtitleView.requestFocus()
        }

        setLabelTexts()
    }

    private fun bindClickListeners() {
        binding?.apply {
            titleView.setOnClickListener {
                // The callback updates the selection and rewrites the labels, so genreView shows
                // the new language's translated title.
                navigator.showLanguageDialog(languages, object : ContentNavigator.LanguageCallback {
                    override fun onLanguageSelected(iso: IsoLanguage?) {
                        // iso may be null; genreView is then looked up in translations with a null
                        // title.
                        selectedLanguage = iso
                        titleView.requestFocus()
                        setLabelTexts()
                    }

                    override fun onDismiss() {
                        titleView.requestFocus()
                    }
                })
                // Focus moves to cardLayout right after the dialog is requested; both callbacks
                // send it back to titleView.
                cardLayout.requestFocus()
            }

            subtitleView.setOnClickListener {
                completeLanguageStep()
            }
        }

    }

    private fun setLabelTexts() {
        binding?.apply {
            // Shows the translation keyed by the selected language's title, so this label changes
            // after each pick.
            genreView.text = translations[selectedLanguage?.title]

            ratingView.text = translations["SETTINGS_LANGUAGE_UI_LANGUAGE"]
            durationView.text = translations["SETTINGS_LANGUAGE_UI_LANGUAGE_SUBHEADER"]
            titleView.text = translations["FTI_UI_LANGUAGE_CHANGE _LANGUAGE_BUTTON"]
            subtitleView.text = translations["CONTINUE_BUTTON"]
        }
    }

    /**
     * The completion flag is stored before dismissAllowingStateLoss() and the callback run, so anything the callback
     * starts sees the step as done.
     */
    private fun completeLanguageStep() {
        SessionKey.languageStepCompleted.setBooleanValue(context, true)
        dismissAllowingStateLoss()
        callback.onComplete()
    }

    // The back key is consumed; any other key goes to the base handling.
    override fun onKeyUp(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyUp(event)
    }

    companion object {
        @JvmStatic
        fun create(callback: CompletionCallback): LanguageSelectionFragment {
            // Same as calling the constructor; the callback is the only argument.
            return LanguageSelectionFragment(callback)
        }
    }
}
