/*
 * Input object with three required fields, while languageId defaults to Optional.Absent and is
 * omitted unless given.
 */
package app.graphql.types

import com.apollographql.apollo3.api.Optional

data class CreateDeviceInput (
    val clientGeneratedDeviceId : String,
    val deviceType : DeviceType,
    val name : String,
    val languageId : Optional<String?> = Optional.Absent
)
