/*
 * Deprecated marker type adding nothing to PlayerErrorHandler.
 */
package com.branovex.android.player;

@Deprecated
public interface LegacyPlayerListener extends PlayerErrorHandler {

}
