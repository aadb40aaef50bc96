/*
 * Base for player view components that wrap a View of type T and lay out their own children within
 * given bounds.
 */
package com.branovex.android.views;

import android.view.View;

import com.branovex.android.player.PlayerViewPlugin;

public abstract class PlayerViewBase<T extends View> extends PlayerViewPlugin.AbstractViewComponent<T> {

    protected abstract void layoutChildren(int left, int top, int right, int bottom);
}
