/*
 * Memberless TypeNode subtype, told apart from BoundedVariable only by its type.
 */
package app.types;

public interface InferenceVariable extends TypeNode {}
