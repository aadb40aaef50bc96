/*
 * Defines a variable-free Apollo GraphQL query that reads completion dates of onboarding steps,
 * some for the device's active profile and some for the household. The operation's id, name and
 * text all come from the companion object. The response is parsed into the nested Data classes by
 * ProfileOnboardingAdapters.DataAdapter. rootField builds the compiled selection tree from
 * MeQuerySelections.
 */
package app.vod

import app.graphql.MeQuerySelections
import app.graphql.adapter.ProfileOnboardingAdapters
import app.graphql.types.Nexx4QueriesType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import java.util.Date

public class GetSetupStepsForOnboardingQuery() : Query<GetSetupStepsForOnboardingQuery.Data> {
  /**
   * With no variables, every instance is equal to every other one, and hashCode uses the class to
   * stay consistent with that.
   */
  public override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  public override fun hashCode(): Int = this::class.hashCode()

  public override fun id(): String = operationId

  public override fun document(): String = queryDocument()

  public override fun name(): String = operationName

  /**
   * Empty on purpose: the query takes no variables, so nothing is written.
   */
  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit {
  }

  public override fun adapter(): Adapter<Data> = ProfileOnboardingAdapters.DataAdapter.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder("data",
      Nexx4QueriesType.type).selections(MeQuerySelections.INSTANCE.selections).build()

  public companion object {
    public const val operationId: String =
        "b64063de7dd983730787a6a01da8be6c9395e2ee6c9f7114786a2055ca8873b7"

    public const val operationName: String = "getSetupStepsForOnboarding"

    // The text must stay in step with the data classes below, since the adapter fills them field
    // by field.
    public fun queryDocument(): String = "query getSetupStepsForOnboarding { me { device { activeProfile { onboardingInfo { ageRatingStepCompleted privacyStepCompleted } } } household { onboardingInfo { communityStepCompleted masterPincodeStepCompleted replayStepCompleted } } } }"
  }

  /**
   * Only me may be null; the objects nested under it are non-null.
   */
  public data class Data(
    public val me: Me?,
  ) : Query.Data

  public data class Me(
    public val device: Device,
    public val household: Household,
  )

  public data class Device(
    public val activeProfile: ActiveProfile,
  )

  public data class ActiveProfile(
    public val onboardingInfo: OnboardingInfo,
  )

  public data class OnboardingInfo(
    public val ageRatingStepCompleted: Date?,
    public val privacyStepCompleted: Date?,
  )

  public data class Household(
    public val onboardingInfo: OnboardingInfo1,
  )

  /**
   * The suffix keeps the household's onboarding type apart from the profile's OnboardingInfo.
   */
  public data class OnboardingInfo1(
    public val communityStepCompleted: Date?,
    public val masterPincodeStepCompleted: Date?,
    public val replayStepCompleted: Date?,
  )
}
