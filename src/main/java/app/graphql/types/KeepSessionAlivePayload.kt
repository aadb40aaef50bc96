package app.graphql.types

import com.apollographql.apollo3.api.CompiledObject

class KeepSessionAlivePayload {
  companion object {
    /**
     * Built with no possibleTypes, unlike the other compiled objects here.
     */
    val type: CompiledObject = CompiledObject.Builder(
        name = "KeepSessionAlivePayload"
    ).build()
  }
}
