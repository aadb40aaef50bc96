/*
 * A public final class with no fields, methods or declared constructors, so it holds no state.
 */
package tv.caldelio.threeready.ui.gridepg.grid.view;

public final class GridEpgPlaceholder {
}
