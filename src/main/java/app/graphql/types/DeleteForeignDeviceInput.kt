/*
 * Input with a single required, non-null clientGeneratedDeviceId string and no optional fields.
 */
package app.graphql.types

data class DeleteForeignDeviceInput(val clientGeneratedDeviceId: String)
