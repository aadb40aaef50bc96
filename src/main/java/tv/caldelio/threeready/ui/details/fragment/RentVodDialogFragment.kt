/*
 * Shows a full-screen translucent dialog that lists the rental products of one VOD item and rents
 * the one the user clicks. onViewCreated styles the texts and background, then populateProducts
 * builds one VodProductItemView per rental product. A click opens PIN entry, and the PIN callback
 * starts the rental. A geo-blocked product creates an entitlement and then reloads the item
 * through loadVodItem. Any other product fetches an entitlement and updates the item in place.
 * Every request is stored in vodDisposable, and the previous one is disposed first, so only the
 * latest request stays live.
 */
package tv.caldelio.threeready.ui.details.fragment

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.LinearLayout.LayoutParams
import androidx.core.content.res.ResourcesCompat
import app.catalog.VodRightsType
import app.binding2.LoadingProgressBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.resources6.R
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig
import tv.caldelio.threeready.api.generic.SessionKey
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.api.generic.model.Series
import tv.caldelio.threeready.api.vod.VodHandler
import tv.caldelio.threeready.api.vod.VodProductHandler
import tv.caldelio.threeready.api.vod.model.DetailVod
import tv.caldelio.threeready.api.vod.model.VodItem
import tv.caldelio.threeready.data.generic.helper.RxSchedulers
import tv.caldelio.threeready.ui.generic.dialog.BaseDialogFragment
import tv.caldelio.threeready.ui.generic.dialog.PinDialog
import tv.caldelio.threeready.ui.generic.utils.Translator
import ui.vod.VodProductItemView

/**
 * seriesId picks the reload path in loadVodItem: null reloads the single item's details, non-null
 * reloads the whole series and picks the episode from it.
 */
class RentVodDialogFragment(private val vodItem: VodItem, private val seriesId: String?)
    : BaseDialogFragment() {

    /**
     * Shared by the rental requests and the reload, so starting a reload from the rental success
     * handler replaces the rental subscription.
     */
    private var vodDisposable: Disposable? = null
    var binding: LoadingProgressBinding? = null

    override fun isCancelable() = false

    override fun createDialog(savedInstanceState: Bundle?): Dialog {
        // A translucent full-screen theme, so the dialog covers the whole screen while the screen
        // below stays visible through it.
        return Dialog(requireContext(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LoadingProgressBinding.inflate(LayoutInflater.from(context))
        // Safe to force-unwrap here because binding was assigned on the line above.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The color is applied only when a LayoutConfig is registered and it has a dark primary
        // text color; otherwise the layout's own colors stay.
        Components.getOrNull(LayoutConfig::class.java)
                ?.primaryTextColorDark?.toInt()?.let {
                    binding?.secondaryText?.setTextColor(it)
                    binding?.primaryText?.setTextColor(it)
                }

        // With FOCUS_BEFORE_DESCENDANTS, the container itself takes focus before any of its
        // children; onResume sets isFocusable back to false.
        navigator.activity?.binding?.contentContainer?.apply {
            isFocusable = true
            descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
            requestFocus()
        }

        binding?.secondaryText?.text = Components.get(Translator::class.java).translate("VOD_UPSELL_RENT_TITLE")
        binding?.primaryText?.text = vodItem.title
        // Falls back to the default background when no color is configured.
        Components.getOrNull(LayoutConfig::class.java)
                ?.overlayBackgroundColorDark?.toInt()?.let {
                    binding?.root?.setBackgroundColor(it)
                } ?: binding?.root?.setBackgroundColor(
                        ResourcesCompat.getColor(resources, R.color.rent_dialog_background, null))
        populateProducts()
    }

    /**
     * Runs only after createEntitlement succeeds, to fetch the item again with its new rights;
     * with a null id nothing is requested.
     */
    private fun loadVodItem() {
        RxSchedulers.disposeQuietly(vodDisposable)
        val vodId = vodItem.id ?: return

        vodDisposable =
            if (seriesId == null) {
                    // subscribeOn puts the request on the io pool and observeOn delivers the
                    // result on the main thread; the order of the two calls does not change this.
                    Components.get(VodHandler::class.java)
                        .getVodDetails(vodId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                            { updatedVodItem: DetailVod ->
                                showContent()
                                navigator.showVodAfterRent(updatedVodItem)
                                dismiss()
                            },
                            {
                                dismiss()
                                Log.e(BuyVodDialogFragment.TAG, "VOD couldn't be loaded.", it)
                            }
                        )
                } else {
                    // The series is loaded for the profile id stored in the session, and the
                    // rented episode is found in it by vodId.
                    Components.get(VodHandler::class.java)
                        .getSeries(seriesId, SessionKey.profileId.getStringValue(context, null))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                            { updatedVodSeries: Series<VodItem> ->
                                showContent()
                                navigator.showVodAfterRent(updatedVodSeries.getItemById(vodId))
                                dismiss()
                            },
                            {
                                dismiss()
                                Log.e(BuyVodDialogFragment.TAG, "VOD couldn't be loaded.", it)
                            }
                        )
                }
    }

    private fun showContent() {
        binding?.progressBar?.visibility = GONE
        setViewsVisible(true)
    }

    private fun showLoading() {
        setViewsVisible(false)
        binding?.progressBar?.visibility = VISIBLE
    }

    /**
     * GONE rather than INVISIBLE, so hidden views also give up their layout space.
     */
    private fun setViewsVisible(isVisible: Boolean) {
        binding?.secondaryText?.visibility = if(isVisible) VISIBLE else GONE
        binding?.primaryText?.visibility = if(isVisible) VISIBLE else GONE
        binding?.rightLayout?.visibility = if(isVisible) VISIBLE else GONE
    }

    private fun populateProducts() {
        // Keeps only rental products that have price info; a missing entitlement or product list
        // yields an empty list, and then no views are added.
        val products = vodItem.activeEntitlement?.products?.filter {
            it.productType == VodRightsType.RENTAL
                    && it.priceInfo != null
        } ?: emptyList()
        // The column takes the widest measured product, e.g. widths 180 and 240 give 240, so all
        // items share one width; without a context nothing is measured and the width stays 0.
        var maxWidth = 0
        for (product in products) {
            context?.let {
                maxWidth = Math.max(
                        maxWidth,
                        VodProductItemView.measureWidth(product, it))
            }
        }
        binding?.rightLayout?.layoutParams = LayoutParams(maxWidth, LayoutParams.MATCH_PARENT)
        binding?.rightLayout?.orientation = LinearLayout.VERTICAL

        for (i in products.indices) {
            val vodProduct = products[i]
            context?.let { itemContext ->
                val view = VodProductItemView(itemContext)
                // While the PIN dialog is open, showContent hides the progress bar and
                // setViewsVisible(false) then hides the texts and products; the trailing lambda
                // passed to showPinEntryWithCallback shows them again.
                view.setOnClickListener {
                    navigator.showPinEntryWithCallback(false, object : PinDialog.PinCallback {
                        override fun onPinEntered(enteredPin: String) {
                            // The progress bar replaces the content until a request finishes and
                            // the dialog is dismissed.
                            showLoading()
                            RxSchedulers.disposeQuietly(vodDisposable)
                            // Geo-blocked products need a new entitlement created on the server;
                            // the item is then reloaded rather than patched locally.
                            if (vodProduct.isGeoBlocked) {
                                vodDisposable = Components.get(VodProductHandler::class.java)
                                        .createEntitlement(vodProduct)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribeOn(Schedulers.io())
                                        .subscribe(
                                                {
                                                    // loadVodItem disposes this subscription and stores
                                                    // the reload request in vodDisposable; the active
                                                    // product is then set on the item held here.
                                                    loadVodItem()
                                                    vodItem.activeEntitlement?.activeProducts = listOf(vodProduct)
                                                },
                                                { error ->
                                                    dismiss()
                                                    navigator.showNotification("VOD_UPSELL_NO_ITEM_SELECTED")
                                                    Log.e(BuyVodDialogFragment.TAG, "Error during VOD rental.", error)
                                                }
                                        )
                            } else {
                                // Without subscribeOn, the thread this request runs on depends on
                                // fetchEntitlementForVod itself; a missing id is passed as an
                                // empty string.
                                vodDisposable = Components.get(VodProductHandler::class.java)
                                        .fetchEntitlementForVod(vodItem.id ?: "", vodProduct)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(
                                                { optionalVodEntitlement ->
                                                    dismiss()
                                                    vodItem.apply {
                                                        // An empty Optional clears the entitlement to null,
                                                        // and the item is shown without a reload.
                                                        entitlement = optionalVodEntitlement.orElse(null)
                                                        activeEntitlement?.activeProducts = listOf(vodProduct)
                                                    }
                                                    navigator.showVodAfterRent(vodItem)
                                                },
                                                { error ->
                                                    dismiss()
                                                    navigator.showNotification("VOD_UPSELL_NO_ITEM_SELECTED")
                                                    Log.e(TAG, "Error during VOD rental.", error)
                                                }
                                        )
                            }
                        }
                    }) {
                        setViewsVisible(true)
                    }
                    showContent()
                    setViewsVisible(false)
                }
                // The first item gets its own top margin and the rest share another; without a
                // context the margin is 0.
                val topMargin: Int = if (i == 0) {
                    context?.resources?.getDimensionPixelSize(R.dimen.first_product_top_margin) ?: 0
                } else {
                    context?.resources?.getDimensionPixelSize(R.dimen.product_top_margin) ?: 0
                }
                val layoutParams = view.layoutParams as LayoutParams
                layoutParams.setMargins(0, topMargin, 0, 0)
                view.layoutParams = layoutParams
                // Set after the listener is attached; the click handler uses the captured
                // vodProduct, not this property.
                view.vodProduct = vodProduct
                binding?.rightLayout?.addView(view)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Gives focus back to the current fragment, undoing the focus taken in onViewCreated.
        navigator.activity?.binding?.contentContainer?.isFocusable = false
        navigator.currentFragment?.restoreFocus()
    }

    companion object {
        /**
         * Used by the non-geo-blocked error log; the other logs in this file use
         * BuyVodDialogFragment.TAG.
         */
        val TAG: String = LogTag.tagFor(RentVodDialogFragment::class.java)

        @JvmStatic
        fun create(vodItem: VodItem, seriesId: String?): RentVodDialogFragment {
            return RentVodDialogFragment(vodItem, seriesId)
        }
    }
}
