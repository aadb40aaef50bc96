/*
 * Memberless PermissionChecker subtype, told apart from LowerBound and EqualityBound only by its
 * type.
 */
package app.types;

public interface UpperBound extends PermissionChecker {}
