/*
 * Input for a catch-up event request: eventId is required, and the other fields default to Absent,
 * so they are left out unless set.
 */
package app.graphql.types

import com.apollographql.apollo3.api.Optional

public data class CatchupEventInput(
  public val eventId: String,
  public val replaceSessionId: Optional<String?> = Optional.Absent,
  public val streamingNetworkIpAddress: Optional<String?> = Optional.Absent,
)
