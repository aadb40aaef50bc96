/*
 * Shows the welcome screen with a translated loading message while startup runs. Once the view is
 * created, onStartupFinish styles the title color, background and logo for the current theme and
 * sets the title text. On attach, the current time is reported to the optional tick listener.
 * onStartupAction writes the same loading text again, so the screen looks the same through both
 * steps.
 */
package tv.caldelio.threeready.ui.aone.startup.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.binding.ConstraintImagesBinding
import app.resources6.R
import app.theme.ThemePrefs
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig
import tv.caldelio.threeready.api.config.model.layout.UnsafeLayoutConfig
import tv.caldelio.threeready.ui.generic.utils.Translator
import tv.caldelio.threeready.ui.startup.fragment.ActionStartupFragment
import tv.caldelio.threeready.ui.startup.fragment.StartupBaseFragment

/**
 * With a null listener, no tick is reported on attach.
 */
class WelcomeFragment(
    private val listener: StartupBaseFragment.OnTickListener? = null
) : ActionStartupFragment() {

    private lateinit var _binding: ConstraintImagesBinding
    private val layoutConfig3 = Components.get(LayoutConfig::class.java)
    private val binding get() = _binding

    private val themePrefs = Components.get(ThemePrefs::class.java)
    private var isLightTheme = themePrefs.isLightTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Assigned here; any use of binding before onCreateView throws
        // UninitializedPropertyAccessException.
        _binding = ConstraintImagesBinding.inflate(LayoutInflater.from(context))

        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onStartupFinish()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Reports wall-clock milliseconds at attach time, before the view has been created.
        listener?.onTick(System.currentTimeMillis())
    }

    override fun isFullscreenPlayer() = true

    override fun onStartupFinish() {
        // The branches differ only in which config colors and logo they use. The unchecked cast
        // throws if the config is not an UnsafeLayoutConfig, and null colors keep the layout
        // values.
        if (isLightTheme) {
            (layoutConfig3 as UnsafeLayoutConfig).primaryTextColorLight?.toInt()
                ?.let { binding.titleText.setTextColor(it) }
            (layoutConfig3 as UnsafeLayoutConfig).backgroundColorLight?.toInt()
                ?.let { binding.imageView.setBackgroundColor(it) }
            binding.secondImage.setImageResource(R.mipmap.welcome_logo_light)
        } else {
            (layoutConfig3 as UnsafeLayoutConfig).primaryTextColorDark?.toInt()
                ?.let { binding.titleText.setTextColor(it) }
            (layoutConfig3 as UnsafeLayoutConfig).backgroundColorDark?.toInt()
                ?.let { binding.imageView.setBackgroundColor(it) }
            binding.secondImage.setImageResource(R.mipmap.welcome_logo_dark)
        }
        // The Translator is looked up from Components on each call rather than held in a field.
        binding.titleText.text = Components.get(Translator::class.java).translate("FTI_WELCOME_SCREEN_LOADING")
    }

    override fun onStartupAction() {
        // Uses the same key as onStartupFinish, so the visible text stays the same. It needs the
        // binding to be assigned already.
        binding.titleText.text = Components.get(Translator::class.java).translate("FTI_WELCOME_SCREEN_LOADING")
    }

    companion object {
        @JvmStatic
        fun create(listener: StartupBaseFragment.OnTickListener?) = WelcomeFragment(listener)
    }
}
