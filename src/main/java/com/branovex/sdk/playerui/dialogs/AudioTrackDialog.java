/*
 * Option dialog over the player controller's SubtitleTrack list. The factory reads the current
 * track and the full list from the given PlayerView2, turns them into labels and a selected index
 * through buildOptionsState, and packs those with the title and disable flag into the fragment
 * arguments. A chosen entry is applied by passing the track to setSubtitleTrack.
 */
package com.branovex.sdk.playerui.dialogs;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.branovex.android.player.PlayerView2;
import com.branovex.android.player.models.SubtitleTrack;
import com.branovex.utils.ValueFormatter;

import java.util.List;

public class AudioTrackDialog extends OptionDialog<SubtitleTrack> {

    public static AudioTrackDialog newInstance(PlayerView2 playerView, String title) {
        // Disabling is allowed and each track is labelled with a ToStringFormatter.
        return newInstanceAllowingDisable(playerView, title, true);
    }

    public static AudioTrackDialog newInstanceAllowingDisable(PlayerView2 playerView, String title, boolean allowDisable) {
        return newInstanceWithFormatter(playerView, title, allowDisable, new ToStringFormatter<SubtitleTrack>());
    }

    public static AudioTrackDialog newInstanceWithFormatter(PlayerView2 playerView, String title, boolean allowDisable, ValueFormatter<SubtitleTrack, String> formatter) {
        AudioTrackDialog dialog = new AudioTrackDialog();
        // The current option and the list are read straight from the passed playerView before
        // setPlayerView is called, so they come from that view rather than from any view the
        // dialog held before.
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
    protected List<SubtitleTrack> loadOptions(@NonNull PlayerView2 playerView) {
        return playerView.getPlayerController().getTracks();
    }

    @Override
    protected void applyOption(@NonNull PlayerView2 playerView, SubtitleTrack option) {
        playerView.getPlayerController().setSubtitleTrack(option);
    }

    @Override
    protected SubtitleTrack readCurrentOption(@NonNull PlayerView2 playerView) {
        return playerView.getPlayerController().getTrack();
    }

}
