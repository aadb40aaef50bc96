package tv.caldelio.threeready.ui.settings.fragment

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.binding2.FrameGridBinding
import app.resources6.R
import app.theme.ThemePrefs
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig
import tv.caldelio.threeready.ui.generic.utils.Translator
import tv.caldelio.threeready.ui.utils.ThemeDrawables

/**
 * Base fragment to show a 2 pane layout in which the left and right menus can be set dynamically.
 */
abstract class BaseTwoPaneSettingsFragment : SettingsNotificationDialog() {

   // view binding
   protected lateinit var binding: FrameGridBinding

   /**
    * The theme is read once at construction.
    */
   private val themePrefs = Components.get(ThemePrefs::class.java)
   private var isLightTheme = themePrefs.isLightTheme

   private val titleView: TextView
      get() = binding.settingsTitle

   private val leftPaneTitleView: TextView
      get() = binding.settingsLeftPaneTitle

   private val rightPaneTitleView: TextView
      get() = binding.settingsRightPaneTitle

   private val backButton: ImageView
      get() = binding.twoPaneSettingsBackBtn

   protected val leftPane: FrameLayout
      get() = binding.settingsLeftPane

   protected val rightPane: FrameLayout
      get() = binding.settingsRightPane

   protected val translator: Translator = Components.get(Translator::class.java)
   protected val layoutConfig: LayoutConfig = Components.get(LayoutConfig::class.java)

   override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
   ): View? {
      // Inflated from the fragment context without the supplied container.
      binding = FrameGridBinding.inflate(LayoutInflater.from(context))

      // A null colour leaves the layout's own background or text colour in place.
      if (isLightTheme) {
         layoutConfig.backgroundColorLight.let {
            if (it != null) {
               binding.root.setBackgroundColor(it)
            }
         }
         layoutConfig.primaryTextColorLight.let {
            if (it != null) {
               titleView.setTextColor(it)
               leftPaneTitleView.setTextColor(it)
               rightPaneTitleView.setTextColor(it)
            }
         }
      } else {
         layoutConfig.backgroundColorDark.let {
            if (it != null) {
               binding.root.setBackgroundColor(it)
            }
         }
         layoutConfig.primaryTextColorDark.let {
            if (it != null) {
               titleView.setTextColor(it)
               leftPaneTitleView.setTextColor(it)
               rightPaneTitleView.setTextColor(it)
            }
         }
      }

      setupBackButton(context, layoutConfig)
      return binding.root
   }

   /**
    * Set up the back button for the layout.
    *
    * @param context active context to load drawables.
    * @param layoutConfig Theme configuration for the selected UI layout.
    */
   private fun setupBackButton(context: Context?, layoutConfig: LayoutConfig) {
      // Without a context the button gets a null image.
      val backDrawable: Drawable? = context?.let { ContextCompat.getDrawable(it, R.drawable.back_button) }
      backButton.setImageDrawable(backDrawable?.let { ThemeDrawables.getTintedLayerDrawable(context, it, layoutConfig) })

      // The subclass hook runs before the back handling.
      backButton.setOnClickListener { _ ->
         onBackClicked()
         onBackPressed()
      }

      // Make focus stuck on the back button.
      backButton.nextFocusRightId = backButton.id
      backButton.nextFocusLeftId = backButton.id
      backButton.nextFocusUpId = backButton.id
   }

   /**
    * Called when the left and right fragment is set up in the container views.
    * Can be used to load the data into the views.
    */
   protected open fun onLayoutReady() {

   }

   /**
    * Called when the data is loaded and the views are ready to visualise the content for the two panes.
    */
   protected open fun onDataReady() {

   }

   /**
    * Load the content for the panels.
    * If the content is loaded asynchronously first call on layout ready and then on data ready.
    */
   protected abstract fun loadContent()

   /**
    * Show fragment content in the top left container.
    *
    * @param paneFragment The content fragment to be shown.
    */
   protected fun showLeftPane(paneFragment: BaseSettingsFragment) {
      // The same guard is used by showRightPane and removeChildFragment. When it holds, the
      // request is dropped, not queued.
      if (childFragmentManager.isStateSaved) {
         return
      }

      val transaction = childFragmentManager.beginTransaction()

      // Tagged with the fragment's class name. removeChildFragment finds fragments by that tag.
      transaction.replace(R.id.settings_left_pane, paneFragment, paneFragment.getFragmentClassName())

      transaction.commit()
   }

   /**
    * Show the title for the top left container.
    */
   protected fun showLeftPaneTitle() {
      leftPaneTitleView.visibility = View.VISIBLE
   }

   /**
    * Show the fragment content in the top right container.
    *
    * @param paneFragment The content fragment to be shown.
    */
   protected fun showRightPane(paneFragment: BaseSettingsFragment) {
      if (childFragmentManager.isStateSaved) {
         return
      }

      val transaction = childFragmentManager.beginTransaction()


      // Tagged with the fragment's class name. removeChildFragment finds fragments by that tag.
      transaction.replace(R.id.settings_right_pane, paneFragment, paneFragment.getFragmentClassName())

      transaction.commit()
   }

   /**
    * Show the title for the top right container.
    */
   protected fun showRightPaneTitle() {
      rightPaneTitleView.visibility = View.VISIBLE
   }

   /**
    * Show the main title.
    */
   protected fun showTitle() {
      titleView.visibility = View.VISIBLE
   }

   override fun onViewCreated(view: View, bundle: Bundle?) {
      super.onViewCreated(view, bundle)

      // Both hooks run as soon as loadContent returns, even if loading it started has not finished
      // yet.
      loadContent()

      onLayoutReady()
      onDataReady()
   }

   /**
    * Hide the top left container title.
    */
   protected fun hideLeftPaneTitle() {
      leftPaneTitleView.visibility = View.GONE
   }

   /**
    * Hide the top right container title.
    */
   protected fun hideRightPaneTitle() {
      rightPaneTitleView.visibility = View.GONE
   }

   /**
    * Hide the main title.
    */
   protected fun hideTitle() {
      titleView.visibility = View.GONE
   }

   /**
    * Back button click listener
    */
   protected open fun onBackClicked() {

   }

   /**
    * Remove an active nested fragment from the child fragment manager.
    *
    * @param fragmentTag Tag of the fragment to be removed from the list.
    */
   protected fun removeChildFragment(fragmentTag: String?) {
      if (childFragmentManager.isStateSaved) {
         return
      }

      // A null tag or no matching fragment leaves the panes unchanged.
      val fragment = childFragmentManager.findFragmentByTag(fragmentTag)
      if (fragment != null) {
         val transaction = childFragmentManager.beginTransaction()
         transaction.remove(fragment)
         transaction.commit()
      }
   }

   /**
    * Set the top left container title.
    *
    * @param leftPaneTitle The new value which will be set as a text.
    */
   protected fun setLeftPaneTitle(leftPaneTitle: String) {
      leftPaneTitleView.text = leftPaneTitle
   }

   /**
    * Set the top right container title.
    *
    * @param rightPaneTitle The new value which will be set as a text.
    */
   protected fun setRightPaneTitle(rightPaneTitle: String) {
      rightPaneTitleView.text = rightPaneTitle
   }

   /**
    * Set the main title of the high flyer.
    *
    * @param title The new title value which will be shown as a text.
    */
   protected fun setTitle(title: String) {
      titleView.text = title
   }
}
