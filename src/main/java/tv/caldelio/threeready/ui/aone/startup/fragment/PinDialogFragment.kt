/*
 * Restyles the layout inherited from ChangePinDialog for onboarding and supplies ContentView as
 * the digit view. It routes the entered PIN through two RxJava calls on accountHandler, chained so
 * that the onboarding update starts only after the PIN change succeeds. Every error branch logs
 * and dismisses, so onDismiss, and with it the inherited callback, is reached on failure as well.
 * Instances come from the nested Factory, which plugs this class into PinDialog.Builder.
 */
package tv.caldelio.threeready.ui.aone.startup.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.devices.OnboardingInfo
import app.resources6.R
import app.view.ContentView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import tv.caldelio.threeready.api.generic.helper.ColorUtils
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.ui.generic.dialog.ChangePinDialog
import tv.caldelio.threeready.ui.generic.dialog.PinDialog
import tv.caldelio.threeready.ui.generic.dialog.PinDigitView

/**
 * PIN dialog used during onboarding. The entered PIN goes to changePinCode, then
 * masterPincodeStepCompleted is saved. Completion is reported whenever the dialog is dismissed.
 */
class PinDialogFragment : ChangePinDialog() {

    private val TAG = LogTag.tagFor(PinDialogFragment::class.java)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base class inflates the view and sets binding; the changes below only adjust that
        // result and are skipped when binding is null.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        binding?.let { binding ->
            layoutConfig.primaryTextColorLight?.toInt()?.let { color ->
                binding.footerText.setTextColor(color)
                binding.hintText.setTextColor(color)
                // Footer and hint use primaryTextColorLight at full alpha and the title at 60%
                // alpha; this class always reads the light values.
                binding.titleText.setTextColor(ColorUtils.adjustAlpha(color, 0.6F))
            }
            // The container background is set only when backgroundColorLight is non-null.
            layoutConfig.backgroundColorLight?.toInt()?.let { binding.contentContainer.setBackgroundColor(it) }

            (binding.footerText.layoutParams as ConstraintLayout.LayoutParams).apply {
                // Each params object is changed in place and then assigned back, because assigning
                // layoutParams is what makes the view lay itself out again.
                topMargin = requireContext().resources.getDimensionPixelSize(R.dimen.pin_footer_top_margin)
                binding.footerText.layoutParams = this
            }

            (binding.titleText.layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin = requireContext().resources.getDimensionPixelSize(R.dimen.pin_title_top_margin)
                binding.titleText.layoutParams = this
            }

            (binding.searchContainer.layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin = requireContext().resources.getDimensionPixelSize(R.dimen.pin_container_top_margin)
                binding.searchContainer.layoutParams = this
            }
        }

        return view
    }

    override fun changePin(pin: String) {
        // Unlike updateOnboardingInfo, no subscribeOn is applied here; results are observed on the
        // main thread because both branches touch the dialog.
        accountHandler.changePinCode(pin)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { updateOnboardingInfo() },
                {
                    Log.e(TAG, "Could not set PIN", it)
                    // A failed PIN change skips the onboarding update and dismisses, so completion
                    // is still reported.
                    dismiss()
                }
            )
    }

    override fun createDigitView(): PinDigitView {
        // Supplies ContentView as the PinDigitView the base dialog asks for.
        return ContentView(requireContext())
    }

    private fun updateOnboardingInfo() {
        // Reached only after changePinCode succeeded; the request is subscribed on the io
        // scheduler.
        accountHandler.updateHouseholdOnboarding(OnboardingInfo(masterPincodeStepCompleted = true))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { dismiss() },
                {
                    Log.e(TAG, "Could not update household onboarding info", it)
                    // Success and failure both dismiss, so onboarding moves on even when the flag
                    // was not saved.
                    dismiss()
                }
            )
    }

    // The back key is consumed; any other key goes to the base handling.
    override fun onKeyUp(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyUp(event)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // callback is nullable and called with ?., so a dialog built without one simply closes.
        callback?.onComplete()
    }

    class Factory : PinDialog.Builder<PinDialogFragment>() {
        /**
         * Returns a new PinDialogFragment on each call, so the builder gets this subclass.
         */
        override fun createDialog() = PinDialogFragment()
    }
}
