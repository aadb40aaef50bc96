/*
 * Holds the schema's OnboardingInfo interface type, built without further interfaces.
 */
package app.graphql.types

import com.apollographql.apollo3.api.InterfaceType

class OnboardingInfo {
    companion object {
        val type: InterfaceType = InterfaceType.Builder("OnboardingInfo")
            .build()
    }
}
