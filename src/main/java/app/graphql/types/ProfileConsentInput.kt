/*
 * Input data class that pairs a consent type, typed as Any, with an accepted flag.
 */
package app.graphql.types

data class ProfileConsentInput(
  val type: Any,
  val accepted: Boolean,
)
