/*
 * Supplies the debug layout as a player view component: it inflates the layout without a parent,
 * adds it to the player view's root and lets callers hide or show it. The visible flag records a
 * request made before the view exists and is read once, when the view is configured.
 */
package com.branovex.sdk.debug;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.resources6.R;

import com.branovex.android.player.PlayerView;
import com.branovex.android.player.PlayerViewPlugin;
import com.branovex.utils.Logger;

class OverlayView extends PlayerViewPlugin.AbstractViewComponent<RelativeLayout> {
    private boolean visible = true;

    @Override
    public int getOrder() {
        return 1000;
    }

    @Override
    protected int getViewId() {
        // ChartPlugin looks up its container by this same id, so both must stay equal.
        return DebugPlugin.DEFAULT_MODE;
    }

    @Override
    protected void configureView(@NonNull PlayerView playerView, @NonNull RelativeLayout view) {
        if (visible) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
        playerView.getRootView().addView(view);
    }

    @Nullable
    @Override
    protected RelativeLayout createView(@NonNull PlayerView playerView) {
        Context context = playerView.getContext();

        RelativeLayout debugView = null;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With no inflater service the method logs and returns null instead of a view.
        if (inflater == null) {
            Logger.error("DebugPlugin", "Could not get inflater from context: " + context);
        } else {
            // Inflated with a null root; configureView adds it to the player's root view
            // afterwards.
            debugView = (RelativeLayout) inflater.inflate(R.layout.clappr_debug_view, null);
        }
        return debugView;
    }

    public void hideView() {
        // Changes the view at once if it exists; otherwise only the flag is recorded for
        // configureView to read later.
        if (view != null) {
            view.setVisibility(View.GONE);
        } else {
            visible = true;
        }
    }

    public void showView() {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        } else {
            visible = false;
        }
    }
}
