/*
 * Provides the shared behaviour for settings side sheets. It inflates a grid page, colours it from
 * the layout config for the current theme, and slides the bottom frame in when the view is
 * created. On back it slides the frame out and only then lets the superclass handle back.
 * Subclasses supply setupTitle and loadItems, and loadItems hands its list to setItems/bindItems,
 * which builds the presenters and the adapter. Radio button clicks come back through onEvent,
 * which keeps one checked item per preference group and reports the newly checked item through
 * onItemSelected.
 */
package tv.caldelio.threeready.ui.settings.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.leanback.widget.ArrayObjectAdapter
import app.binding2.GridPageBinding
import app.channellist.ActionItem
import app.channellist.CheckboxItem
import app.channellist.PinProtectItem
import app.channellist.RadioButtonItem
import app.channellist.SeekBarItem
import app.channellist.SelectableItem
import app.channellist.SettingsItem
import app.channellist.SubtitledRadioButtonItem
import app.channellist.SwitchItem
import app.events.EventCallback
import app.resources6.R
import app.theme.ThemePrefs
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig
import tv.caldelio.threeready.api.config.model.layout.UnsafeLayoutConfig
import tv.caldelio.threeready.ui.generic.adapter.PresenterAdapter
import tv.caldelio.threeready.ui.generic.presenter.ClassPresenterSelector
import tv.caldelio.threeready.ui.generic.utils.AnimatorUtils
import tv.caldelio.threeready.ui.generic.utils.Translator
import tv.caldelio.threeready.ui.settings.model.MainSettingsItem
import tv.caldelio.threeready.ui.settings.presenter.DetailItemPresenter
import tv.caldelio.threeready.ui.settings.presenter.MainSettingsPresenter
import tv.caldelio.threeready.ui.settings.presenter.RecordingStoragePresenter
import tv.caldelio.threeready.ui.settings.presenter.SettingsItemPresenter
import tv.caldelio.threeready.ui.settings.presenter.SettingsSubMenuPresenter
import tv.caldelio.threeready.ui.settings.presenter.SettingsTextItemPresenter
import tv.caldelio.threeready.ui.settings.presenter.SimpleItemPresenter
import tv.caldelio.threeready.ui.settings.presenter.SingleTextPresenter
import tv.caldelio.threeready.ui.settings.presenter.ToggleItemPresenter

/**
 * Common settings fragment for settings popups.
 */
abstract class BaseSettingsDialogFragment : SettingsNotificationDialog(), EventCallback {
    // view binding
    protected lateinit var binding: GridPageBinding

    /**
     * Stays null until the first bindItems call, which builds a fresh selector on every call.
     */
    private var presenterSelector: ClassPresenterSelector? = null
    /**
     * Simple list adapters to store the items.
     */
    protected lateinit var adapter: ArrayObjectAdapter

    /**
     * Both values are read once, when the fragment is constructed, so a later theme change only
     * shows in a new instance.
     */
    private val themePrefs = Components.get(ThemePrefs::class.java)
    private var isLightTheme = themePrefs.isLightTheme

    // Animation
    private val slideInAnimator: Animator by lazy {
        // Moves bottomFrame from the configured offset back to 0 on the X axis. It is lazy, so it
        // must not be touched before onCreateView has set binding.
        ObjectAnimator.ofFloat(
            binding.bottomFrame,
            View.TRANSLATION_X,
            resources.getDimensionPixelOffset(R.dimen.settings_dialog_slide_offset).toFloat(),
            0f
        ).apply {
            duration = ANIMATION_DURATION
        }
    }

    /**
     * Mirrors the slide-in, moving the frame from 0 out to the offset.
     */
    private val slideOutAnimator: Animator by lazy {
        ObjectAnimator.ofFloat(
            binding.bottomFrame,
            View.TRANSLATION_X,
            0f,
            resources.getDimensionPixelOffset(R.dimen.settings_dialog_slide_offset).toFloat()
        ).apply {
            duration = ANIMATION_DURATION
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Calls the superclass back handling directly, not this class's override,
                    // which would only start the slide-out again. The sheet is dismissed only
                    // after the slide finishes.
                    super@BaseSettingsDialogFragment.onBackPressed()
                }
            })
        }
    }

    @JvmField
    protected val translator: Translator = Components.get(Translator::class.java)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated without the container, so the framework places the root view
        // itself.
        binding = GridPageBinding.inflate(LayoutInflater.from(context))

        // A null colour leaves the layout's own colour on the grid and title. The content frame
        // always gets an explicit colour.
        val layoutConfig: UnsafeLayoutConfig = Components.get(LayoutConfig::class.java)
        // The light and dark branches are identical except that each reads its own Light or Dark
        // colour variants.
        if (isLightTheme) {
            layoutConfig.secondaryBackgroundColorLight?.let {
                binding.gridView.setBackgroundColor(it)
            }
            layoutConfig.secondaryBackgroundColorLight?.let {
                binding.titleText.setBackgroundColor(it)
            }
            layoutConfig.primaryTextColorLight?.let {
                binding.titleText.setTextColor(it)
            }

            // The overlay colour is used only when a subclass opts in through hasPaneBackground
            // and the colour is non-null. Every other case makes the frame transparent.
            if (hasPaneBackground()) {
                layoutConfig.overlayBackgroundColorLight.let {
                    if (it != null) {
                        binding.contentFrame.setBackgroundColor(it)
                    } else {
                        binding.contentFrame.setBackgroundColor(Color.TRANSPARENT)
                    }
                }
            } else {
                binding.contentFrame.setBackgroundColor(Color.TRANSPARENT)
            }
        } else {
            layoutConfig.secondaryBackgroundColorDark?.let {
                binding.gridView.setBackgroundColor(it)
            }
            layoutConfig.secondaryBackgroundColorDark?.let {
                binding.titleText.setBackgroundColor(it)
            }
            layoutConfig.primaryTextColorDark?.let {
                binding.titleText.setTextColor(it)
            }

            if (hasPaneBackground()) {
                layoutConfig.overlayBackgroundColorDark.let {
                    if (it != null) {
                        binding.contentFrame.setBackgroundColor(it)
                    } else {
                        binding.contentFrame.setBackgroundColor(Color.TRANSPARENT)
                    }
                }
            } else {
                binding.contentFrame.setBackgroundColor(Color.TRANSPARENT)
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Ends both slides so neither keeps animating the frame of a destroyed view.
        AnimatorUtils.endAnimators(slideInAnimator, slideOutAnimator)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // The order matters: loadItems runs last, and onEvent relies on the adapter that loadItems
        // creates through setItems.
        startSlideIn()
        setupTitle()
        loadItems()
    }

    /**
     * Back is handled on key up and consumed. Other keys return false whatever the superclass
     * returned.
     */
    override fun onKeyUp(event: KeyEvent): Boolean {
        super.onKeyUp(event)
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed()
            return true
        }
        return false
    }

    /**
     * Update the checked state for all the RadioButtonItems
     * which are in the same group, the clicked item belongs to.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onEvent(clickedItem: SettingsItem) {
        // Only RadioButtonItems that share the clicked item's preference group change. For
        // example, with A, B and C in one group, clicking B checks B, unchecks A and C, and calls
        // onItemSelected(B) once. If the clicked item is not one of the radio items, every radio
        // item in its group ends up unchecked.
        for (i in 0 until adapter.size()) {
            val item = adapter.get(i)

            if (item is RadioButtonItem) {
                if (item.preferenceGroup == clickedItem.preferenceGroup) {
                    // The match uses equals, not identity.
                    item.checked = item == clickedItem

                    if (item.checked) {
                        // The Boolean returned by onItemSelected is ignored here.
                        onItemSelected(item)
                    }
                }
            }
        }
        // Update the list
        binding.gridView.adapter?.notifyDataSetChanged()
    }

    /**
     * Start slide in animation for this side sheet.
     */
    private fun startSlideIn() {
        // Stops any running slide first, so the two animators never run at the same time.
        AnimatorUtils.endAnimators(slideInAnimator, slideOutAnimator)
        slideInAnimator.start()
    }

    /**
     * Start slide out animation for this side sheet.
     */
    private fun startSlideOut() {
        // While the slide-out is running, further back presses are ignored, so superclass back is
        // not triggered twice.
        if (slideOutAnimator.isStarted) return
        AnimatorUtils.endAnimators(slideInAnimator, slideOutAnimator)
        slideOutAnimator.start()
    }

    /**
     * Load the drawable if exists.
     *
     * @return The loaded drawable or an empty drawable.
     */
    protected fun loadDrawable(id: Int): Drawable {
        // Falls back to a transparent drawable when the lookup returns null, so callers always get
        // a non-null Drawable.
        return ResourcesCompat.getDrawable(
            resources,
            id,
            null)
            ?: ColorDrawable(Color.TRANSPARENT)
    }

    protected open fun getLayoutRes(): Int {
        return R.layout.settings_dialog
    }

    /**
     * Load the items which should be displayed.
     */
    protected abstract fun loadItems()

    /**
     * Callback when an item is selected.
     */
    protected open fun onItemSelected(item: RadioButtonItem): Boolean {
        // The default does nothing and returns false.
        return false
    }

    /**
     * Set the items to display.
     */
    protected open fun setItems(items: Collection<*>?) {
        // Plain item lists are bound without forcing a layout.
        bindItems(items, false)
    }

    /**
     * Bind the items into the recycler view.
     */
    protected open fun bindItems(items: Collection<*>?, forceLayout: Boolean) {
        // Maps each item class to its presenter. Only the RadioButtonItem and CheckboxItem
        // presenters receive forceLayout.
        presenterSelector = ClassPresenterSelector()
            .addPresenter(SelectableItem::class.java, SimpleItemPresenter(context, this))
            .addPresenter(SubtitledRadioButtonItem::class.java, ToggleItemPresenter(context, this))
            .addPresenter(RadioButtonItem::class.java, SettingsItemPresenter(context, this, forceLayout))
            .addPresenter(MainSettingsItem::class.java, MainSettingsPresenter(context))
            .addPresenter(CheckboxItem::class.java, SettingsSubMenuPresenter(context, forceLayout))
            .addPresenter(SwitchItem::class.java, SettingsTextItemPresenter(context, this))
            .addPresenter(ActionItem::class.java, DetailItemPresenter(context, this))
            .addPresenter(PinProtectItem::class.java, SingleTextPresenter(context))
            .addPresenter(SeekBarItem::class.java, RecordingStoragePresenter(context))

        // Replaces the previous adapter, so onEvent then iterates only the new items. The
        // ArrayList copy keeps later changes to the caller's collection out of the list, and null
        // items passes null through.
        adapter = ArrayObjectAdapter()
        adapter.setItems(if (items != null) ArrayList(items) else null, null)
        val presenterAdapter = PresenterAdapter(adapter, presenterSelector)
        binding.gridView.adapter = presenterAdapter
    }

    /**
     * Determines whether the fragment has a background or not.
     */
    protected open fun hasPaneBackground(): Boolean {
        // With the default false, the content frame stays transparent.
        return false
    }

    /**
     * Set up the top title based on the menu item which was selected.
     */
    protected abstract fun setupTitle()

    companion object {
        // The duration, in milliseconds, shared by the slide-in and the slide-out.
        private const val ANIMATION_DURATION = 300L
    }

    override fun onBackPressed() {
        // Only starts the slide-out; the real dismissal happens in the slide-out's end listener.
        startSlideOut()
    }
}
