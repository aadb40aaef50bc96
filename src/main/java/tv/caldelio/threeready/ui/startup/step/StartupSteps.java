/*
 * An empty final class with no members, so there is nothing in it to call.
 */
package tv.caldelio.threeready.ui.startup.step;

public final class StartupSteps {
}
