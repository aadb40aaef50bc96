/*
 * Shows the given languages in a grid inside a fullscreen translucent dialog, with the header
 * styled for the current theme and the current UI language preselected. Picking an entry calls
 * AppComponent.setLanguage and then handles the result on the main thread. On success the listener
 * gets the language and the dialog closes. On failure the error is logged and the dialog closes
 * without telling the listener. onCreateView must fill binding before onViewCreated runs the
 * styling and list setup, because every view step is skipped while binding is null.
 */
package tv.caldelio.threeready.ui.aone.startup.fragment

import app.di.component.AppComponent
import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.ArrayObjectAdapter
import app.binding.GridBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import presenter.LanguageItemListener
import presenter.LanguageItemPresenter
import app.theme.ThemePrefs
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig
import tv.caldelio.threeready.api.generic.IsoLanguage
import tv.caldelio.threeready.api.generic.LocaleUtils
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.ui.generic.adapter.PresenterAdapter
import tv.caldelio.threeready.ui.generic.dialog.BaseDialogFragment
import tv.caldelio.threeready.ui.generic.navigation.ContentNavigator
import tv.caldelio.threeready.ui.generic.utils.Translator

class ChangeLanguageFragment(
    private val languages: List<IsoLanguage>,
    private val listener: ContentNavigator.LanguageCallback
) : BaseDialogFragment() {

    private val layoutConfig = Components.get(LayoutConfig::class.java)
    private val translations = Components.get(Translator::class.java)
    private val accountHandler: AppComponent = Components.get(AppComponent::class.java)
    private val themePrefs = Components.get(ThemePrefs::class.java)
    /**
     * Read once when the fragment is constructed, so a theme change made while this instance
     * exists is not picked up.
     */
    private val isDarkTheme = !themePrefs.isLightTheme
    private var binding: GridBinding? = null
    /**
     * Kept as a field so that a recreated view reuses the same adapter instead of filling a new
     * one.
     */
    private var languageAdapter: ArrayObjectAdapter? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated from the fragment's context and not attached to container; the dialog hosts the
        // returned root.
        binding = GridBinding.inflate(LayoutInflater.from(context))
        return binding?.root
    }

    override fun createDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyTextStyle()
        setupLanguageList()
    }

    private fun applyTextStyle() {
        binding?.let { binding ->
            if (isDarkTheme) {
                // The colour is applied only when both layoutConfig and the dark colour are
                // present; otherwise the header keeps the colour from its layout.
                layoutConfig?.primaryTextColorDark?.toInt()?.let { color ->
                    binding.header.setTextColor(color)
                }
            } else {
                layoutConfig?.primaryTextColorLight?.toInt()?.let { color ->
                    binding.header.setTextColor(color)
                }
            }
            // Keeps the current typeface and only adds bold.
            binding.header.setTypeface(binding.header.typeface, Typeface.BOLD)
            binding.header.text = translations.translate("SETTINGS_LANGUAGE_UI_LANGUAGE");
        }
    }

    private fun setupLanguageList() {
        // The items are set only when the adapter is first created.
        if (languageAdapter == null) {
            languageAdapter = ArrayObjectAdapter()
            languageAdapter!!.setItems(languages, null)
        }
        requireContext().let { context ->
            val languageItemPresenter = LanguageItemPresenter(context, object : LanguageItemListener {
                override fun onLanguageSelected(language: IsoLanguage) {
                    // The result is observed on the main thread because both outcomes touch the
                    // listener and dismiss the dialog; the listener hears about the language only
                    // after setLanguage succeeds.
                    accountHandler.setLanguage(language)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            listener.onLanguageSelected(language)
                            dismiss()
                        }, { throwable ->
                            Log.e(TAG, "Could not update UI selection language info", throwable)
                            // The dialog also closes on error, but the listener gets neither
                            // onLanguageSelected nor onDismiss.
                            dismiss();
                        })
                }
            })
            binding?.grid?.let { grid ->
                grid.setAdapter(PresenterAdapter(languageAdapter, languageItemPresenter))
                // Preselect the current UI language, falling back to the first entry
                var selectedItem: IsoLanguage? = null
                for (language in languages) {
                   // LocaleUtils.language is called once per entry and compared with
                   // equals.
                   if(language == LocaleUtils.language) {
                       selectedItem = language
                       break
                   }
                }

                // If nothing matched, selectedItem is null and indexOf gives -1, so the grid falls
                // back to 0; with [en, de], current de gives 1 and current fr gives 0.
                var index = languages.indexOf(selectedItem)
                if (index < 0) {
                    index = 0
                }
                grid.setSelectedPosition(index)
            }
        }
    }

    override fun onKeyUp(keyEvent: KeyEvent): Boolean {
        if (keyEvent.keyCode == KeyEvent.KEYCODE_BACK) {
            // Back reports the dismissal to the listener but does not consume the key; the result
            // from super is still returned.
            listener.onDismiss()
        }
        return super.onKeyUp(keyEvent)
    }

    companion object {
        private val TAG = LogTag.tagFor(ChangeLanguageFragment::class.java)

        @JvmStatic
        fun newInstance(languages: List<IsoLanguage>, listener: ContentNavigator.LanguageCallback): ChangeLanguageFragment{
            return ChangeLanguageFragment(languages, listener)
        }
    }
}
