/*
 * Exposes a shared descriptor naming the ChangeLanguagePayload GraphQL object type, built without
 * fields.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

class ChangeLanguagePayloadHolder {
  companion object {
    val type: ObjectType = ObjectType.Builder("ChangeLanguagePayload").build()
  }
}
