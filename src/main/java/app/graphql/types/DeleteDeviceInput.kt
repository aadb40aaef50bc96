/*
 * Input data class whose only field is a required string id.
 */
package app.graphql.types

data class DeleteDeviceInput(
  val id: String,
)
