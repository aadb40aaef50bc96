/*
 * Displays a title and a description as two text views, colored for the light or dark theme. The
 * theme choice is read once from ThemePrefs when the fragment is constructed, so a later theme
 * change does not recolor an existing instance. Text arrives through the constructor and is
 * applied in onViewCreated, after onCreateView has inflated the binding.
 */
package tv.caldelio.threeready.ui.settings.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.binding2.TextPairBinding2
import app.resources6.R
import app.theme.ThemePrefs
import tv.caldelio.lib.di.Components

/**
 * Fragment which shows a pane with a title and a description.
 */
class SettingsPaneFragment(private val titleText: String, private val descriptionText: String) : BaseSettingsFragment() {

    private val settings = Components.get(ThemePrefs::class.java)

    private var highlighted: Boolean = settings.isLightTheme

    /**
     * Set in onCreateView; the two view accessors below fail if read before that.
     */
    private lateinit var binding: TextPairBinding2

    private val descriptionView: TextView get() = binding.secondText
    private val titleView: TextView get() = binding.firstText

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TextPairBinding2.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without an attached context, nothing is colored or filled in.
        val context = context ?: return

        if (highlighted) {
            // A color from layoutConfig takes precedence, and the resource color is used only when
            // it is null.
            titleView.setTextColor(layoutConfig.primaryTextColorLight
                ?: context.getColor(R.color.settings_pane_text_light))
            descriptionView.setTextColor(layoutConfig.primaryTextColorLight
                ?: context.getColor(R.color.settings_pane_text_light))
        } else {
            titleView.setTextColor(layoutConfig.primaryTextColorDark
                ?: context.getColor(R.color.settings_pane_text))
            descriptionView.setTextColor(layoutConfig.primaryTextColorDark
                ?: context.getColor(R.color.settings_pane_text))
        }

        titleView.text = titleText
        descriptionView.text = descriptionText
    }

    companion object {
        @JvmStatic
        fun newInstance(title: String, description: String) = SettingsPaneFragment(title, description)
    }
}
