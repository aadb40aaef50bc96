/*
 * Keeps a newest-first timeline of video renditions and buffering spells for the player supplied
 * by the hosting activity. Decoder format changes add a row when the bitrate differs or the top
 * row is a buffering row, while player state changes, once playback has reached Playing or
 * Pausing, insert a Buffering row that copies the current format and a closing copy when buffering
 * ends. Inserting a row closes the previous top row by stamping its end time. A 500 ms main-thread
 * poll re-binds the top row so its still-open duration keeps counting.
 */
package com.branovex.sdk.debug.view;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.branovex.android.player.AbstractPlayerListener;
import com.branovex.android.player.AbstractVideoRendererListener;
import com.branovex.android.player.PlaybackEventListener2;
import com.branovex.android.player.PlayerController;
import com.branovex.android.player.PlayerView2;
import com.branovex.sdk.debug.DebugFormatter;
import com.branovex.sdk.debug.R;
import com.branovex.utils.FormatUtils;
import com.google.android.exoplayer2.Format;

import java.util.Locale;

public class RenditionsFragment extends BaseListFragment<RenditionsFragment.RenditionItem> {

    private PlayerView2 playerSession;
    private boolean buffering;
    private AbstractVideoRendererListener decoderListener = new AbstractVideoRendererListener() {
        @Override
        public void onInputFormatChanged(Format format) {
            RenditionItem item = new RenditionItem(format);
            // Skip a format with the current bitrate unless the current entry marks buffering
            if (items.size() > 0) {
                // Index 0 is the newest row; only bitrate is compared, so a resolution change at
                // the same bitrate adds nothing.
                RenditionItem last = items.get(0);
                if (!last.buffering && last.format.bitrate == item.format.bitrate) {
                    // Nothing to do here
                } else {
                    addRendition(item);
                }
            } else {
                addRendition(item);
            }
        }
    };

    /**
     * Closes the current top row, inserts the new one above it, and scrolls to it only when the
     * list is already showing the top, so a user looking at older rows is not moved.
     */
    private void addRendition(RenditionItem item) {
        if (items.size() > 0) {
            RenditionItem last = items.get(0);
            last.endTime = SystemClock.elapsedRealtime();
            adapter.notifyItemChanged(0);
        }
        items.add(0, item);
        adapter.notifyItemInserted(0);
        if (layoutManager.findFirstVisibleItemPosition() == 0) {
            recyclerView.scrollToPosition(0);
        }
    }

    private Handler handler;
    private boolean started = false;

    private PlaybackEventListener2 playerListener = new AbstractPlayerListener() {
        @Override
        public void onStateChanged(@NonNull PlayerController.State newState) {
            // Finished stops the duration ticker and resets started; every other state restarts
            // polling, which does nothing if it is already running.
            if (newState == PlayerController.State.Finished) {
                stopPolling();
                started = false;
                return;
            } else {
                startPolling();
            }

            // Buffering before the first Playing or Pausing, such as the initial load, is not
            // recorded.
            if (!started) {
                started = newState == PlayerController.State.Pausing || newState == PlayerController.State.Playing;
            }
            if (started) {
                // Entering buffering adds a row that copies the top row's format with the
                // buffering mark; with no rows yet, only the flag changes.
                if (newState == PlayerController.State.Buffering && !buffering) {
                    buffering = true;
                    if (items.size() > 0) {
                        RenditionItem last = items.get(0);
                        RenditionItem bufferingItem = new RenditionItem(last);
                        bufferingItem.buffering = true;
                        addRendition(bufferingItem);
                    }
                } else if (newState != PlayerController.State.Buffering && buffering) {
                    buffering = false;
                    if (items.size() > 0) {
                        RenditionItem last = items.get(0);
                        // A closing row is added only if the top row is still a buffering row, so
                        // a format change during buffering already closed it.
                        if (last.buffering) {
                            RenditionItem bufferingItem = new RenditionItem(last);
                            bufferingItem.buffering = false;
                            addRendition(bufferingItem);
                        }
                    }
                }
            }
        }
    };

    private boolean polling;
    private final Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            // Re-binding the open top row refreshes its duration text, which is measured up to now
            // while endTime is unset.
            if (items.size() > 0) {
                adapter.notifyItemChanged(0);
            }
            if (polling) {
                handler.postDelayed(this, 500);
            }
        }
    };

    /**
     * Guarded so repeated state changes do not queue more than one poll.
     */
    private void startPolling() {
        if (!polling) {
            polling = true;
            handler.postDelayed(pollRunnable, 500);
        }
    }

    private void stopPolling() {
        if (polling) {
            polling = false;
            handler.removeCallbacks(pollRunnable);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        FragmentActivity activity = getActivity();
        if (activity instanceof PlayerViewHost) {
            PlayerViewHost host = (PlayerViewHost)activity;
            playerSession = host.getPlayer();
            playerSession.getPlayerController().addRendererListener(decoderListener);
            playerSession.getPlayerController().addPlayerListener(playerListener);
        } else {
            throw new RuntimeException("Hosting activity must implement PlayerViewActivity!");
        }

        handler = new Handler(Looper.getMainLooper());
        startPolling();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Polling stops before the listeners are removed, so no further refresh is queued once the
        // fragment is stopped.
        stopPolling();

        playerSession.getPlayerController().removeRendererListener(decoderListener);
        playerSession.getPlayerController().removePlayerListener(playerListener);
    }

    @Override
    protected void clearItems() {
        super.clearItems();
        // Resets buffering and started so the next session again waits for Playing or Pausing
        // before recording buffering.
        buffering = false;
        started = false;
    }

    @NonNull
    @Override
    ItemViewHolder<RenditionItem> createViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.J, parent, false);
        return new RenditionViewHolder(view);
    }

    @Override
    String getTitle() {
        return "Renditions";
    }

    static class RenditionViewHolder extends ItemViewHolder<RenditionItem> {
        private final TextView titleView;
        private final TextView subtitleView;
        private final View colorView;

        RenditionViewHolder(@NonNull View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.d1);
            this.subtitleView = itemView.findViewById(R.id.L3);
            colorView = itemView.findViewById(R.id.T);
        }

        /**
         * Buffering rows replace the title with "Buffering" and use a translucent red background;
         * other rows reset it to transparent because views are recycled.
         */
        @Override
        void bind(RenditionItem item) {
            String label = item.getLabel();
            if (label != null) {
                titleView.setText(label);
            }
            subtitleView.setText(item.getDurationText());
            colorView.setBackgroundColor(DebugFormatter.formatColor(item.format));
            if (item.buffering) {
                titleView.setText("Buffering");
                itemView.setBackgroundColor(Color.argb(128, 255, 0, 0));
            } else {
                itemView.setBackgroundColor(Color.TRANSPARENT);
            }
        }
    }

    static class RenditionItem {
        Format format;
        long startTime;
        long endTime;
        boolean buffering;

        RenditionItem(Format format) {
            this.format = format;
            this.startTime = SystemClock.elapsedRealtime();
            this.endTime = -1;
        }

        /**
         * Copies only the format: the buffering mark is set by the caller, and the start time is
         * taken fresh with the row left open.
         */
        RenditionItem(RenditionItem item) {
            this.format = item.format;
            this.startTime = SystemClock.elapsedRealtime();
            this.endTime = -1;
        }

        @Nullable
        public String getLabel() {
            return FormatUtils.formatLocalized(Locale.ENGLISH, "%dx%d@%s", format.width, format.height, FormatUtils.formatBitrate(format.bitrate));
        }

        /**
         * An open row (endTime -1) is measured up to now, e.g. started at 10000 ms and still open
         * at 12500 ms it shows 2.5 s.
         */
        public String getDurationText() {
            long endTime = this.endTime;
            if (endTime <= 0) {
                endTime = SystemClock.elapsedRealtime();
            }
            return FormatUtils.formatTime(endTime - startTime, false, true);
        }
    }

}
