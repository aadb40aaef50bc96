/*
 * Shows a fullscreen welcome screen with a themed background and logo, with the progress bar and
 * title text hidden. onCreateView inflates the binding, and onViewCreated calls onStartupFinish
 * straight away. That method applies the light or dark background color from the layout config and
 * the matching logo.
 */
package tv.caldelio.threeready.ui.aone.startup.fragment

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
import tv.caldelio.threeready.ui.startup.fragment.BaseStartupFragment

class SimpleWelcomeFragment : BaseStartupFragment() {


    /**
     * Assigned in onCreateView; reading binding before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: ConstraintImagesBinding
    private val themePrefs = Components.get(ThemePrefs::class.java)
    /**
     * Captured once at construction, so the theme at that moment decides the styling.
     */
    private var isLightTheme = themePrefs.isLightTheme
    private val layoutConfig2 = Components.get(LayoutConfig::class.java)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ConstraintImagesBinding.inflate(LayoutInflater.from(context))

        return _binding.root
    }

    private val binding get() = _binding

    override fun isFullscreenPlayer() = true

    override fun onStartupFinish() {
        if (isLightTheme) {
            (layoutConfig2 as UnsafeLayoutConfig).backgroundColorLight?.toInt()
                ?.let { binding.imageView.setBackgroundColor(it) }
            binding.secondImage.setImageResource(R.mipmap.welcome_logo_light)
        } else {
            (layoutConfig2 as UnsafeLayoutConfig).backgroundColorDark?.toInt()
                ?.let { binding.imageView.setBackgroundColor(it) }
            binding.secondImage.setImageResource(R.mipmap.welcome_logo_dark)
        }

        // INVISIBLE keeps their layout space, so the logo and background stay where the layout
        // places them.
        binding.progressBar.visibility = View.INVISIBLE
        binding.titleText.visibility = View.INVISIBLE

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Applies the finished styling as soon as the view exists rather than waiting for a
        // startup signal.
        onStartupFinish()
    }

    companion object {
        @JvmStatic
        fun newInstance() = SimpleWelcomeFragment()
    }
}
