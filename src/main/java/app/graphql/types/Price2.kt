package app.graphql.types

import com.apollographql.apollo3.api.CompiledObject

class Price2 {
  companion object {
    /**
     * Registers schema type "Price" although the class is named Price2.
     */
    val type: CompiledObject = CompiledObject.Builder(name = "Price").
        possibleTypes(listOf(CacheableType.cacheableType)).build()
  }
}
