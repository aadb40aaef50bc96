package tv.caldelio.threeready.ui.startup.step

import android.os.Handler
import android.os.Looper
import android.util.Log
import java.util.concurrent.atomic.AtomicLong
import startup.StartupStep
import startup.StepCallback
import tv.caldelio.threeready.api.generic.helper.LogTag

/**
 * Regulates the welcome screen time.
 * If we go to player streight away from the welcome screen it's a bad user experience.
 * Instead, we will display the welcome screen for 1.5 seconds in this case as well.
 * */
class WelcomeScreenTimeRegulationStep : StartupStep {

    private val welcomeScreenShownTime : AtomicLong

    constructor(welcomeScreenShownTime : AtomicLong){
        this.welcomeScreenShownTime = welcomeScreenShownTime
    }

    override fun execute(callback: StepCallback?) {
        val currentTime = System.currentTimeMillis()
        // The shared AtomicLong must already hold the time the welcome screen appeared, or the
        // elapsed time is meaningless.
        val timeSpentOnWelcomeScreen = currentTime - welcomeScreenShownTime.get()

        // The screen is held for 1500 ms in total. For example, if it was shown 400 ms ago,
        // completion is posted 1100 ms later. Past 1500 ms the step completes at once. With a null
        // callback nothing happens.
        if (timeSpentOnWelcomeScreen <= POSTPONE_WELCOME_SCREEN_DELAY) {
            Log.d(tag, "Postpone welcome screen")
            callback?.let {
                // Posting to the main looper makes onComplete run on the main thread, whichever
                // thread called execute.
                Handler(Looper.getMainLooper()).postDelayed(
                    { it.onFinished() },
                    POSTPONE_WELCOME_SCREEN_DELAY - timeSpentOnWelcomeScreen
                )
            }
        } else {
            Log.d(tag, "Skip postpone for welcome screen")
            callback?.onFinished()
        }
    }

    companion object {
        private val tag = LogTag.tagFor(WelcomeScreenTimeRegulationStep::class.java)
        private const val POSTPONE_WELCOME_SCREEN_DELAY = 1500L
    }
}
