package tv.caldelio.threeready.ui.aone.startup.fragment

import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.ArrayObjectAdapter
import app.binding.GridRowBinding
import app.resources6.R
import app.devices.DeviceProfile
import app.di.component.AppComponent
import app.theme.ThemePrefs
import presenter.DeviceOptionPresenter
import presenter.DeviceOptionSelectionListener
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig
import tv.caldelio.threeready.api.config.model.layout.UnsafeLayoutConfig
import tv.caldelio.threeready.api.generic.SessionKey
import tv.caldelio.threeready.api.generic.helper.DateTimeUtils
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.ui.generic.adapter.PresenterAdapter
import tv.caldelio.threeready.ui.generic.dialog.BaseDialogFragment
import tv.caldelio.threeready.ui.generic.utils.Translator

/**
 * Fragment to display the TV's device management section.
 */
class DeviceManagementFragment : BaseDialogFragment() {

    private val translator: Translator = Components.get(Translator::class.java)
    private val layoutConfig: LayoutConfig = Components.get(LayoutConfig::class.java)
    private val deviceRepository = Components.get(AppComponent::class.java)
    private var adapter: ArrayObjectAdapter? = null
    private var binding: GridRowBinding? = null

    private val themePrefs = Components.get(ThemePrefs::class.java)

    // Boolean flag to indicate if the theme is light or dark mode.
    private var isLightTheme = themePrefs.isLightTheme

    /**
     * Total device count received together with the device list.
     */
    private var deviceCount = 0

    /**
     * Subscription of the device loading operation.
     */
    private var disposable = Disposable.empty()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View? {
        binding = GridRowBinding.inflate(LayoutInflater.from(context))
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // applyTheme ends by creating the adapter, so it must run before loadDevices; otherwise
        // the loaded list would be dropped by the null-safe call.
        applyTheme()
        loadDevices()
    }

    override fun onDestroyView() {
        disposable.dispose()
        super.onDestroyView()
    }

    override fun createDialog(savedInstanceState: Bundle?): Dialog {
        // A translucent, title-less full-screen dialog, so only the inflated layout is drawn.
        return Dialog(requireActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)
    }

    private fun loadDevices() {
        // Results are delivered on the main thread because they change the adapter and the views.
        disposable = deviceRepository.getDevices()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                adapter?.setItems(it.first, null)
                // deviceCount must be set before renderCountText, which reads it for the second
                // pair of placeholders.
                deviceCount = it.second
                renderCountText(it.first.size)
            }, {
                // A failed load is only logged, and the list and count text stay empty.
                Log.e(LOG_TAG, it.message.toString())
            })
    }


    /**
     * Sets up the device grid with its adapter and the focus and click handling of its items.
     */
    private fun setupGridView () {

        // The adapter is created once and reused if the grid is set up again.
        if (adapter == null) {
            adapter = ArrayObjectAdapter().apply {
                setHasStableIds(true)
            }
        }

        binding?.itemList?.let {
            it.horizontalSpacing = it.context.resources.getDimensionPixelSize(R.dimen.device_grid_spacing)
            val padding = it.resources.getDimensionPixelOffset(R.dimen.device_grid_padding)
            it.setPadding(padding, 0, padding, 0)
            it.adapter = PresenterAdapter(
                adapter,
                DeviceOptionPresenter(requireContext(), object : DeviceOptionSelectionListener {
                    override fun onDeviceOptionFocused(item: DeviceProfile) {
                        updateDeviceStatus(item)
                    }

                    override fun onDeviceOptionClicked(item: DeviceProfile) {
                        handleDeviceSelection(item)
                    }
                })
            )
        }
    }
    /**
     * Updates the UI based on the current theme.
     */
    private fun applyTheme() {
        binding?.let {
            it.detailView.text = translator["SETTINGS_DEVICE_MANAGEMENT"]
            it.detailView.setTypeface(it.detailView.typeface, Typeface.BOLD)
            // isLightTheme is read once, when the fragment is created. Colours come only from an
            // UnsafeLayoutConfig; with any other LayoutConfig the views keep their default
            // colours.
            if (isLightTheme) {
                (layoutConfig as? UnsafeLayoutConfig)?.backgroundColorLight?.let { view?.setBackgroundColor(it.toInt()) }
                (layoutConfig as? UnsafeLayoutConfig)?.primaryTextColorLight?.let {
                    it1 -> it.detailView.setTextColor(it1.toInt())
                    it.titleView.setTextColor(it1.toInt()) }
                (layoutConfig as? UnsafeLayoutConfig)?.secondaryTextColorLight?.let { it1 -> it.subtitleView.setTextColor(it1.toInt()) }
            } else {
                (layoutConfig as? UnsafeLayoutConfig)?.backgroundColorDark?.let { view?.setBackgroundColor(it.toInt()) }
                (layoutConfig as? UnsafeLayoutConfig)?.primaryTextColorDark?.let {
                        it1 -> it.detailView.setTextColor(it1.toInt())
                    it.titleView.setTextColor(it1.toInt()) }
                (layoutConfig as? UnsafeLayoutConfig)?.secondaryTextColorDark?.let { it1 -> it.subtitleView.setTextColor(it1.toInt()) }
            }
        }

        setupGridView()
    }


    private fun renderCountText(currentCount: Int) {
        val countText = translator["SETTINGS_DEVICE_MANAGEMENT_DESCRIPTION_COUNT"].run {
            if (contains(PLACEHOLDER_CHAR)) {
                //get indexes of the double placeholder then dynamically replace.
                val placeholderIndexes = this.withIndex().filter { it.value == PLACEHOLDER_CHAR }.map { it.index }
                // The count text is rewritten only when it holds exactly four '%' characters, read
                // as two pairs; any other number leaves the template, '%' signs included, as it
                // is. For a template "%a% of %b%" with 3 shown and 5 in total, the first pair and
                // everything between it becomes "3", then the second becomes "5", giving "3 of 5".
                if (placeholderIndexes.size == PLACEHOLDER_COUNT) {

                    // Replace the first set of placeholders with 'currentCount'
                    val firstReplacement = this.replaceRange(
                        placeholderIndexes[0],
                        placeholderIndexes[1] + UNIT_VALUE.toInt(), // Include the second '%' character.
                        currentCount.toString()
                    )

                    // Find new indexes for the next replacement after the first replacement
                    val newPlaceholderIndexes = firstReplacement.withIndex().filter { it.value == PLACEHOLDER_CHAR }.map { it.index }

                    // Replace the second set of placeholders with 'deviceCount'
                    val secondReplacement = firstReplacement.replaceRange(
                        newPlaceholderIndexes[0],
                        newPlaceholderIndexes[1] + UNIT_VALUE.toInt(), // Include the second '%' character.
                        deviceCount.toString()
                    )

                    secondReplacement
                } else this
            } else this // Return the original string if conditions are not met.
        }

        binding?.titleView?.text = countText
    }

    /**
     * The Description of the selected(focused) Device
     * Based on its state and conditions is replaced accordingly.
     * @param device The focused device.
     */
    private fun updateDeviceStatus(device: DeviceProfile) {
        // Without an expiry the time is 0, so the expiry branch never matches and the subtitle
        // is cleared, as for an expired device.
        val time = device.expiresAt?.time ?: 0
        val currentTime = System.currentTimeMillis()

        // Branch order matters and matches handleDeviceSelection: an unsupported device is treated
        // as removable even if it is a native STB or the current device.
        if (!device.supports(requireContext())) {
            binding?.subtitleView?.text = ""
        } else if (device.type?.isNativeStb == true) {
            binding?.subtitleView?.text =
                translator["SETTINGS_DEVICE_MANAGEMENT_LOCKED_DESCRIPTION_STB"]
        } else if (device.id == SessionKey.deviceId.getStringValue(context, "")) {
            binding?.subtitleView?.text =
                translator["SETTINGS_DEVICE_MANAGEMENT_LOCKED_DESCRIPTION_CURRENT_DEVICE"]
        } else if (time > currentTime) {

            // Calculate expire time
            val remainingTime = TimeUnit.DAYS.convert(
                time - currentTime,
                TimeUnit.MILLISECONDS
            ) + UNIT_VALUE

            // Get device remain expire time text from translations and replace the placeholder with the right value.
            val deviceExpireTimeText =
                translator["SETTINGS_DEVICE_MANAGEMENT_LOCKED_DESCRIPTION"].run {
                    // Everything from the first '%' to the last '%' inclusive is replaced, so the
                    // template must hold a single placeholder. The day count is truncated and then
                    // raised by one: 36 hours left gives 1 + 1 = 2, and anything under a day gives
                    // 1.
                    if (contains(PLACEHOLDER_CHAR)) replaceRange(
                        indexOf(PLACEHOLDER_CHAR),
                        lastIndexOf(PLACEHOLDER_CHAR) + UNIT_VALUE.toInt(),
                        remainingTime.toString()
                    ) else this
                }

            binding?.subtitleView?.text = deviceExpireTimeText
        } else {
            binding?.subtitleView?.text = ""
        }
    }

    /**
     * Handle the device selection.
     */
    private fun handleDeviceSelection(device: DeviceProfile) {
        // Only unsupported devices can be removed; the native STB, the current device and every
        // other device get an explanatory alert instead.
        when {
            !device.supports(requireContext()) -> {
                val confirmText =
                    translator["SCREEN_ALERT_REMOVE_DEVICE_CONFIRMATION_TITLE"].run {
                        if (contains(PLACEHOLDER_CHAR)) this.replaceRange(
                            this.indexOf(PLACEHOLDER_CHAR),
                            this.lastIndexOf(PLACEHOLDER_CHAR) + 1,
                            translator[device.name]
                        ) else this
                    }

                // The removal is applied to the list only through this callback.
                navigator.showRemoveDeviceDialog(device.id, confirmText) {
                    removeDeviceAndRefresh(device)
                }
            }

            device.type?.isNativeStb == true -> {
                navigator.showCannotRemoveDeviceDialog(
                    translator["SCREEN_ALERT_CANNOT_REMOVE_DEVICE_DESCRIPTION_STB"],
                )
            }

            device.id == SessionKey.deviceId.getStringValue(context, "") -> {
                navigator.showCannotRemoveDeviceDialog(
                    translator["SCREEN_ALERT_CANNOT_REMOVE_DEVICE_DESCRIPTION_CURRENT_DEVICE"]
                )
            }

            else -> {
                // Get device expire time text from translations.
                val deviceExpireTimeText =
                    translator["SCREEN_ALERT_CANNOT_REMOVE_DEVICE_DESCRIPTION_OTT"].run {
                        if (contains(PLACEHOLDER_CHAR)) {
                            // A device without an expiry puts an empty string in place of the
                            // placeholder.
                            val deviceExpireTime = device.expiresAt?.let {
                                DateTimeUtils.formatDate(it.time)
                            } ?: ""

                            // Replace placeholder with the device expire time
                            this.replaceRange(
                                this.indexOf(PLACEHOLDER_CHAR),
                                this.lastIndexOf(PLACEHOLDER_CHAR) + 1,
                                deviceExpireTime
                            )
                        } else this
                    }

                navigator.showCannotRemoveDeviceDialog(deviceExpireTimeText)
            }
        }
    }

    private fun removeDeviceAndRefresh(device: DeviceProfile) {
        // The count shown after a removal is the adapter's remaining size, while deviceCount keeps
        // the total received on loading.
        adapter?.remove(device)
        renderCountText(
            adapter?.size() ?: 0)
    }

    companion object Factory {

        /**
         * Represents a placeholder character in the string resources that is dynamically
         * replaced with actual translations or values.
         */
        private const val PLACEHOLDER_CHAR = '%'

        /**
         * Number of placeholder characters expected in the device count description.
         */
        private const val PLACEHOLDER_COUNT = 4

        /**
         * A constant value used for arithmetic operations, such as incrementing indexes or adjusting ranges.
         */
        private const val UNIT_VALUE = 1L

        private val LOG_TAG = LogTag.tagFor(DeviceManagementFragment::class.java)

        @JvmStatic
        fun create() = DeviceManagementFragment()
    }
}
