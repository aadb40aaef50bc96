/*
 * Shows a banner built from a NotificationModel, then removes itself after a delay. onCreate reads
 * the model and container id from the arguments that newInstance writes, and creates the
 * main-thread handler and hide runnable. onViewCreated fills the title, subtext, error code and
 * icon, hiding the views for empty values, applies the layout colours and schedules the hide from
 * the model's display length. When the hide fires, a fade-and-slide animation runs, and on its end
 * the fragment removes itself from whichever fragment manager holds it in the container.
 * onDestroyView cancels any pending hide and running animation before releasing the binding.
 */
package tv.caldelio.threeready.ui.generic.notification

import android.annotation.SuppressLint
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.binding2.BannerBinding
import app.resources6.R
import java.util.concurrent.TimeUnit
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.layout.LayoutConfig
import tv.caldelio.threeready.api.config.model.local.NotificationSettings
import tv.caldelio.threeready.api.generic.helper.LogTag.LogTagCompanion.tagFor
import tv.caldelio.threeready.ui.generic.fragment.BaseFragment
import tv.caldelio.threeready.ui.generic.navigation.BaseNavigationFragment
import tv.caldelio.threeready.ui.generic.utils.Translator

/**
 * Fragment used to display notifications. The notification is specified by the
 * [NotificationModel] model.
 */
open class Notification : BaseFragment() {
    /**
     * Supplies the translated prefix placed before the error code in the title line.
     */
    val translator = Components.get(Translator::class.java)
    private val notificationSettings = Components.get(NotificationSettings::class.java)

    private var notificationModel: NotificationModel? = null
    /**
     * Defaults to the shared fragment container, and onCreate overwrites it whenever arguments
     * exist; a missing key there yields 0.
     */
    private var containerId = R.id.fragment_container

    /**
     * Replaced by hideWithAnimation on every hide, so onDestroyView only ever cancels the latest
     * set.
     */
    private var animatorSet = AnimatorSet()
    private val navigator = Components.get(BaseNavigationFragment::class.java)
    private var _binding: BannerBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without the parent container, so the banner root gets no layout params from the
        // container.
        _binding = BannerBinding.inflate(LayoutInflater.from(requireContext()))
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops a hide still queued on the handler, so it cannot run against a destroyed view.
        if (hideRunnable != null) {
            handler?.removeCallbacks(hideRunnable!!)
        }

        if (animatorSet.isRunning) {
            animatorSet.cancel()
        }

        _binding = null
    }

    /**
     * Valid only between onCreateView and onDestroyView; any other access throws a
     * NullPointerException through the !! operator.
     */
    protected val binding: BannerBinding
        get() = _binding!!

    fun getContainerId():Int {
        return containerId
    }

    fun getNotificationModel(): NotificationModel? {
        return notificationModel
    }

    /**
     * Get displaying timeout in millis
     */
    private val timeoutMillis: Long
        get() = notificationModel
            ?.let {
                // Each length reads a different settings value in seconds and converts it to
                // milliseconds, so a value of 5 gives 5000. PERMANENT gives 0, which onViewCreated
                // treats as never auto-hiding. A null model or another timeOut falls back to the
                // display duration.
                when (it.timeOut) {
                    DisplayLength.LENGTH_SHORT -> TimeUnit.SECONDS.toMillis(notificationSettings.getExpiryTime())
                    DisplayLength.LENGTH_MEDIUM -> TimeUnit.SECONDS.toMillis(notificationSettings.getSnoozeDelay())
                    DisplayLength.LENGTH_LONG -> TimeUnit.SECONDS.toMillis(notificationSettings.getRepeatInterval())
                    DisplayLength.LENGTH_PERMANENT -> 0L
                    else -> TimeUnit.SECONDS.toMillis(notificationSettings.getDisplayDuration())
                }
            }
            ?: TimeUnit.SECONDS.toMillis(notificationSettings.getDisplayDuration())

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Local copy so the nullable property smart-casts inside the block.
        val notification = notificationModel
        if (notification != null) {
            binding.descriptionText.text = notification.title

            if (!TextUtils.isEmpty(notification.subtext)) {
                binding.subtitleText.text = notification.subtext
                binding.subtitleText.visibility = View.VISIBLE
            } else {
                binding.subtitleText.visibility = View.GONE
            }

            if (!TextUtils.isEmpty(notification.errorCode)) {
                // Renders as the translated ERR_CODE text, a space, then the code; for example,
                // code 42 gives "<translation> 42".
                binding.titleText.text = "${translator["ERR_CODE"]} ${notification.errorCode}"
                binding.titleText.visibility = View.VISIBLE
            } else {
                binding.titleText.visibility = View.GONE
            }

            // A resource id of 0 means no icon, and the image view is hidden.
            if (notification.iconId != 0) {
                binding.iconImage.setImageResource(notification.iconId)
                binding.iconImage.visibility = View.VISIBLE
            } else {
                binding.iconImage.visibility = View.GONE
            }

            // Hide popup after time
            timeoutMillis
                .takeIf { it > 0 }
                ?.let { timeout ->
                    hideNotification(timeout)
                }

        }

        // With no model, only the title is hidden; the other views keep their layout defaults.
        if (notification == null) {
            binding.titleText.visibility = View.GONE
        }

        applyColors()
    }

    private fun hideWithAnimation(fragment: Notification) {
        if (fragment.view == null) {
            return
        }

        // Stops a previous run so two animator sets never drive the same view at once.
        if (animatorSet.isRunning) {
            animatorSet.cancel()
        }

        // Fades alpha from 1 to 0 while sliding down by the notification_slide_offset dimension,
        // both lasting ANIMATION_DURATION (500 ms).
        val hideAnimation = ObjectAnimator.ofFloat(fragment.view, ALPHA_PROPERTY, 1f, 0f)
        val slideAnimation = ObjectAnimator.ofFloat(
            fragment.view,
            View.TRANSLATION_Y,
            0f,
            fragment.resources.getDimensionPixelOffset(R.dimen.notification_slide_offset).toFloat()
        )

        // A fresh set each time keeps listeners from an earlier run from firing again.
        animatorSet = AnimatorSet()
        animatorSet.playTogether(hideAnimation, slideAnimation)
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)

                try {
                    // Removes this notification if it still sits in the container. The activity's
                    // manager is tried first, then the top dialog's, for banners shown over a dialog.
                    var fm: FragmentManager? = fragment.activity?.supportFragmentManager
                    var notificationFragment = fm?.findFragmentById(fragment.getContainerId())
                    // Identity check: another notification may now occupy the container, and that
                    // one must not be removed.
                    if (notificationFragment !== fragment) {
                        // Fall back to the fragment manager of the top dialog
                        val topDialog: Fragment? = navigator.getTopDialog()
                        fm = topDialog?.parentFragmentManager
                        notificationFragment = fm?.findFragmentById(fragment.getContainerId())
                    }

                    // Removes the fragment only when the chosen manager's container still holds
                    // this exact instance; otherwise nothing is committed.
                    if (notificationFragment === fragment) {
                        val ft = fm?.beginTransaction()
                        ft?.remove(notificationFragment)
                        ft?.commit()
                    }
                } catch (ex: Exception) {
                    // For example, commit throws IllegalStateException after the host state is
                    // saved; the failure is only logged and the banner stays attached.
                    Log.w(TAG, "Could not hide notification.")
                }
            }
        })

        animatorSet.duration = ANIMATION_DURATION
        animatorSet.start()
    }

    fun setContainerId(containerId: Int) {
        this.containerId = containerId
    }

    fun setNotificationModel(model: NotificationModel?) {
        notificationModel = model
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            notificationModel = requireArguments().getParcelable(NOTIFICATION_MODEL_EXTRA)
            // getInt returns 0 when the key is absent.
            containerId = requireArguments().getInt(CONTAINER_ID_EXTRA_KEY)
        }

        // Until this runs, the runnable is null, so hideNotification does nothing.
        handler = Handler(Looper.getMainLooper())
        hideRunnable = Runnable {
            hideWithAnimation(this)
        }
    }

    /**
     * Apply the colors from the layout config to the views.
     */
    private fun applyColors() {

        val layoutConfig = Components.get(LayoutConfig::class.java)
        layoutConfig.notificationBackgroundColor
            ?.let { binding.footerLayout.setBackgroundColor(it) }

        layoutConfig.primaryTextColorDark?.let {
            binding.descriptionText.setTextColor(it)
            binding.subtitleText.setTextColor(it)
            binding.titleText.setTextColor(it)
        }
    }

    /**
     * Hide the notification with a given delay
     */
    @JvmOverloads
    fun hideNotification(delay:Long = 0) {
        // Once removal has begun, no new hide is scheduled.
        if (isRemoving) {
            return
        }

        if (hideRunnable != null) {
            // Cancelling first makes repeated calls replace the schedule rather than stack:
            // calling hideNotification(3000) then hideNotification() hides immediately, only once.
            handler?.removeCallbacks(hideRunnable!!)
            handler?.postDelayed(hideRunnable!!, delay)
        }
    }

    /**
     * Notification display length
     */
    enum class DisplayLength {
        LENGTH_SHORT, LENGTH_MEDIUM, LENGTH_LONG, LENGTH_PERMANENT
    }

    private var handler: Handler? = null
    private var hideRunnable: Runnable? = null

    /**
     * The model's priority widened to Long, or 100 when the model or its priority is null.
     */
    val modelDuration: Long
        get() = notificationModel?.priority?.toLong() ?: 100

    companion object {
        protected const val NOTIFICATION_MODEL_EXTRA = "extra.NOTIFICATION_MODEL"
        protected const val CONTAINER_ID_EXTRA_KEY = "extra.CONTAINER_ID_EXTRA"

        protected const val ANIMATION_DURATION: Long = 500

        private const val ALPHA_PROPERTY = "alpha"

        private val TAG = tagFor(Notification::class.java)

        val tag: String
            get() = TAG

        /**
         * The model is set directly and also written to the arguments, so onCreate restores it and
         * the container id when the fragment is recreated from its bundle.
         */
        fun newInstance(model: NotificationModel, containerId: Int = R.id.fragment_container): Notification {
            return Notification().apply {
                setNotificationModel(model)
                arguments = Bundle().apply {
                    putParcelable(NOTIFICATION_MODEL_EXTRA, model)
                    putInt(CONTAINER_ID_EXTRA_KEY, containerId)
                }
            }
        }
    }
}
