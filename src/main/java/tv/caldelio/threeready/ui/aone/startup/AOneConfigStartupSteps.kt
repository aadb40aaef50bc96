/*
 * Builds the config startup queue by adding steps to the given StepQueueBuilder in one fixed
 * order. The instance owns three atomics and hands them to steps. lastRunTime is written through
 * the callbacks of both ShowWelcomeScreenStep instances and is passed to
 * WelcomeScreenTimeRegulationStep. primaryFlag goes to both welcome screen steps, and
 * secondaryFlag to ShowOnboardingFlow. The AuthenticationStep listener writes both flags, which
 * links authentication to the steps that hold them.
 */
package tv.caldelio.threeready.ui.aone.startup

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import tv.caldelio.lib.di.Component
import tv.caldelio.threeready.ui.aone.startup.step.CacheChannelListsStep
import tv.caldelio.threeready.ui.startup.step.AnimationStep
import tv.caldelio.threeready.ui.startup.step.AuthenticationStep
import tv.caldelio.threeready.ui.startup.step.CacheConfigStep
import tv.caldelio.threeready.ui.startup.step.DelegatingStartupStep
import tv.caldelio.threeready.ui.startup.step.LoadConfigStep
import tv.caldelio.threeready.ui.startup.step.ApplyConfigStep
import tv.caldelio.threeready.ui.startup.step.LoadTranslationsStep
import tv.caldelio.threeready.ui.startup.step.NavigateAfterStartupStep
import tv.caldelio.threeready.ui.startup.step.NavigationStep
import tv.caldelio.threeready.ui.startup.step.NetworkCheckStep
import tv.caldelio.threeready.ui.startup.step.PreloadChannelLogosStep
import tv.caldelio.threeready.ui.startup.step.ShowWelcomeScreenStep
import tv.caldelio.threeready.ui.startup.step.UpdateConfigStep
import tv.caldelio.threeready.ui.startup.step.UpdateTranslationsStep
import tv.caldelio.threeready.ui.startup.step.WaitEpgSyncStep
import tv.caldelio.threeready.ui.startup.step.WelcomeScreenTimeRegulationStep
import tv.caldelio.threeready.ui.startup.step.ClearCacheStep
import tv.caldelio.threeready.ui.startup.step.FinishStep
import tv.caldelio.threeready.ui.startup.step.onboarding.ShowOnboardingFlow
import startup.ConfigStartupStep
import startup.StepQueueBuilder

/**
 * Implementation of the different startup steps.
 */
class AOneConfigStartupSteps : ConfigStartupStep, Component {

    /**
     * Starts at construction time, so a reader that comes before either welcome screen callback
     * sees when this object was created. Each callback overwrites it, so the latest call wins.
     */
    private val lastRunTime = AtomicLong(System.currentTimeMillis())
    /**
     * Starts true, so steps holding it see true until the auth listener stores a result.
     */
    private val primaryFlag = AtomicBoolean(true)
    /**
     * The auth listener always sets it to the same value as primaryFlag.
     */
    private val secondaryFlag = AtomicBoolean(true)

    /**
     * Has the same effect as recordSecondStepTime, since both write the one shared lastRunTime.
     */
    private fun recordFirstStepTime(timeStamp: Long) {
        lastRunTime.set(timeStamp)
    }

    private fun recordSecondStepTime(timeStamp: Long) {
        lastRunTime.set(timeStamp)
    }

    /**
     * The same three atomics are passed to several steps, so writes made by one step or callback
     * are visible to the others. Passing fresh instances per step would cut that link.
     */
    override fun configure(stepQueue: StepQueueBuilder) {
        stepQueue
            .add(LoadConfigStep())
            .add(NavigateAfterStartupStep())
            .add(FinishStep())
            .add(LoadTranslationsStep())
            .add(UpdateConfigStep())
            .add(LoadConfigStep())
                .add(UpdateTranslationsStep())
            .add(LoadTranslationsStep())
            .add(ApplyConfigStep())
            .add(ShowWelcomeScreenStep(
                    { this.recordFirstStepTime(it) },
                    primaryFlag)
            )
            .add(NetworkCheckStep())
            .add(ClearCacheStep())
            .add(WelcomeScreenTimeRegulationStep(lastRunTime))
            .add(AuthenticationStep(object : AuthenticationStep.AuthStateListener {
                override fun onAuthResult(authenticated: Boolean) {
                    primaryFlag.set(authenticated)
                    secondaryFlag.set(authenticated)
                }
            }))
            .add(ShowOnboardingFlow(secondaryFlag))
            .add(ShowWelcomeScreenStep(
                    { this.recordSecondStepTime(it) },
                    primaryFlag)
            )
            .add(CacheChannelListsStep())
            .add(CacheConfigStep())
            .add(WaitEpgSyncStep())
            .add(NavigationStep())
            .add(PreloadChannelLogosStep())
            .add(AnimationStep())
            .add(DelegatingStartupStep())
    }
}
