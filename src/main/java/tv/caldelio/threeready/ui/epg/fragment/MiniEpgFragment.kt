/*
 * Fragment that shows a program guide view and closes itself after a period without user input.
 * Arguments written by newInstance are read in onCreateView and removed from the bundle, and the
 * built view is kept in a field and returned again on later calls. An InactivityTimer made in
 * onCreate counts only while the guide is collapsed: expanding stops it, collapsing and resuming
 * start it, and onUserInteraction resets it. When it fires, the navigator hides the content
 * overlay only if this fragment is still the current one.
 */
package tv.caldelio.threeready.ui.epg.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.generic.AppConfig
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.ui.epg.view.MiniExpandableProgramGuideView
import tv.caldelio.threeready.ui.epg.view.TvGuideContainerView
import tv.caldelio.threeready.ui.generic.fragment.BaseFragment
import tv.caldelio.threeready.ui.generic.navigation.BaseNavigationFragment
import tv.caldelio.threeready.ui.generic.utils.InactivityTimer

/**
 * Fragment hosting the mini expandable program guide view.
 */
class MiniEpgFragment : BaseFragment() {

    private val navigator = Components.get(BaseNavigationFragment::class.java);
    private val appConfig = Components.get(AppConfig::class.java);
    private var miniEpgView:TvGuideContainerView? = null;
    private var inactivityTimer:InactivityTimer? = null;

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is built once and held for the fragment's life; each argument is removed after
        // reading so it is consumed a single time.
        if (miniEpgView == null) {
            val channelId = arguments?.getString(CHANNEL_ID_KEY);
            arguments?.remove(CHANNEL_ID_KEY);
            // getLong's -1 default covers a missing key, and the elvis covers a null arguments
            // bundle.
            val startTimeSec = arguments?.getLong(PROGRAM_START_TIME_KEY, -1L) ?: -1L;
            arguments?.remove(PROGRAM_START_TIME_KEY);
            val expandGuide = arguments?.getBoolean(EXPAND_PROGRAM_GUIDE_KEY, false) ?: false;
            arguments?.remove(EXPAND_PROGRAM_GUIDE_KEY);

            // Initialize the expandable program guide view.
            miniEpgView = TvGuideContainerView(requireContext()).apply {
                initGuide(channelId, startTimeSec, expandGuide);
                setTvGuideStateChangeListener(tvGuideStateListener);
            }
        }
        return miniEpgView;
    }

    /**
     * Because the guide view is held for the fragment's whole life, it is released only when the
     * fragment itself is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        miniEpgView?.releaseGuide()
    }

    /**
     * Page identifier of the mini epg.
     */
    override fun getPageId(): String {
        return "MINI_EPG"
    }

    override fun requestInitialFocus() {
        super.requestInitialFocus()
        miniEpgView?.resumeGuide();
    }

    /**
     * Each user input resets the inactivity timer, pushing back the automatic close, and refreshes
     * the guide.
     */
    override fun onUserInteraction() {
        Log.d(TAG, "onUserInteraction() called")
        inactivityTimer?.reset()
        miniEpgView?.refreshGuide()
    }

    override fun onPause() {
        super.onPause()
        Log.d(TAG, "onPause() called")
        inactivityTimer?.stop()
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume() called")
        // The timer starts only while the guide is collapsed; a null view gives null, which is not
        // equal to false, so no timer starts then.
        if(miniEpgView?.isProgramGuideExpanded() == false) {
            inactivityTimer?.start()
        }
    }

    /**
     * Change the channel of the guide.
     */
    fun setChannelId(channelId:String?) {
        miniEpgView?.selectChannel(channelId)
    }

    /**
     * Change the expansion state of the program guide.
     */
    fun setExpandProgramGuide(expand:Boolean) {
        miniEpgView?.setExpanded(expand);
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requestFocus returns a non-null Boolean, so the guide view is focused only when
        // focusedView is null.
        focusedView?.requestFocus()
            ?: miniEpgView?.requestFocus()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The timeout is the mini EPG end offset, or 5000 when the settings or the offset are
        // absent.
        inactivityTimer = InactivityTimer(
            appConfig.miniEpgSettings?.getEndOffset()
                ?: DEFAULT_INACTIVITY_TIMEOUT, inactivityListener)
    }

    /**
     * Inactivity listener to close the mini epg if there was no interaction done by the user.
     */
    private val inactivityListener = InactivityTimer.InactivityListener {
        finishIfTopScreen(this)
    }

    /**
     * Called when the expanded state of the guide was changed.
     * based on this the currently active inactivity timer will be stopped or resumed.
     */
    private val tvGuideStateListener = object : MiniExpandableProgramGuideView.TvGuideStateListener {
        override fun onGuideExpanded() {
            inactivityTimer?.stop()
        }

        override fun onGuideCollapsed() {
            inactivityTimer?.start()
        }
    }

    /**
     * Close the mini epg fragment if it's currently the top fragment on the stack.
     */
    private fun finishIfTopScreen(fragment: MiniEpgFragment) {
        // Checking the current fragment stops a timer that fires while another screen is on top
        // from hiding that screen's overlay.
        if (fragment.navigator.getCurrentFragment() is MiniEpgFragment) {
            fragment.navigator.hideContentOverlayWithFadeOut()
        }
    }

    companion object {
        private val TAG = LogTag.tagFor(MiniEpgFragment::class.java)

        private const val CHANNEL_ID_KEY = "EXTRA_CHANNEL_ID"
        private const val EXPAND_PROGRAM_GUIDE_KEY = "EXTRA_EXPAND_PROGRAM_GUIDE"
        private const val PROGRAM_START_TIME_KEY = "EXTRA_PROGRAM_START_TIME"

        private const val DEFAULT_INACTIVITY_TIMEOUT = 5000L

        /**
         * New instance of the mini expandable program guide fragment.
         */
        fun newInstance(channelId:String?, startTimeSec:Long, expandedGuide:Boolean) : MiniEpgFragment {
            val args: Bundle = Bundle().apply{
                putString(CHANNEL_ID_KEY, channelId)
                putBoolean(EXPAND_PROGRAM_GUIDE_KEY, expandedGuide)
                // A start time of 0 is treated as none: the key is left out, so onCreateView reads
                // -1 instead.
                if(startTimeSec != 0L) {
                    putLong(PROGRAM_START_TIME_KEY, startTimeSec)
                }
            }

            val fragment = MiniEpgFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
