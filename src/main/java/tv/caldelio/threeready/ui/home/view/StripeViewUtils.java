package tv.caldelio.threeready.ui.home.view;

/**
 * Holds no members and is final, so it cannot be subclassed.
 */
public final class StripeViewUtils {
}
