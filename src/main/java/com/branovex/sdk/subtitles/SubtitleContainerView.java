/*
 * Keeps a transparent FrameLayout around at most one tracked SubtitlesView, tied to the
 * PlayerController given to attach, and forwards video size to that view only while it exists.
 */
package com.branovex.sdk.subtitles;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.branovex.android.player.PlayerController;

/**
 * Hosts a SubtitlesView for one player at a time. attach creates the view and registers it as a
 * player overlay under SubtitlesPlugin.SUBTITLES_COMPONENT_KEY; detach undoes both.
 */
public class SubtitleContainerView extends FrameLayout {

    /**
     * Kept from attach until detach so that detach removes the overlay from the same player it was
     * registered with.
     */
    private PlayerController player;
    private SubtitlesView subtitlesView;

    public SubtitleContainerView(Context context) {
        super(context);
        initView();
    }

    public SubtitleContainerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SubtitleContainerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SubtitleContainerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Shared by every constructor; a transparent background keeps the container from drawing over
     * the player beneath it.
     */
    private void initView() {
        setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Expects a detached container: a second attach adds another SubtitlesView and keeps only the
     * newest in subtitlesView and on the player's overlay key.
     */
    public void attach(@NonNull PlayerController player) {
        this.player = player;
        subtitlesView = new SubtitlesView(player.getContext());
        addView(subtitlesView);
        player.addOverlayView(SubtitlesPlugin.SUBTITLES_COMPONENT_KEY, subtitlesView);
    }

    /**
     * Does nothing before attach or after detach, because subtitlesView is null then.
     */
    public void setCanvasSize(int width, int height) {
        if (subtitlesView != null) {
            subtitlesView.setVideoSize(width, height);
        }
    }

    /**
     * Requires a prior attach, since player is dereferenced here. Both fields are cleared last,
     * after the view and overlay have been removed.
     */
    public void detach() {
        removeView(subtitlesView);
        player.removeOverlayView(SubtitlesPlugin.SUBTITLES_COMPONENT_KEY);
        subtitlesView = null;
        player = null;
    }

    /**
     * Null outside an attach and detach pair.
     */
    @Nullable
    public SubtitlesView getSubtitlesView() {
        return subtitlesView;
    }
}
