/*
 * Option dialog over the video qualities reported by the player controller. The factory reads the
 * current quality and the list, builds labels and a selected index through buildOptionsState, and
 * saves them with the title and disable flag as fragment arguments. A chosen quality goes back
 * through setVideoTrackQuality. The default formatter is a ToStringFormatter given the label Auto.
 */
package com.branovex.sdk.playerui.dialogs;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.branovex.android.player.PlayerController;
import com.branovex.android.player.PlayerView2;
import com.branovex.android.player.models.VideoTrackQuality;
import com.branovex.utils.ValueFormatter;

import java.util.List;

public class VideoQualityDialog extends OptionDialog<VideoTrackQuality> {

    public static VideoQualityDialog newInstance(PlayerView2 playerView, String title) {
        return newInstanceAllowingDisable(playerView, title, true);
    }

    public static VideoQualityDialog newInstanceAllowingDisable(PlayerView2 playerView, String title, boolean allowDisable) {
        return newInstanceWithFormatter(playerView, title, allowDisable, new ToStringFormatter<VideoTrackQuality>("Auto"));
    }

    public static VideoQualityDialog newInstanceWithFormatter(PlayerView2 playerView, String title, boolean allowDisable, ValueFormatter<VideoTrackQuality, String> formatter) {
        VideoQualityDialog dialog = new VideoQualityDialog();
        // allowDisable is passed to buildOptionsState and is also stored in the bundle, so the
        // built items and the stored flag come from the same value.
        final OptionsState state = dialog.buildOptionsState(dialog.readCurrentOption(playerView), dialog.loadOptions(playerView), formatter, allowDisable);
        dialog.setPlayerView(playerView);
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putBoolean("allowDisable", allowDisable);
        args.putStringArray("items", state.items);
        args.putInt("selected", state.selectedIndex);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected List<VideoTrackQuality> loadOptions(@NonNull PlayerView2 playerView) {
        return playerView.getPlayerController().getVideoTrackQualities();
    }

    @Override
    protected void applyOption(@NonNull PlayerView2 playerView, VideoTrackQuality option) {
        playerView.getPlayerController().setVideoTrackQuality(option);
    }

    @Override
    protected VideoTrackQuality readCurrentOption(@NonNull PlayerView2 playerView) {
        PlayerController player = playerView.getPlayerController();
        VideoTrackQuality selectedVideoTrackQuality = player.getSelectedVideoQuality();
        // When getAbrTrackMode returns -1, null is returned whatever quality is selected, so
        // buildOptionsState receives null rather than a concrete quality; any other mode returns
        // getSelectedVideoQuality.
        return player.getAbrTrackMode() == -1 ? null : selectedVideoTrackQuality;
    }


}
