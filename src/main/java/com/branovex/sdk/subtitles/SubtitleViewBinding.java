/*
 * Attaches the subtitles view to the player's view tree and keeps its layout in step with the
 * player. configureView adds the view to the player's root and listens for layout changes on the
 * video view, forwarding each new video size to the subtitles view. layoutChildren folds the given
 * margins into the controller's current subtitle style, or into one built from system settings
 * when none is set, and sets the result back on the controller. The playerView field is filled
 * only by configureView, so layoutChildren does nothing before that call.
 */
package com.branovex.sdk.subtitles;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.android.player.PlayerView;
import com.branovex.android.player.PlayerView2;
import com.branovex.android.subtitles.SubtitlesStyle;
import com.branovex.android.views.PlayerViewBase;

class SubtitleViewBinding extends PlayerViewBase<SubtitlesView> {

    private static final String TAG = "SubtitlesPlugin";

    @NonNull
    private final SubtitlesPlugin plugin;

    @Nullable
    private PlayerView2 playerView;

    SubtitleViewBinding(@NonNull SubtitlesPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public int getOrder() {
        return 0;
    }

    @Override
    protected int getViewId() {
        return SubtitlesPlugin.SUBTITLES_COMPONENT_KEY;
    }

    /**
     * Note the parameter order: right, left, top, bottom; each goes to the builder setter of the
     * same side.
     */
    @Override
    public void layoutChildren(int marginRight, int marginLeft, int marginTop, int marginBottom) {
        if (getView() != null && this.playerView != null) {
            // Update style 
            SubtitlesStyle style = playerView.getPlayerController().getSubtitlesStyle();

            final SubtitlesStyle.Builder builder;
            if (style != null) {
                builder = SubtitlesStyle.Builder.fromStyle(style);
            } else {
                builder = SubtitlesStyle.Builder.createFromSystem(playerView.getRootView().getContext(), true);
            }

            final SubtitlesStyle newStyle = builder
                    .setRightMargin(marginRight)
                    .setLeftMargin(marginLeft)
                    .setTopMargin(marginTop)
                    .setBottomMargin(marginBottom)
                    .build();

            playerView.getPlayerController().setSubtitlesStyle(newStyle);
        }
    }

    @Override
    protected void configureView(@NonNull PlayerView playerView, @NonNull SubtitlesView view) {
        this.playerView = playerView;
        playerView.getRootView().addView(view);
        playerView.getVideoView().addOnLayoutChangeListener(new VideoLayoutListener());
    }

    /**
     * Returns this class as the identifier only while the plugin is enabled, and null otherwise;
     * the flag is read on each call.
     */
    @Nullable
    @Override
    public Class id() {
        if (plugin.isEnabled()) {
            return SubtitleViewBinding.class;
        } else {
            return null;
        }
    }

    @Nullable
    @Override
    protected SubtitlesView createView(@NonNull PlayerView playerView) {
        return new SubtitlesView(playerView.getContext());
    }

    private final class VideoLayoutListener implements View.OnLayoutChangeListener {

        @Override
        public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                                   int oldRight, int oldBottom) {
            if (getView() != null) {
                // Only the size is used; the rect turns the edge coordinates into width and
                // height, so left 0 and right 1920 give a width of 1920.
                Rect rect = new Rect(left, top, right, bottom);
                getView().setVideoSize(rect.width(), rect.height());
            }
        }

    }

}
