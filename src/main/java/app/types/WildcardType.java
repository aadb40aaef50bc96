/*
 * Marker interface that adds no members to ControlsBinding.
 */
package app.types;

public interface WildcardType extends ControlsBinding {}
