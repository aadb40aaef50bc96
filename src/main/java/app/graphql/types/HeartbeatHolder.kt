/*
 * Describes the Heartbeat union, whose value is either HeartbeatTimestampType or
 * GraphQLHeartbeatType.
 */
package app.graphql.types

import com.apollographql.apollo3.api.UnionType

class HeartbeatHolder {
  companion object {
    val type: UnionType = UnionType("Heartbeat", HeartbeatTimestampType.type, GraphQLHeartbeatType.type)
  }
}
