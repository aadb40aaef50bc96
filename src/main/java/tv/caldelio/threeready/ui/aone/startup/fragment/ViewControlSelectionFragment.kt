/*
 * Shows a full-screen dialog in which the user picks channels from a modular page, sees a
 * "selected / limit" counter and confirms the choice. When the view is created, the fragment
 * styles its views, mounts a fresh page, wires the confirm button, passes the configured maximum
 * to the shared selection manager, and only then registers itself as that manager's listener.
 * Loaded page modules feed items and a total count into the manager. The manager calls back on
 * selection changes and when the limit is hit, and both refresh the counter or show a notification
 * in the left container. Confirming saves the selected channels off the main thread, then notifies
 * the caller, dismisses the dialog and refreshes the home page.
 */
package tv.caldelio.threeready.ui.aone.startup.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.binding.ConstraintProgressBinding
import app.di.component.AppComponent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import page.PageId
import app.resources6.R
import app.theme.ThemePrefs
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.SettingKey
import tv.caldelio.threeready.api.config.model.ModuleData
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig
import tv.caldelio.threeready.api.config.model.layout.UnsafeLayoutConfig
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.ui.generic.dialog.BaseDialogFragment
import tv.caldelio.threeready.ui.generic.navigation.ContentNavigator
import tv.caldelio.threeready.ui.generic.notification.Notification
import tv.caldelio.threeready.ui.generic.notification.NotificationModel
import tv.caldelio.threeready.ui.generic.utils.Translator
import tv.caldelio.threeready.ui.home.fragment.HomeFragment
import tv.caldelio.threeready.ui.home.view.ModularPageView
import tv.caldelio.threeready.ui.utils.ThemeDrawables
import viewcontrol.SelectionListener
import viewcontrol.ViewControlSelectionManager

/**
 * Dialog fragment to select the confirmed replay channels.
 * The user can select channels up to the configured limit and confirm the selection.
 */
class ViewControlSelectionFragment(val navigationListener: ContentNavigator.ConfirmCallback? = null) : BaseDialogFragment(), SelectionListener {
    lateinit var replayChannelQuotaDisposable: Disposable

    /**
     * Set in onCreateView; every helper reaches views through it with safe calls, so they do
     * nothing while it is null.
     */
    private var binding: ConstraintProgressBinding? = null
    /**
     * These collaborators are resolved from Components once, when the fragment instance is
     * constructed.
     */
    private val textProvider = Components.get(Translator::class.java)
    private val layoutConfig = Components.get(LayoutConfig::class.java)
    private val selectionManager = Components.get(ViewControlSelectionManager::class.java)
    private val quotaRepository = Components.get(AppComponent::class.java)

    private val themeProvider = Components.get(ThemePrefs::class.java)
    /**
     * Read once at construction, so a theme change while the dialog is open is not picked up.
     */
    private var isLightTheme = themeProvider.isLightTheme

    /**
     * Both count colors stay null until setupViews runs; updateCountColor applies whichever one
     * matches the current count.
     */
    private var defaultTextColor: ColorStateList? = null
    private var limitReachedTextColor: ColorStateList? = null
    private var pageView: ModularPageView? = null

    /**
     * Creates a new modular page view and replaces the previous ones in the container with it.
     */
    private fun createPageView(): ModularPageView {
        // Inflated without a parent, so the match-parent layout params are set explicitly before
        // it is added.
        val pageView = LayoutInflater.from(requireContext()).inflate(R.layout.modular_page_view, null) as ModularPageView
        pageView.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Old pages lose their adapter and stop loading before removal, so the container only ever
        // holds the newest page.
        binding?.rightContainer?.let { container ->
            for (i in 0 until container.childCount) {
                val view = container.getChildAt(i) as ModularPageView
                view.adapter = null
                view.cancelLoading()
            }
            container.removeAllViews()
            container.addView(pageView)
        }
        return pageView
    }

    /**
     * Setup the modular page of the view control.
     */
    private fun setupPageView() {
        val pageView: ModularPageView = createPageView()

        // The load callback has to be attached before the page id is set on the last step.
        pageView.setPageLoadListener(pageLoadCallback)
        pageView.isSubMenuDisplayed = false
        pageView.isMainMenuDisplayed = false
        pageView.setWindowAlignment(3)

        // Only the decoration at index 0 is checked; it is removed only when it is the module
        // spacing decoration.
        if (pageView.itemDecorationCount > 0 && pageView.getItemDecorationAt(0) is ModularPageView.ModuleSpacingDecoration) {
            pageView.removeItemDecorationAt(0)
        }
        pageView.setPageId(PageId.VIEW_CONTROL.toString())

        this.pageView = pageView
    }

    /**
     * Sets up the texts and colors of the views from the layout config.
     */
    private fun setupViews() {
        binding?.apply {
            //Setup texts.
            secondaryText.text = textProvider["SETTINGS_VIEW_CONTROL"]
            secondaryText.setTypeface(secondaryText.typeface, Typeface.BOLD)
            titleText.text = textProvider["FTI_VIEW_CONTROL_CONFIRM_SELECTION_BUTTON"]

            // Background and title colors are optional in the config; a null value leaves the
            // layout's own color in place.
            if (isLightTheme) {
                layoutConfig.backgroundColorLight?.let { root.setBackgroundColor(it) }
                (layoutConfig as? UnsafeLayoutConfig)?.primaryTextColorLight?.let { secondaryText.setTextColor(it) }
            } else {
                layoutConfig.backgroundColorDark?.let { root.setBackgroundColor(it) }
                (layoutConfig as? UnsafeLayoutConfig)?.primaryTextColorDark?.let { secondaryText.setTextColor(it) }
            }

            //Setup background and text colors.
            container.background = ThemeDrawables.getButtonBackground(layoutConfig)
            titleText.setTextColor(ThemeDrawables.getButtonTextColor(layoutConfig))
            // Both colors must be assigned before updateCountColor runs on the next lines,
            // otherwise the counter gets a null color.
            defaultTextColor = ThemeDrawables.getCountTextColor(layoutConfig)
            limitReachedTextColor = ThemeDrawables.getCountLimitTextColor(layoutConfig)
            updateCountColor()
            // The progress bar stays visible until the page reports that loading has started.
            progressBar.visibility = View.VISIBLE
        }
    }

    /**
     * Initialize the confirm button
     */
    private fun setupConfirmButton() {
        binding?.container?.apply {
            setOnClickListener { onConfirmClick(it) }
        }
    }

    private fun onConfirmClick(view: View) {
        // With nothing selected, a notification is shown and no save request is made.
        if (selectionManager.getSelectedCount() == 0) {
            showNoChannelSelectedMessage()
            return
        }
        confirmSelection()
    }

    private fun showNoChannelSelectedMessage() {
        showNotification(with(NotificationModel.Builder()) {
            setTitle(textProvider["NOTIFICATION_VIEW_CONTROL_NO_SELECTED_CHANNEL"])
            show()
        })
    }

    private fun showNotification(notification: Notification) {
        // Notification is already shown.
        if (childFragmentManager.findFragmentById(binding?.leftContainer?.id!!) as Notification? != null) {
            return
        }

        childFragmentManager.beginTransaction().apply {
            setCustomAnimations(
                R.anim.notification_enter,
                R.anim.notification_exit
            )
            replace(binding?.leftContainer?.id!!, notification)
            commit()
        }
    }

    /**
     * Loads the current limit of the channels which can be confirmed.
     */
    private fun loadSelectionLimit() {
        // Falls back to -1L when the setting is missing, and that value is passed to the manager
        // unchanged.
        val viewControlMax =
            SettingKey.maxNumberOfConfirmedReplayChannels.getLongValue(
                requireContext()
                , -1L
            )
        selectionManager.setMaxCount(viewControlMax)
    }

    private fun updateSelectedCountText() {
        val selected = selectionManager.getSelectedCount()
        val limit = selectionManager.getLimit()
        val stringBuilder = SpannableStringBuilder()
        // With 3 channels selected and a limit of 10, the counter reads "3 / 10".
        stringBuilder.append("$selected").append(" / ").append("$limit")
        binding?.primaryText?.text = stringBuilder
        updateCountColor()
    }

    /**
     * Use a different color to signal the user that the limit has been reached.
     */
    private fun updateCountColor() {
        // True only on exact equality: with a maximum of 5, 5 selected gives the limit color and 4
        // gives the default.
        val limitReached = selectionManager.getSelectedCount() == selectionManager.getMaxCount()
        binding?.primaryText?.setTextColor(if (limitReached) limitReachedTextColor else defaultTextColor)
    }

    @SuppressLint("CheckResult")
    private fun confirmSelection() {
        // The save runs on the io scheduler and the result is delivered on the main thread. On
        // error the message is only logged and the dialog stays open.
        quotaRepository.setViewControlList(selectionManager.getSelectedChannels())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onConfirmSuccess() }, { Log.e(TAG, it.message.toString()) })
    }

    private fun onConfirmSuccess() {
        // The navigation listener is told first, then dismissAllowingStateLoss() runs. The home page is refreshed only
        // if it is the current content fragment.
        navigationListener?.onConfirm()
        dismissAllowingStateLoss()

        // Refresh the home page.
        val currentFragment = navigator.currentFragment
        if (currentFragment is HomeFragment) {
            currentFragment.updatePageId()
        }
    }

    private val pageLoadCallback = object : ModularPageView.PageLoadListener {
        override fun onPageLoadStarted() {
            // Load start hides the progress bar shown during setup, without waiting for the
            // modules to finish.
            binding?.progressBar?.visibility = View.GONE
        }

        override fun onModuleLoaded(data: ModuleData?) {
            super.onModuleLoaded(data)
            // If the data source is not a List, setItems is skipped, but the total count and the
            // counter text are still updated.
            val moduleItems = data?.dataSource?.items as? List<*>
            moduleItems?.let { selectionManager.setItems(it) }
            data?.dataSource?.totalCount?.let { total -> selectionManager.setTotalCount(total) }
            updateSelectedCountText()
        }
    }

    /**
     * Called by the selection manager, which owns the selection state; this fragment only mirrors
     * it in the counter.
     */
    override fun onSelectionChanged() {
        updateSelectedCountText()
    }

    override fun onLimitReached() {
        showNotification(with(NotificationModel.Builder()) {
            setTitle(textProvider["NOTIFICATION_VIEW_CONTROL_LIMIT_REACHED"])
            show()
        })
    }

    override fun createDialog(savedInstanceState: Bundle?): Dialog {
        // A translucent, title-less, full-screen dialog, so the fragment's layout covers the whole
        // window.
        return Dialog(requireActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Uses the fragment's context rather than the supplied inflater and container, and the
        // root is not attached here.
        binding = ConstraintProgressBinding.inflate(LayoutInflater.from(requireContext()))
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setupViews runs first because the page and the button both need the inflated containers
        // and the colors it sets up.
        setupViews()
        setupPageView()
        setupConfirmButton()
        loadSelectionLimit()

        // The listener is registered last, so selection callbacks can't fire before the views and
        // the limit are ready.
        selectionManager.setListener(this)
    }

    companion object {
        val TAG = LogTag.tagFor(ViewControlSelectionFragment::class.java)
        /**
         * The callback is passed only through the constructor, not through an arguments Bundle.
         */
        fun create(onConfirmListener: ContentNavigator.ConfirmCallback?) = ViewControlSelectionFragment(onConfirmListener)
    }
}
