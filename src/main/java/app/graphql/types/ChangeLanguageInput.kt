/*
 * Holds the one required id sent as the ChangeLanguageInput GraphQL input object.
 */
package app.graphql.types

data class ChangeLanguageInput(
  val id: String,
)
