/*
 * Shows a full-screen translucent dialog that lists the subscription products of a VOD item's
 * active entitlement and lets the user buy one after PIN entry. onViewCreated styles the title
 * texts, then populateProducts builds one VodProductItemView per priced subscription product, all
 * as wide as the widest. A click hides the texts and list and opens the PIN dialog. The entered
 * PIN leads to an upsell, subscription or rental request, chosen by the product's flags and type.
 * After a subscription succeeds, loadVod refetches the item, or its series when seriesId is set,
 * hands it to the navigator and dismisses; purchaseDisposable and loadDisposable are each disposed
 * before a new request replaces them.
 */
package tv.caldelio.threeready.ui.details.fragment

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import app.binding2.LoadingProgressBinding
import app.catalog.VodRightsType
import app.catalog.ProductChecks
import app.resources6.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.api.generic.SessionKey
import tv.caldelio.threeready.api.generic.model.Series
import tv.caldelio.threeready.api.vod.VodHandler
import tv.caldelio.threeready.api.vod.VodProductHandler
import tv.caldelio.threeready.api.vod.model.VodItem
import tv.caldelio.threeready.api.vod.model.VodProduct
import tv.caldelio.threeready.data.generic.helper.RxSchedulers
import tv.caldelio.threeready.ui.generic.dialog.BaseDialogFragment
import tv.caldelio.threeready.ui.generic.dialog.PinDialog
import tv.caldelio.threeready.ui.generic.utils.Translator
import ui.vod.VodProductItemView

/**
 * seriesId decides how loadVod refreshes the item: null means a standalone VOD, otherwise the item
 * is found inside that series.
 */
class SubscribeDialogFragment(private val vodItem: VodItem, private val seriesId: String?) :
    BaseDialogFragment() {


    /**
     * Looked up on every access and may be null; the background then falls back to the
     * dialog_background resource color.
     */
    private val layoutConfig
        get() = Components.getOrNull(LayoutConfig::class.java)

    /**
     * Resolved from Components on every access rather than cached.
     */
    private val translator: Translator
        get() = Components.get(Translator::class.java)
    private val vodHandler
        get() = Components.get(VodHandler::class.java)
    private val vodProductHandler
        get() = Components.get(VodProductHandler::class.java)

    /**
     * Disposed at the start of every PIN entry, then replaced by the request chosen for the
     * product.
     */
    private var purchaseDisposable: Disposable? = null
    /**
     * loadVod disposes this before it starts another refresh, so only the latest refresh can
     * deliver a result.
     */
    private var loadDisposable: Disposable? = null
    /**
     * Set in onCreateView, and every later access is null-safe.
     */
    var binding: LoadingProgressBinding? = null

    override fun onResume() {
        super.onResume()
        val activity = navigator.activity
        val frame = activity?.binding?.contentContainer
        // Clears the focusability that onViewCreated gave the activity's content container, then
        // hands focus back to the current fragment.
        frame?.isFocusable = false
        navigator.currentFragment?.restoreFocus()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without the container; the dialog window from createDialog hosts the root.
        binding = LoadingProgressBinding.inflate(LayoutInflater.from(context))
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both title texts share the configured dark text color; without one they keep their
        // layout color.
        layoutConfig.primaryTextColorDark?.let {
            binding?.secondaryText?.setTextColor(it.toInt())
            binding?.primaryText?.setTextColor(it.toInt())
        }

        // Lets the content container take focus ahead of its children while the dialog builds its
        // views.
        navigator.activity?.binding?.contentContainer?.let {
            it.isFocusable = true
            it.descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
            it.requestFocus()
        }
        binding?.secondaryText?.text = translator.get("VOD_UPSELL_SUBSCRIBE_TITLE")
        binding?.primaryText?.text = vodItem.title

        // Both branches fill the product list; only the source of the background color differs.
        val background = layoutConfig?.overlayBackgroundColorDark
        if (background != null) {
            binding?.root?.setBackgroundColor(background.toInt())
            populateProducts()
        } else {
            binding?.root?.setBackgroundColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.dialog_background,
                    null
                )
            )
            populateProducts()
        }
    }

    /**
     * Create distinct dialog without predefined styles or decorations.
     */
    override fun createDialog(savedInstanceState: Bundle?): Dialog {
        // The translucent full-screen theme leaves the background color set in onViewCreated as
        // the only backdrop.
        return Dialog(
            requireContext(),
            android.R.style.Theme_Translucent_NoTitleBar_Fullscreen
        )
    }

    /**
     * Load the current selected VOD details from the backend.
     */
    private fun loadVod() {
        RxSchedulers.disposeQuietly(loadDisposable)
        // Without an id nothing is refreshed and the dialog stays open.
        val vodId = vodItem.id ?: return
        // A standalone VOD is refetched by id; an episode is found by refetching its series for
        // the session's profile and looking the item up by id.
        loadDisposable = if (seriesId == null) {
            vodHandler.getVodDetails(vodId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ updatedVodItem ->
                    navigator.showVodAfterSubscribe(updatedVodItem)
                    // On success the navigator shows the refreshed item before the dialog closes;
                    // on failure the dialog only closes and logs.
                    dismiss()
                }) { throwable ->
                    dismiss()
                    Log.e(TAG, "VOD couldn't be loaded.", throwable)
                }
        } else {
            vodHandler.getSeries(seriesId, SessionKey.profileId.getStringValue(context, null))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ updatedVodSeries: Series<VodItem> ->
                    val updatedVodItem = updatedVodSeries.getItemById(vodId)
                    navigator.showVodAfterSubscribe(updatedVodItem)
                    dismiss()
                }, { throwable ->
                    dismiss()
                    Log.e(TAG, "VOD couldn't be loaded.", throwable)
                })
        }
    }

    private fun populateProducts() {
        val vodEntitlement = vodItem.activeEntitlement
        // Only subscription products with price info are offered; with no active entitlement the
        // list is empty and no rows are added.
        val vodProducts = vodEntitlement?.products?.filter { ProductChecks.isSubscription(it) && it.priceInfo != null } ?: listOf()
        // Example: products measuring 320 and 410 px give a column 410 px wide, so all rows line
        // up; with no products the width stays 0.
        var maxWidth = 0
        for (vodProduct in vodProducts) {
            context?.let {
                val currentWidth = VodProductItemView.measureWidth(vodProduct, it)
                if (currentWidth > maxWidth) {
                    maxWidth = currentWidth
                }
            }
        }
        binding?.rightLayout?.layoutParams = LinearLayout.LayoutParams(maxWidth, ViewGroup.LayoutParams.MATCH_PARENT)
        binding?.rightLayout?.orientation = LinearLayout.VERTICAL
        for (index: Int in vodProducts.indices) {
            val vodProduct = vodProducts[index]
            context?.let {
                val itemView = VodProductItemView(it)
                itemView.setOnClickListener { view: View -> onProductClicked(vodProduct, view) }
                val margin: Int
                // The first row uses product_first_top_margin and later rows use
                // product_top_margin; both fall back to 0 without a context.
                margin = if (index == 0) {
                    context?.resources?.getDimensionPixelSize(R.dimen.product_first_top_margin) ?: 0
                } else {
                    context?.resources?.getDimensionPixelSize(R.dimen.product_top_margin) ?: 0
                }
                // Reuses the item view's own LinearLayout params and replaces only the top margin.
                val layoutParams = itemView.layoutParams as LinearLayout.LayoutParams
                layoutParams.setMargins(0, margin, 0, 0)
                itemView.layoutParams = layoutParams
                itemView.vodProduct = vodProduct
                binding?.rightLayout?.addView(itemView)
            }
        }
    }

    /**
     * Tries to create an entitlement for the VOD product.
     * @param vodProduct The product which should be used as entitlement.
     */
    private fun onProductClicked(vodProduct: VodProduct, view: View) {
        // Purchases start only after a PIN has been entered in this dialog.
        navigator.showPinEntryWithCallback(false, object : PinDialog.PinCallback {
            override fun onPinEntered(enteredPin: String) {
                RxSchedulers.disposeQuietly(purchaseDisposable)
                // Geo-blocked or subscription products use the entitlement calls, split by
                // productType. Any other type in this branch sends no request. Every other product
                // is treated as a rental of this VOD.
                if (vodProduct.isGeoBlocked || ProductChecks.isSubscription(vodProduct)) {
                    if (vodProduct.productType == VodRightsType.SUBSCRIPTION_UPSELLABLE) {
                        purchaseDisposable = vodProductHandler.fetchEntitlement(vodProduct)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe({
                                // loadVod's result is delivered on the main thread after this
                                // callback returns, so activeProducts is already set when the
                                // navigator receives the refreshed item.
                                loadVod()
                                vodItem.activeEntitlement?.activeProducts = listOf(vodProduct)
                            }, { error ->
                                dismiss()
                                Log.e(TAG, "Error during upsell subscribe.", error)
                            })
                    } else if (vodProduct.productType == VodRightsType.SUBSCRIPTION) {
                        // Plain subscriptions create a new entitlement, whereas upsellable ones
                        // fetch an existing one; both then refresh through loadVod.
                        purchaseDisposable = vodProductHandler.createEntitlement(vodProduct)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe({
                                loadVod()
                                vodItem.activeEntitlement?.activeProducts = listOf(vodProduct)
                            }, { error ->
                                dismiss()
                                Log.e(TAG, "Error during VOD subscribe.", error)
                            })
                    }
                } else {
                    // Rental: the returned Optional entitlement, or null when it is empty,
                    // replaces vodItem.entitlement before the navigator shows the item.
                    purchaseDisposable = vodProductHandler.fetchEntitlementForVod(vodItem.id ?: "", vodProduct)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ vodEntitlement ->
                            dismiss()
                            vodItem.entitlement = vodEntitlement.orElse(null)
                            vodItem.activeEntitlement?.activeProducts = listOf(vodProduct)
                            navigator.showVodAfterRent(vodItem)
                        }) { error ->
                            dismiss()
                            // On rental failure the user gets a notification as well as the log
                            // entry.
                            navigator.showNotification("VOD_UPSELL_NO_ITEM_SELECTED")
                            Log.e(TAG, "Error during VOD rental.", error)
                        }
                }
            }
        }) { updateActionsVisibility(true) }
        // The texts and list are hidden while the PIN dialog is up; the lambda passed after the
        // callback object shows them again.
        updateActionsVisibility(false)
    }

    /**
     * Set the visibility of the title texts and the product list.
     */
    private fun updateActionsVisibility(visible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden views also give up their layout space.
        binding?.secondaryText?.visibility = if (visible) View.VISIBLE else View.GONE
        binding?.primaryText?.visibility = if (visible) View.VISIBLE else View.GONE
        binding?.rightLayout?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    companion object {
        /**
         * Shared log tag for every error logged by this dialog.
         */
        val TAG: String = LogTag.tagFor(SubscribeDialogFragment::class.java)

        /**
         * Create a new dialog to show product purchase options.
         */
        @JvmStatic
        fun newInstance(vodItem: VodItem, seriesId: String?): SubscribeDialogFragment {
            // Equivalent to calling the constructor directly with the same arguments.
            return SubscribeDialogFragment(vodItem, seriesId)
        }
    }
}
