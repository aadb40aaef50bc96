/*
 * Shows the privacy policy in a dialog built on SettingsNotificationDialog. onViewCreated lets the
 * base class run first, then colors the root view and the header from LayoutConfig. It fills the
 * header with a translated title and an HTML body.
 */
package tv.caldelio.threeready.ui.aone.startup.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import app.binding.ListHeaderBinding
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig
import tv.caldelio.threeready.api.generic.helper.ColorUtils
import tv.caldelio.threeready.ui.generic.utils.Translator
import tv.caldelio.threeready.ui.settings.fragment.SettingsNotificationDialog

class PrivacyPolicyFragment : SettingsNotificationDialog() {

    private var binding: ListHeaderBinding? = null

    private val translations = Components.get(Translator::class.java)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates from context rather than the passed inflater, with no parent, and keeps the
        // binding.
        return ListHeaderBinding.inflate(LayoutInflater.from(context)).also { binding = it }?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutConfig = Components.get(LayoutConfig::class.java)
        // The root view's background takes LayoutConfig.topOffset; this step is skipped when that
        // value is null.
        layoutConfig?.topOffset?.toInt()?.let { this.view?.setBackgroundColor(it) }

        binding?.let {
            it.headerTitle.setTextColor(layoutConfig.colorWhite.toInt())
            // The title uses colorWhite and the body the same color at 70% alpha.
            it.headerSubtitle.setTextColor(ColorUtils.adjustAlpha(layoutConfig.colorWhite.toInt(), 0.7f))

            it.headerTitle.text = translations["SETTINGS_PRIVACY_POLICY_TITLE"]
            // The body translation is parsed as legacy-mode HTML, so its markup shows as styled
            // text.
            it.headerSubtitle.text = HtmlCompat.fromHtml(translations["SETTINGS_PRIVACY_POLICY_BODY"], HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
    }

    companion object {
        @JvmStatic
        fun create(): PrivacyPolicyFragment {
            return PrivacyPolicyFragment()
        }
    }
}
