/*
 * Lays out three PlayerMetricChart views, gives each its own metric flag set, and applies one
 * shared dark styling to all three. The host activity must implement PlayerViewHost. Its player is
 * looked up again on every start, so the charts always follow the player the host currently
 * returns.
 */
package com.branovex.sdk.debug.view;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.branovex.android.player.PlayerView2;
import app.resources6.R;

/**
 * Three metric charts, each given the host player's controller in onStart and released in onStop.
 */
public class PlayerMetricsFragment extends Fragment {

    private PlayerMetricChart historyChart;
    private PlayerMetricChart shortChart;
    private PlayerMetricChart longChart;
    private PlayerView2 playerView;

    /**
     * Called once per chart after its flags and axis choice are set. It sets a black background,
     * white axes and legend, and no description. The remaining axis calls are applied unchanged to
     * every chart.
     */
    private void styleChart(PlayerMetricChart chart) {
        chart.setBackgroundColor(Color.BLACK);
        chart.getAxisLeft().h(Color.WHITE);
        chart.getAxisRight().h(Color.WHITE);
        chart.getXAxis().h(Color.WHITE);
        chart.getLegend().h(Color.WHITE);
        chart.setDescription(null);
        chart.getXAxis().h0(false);
        chart.getAxisLeft().d0(0);

        chart.getAxisRight().h0(false);
        chart.getAxisRight().g0(false);
        chart.getAxisRight().J0(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.player_metrics_fragment, container, false);

        historyChart = view.findViewById(R.id.history_chart);
        historyChart.setMetricFlags(96);
        // Only the history chart is switched to its left axis, and only its left axis receives the
        // two extra settings after styling.
        historyChart.useLeftAxis();
        shortChart = view.findViewById(R.id.short_chart);
        shortChart.setMetricFlags(3);
        longChart = view.findViewById(R.id.long_chart);
        longChart.setMetricFlags(144);

        // Styling runs after every chart has been found and flagged, so no chart is styled before
        // it exists.
        styleChart(longChart);
        styleChart(shortChart);
        styleChart(historyChart);

        historyChart.getAxisLeft().g0(false);
        historyChart.getAxisLeft().J0(false);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        FragmentActivity host = getActivity();
        // Same host requirement as the list fragments: a host that is not a PlayerViewHost throws
        // on every start.
        if (!(host instanceof PlayerViewHost)) {
            throw new RuntimeException("Hosting activity must implement PlayerViewActivity!");
        }

        // All three charts receive the controller of the same player instance.
        playerView = ((PlayerViewHost) host).getPlayer();
        historyChart.setPlayerController(playerView.getPlayerController());
        shortChart.setPlayerController(playerView.getPlayerController());
        longChart.setPlayerController(playerView.getPlayerController());
    }

    @Override
    public void onStop() {
        super.onStop();
        // All three charts are released together, and onStart hands them the controller again.
        historyChart.release();
        shortChart.release();
        longChart.release();
    }
}
