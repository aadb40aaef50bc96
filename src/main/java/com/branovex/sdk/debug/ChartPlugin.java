/*
 * Puts debug charts over the player: the factory builds one ChartsOverlay per createComponent call
 * and forwards release, bind and position changes to the newest one. When the player hands over a
 * controller, the overlay looks up a RelativeLayout by DebugPlugin.DEFAULT_MODE, finds three chart
 * views inside it and points them at that controller. While the layout is attached to a window, a
 * layout listener on its parent records the parent's size and pads the layout so its content is
 * confined to one quarter chosen by the OverlayPosition, or gets the whole area by default.
 */
package com.branovex.sdk.debug;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.resources6.R;

import com.branovex.android.player.ComponentFactory;
import com.branovex.android.player.PlayerConfig;
import com.branovex.android.player.PlayerController;
import com.branovex.android.utils.ViewScanner;
import com.branovex.sdk.debug.view.PlayerMetricChart;
import com.branovex.sdk.debug.view.PlayerStateChart;

import java.util.Collection;

class ChartPlugin implements ComponentFactory {
    /**
     * Newest overlay from createComponent; null before the first call, so the forwarding methods
     * below do nothing until then.
     */
    private ChartsOverlay chart;
    /**
     * Kept so that an overlay created after updateConfig starts with the latest position.
     */
    private DebugPlugin.OverlayPosition config;

    ChartPlugin(DebugPlugin.OverlayPosition config) {
        this.config = config;
    }

    @Nullable
    @Override
    public ComponentFactory.ComponentLifecycle createComponent(PlayerController playerController) {
        chart = new ChartsOverlay(config);
        return chart;
    }

    public void releaseCharts() {
        if (chart != null) {
            chart.releaseCharts();
        }
    }

    public void bindCharts() {
        if (chart != null) {
            chart.bindCharts();
        }
    }

    public void updateConfig(DebugPlugin.OverlayPosition config) {
        this.config = config;
        if (chart != null) {
            chart.updateConfig(config);
        }
    }

    /**
     * Holds the charts and listeners for one container at a time; attachToLayout swaps them all
     * when a different container arrives.
     */
    private static final class ChartsOverlay implements ComponentFactory.ComponentListener {
        /**
         * Last parent size seen by PaddingUpdater; zero means no layout has been seen yet, which
         * makes updateConfig skip the immediate re-padding.
         */
        private int layoutWidth = 0;
        private int layoutHeight = 0;

        private RelativeLayout container;
        private PlayerStateChart stateChart;
        private PlayerMetricChart metricChart;
        private PlayerMetricChart secondMetricChart;
        private View.OnAttachStateChangeListener attachListener;
        /**
         * Non-null only between the container's attach and detach callbacks, while it is
         * registered on the parent.
         */
        private PaddingUpdater paddingListener;
        private PlayerController playerController;
        private DebugPlugin.OverlayPosition config;

        public ChartsOverlay(DebugPlugin.OverlayPosition config) {
            this.config = config;
        }

        private void releaseCharts() {
            if (stateChart != null) {
                stateChart.release();
            }
            if (metricChart != null) {
                metricChart.release();
            }
            if (secondMetricChart != null) {
                secondMetricChart.release();
            }
        }

        private void bindCharts() {
            if (stateChart != null) {
                stateChart.setPlayerController(playerController);
            }
            if (metricChart != null) {
                metricChart.setPlayerController(playerController);
            }
            if (secondMetricChart != null) {
                secondMetricChart.setPlayerController(playerController);
            }
        }

        private void updateConfig(DebugPlugin.OverlayPosition config) {
            this.config = config;
            // Padding is reapplied at once only when a size is known and the container is
            // attached; otherwise the new position takes effect at the parent's next layout
            // change.
            if (layoutWidth != 0 && layoutHeight != 0 && paddingListener != null) {
                paddingListener.applyPadding(layoutWidth, layoutHeight);
            }
        }

        /**
         * Binds the overlay to a new container. The layout must contain all three chart ids, since
         * the metric charts are configured without null checks. Passing null tears down the old
         * container and leaves the overlay detached.
         */
        private void attachToLayout(RelativeLayout container, PlayerController playerController) {
            // The same container, including null when none is held, returns early and also keeps
            // the stored controller, even if a different one is passed.
            if (container == this.container) {
                return;
            }
            // Tear down the old container first: release its charts and unhook both listeners so
            // the old views no longer call back into this overlay.
            if (this.container != null) {
                stateChart.release();
                metricChart.release();
                secondMetricChart.release();
                this.container.removeOnAttachStateChangeListener(attachListener);
                attachListener = null;
                if (paddingListener != null && this.container.getParent() instanceof View) {
                    ((View)this.container.getParent()).removeOnLayoutChangeListener(paddingListener);
                }
                paddingListener = null;
                stateChart = null;
                metricChart = null;
                secondMetricChart = null;
            }
            // Stored here so bindCharts can later hand the same controller back to the charts
            // after releaseCharts.
            this.playerController = playerController;
            this.container = container;
            if (this.container != null) {
                attachListener = new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        // A fresh updater per attach; it is registered on the parent, whose layout
                        // changes carry the size to split.
                        paddingListener = new PaddingUpdater();
                        if (ChartsOverlay.this.container.getParent() instanceof View) {
                            ((View)ChartsOverlay.this.container.getParent()).addOnLayoutChangeListener(paddingListener);
                        }
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        if (ChartsOverlay.this.container.getParent() instanceof View) {
                            ((View)ChartsOverlay.this.container.getParent()).removeOnLayoutChangeListener(paddingListener);
                        }
                        paddingListener = null;
                    }
                };
                this.container.addOnAttachStateChangeListener(attachListener);
                stateChart = (PlayerStateChart) this.container.findViewById(R.id.state_chart);
                metricChart = (PlayerMetricChart) this.container.findViewById(R.id.metric_chart);
                metricChart.setMetricFlags(19);
                secondMetricChart = (PlayerMetricChart) this.container.findViewById(R.id.second_metric_chart);
                secondMetricChart.setMetricFlags(96);
                secondMetricChart.useLeftAxis();
                secondMetricChart.getAxisLeft().g0(false);
                secondMetricChart.getAxisRight().g0(false);
                stateChart.setPlayerController(playerController);
                metricChart.setPlayerController(playerController);
                secondMetricChart.setPlayerController(playerController);
            }
        }

        @Override
        public void rebindController(@NonNull PlayerController controller) {
            // The container is found by the same DEFAULT_MODE id that OverlayView uses for its
            // inflated layout.
            RelativeLayout layout = (RelativeLayout)controller.getViewById(DebugPlugin.DEFAULT_MODE);
            attachToLayout(layout, controller);
        }

        @Override
        public void onPlayerAttached(@NonNull PlayerController controller) {
        }

        @Override
        public void onRestore(@NonNull PlayerController controller, @NonNull Bundle bundle) {
        }

        @Override
        public void onConfigure(PlayerController controller, PlayerConfig config) {
        }

        @NonNull
        @Override
        public Class id() {
            return ChartsOverlay.class;
        }

        @Nullable
        @Override
        public Collection<Pair<Integer, View>> findSubtitleViews(@NonNull ViewGroup sourceView) {
            // Searches with the same DEFAULT_MODE id and RelativeLayout type that rebindController
            // expects.
            return ViewScanner.findViews(sourceView, DebugPlugin.DEFAULT_MODE, RelativeLayout.class);
        }

        /**
         * Reads the outer container and config on each call, so a position change applies on the
         * next call without a new listener.
         */
        private class PaddingUpdater implements View.OnLayoutChangeListener {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Sizes come from the parent's new bounds, not the container's, since this
                // listener sits on the parent.
                layoutWidth = right - left;
                layoutHeight = bottom - top;

                applyPadding(layoutWidth, layoutHeight);
            }

            /**
             * The parameters shadow the outer size fields; updateConfig passes those fields in, so
             * both paths use the same numbers. Halves use integer division, so an odd width of
             * 1001 gives 500.
             */
            private void applyPadding(int layoutWidth, int layoutHeight) {
                if (container != null) {
                    switch (config) {
                        case LeftTop:
                            // For a 1920x1080 parent, LeftTop pads right 960 and bottom 540,
                            // leaving the top-left 960x540 for the charts; the other cases move
                            // the padding to the opposite sides.
                            container.setPadding(0, 0, layoutWidth/2, layoutHeight/2);
                            break;

                        case RightTop:
                            container.setPadding(layoutWidth/2, 0, 0, layoutHeight/2);
                            break;

                        case LeftBottom:
                            container.setPadding(0, layoutHeight/2, layoutWidth/2, 0);
                            break;

                        case RightBottom:
                            container.setPadding(layoutWidth/2, layoutHeight/2, 0, 0);
                            break;

                        // Any other position clears all padding so the container's content gets
                        // its whole area.
                        default:
                            container.setPadding(0,0,0,0);
                            break;
                    }
                }
            }
        }
    }
}
