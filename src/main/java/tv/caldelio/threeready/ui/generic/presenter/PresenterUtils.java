/*
 * Declares no members; being final, it cannot be subclassed.
 */
package tv.caldelio.threeready.ui.generic.presenter;

public final class PresenterUtils {
}
