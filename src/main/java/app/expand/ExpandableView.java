package app.expand;

/**
 * A view that can be expanded and collapsed; ExpandableDelegate keeps its state.
 */
public interface ExpandableView {
}
