/*
 * Marker interface that adds no members to ChannelDetail.
 */
package app.types;

public interface CaptureType extends ChannelDetail {}
