package app.graphql.types

/**
 * The single field is required, so this input cannot exist without a new PIN.
 */
data class ChangeMasterPincodeInput (
  /**
   * The new master PIN
   */
  val masterPincode: kotlin.String
)
