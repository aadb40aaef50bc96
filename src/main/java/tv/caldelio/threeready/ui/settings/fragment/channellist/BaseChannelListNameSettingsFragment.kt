/*
 * Base dialog for entering a channel list name, built on a search field layout whose title text
 * acts as the confirm button and whose subtitle text acts as cancel. onCreateView inflates the
 * binding and colours it for the light or dark theme from LayoutConfig. onViewCreated then wires
 * the keyboard and button listeners. A non-blank name triggers the subclass's submitName, and a
 * blank one shows a notification instead. Every member that touches binding needs onCreateView to
 * have run first, because binding is lateinit.
 */
package tv.caldelio.threeready.ui.settings.fragment.channellist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import app.binding2.SearchFieldBinding
import app.theme.ThemePrefs
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig
import tv.caldelio.threeready.ui.generic.notification.NotificationModel
import tv.caldelio.threeready.ui.generic.utils.Translator
import tv.caldelio.threeready.ui.generic.view.BackButtonDisabledEditText
import tv.caldelio.threeready.ui.settings.fragment.SettingsNotificationDialog
import tv.caldelio.threeready.ui.utils.AndroidUtils
import tv.caldelio.threeready.ui.utils.ThemeDrawables

abstract class BaseChannelListNameSettingsFragment : SettingsNotificationDialog() {
    private val themePrefs = Components.get(ThemePrefs::class.java)

    protected val translator: Translator = Components.get(Translator::class.java)

    protected val layoutConfig: LayoutConfig = Components.get(LayoutConfig::class.java)

    /**
     * Read once, when the fragment is constructed, so a theme change while the dialog is open does
     * not recolour it.
     */
    private var useDefaultTheme = themePrefs.isLightTheme

    protected lateinit var binding: SearchFieldBinding

    /**
     * Called only from the confirm click, and only once inputText is not blank; subclasses read
     * the name through inputText.
     */
    abstract fun submitName()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        //Inflate the layout for this fragment
        binding = SearchFieldBinding.inflate(LayoutInflater.from(requireContext()))

        // Each theme colour is nullable, and a null colour leaves the layout's own colour on that
        // view.
        if (useDefaultTheme) {
            layoutConfig.backgroundColorLight?.also { binding.root.setBackgroundColor(it) }
            layoutConfig.primaryTextColorLight?.also {
                binding.hintText.setTextColor(it)
                binding.searchInput.setTextColor(it)
            }
            layoutConfig.secondaryTextColorLight?.also { binding.descriptionText.setTextColor(it) }
        } else {
            layoutConfig.backgroundColorDark?.also { binding.root.setBackgroundColor(it) }
            layoutConfig.primaryTextColorDark?.also {
                binding.hintText.setTextColor(it)
                binding.searchInput.setTextColor(it)
            }
            layoutConfig.secondaryTextColorDark?.also { binding.descriptionText.setTextColor(it) }
        }

        // Both buttons get the same ripple and text colour list, built from layoutConfig whatever
        // the theme choice.
        binding.titleText.background = ThemeDrawables.getRippleDrawable(layoutConfig)
        binding.titleText.setTextColor(ThemeDrawables.getTextColorList(layoutConfig))

        binding.subtitleText.background = ThemeDrawables.getRippleDrawable(layoutConfig)
        binding.subtitleText.setTextColor(ThemeDrawables.getTextColorList(layoutConfig))

        // ADJUST_NOTHING keeps the dialog window from being resized or panned when the soft
        // keyboard opens.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        return binding.root
    }

    override val isKeyHandledByDialog: Boolean
        get() = true

    override fun onResume() {
        super.onResume()
        // Focus returns to the input every time the dialog resumes, not only the first time.
        binding.searchInput.requestFocus()
    }

    /**
     * Called when the view is created.
     *
     * @param view               The created view.
     * @param savedInstanceState The saved state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.subtitleText.text = translator["CANCEL_BUTTON"]

        // The listener returns true for every action, so no editor action falls through to default
        // handling. Only DONE hides the keyboard and, 200 ms later, moves focus to the confirm
        // button.
        binding.searchInput.setOnEditorActionListener { view, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                AndroidUtils.hideKeyboardForView(requireActivity(), binding.searchInput)
                view.postDelayed( { binding.titleText.requestFocus() }, 200)
            }

            true
        }

        // Back while typing hides the keyboard and moves focus to the confirm button at once, with
        // no delay.
        binding.searchInput.onBackButtonClickListener = object : BackButtonDisabledEditText.OnBackButtonClickListener {
            override fun onBackButtonClick() {
                AndroidUtils.hideKeyboardForView(requireActivity(), binding.searchInput)
                binding.titleText.requestFocus()
            }
        }

        binding.titleText.setOnClickListener {
            // isBlank also rejects whitespace-only input, so a name of "   " shows the empty-name
            // notification and submitName is not called.
            if (inputText.isBlank()) {
                showNotification(
                    NotificationModel.Builder()
                        .setTitle(translator["NOTIFICATION_CHANNELLIST_EMPTY_NAME"])
                        .show()
                )
                return@setOnClickListener
            }
            
            submitName()
        }

        binding.subtitleText.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Reads the field's current text on each access rather than caching it.
     */
    protected val inputText: String
        get() = binding.searchInput.text.toString()
}
