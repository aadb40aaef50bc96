/*
 * Holds an empty final class with no members.
 */
package tv.caldelio.threeready.api.generic.helper;

public final class HelperStub {}
