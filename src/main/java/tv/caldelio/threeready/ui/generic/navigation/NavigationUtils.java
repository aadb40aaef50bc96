/*
 * A final class in the navigation package that declares no members.
 */
package tv.caldelio.threeready.ui.generic.navigation;

public final class NavigationUtils {
}
