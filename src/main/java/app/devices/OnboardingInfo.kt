package app.devices

/**
 * Which first-time setup steps are completed. Null means not known or not to be changed.
 */
data class OnboardingInfo(
    val privacyStepCompleted: Boolean? = null,
    val ageRatingStepCompleted: Boolean? = null,
    val masterPincodeStepCompleted: Boolean? = null,
    val communityStepCompleted: Boolean? = null,
    val replayStepCompleted: Boolean? = null
)
