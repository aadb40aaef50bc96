/*
 * Runs the onboarding part of startup. It reads the FTI screen list from AppConfig, keeps the
 * visible screens, orders them by id and maps each screen type to a step. Each step is a Single
 * that takes the OnboardingInfo and emits it again unchanged, either when the navigator reports
 * that its screen is done or at once when the step counts as completed. execute chains the steps
 * with flatMap, starting from the account component's onboardingInfo, so screens appear one after
 * another. stepDisposable is shared by execute and cancel so that either one can stop the running
 * chain.
 */
package tv.caldelio.threeready.ui.startup.step.onboarding

import android.util.Log
import app.devices.OnboardingInfo
import app.di.component.AppComponent
import app.util.fromJson
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicBoolean
import tv.caldelio.lib.di.Components
import tv.caldelio.threeready.api.config.model.generic.AppConfig
import tv.caldelio.threeready.api.config.model.generic.FtiCustomScreenContent
import tv.caldelio.threeready.api.config.model.generic.FtiScreen
import tv.caldelio.threeready.api.generic.SessionKey
import tv.caldelio.threeready.api.generic.helper.DateTimeUtils
import tv.caldelio.threeready.api.generic.helper.LogTag
import tv.caldelio.threeready.data.generic.helper.RxSchedulers
import tv.caldelio.threeready.ui.generic.navigation.ContentNavigator
import tv.caldelio.threeready.ui.startup.fragment.ActionStartupFragment
import startup.StartupStep
import startup.StepCallback

/**
 * This step is responsible for dispatching the onboarding screens configured in the FTI settings
 * and detecting when they are finished.
 */
class ShowOnboardingFlow(
    private val loginScreenDisplayed: AtomicBoolean
) : StartupStep {

    /**
     * Supplies the onboardingInfo Single that begins every chain built in execute.
     */
    private val accountHandler = Components.get(AppComponent::class.java)

    /**
     * Used to show every screen and to supply the activity for SessionKey reads and writes. The
     * callbacks passed to its show methods are what let the chain move on.
     */
    private val navigator = Components.get(ContentNavigator::class.java)

    /**
     * Holds the subscription of the current chain. It starts empty, so disposing it before the
     * first run does nothing.
     */
    private var stepDisposable: Disposable = Disposable.empty()

    /**
     * Keeps only the custom screens that have not been seen, or that changed after they were last
     * seen. It shows all of them in one navigator call, or emits at once when none are left.
     */
    private fun customScreensStep(
        state: OnboardingInfo,
        customContents: List<FtiCustomScreenContent>
    ): Single<OnboardingInfo> = Single.create<OnboardingInfo> { emitter ->
        // Get already displayed screens
        val viewedScreens = LinkedHashMap<String, Long>()
            .apply {
                // The stored JSON maps an image URL to a last-displayed time, which is compared
                // with each content's modified date below.
                val IndexedScreen = SessionKey.viewedScreens
                    .getStringValue(navigator.activity, null)
                putAll(fromJson(IndexedScreen))
            }


        val customScreens = mutableListOf<FtiCustomScreenContent>()
        customContents.forEach { contentItem ->
            var shouldDisplayScreen = true

            // A screen whose image URL is not in the map is always shown.
            if (viewedScreens.containsKey(contentItem.getImageUrl())) {
                val lastDisplayedDate = viewedScreens[contentItem.getImageUrl()] ?: -1L
                // The modified date is parsed from getDescription. For example, a stored time of
                // 1000 with a parsed date of 900 skips the screen, and a parsed date of 1200 shows
                // it again. Equal values also skip it.
                val modifiedDate = DateTimeUtils.parseDate(
                    contentItem.getDescription(),
                    "yyyy-MMM-dd HH:mm:ss"
                )
                if (modifiedDate <= lastDisplayedDate) {
                    // This screen is already seen by the user.
                    // Skipping it as it was modified before the user has seen it.
                    shouldDisplayScreen = false
                }
            }

            if (shouldDisplayScreen) {
                customScreens.add(contentItem)
            }
        }

        // The chain waits here until the navigator calls back after the last custom screen.
        if (customScreens.isNotEmpty()) {
            navigator.showCustomScreen(customScreens) {
                emitter.onSuccess(state)
            }
        } else {
            emitter.onSuccess(state)
        }
    }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /**
     * Completion is read from a persisted flag rather than from OnboardingInfo, and this step does
     * not set that flag. After the screen finishes, the current fragment gets onStartupAction if
     * it is an ActionStartupFragment, and only then does the step emit.
     */
    private fun languageSelectionStep(state: OnboardingInfo): Single<OnboardingInfo> =
        Single.create<OnboardingInfo> { emitter ->
            val stepCompleted = SessionKey.languageStepCompleted
                .getBooleanValue(navigator.activity, false)
            if (!stepCompleted) {
                navigator.showOnboardingScreen {
                    (navigator.currentFragment as? ActionStartupFragment)?.onStartupAction()
                    emitter.onSuccess(state)
                }
            } else {
                emitter.onSuccess(state)
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())


    /**
     * The check is == false, so a null flag is treated as done and the screen is skipped. The
     * region, pin code, view control and age rating steps use the same test.
     */
    private fun privacyPolicyStep(state: OnboardingInfo): Single<OnboardingInfo> =
        Single.create<OnboardingInfo> { emitter ->
            if (state.privacyStepCompleted == false) {
                navigator.showOnboardingStep {
                    emitter.onSuccess(state)
                }
            } else {
                emitter.onSuccess(state)
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /**
     * Shows the sign-in screen when communityStepCompleted is false.
     */
    private fun regionSelectionStep(state: OnboardingInfo): Single<OnboardingInfo> =
        Single.create<OnboardingInfo> { emitter ->
            if (state.communityStepCompleted == false) {
                navigator.showSignInScreen {
                    emitter.onSuccess(state)
                }
            } else {
                emitter.onSuccess(state)
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /**
     * Shows the account screen when masterPincodeStepCompleted is false.
     */
    private fun pinCodeStep(state: OnboardingInfo): Single<OnboardingInfo> =
        Single.create<OnboardingInfo> { emitter ->
            if (state.masterPincodeStepCompleted == false) {
                navigator.showAccountScreen {
                    emitter.onSuccess(state)
                }
            } else {
                emitter.onSuccess(state)
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    private fun startupBehaviorStep(state: OnboardingInfo): Single<OnboardingInfo> =
        Single.create<OnboardingInfo> { emitter ->
            val stepCompleted = SessionKey.startupBehaviorStepCompleted
                .getBooleanValue(navigator.activity, false)
            if (!stepCompleted) {
                navigator.showFavoritesScreen {
                    // The flag is written before emitting, so later startups skip this screen.
                    SessionKey.startupBehaviorStepCompleted.setBooleanValue(
                        navigator.activity, true
                    )
                    emitter.onSuccess(state)
                }
            } else {
                emitter.onSuccess(state)
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /**
     * Works like the language step, with its own persisted flag, which this step also never
     * writes.
     */
    private fun themeSelectionStep(state: OnboardingInfo): Single<OnboardingInfo> =
        Single.create<OnboardingInfo> { emitter ->
            val stepCompleted = SessionKey.themeSelectionStepCompleted
                .getBooleanValue(navigator.activity, false)
            if (!stepCompleted) {
                navigator.showWelcomeScreen {
                    (navigator.currentFragment as? ActionStartupFragment)?.onStartupAction()
                    emitter.onSuccess(state)
                }
            } else {
                emitter.onSuccess(state)
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /**
     * Shows the device screen when replayStepCompleted is false.
     */
    private fun viewControlStep(state: OnboardingInfo): Single<OnboardingInfo> =
        Single.create<OnboardingInfo> { emitter ->
            if (state.replayStepCompleted == false) {
                navigator.showDeviceScreen {
                    emitter.onSuccess(state)
                }
            } else {
                emitter.onSuccess(state)
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /**
     * Used for screen types that have no mapping. It keeps their place in the chain but shows
     * nothing.
     */
    private fun immediateStep(state: OnboardingInfo): Single<OnboardingInfo> =
        Single.create<OnboardingInfo> { emitter ->
            emitter.onSuccess(state)
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /**
     * Shows the discover screen when ageRatingStepCompleted is false.
     */
    private fun ageRatingStep(state: OnboardingInfo): Single<OnboardingInfo> =
        Single.create<OnboardingInfo> { emitter ->
            if (state.ageRatingStepCompleted == false) {
                navigator.showDiscoverScreen {
                    emitter.onSuccess(state)
                }
            } else {
                emitter.onSuccess(state)
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /**
     * The onboardingInfo Single supplies the OnboardingInfo that every step receives and forwards
     * unchanged.
     */
    override fun execute(callback: StepCallback) {
        val config: AppConfig = Components.get(AppConfig::class.java);
        val pipeline = mutableListOf<(info: OnboardingInfo) -> Single<OnboardingInfo>>()

        // When ftiSettings or screens is null, the pipeline stays empty, and the chain only
        // resolves onboardingInfo before finishing.
        config.ftiSettings?.screens?.let {
            // Only screens whose isVisible() is exactly true are kept. sortedBy places screens
            // with a null id first, so ids 3, 1 and null run in the order null, 1, 3.
            val requiredFtiScreens = it.filter {
                it.isVisible() == true
            }.sortedBy { it.id?.toInt() }

            // Map each FTI screen to a corresponding step in the onboarding process.
            for (ftiScreen in requiredFtiScreens) {
                pipeline.add(when (ftiScreen.getScreenType()) {
                    FtiScreen.ScreenType.LanguageSelection -> this::languageSelectionStep
                    FtiScreen.ScreenType.PrivacyPolicy -> this::privacyPolicyStep
                    FtiScreen.ScreenType.AgeRating -> this::ageRatingStep
                    FtiScreen.ScreenType.PinCode -> this::pinCodeStep
                    FtiScreen.ScreenType.ViewControl -> this::viewControlStep
                    FtiScreen.ScreenType.ThemeSelection -> this::themeSelectionStep
                    FtiScreen.ScreenType.RegionSelection -> this::regionSelectionStep
                    // The lambda captures this screen's custom contents, so each Custom entry
                    // shows its own list.
                    FtiScreen.ScreenType.Custom -> { it ->
                        customScreensStep(it, ftiScreen.getCustomContents())
                    }
                    else -> this::immediateStep
                })
            }
        }

        // Create the sequential steps of the onboarding
        var singleResult = accountHandler.onboardingInfo
            .subscribeOn(Schedulers.io())
        for (step in pipeline)
            // flatMap subscribes to the next step only after the previous one emits. For example,
            // a pipeline of language then custom runs onboardingInfo, then the language screen,
            // then the custom screens.
            singleResult = singleResult.flatMap { step(it) }

        // Execute steps
        RxSchedulers.disposeQuietly(stepDisposable)
        // Because every step observes on the main thread, the result arrives there. With an empty
        // pipeline, it arrives on an io thread instead.
        stepDisposable = singleResult.subscribe({
            callback.onFinished()
        }, {
            // An error anywhere in the chain is logged, and startup still continues, because
            // onFinished is called on both paths.
            Log.e(TAG, "Could not get setup steps for onboarding.", it)
            callback.onFinished()
        })
    }

    /**
     * Disposing stops the remaining steps from being subscribed, and the callback from execute is
     * then not invoked.
     */
    override fun cancel() {
        RxSchedulers.disposeQuietly(stepDisposable)
    }

    companion object {
        /**
         * Tag for the error log written when the chain fails.
         */
        private val TAG = LogTag.tagFor(ShowOnboardingFlow::class.java)
    }
}
