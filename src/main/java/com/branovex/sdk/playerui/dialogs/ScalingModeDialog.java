/*
 * Option dialog for PlayerView2's integer scaling mode, offering the fixed values 0, 1 and 2 and
 * labelling them through scalingModeNames by default. The factory builds labels and the selected
 * index from the view's current mode, never allows disabling, and stores the result in the
 * fragment arguments. A pick is applied with setScalingMode.
 */
package com.branovex.sdk.playerui.dialogs;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.android.player.PlayerView2;
import com.branovex.utils.ValueFormatter;

import java.util.Arrays;
import java.util.List;

public class ScalingModeDialog extends OptionDialog<Integer> {
    /**
     * Indexed by mode value, so 0 shows as Fit, 1 as Crop and 2 as Stretch; its order must match
     * the values returned by loadOptions.
     */
    private static final String[] scalingModeNames = new String[]{"Fit", "Crop", "Stretch"};

    public static ScalingModeDialog newInstance(PlayerView2 playerView, String title) {
        return newInstanceWithFormatter(playerView, title, new ScalingModeFormatter());
    }

    public static ScalingModeDialog newInstanceWithFormatter(PlayerView2 playerView, String title, ValueFormatter<Integer, String> formatter) {
        ScalingModeDialog dialog = new ScalingModeDialog();
        final OptionsState state = dialog.buildOptionsState(dialog.readCurrentOption(playerView), dialog.loadOptions(playerView), formatter, false);
        dialog.setPlayerView(playerView);
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putBoolean("allowDisable", false);
        args.putStringArray("items", state.items);
        args.putInt("selected", state.selectedIndex);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected List<Integer> loadOptions(@NonNull PlayerView2 playerView) {
        return Arrays.asList(0, 1, 2);
    }

    @Override
    protected void applyOption(@NonNull PlayerView2 playerView, Integer option) {
        playerView.setScalingMode(option);
    }


    @Override
    protected Integer readCurrentOption(@NonNull PlayerView2 playerView) {
        return playerView.getScalingMode();
    }


    public static class ScalingModeFormatter implements ValueFormatter<Integer, String> {
        @Nullable
        @Override
        public String format(@Nullable Integer value) {
            // The value is used directly as an array index, so it must be 0, 1 or 2; for example 1
            // yields Crop.
            return scalingModeNames[value];
        }
    }
}
