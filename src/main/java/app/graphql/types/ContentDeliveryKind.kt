package app.graphql.types

import com.apollographql.apollo3.api.EnumType

/**
 * Ways content can be delivered.
 */
enum class ContentDeliveryKind(val rawValue: String) {
  /**
   * Content is delivered by multicast.
   */
  MULTICAST("MULTICAST"),
  /**
   * Content is delivered by HLS
   */
  HLS("HLS"),
  /**
   * Content is delivered by DASH
   */
  DASH("DASH"),
  /**
   * Content is delivered by DVB
   */
  DVB("DVB"),
  /**
   * Content is delivered by RTSP
   */
  RTSP("RTSP"),
  /**
   * Content is delivered by HTTP
   */
  HTTP("HTTP"),
  /**
   * UNKNOWN__ is left out of type and knownValues and only covers unrecognised raw values.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("ContentDeliveryKind",
        listOf("MULTICAST", "HLS", "DASH", "DVB", "RTSP", "HTTP"))

    fun knownValues(): Array<ContentDeliveryKind> = arrayOf(MULTICAST, HLS, DASH, DVB, RTSP, HTTP)

    /**
     * Matching is exact and case-sensitive, so "hls" or a new server value yields UNKNOWN__
     * instead of throwing.
     */
    fun fromRawValue(rawValue: String): ContentDeliveryKind = values().find { it.rawValue == rawValue } ?:
        UNKNOWN__
  }
}
