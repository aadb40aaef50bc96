/*
 * Shows a full-screen, non-cancelable dialog that lists the purchase products of a VOD item's
 * active entitlement and takes the user through buying one. onViewCreated styles the texts and
 * background, moves focus to the activity's content container and builds one VodProductItemView
 * per purchasable product, all as wide as the widest. A click asks for a PIN through the
 * navigator; after that, either an entitlement is created and the VOD reloaded, or the entitlement
 * is fetched and the local item updated, depending on isGeoBlocked. The disposable field holds
 * whichever request is running, and each new request disposes the previous one first.
 */
package tv.caldelio.threeready.ui.details.fragment

import tv.caldelio.threeready.ui.generic.fragment.FragmentStartEntryPoint
import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import app.binding2.LoadingProgressBinding
import app.catalog.VodRightsType
import app.resources6.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig
import tv.caldelio.threeready.api.generic.SessionKey
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.api.generic.model.Series
import tv.caldelio.threeready.api.vod.VodHandler
import tv.caldelio.threeready.api.vod.VodProductHandler
import tv.caldelio.threeready.api.vod.model.DetailVod
import tv.caldelio.threeready.api.vod.model.VodEntitlement
import tv.caldelio.threeready.api.vod.model.VodItem
import tv.caldelio.threeready.api.vod.model.VodProduct
import tv.caldelio.threeready.data.generic.helper.RxSchedulers
import tv.caldelio.threeready.ui.generic.dialog.BaseDialogFragment
import tv.caldelio.threeready.ui.generic.utils.Translator
import ui.vod.VodProductItemView
import java.util.Optional

/**
 * seriesId decides in loadVod whether the refreshed item comes from a plain VOD detail lookup or
 * from the series it belongs to.
 */
class BuyVodDialogFragment(private val vodItem: VodItem, private val seriesId: String?) : BaseDialogFragment() {
    /**
     * Each getter looks its component up again on every access; only layoutConfig may be absent,
     * so all its uses go through safe calls.
     */
    private val layoutConfig get() = Components.getOrNull(LayoutConfig::class.java)
    private val translator get() = Components.get(Translator::class.java)
    private val vodHandler get() = Components.get(VodHandler::class.java)
    private val vodProductHandler get() = Components.get(VodProductHandler::class.java)
    var binding: LoadingProgressBinding? = null
    /**
     * Shared by loadVod and both purchase paths; each of them disposes the old value before
     * storing a new subscription.
     */
    private var disposable: Disposable? = null

    companion object {
        val TAG = LogTag.tagFor(BuyVodDialogFragment::class.java)

        @JvmStatic
        fun newInstance(vodItem: VodItem, seriesId: String?) = BuyVodDialogFragment(vodItem, seriesId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent, so the returned root has no layout params from the container.
        val binding = LoadingProgressBinding.inflate(LayoutInflater.from(context))
        this.binding = binding
        return binding.root
    }

    /**
     * Not cancelable, so Back cannot close the dialog.
     */
    override fun isCancelable(): Boolean {
        return false
    }

    override fun createDialog(savedInstanceState: Bundle?): Dialog {
        // A translucent, title-less full-screen theme lets the root's background colour set in
        // onViewCreated cover the whole screen.
        return Dialog(requireContext(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        layoutConfig?.primaryTextColorDark?.let { color ->
            binding?.secondaryText?.setTextColor(color.toInt())
            binding?.primaryText?.setTextColor(color.toInt())
        }

        // contentContainer takes focus before its children while the dialog is open; onResume makes it
        // unfocusable again and restores focus.
        navigator.activity?.binding?.contentContainer?.let {
            it.isFocusable = true
            it.descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
            it.requestFocus()
        }

        binding?.secondaryText?.text = translator["VOD_UPSELL_BUY_TITLE"]
        binding?.primaryText?.text = vodItem.title

        // Without a configured overlayBackgroundColorDark the resource colour is used.
        if (layoutConfig?.overlayBackgroundColorDark == null || binding?.root == null) {
            binding?.root?.setBackgroundColor(ResourcesCompat.getColor(resources, R.color.buy_vod_dialog_background, null))
        } else {
            binding?.root?.setBackgroundColor(layoutConfig?.overlayBackgroundColorDark?.toInt()!!)
        }

        // Runs after the texts and colours are set; it fills and sizes rightLayout, which
        // setContentVisible later shows or hides.
        populateProducts()
    }

    override fun onResume() {
        super.onResume()

        // Reverts the focusable flag set in onViewCreated and hands focus back to the fragment
        // under the dialog.
        navigator.activity?.binding?.contentContainer?.isFocusable = false
        navigator.currentFragment?.restoreFocus()
    }

    /**
     * Toggles the title, VOD name and product column together; the progress bar is handled
     * separately by showLoading and hideLoading.
     */
    private fun setContentVisible(isVisible: Boolean) {
        binding?.secondaryText?.isVisible = isVisible
        binding?.primaryText?.isVisible = isVisible
        binding?.rightLayout?.isVisible = isVisible
    }

    private fun showLoading() {
        setContentVisible(false)
        binding?.progressBar?.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        binding?.progressBar?.visibility = View.GONE
        setContentVisible(true)
    }

    private fun loadVod() {
        // Disposing first means a reload started from a purchase callback replaces that purchase
        // subscription.
        RxSchedulers.disposeQuietly(disposable)

        // With no id, nothing is requested and the dialog is neither dismissed nor updated.
        val vodId = vodItem.id ?: return

        // No seriesId: the single VOD's details are fetched. With a seriesId: the whole series is
        // fetched for the current profile and the episode is picked by vodId.
        disposable = if (seriesId == null) {
            vodHandler.getVodDetails(vodId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ updatedVodItem: DetailVod ->
                    hideLoading()
                    // The detail page is opened with the freshly loaded item before the dialog
                    // dismisses itself; on error only dismissal and logging happen.
                    navigator.showVodDetailPage(FragmentStartEntryPoint.DETAIL_FRAGMENT, updatedVodItem)
                    dismiss()
                }
                ) { error: Throwable ->
                    dismiss()
                    Log.e(SubscribeDialogFragment.TAG, "VOD couldn't be loaded.", error)
                }
        } else {
            // The profile id comes from the session store, with null as the default when none is
            // saved.
            vodHandler.getSeries(seriesId, SessionKey.profileId.getStringValue(context, null))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ updatedVodSeries: Series<VodItem> ->
                    hideLoading()
                    navigator.showVodDetailPage(FragmentStartEntryPoint.DETAIL_FRAGMENT, updatedVodSeries.getItemById(vodId))
                    dismiss()
                }
                ) { error: Throwable ->
                    dismiss()
                    Log.e(SubscribeDialogFragment.TAG, "VOD couldn't be loaded.", error)
                }
        }
    }

    private fun populateProducts() {
        // Keeps only PURCHASE products that carry priceInfo; without an active entitlement or
        // products the list is empty, giving no tiles and a zero-width column.
        val vodEntitlementProducts = (vodItem.activeEntitlement?.products?.filter { vodProduct: VodProduct ->
            vodProduct.productType == VodRightsType.PURCHASE
                    && vodProduct.priceInfo != null
        }) ?: emptyList()

        // Example: tile widths 180, 240 and 210 give maxWidth 240. Products are skipped while the
        // fragment has no context.
        var maxWidth = 0
        vodEntitlementProducts.forEach { vodProduct: VodProduct ->
            context?.let {
                val width = VodProductItemView.measureWidth(vodProduct, it)
                if (width > maxWidth) {
                    maxWidth = width
                }
            }
        }

        // Replaces rightLayout's layout params, so the column width is fixed to the widest tile
        // and its height fills the parent.
        binding?.rightLayout?.layoutParams = LinearLayout.LayoutParams(maxWidth, LinearLayout.LayoutParams.MATCH_PARENT)
        binding?.rightLayout?.orientation = LinearLayout.VERTICAL

        vodEntitlementProducts.forEachIndexed { index: Int, vodProduct: VodProduct ->
            context?.let {
                val itemView = VodProductItemView(it).apply {
                    // The fragment is passed explicitly so the click handler and its callbacks
                    // work on this instance.
                    setOnClickListener { view: View -> onProductClicked(this@BuyVodDialogFragment, vodProduct, view) }

                    val dimenId = if (index == 0) {
                        // The first product uses its own top margin.
                        R.dimen.buy_vod_first_product_margin_top
                    } else {
                        R.dimen.buy_vod_product_margin_top
                    }

                    // Falls back to a zero margin when the fragment is detached.
                    val dimen = this@BuyVodDialogFragment.context?.resources?.getDimensionPixelSize(dimenId) ?: 0
                    // The cast requires the tile's current params to be LinearLayout.LayoutParams;
                    // only the top margin changes.
                    val params = layoutParams as LinearLayout.LayoutParams
                    params.setMargins(0, dimen, 0, 0)
                    layoutParams = params
                    this.vodProduct = vodProduct
                }

                binding?.rightLayout?.addView(itemView)
            }
        }
    }

    /**
     * On the offer tile selected.
     *
     * @param view the tile view.
     */
    private fun onProductClicked(fragment: BuyVodDialogFragment, vodProduct: VodProduct, view: View) {
        // The first lambda holds the purchase and runs with the PIN result; the trailing lambda
        // only shows the dialog content again.
        navigator.showPinEntryWithCallback(false, {
            fragment.showLoading()
            RxSchedulers.disposeQuietly(fragment.disposable)

            // Geo-blocked products get a newly created entitlement followed by a full reload; all
            // others fetch the entitlement for this VOD id and patch the local item.
            if (vodProduct.isGeoBlocked) {
                fragment.disposable = fragment.vodProductHandler.createEntitlement(vodProduct)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({ vodEntitlementOptional: Optional<VodEntitlement> ->
                        // Reload the VOD after the entitlement was created
                        fragment.loadVod()

                        val activeEntitlement = fragment.vodItem.activeEntitlement
                        // Set on the local item after loadVod has started, so it does not affect
                        // the item that loadVod passes to the detail page.
                        activeEntitlement?.activeProducts = listOf(vodProduct)
                    }
                    ) { error: Throwable ->
                        fragment.dismiss()
                        fragment.navigator.showNotification("VOD_UPSELL_NO_ITEM_SELECTED")
                        Log.e(TAG, "Error during VOD purchase.", error)
                    }
            } else {
                // No subscribeOn here, so the fetch is subscribed on the calling thread; a missing
                // id is sent as an empty string.
                fragment.disposable = fragment.vodProductHandler.fetchEntitlementForVod(fragment.vodItem.id ?: "", vodProduct)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ vodEntitlementOptional: Optional<VodEntitlement> ->
                        fragment.dismiss()

                        // If payment was successful: Refresh the VodItem
                        fragment.vodItem.entitlement = vodEntitlementOptional.orElse(null)

                        val activeEntitlement = fragment.vodItem.activeEntitlement
                        activeEntitlement?.activeProducts = listOf(vodProduct)

                        fragment.navigator.showVodDetailPage(FragmentStartEntryPoint.DETAIL_FRAGMENT, fragment.vodItem)
                    }
                    ) { error: Throwable ->
                        fragment.dismiss()
                        fragment.navigator.showNotification("VOD_UPSELL_NO_ITEM_SELECTED")
                        Log.e(TAG, "Error during VOD purchase.", error)
                    }
            }

        }) { fragment.setContentVisible(true) }

        // Runs right after the PIN request is issued, before any callback: the spinner and the
        // content are both hidden, leaving only the background while the PIN is entered.
        hideLoading()
        setContentVisible(false)
    }

}
