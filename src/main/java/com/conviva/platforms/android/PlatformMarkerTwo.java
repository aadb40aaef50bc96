/*
 * Declares an empty final class with no members or behavior.
 */
package com.conviva.platforms.android;

public final class PlatformMarkerTwo {}
