/*
 * Shows a newest-first list of segment download events from the player. While the fragment is
 * started, one listener object is registered with the host's player controller. Each started or
 * canceled segment callback wraps its arguments in a DownloadSegment and inserts it at the top of
 * the shared items list. SegmentViewHolder turns an entry into title, duration, media times,
 * attempts, size and speed text plus a status colour, and it reads the player's clipping start and
 * current position at bind time. The hosting activity must implement PlayerViewHost by the time
 * onStart runs.
 */
package com.branovex.sdk.debug.view;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.branovex.android.player.AbstractDownloadEventListener;
import com.branovex.android.player.PlayerConfig;
import com.branovex.android.player.PlayerView2;
import com.branovex.sdk.debug.DebugFormatter;
import com.branovex.sdk.debug.R;
import com.branovex.utils.FormatUtils;
import com.branovex.utils.TimeUtils;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.util.Locale;

public class DownloadsFragment extends BaseListFragment<DownloadsFragment.DownloadSegment> {

    private PlayerView2 playerView;
    /**
     * Kept in a field so the object added in onStart is the same object handed to the controller
     * in onStop. Neither callback stores its variantIndex or rangeStart argument.
     */
    private AbstractDownloadEventListener downloadListener = new AbstractDownloadEventListener() {
        @Override
        public void onSegmentLoadCanceled(@NonNull DataSpec mediaChunk, int chunkIndex, int trackType, int
                variantIndex, @Nullable Format format, long startTimeMs, long endTimeMs, long
                rangeStart, long bytesLoaded, long segmentDurationUs, int attemptNumber, int
                                           httpCode) {
            DownloadSegment ds = new DownloadSegment(mediaChunk, chunkIndex, trackType, format,
                    startTimeMs, endTimeMs, bytesLoaded, segmentDurationUs, attemptNumber,
                    httpCode);
            // Entries from onSegmentLoadCanceled are flagged aborted, so bind prefixes their title with
            // "Aborted" and tints the row red. Entries from onSegmentLoadStarted are not flagged.
            ds.setAborted(true);
            // New events go to index 0, so the list reads newest first, and notifyItemInserted(0)
            // updates only that row instead of rebinding the whole list.
            items.add(0, ds);
            adapter.notifyItemInserted(0);
            // Scrolls to the new row only when the top row was already visible, so a reader who
            // has scrolled down to older entries keeps their place. Without the scroll, a row
            // inserted at the top while viewing the top would land just above the viewport.
            if (layoutManager.findFirstVisibleItemPosition() == 0) {
                recyclerView.scrollToPosition(0);
            }
        }

        @Override
        public void onSegmentLoadStarted(@NonNull DataSpec mediaChunk, int chunkIndex, int trackType,
                                          int variantIndex, @Nullable Format format, long
                                          startTimeMs, long endTimeMs, long rangeStart, long
                                          bytesLoaded,long segmentDurationUs, int attemptNumber,
                                          int httpCode) {
            DownloadSegment ds = new DownloadSegment(mediaChunk, chunkIndex, trackType, format,
                    startTimeMs, endTimeMs, bytesLoaded,  segmentDurationUs, attemptNumber,
                    httpCode);
            // Same insertion as onSegmentLoadCanceled, but the entry keeps aborted false, so bind
            // gives it the plain background.
            items.add(0, ds);
            adapter.notifyItemInserted(0);
            if (layoutManager.findFirstVisibleItemPosition() == 0) {
                recyclerView.scrollToPosition(0);
            }
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        FragmentActivity activity = getActivity();
        // getActivity() is null while the fragment is detached, and null also fails the instanceof
        // check, so a wrong or missing host throws here rather than at first use of playerView.
        if (!(activity instanceof PlayerViewHost)) {
            throw new RuntimeException("Hosting activity must implement PlayerViewActivity!");
        }
        // playerView is used by onStop and by every bind, so rows depend on onStart having set it.
        playerView = ((PlayerViewHost) activity).getPlayer();
        playerView.getPlayerController().addAnalyticsListener(downloadListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Uses the playerView stored in onStart; Android calls onStop only after onStart, so the
        // field is set by now.
        playerView.getPlayerController().removeStreamingEventListener(downloadListener);
    }

    @NonNull
    @Override
    ItemViewHolder<DownloadSegment> createViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the returned row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.C, parent, false);
        return new SegmentViewHolder(view);
    }

    @Override
    String getTitle() {
        return "Downloads";
    }

    /**
     * Static, so an entry holds no reference to the fragment. Apart from the aborted flag, it is a
     * fixed snapshot of one callback.
     */
    static class DownloadSegment {
        /**
         * startTime and endTime keep the startTimeMs and endTimeMs arguments unchanged; bind
         * shifts its own local copies, not these.
         */
        final long startTime;
        final long endTime;
        final Format format;
        final int trackType;
        /**
         * segmentType holds the chunkIndex argument. bind shows "Init" when it equals 2 and
         * format.width is not positive.
         */
        final int segmentType;
        final int attempts;
        /**
         * Holds the callback's httpCode argument; describe and bind print it after the slash in
         * the attempts text.
         */
        final int maxAttempts;
        final DataSpec dataSource;
        final long bytesLoaded;
        final long durationUs;

        private boolean aborted;

        DownloadSegment(DataSpec dataSource, int chunkIndex, int trackType, @Nullable Format
                format, long startTimeMs, long endTimeMs, long bytesLoaded, long durationUs, int
                                attempts, int httpCode) {
            this.dataSource = dataSource;
            this.segmentType = chunkIndex;
            this.trackType = trackType;
            this.format = format;
            this.startTime = startTimeMs;
            this.endTime = endTimeMs;
            this.bytesLoaded = bytesLoaded;
            this.durationUs = durationUs;
            this.attempts = attempts;
            this.maxAttempts = httpCode;
        }

        /**
         * Builds one line of text for the entry. With a format, it gives the type, WxH@bitrate,
         * times, attempts and speed; with a null format, "Manifest" takes the place of the size.
         * Track codes 1, 0 and 2 map to Audio, Video and Text, and any other code stays "Unknown".
         * Unlike bind, it ignores clipping and the aborted flag.
         */
        public String describe() {
            String type = "Unknown";
            switch (trackType) {
                case 1:
                    type = "Audio";
                    break;
                case 0:
                    type = "Video";
                    break;
                case 2:
                    type = "Text";
            }
            if (format != null) {
                // Speed is bytesLoaded * 8000 / durationUs, which is kilobits per second. For
                // example, 1,000,000 bytes over 2,000,000 µs gives 4000. A durationUs of 0 gives 0.
                return FormatUtils.formatLocalized(Locale.ENGLISH, "%s %dx%d@%s Times: %s-%s Attempt: %d/%d Speed: %s", type, format.width,
                        format.height, FormatUtils.formatBitrate(format.bitrate), FormatUtils.formatTime(startTime, false, true),
                        FormatUtils.formatTime(endTime, false, true), attempts, maxAttempts,
                        FormatUtils.formatBitrate(durationUs != 0 ? bytesLoaded * 8000 / durationUs : 0));
            } else {
                return FormatUtils.formatLocalized(Locale.ENGLISH, "%s Manifest Times: %s-%s Attempt: %d/%d Speed: %s", type,
                        FormatUtils.formatTime(startTime, false, true),
                        FormatUtils.formatTime(endTime, false, true), attempts, maxAttempts,
                        FormatUtils.formatBitrate(durationUs != 0 ? bytesLoaded * 8000 / durationUs : 0)
                );
            }
        }

        boolean isAborted() {
            return aborted;
        }

        void setAborted(boolean flag) {
            this.aborted = flag;
        }

        public String getDurationText() {
            return  FormatUtils.formatTime(durationUs, false, true);
        }
    }

    /**
     * Non-static inner class so bind can reach the fragment's playerView and getResources(). Child
     * views are looked up once per row view and reused on every bind.
     */
    class SegmentViewHolder extends ItemViewHolder<DownloadSegment> {

        private final TextView titleView;
        private final TextView durationView;
        private final TextView mediaTimesView;
        private final TextView attemptsView;
        private final TextView speedView;
        private final View statusView;
        private final MediaSegmentView segmentBar;

        SegmentViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.b4);
            durationView = itemView.findViewById(R.id.L3);
            mediaTimesView = itemView.findViewById(R.id.A1);
            attemptsView = itemView.findViewById(R.id.A);
            speedView = itemView.findViewById(R.id.f3);
            statusView = itemView.findViewById(R.id.U);
            segmentBar = itemView.findViewById(R.id.z1);
        }

        @Override
        void bind(DownloadSegment item) {
            final String type;
            switch (item.trackType) {
                case 1:
                    type = "Audio";
                    break;
                case 0:
                    type = "Video";
                    break;
                case 2:
                    type = "Text";
                    break;
                default:
                    type = "Unknown";
            }

            durationView.setText(FormatUtils.formatTime(item.durationUs, false, true));

            // A null format marks a manifest entry: its title ignores the track type, and its
            // status view uses R.color.S.
            if (item.format == null) {
                // Manifest
                titleView.setText("Manifest");
                statusView.setBackgroundColor(getResources().getColor(R.color.S));
            } else {
                // Only rows with a positive format.width get the "type WxH@bitrate" title and
                // DebugFormatter's colour. Other rows show the track type, with "Init" added when
                // segmentType is 2.
                if (item.format.width > 0) {
                    String audioStatus = FormatUtils.formatLocalized(Locale.ENGLISH, "%s %dx%d@%s", type,
                            item.format.width, item.format.height,
                            FormatUtils.formatBitrate(item.format.bitrate));
                    if(audioStatus != null)
                        titleView.setText(audioStatus);
                    statusView.setBackgroundColor(DebugFormatter.formatColor(item.format));
                } else {
                    if (item.segmentType == 2) {
                        String audioStatus = FormatUtils.formatLocalized(Locale.ENGLISH, "%s Init", type);
                        if(audioStatus != null)
                            titleView.setText(audioStatus);
                    } else {
                        String audioStatus = FormatUtils.formatLocalized(Locale.ENGLISH, "%s", type);
                        if(audioStatus != null)
                            titleView.setText(audioStatus);
                    }
                    // Rows without a positive format.width are coloured by track: R.color.T for video
                    // and R.color.R for every other type.
                    if (item.trackType == 0) {
                        statusView.setBackgroundColor(getResources().getColor(R.color.T));
                    } else {
                        statusView.setBackgroundColor(getResources().getColor(R.color.R));
                    }
                }
            }

            // Local copies, so the clipping shift below changes only what this row shows, not the
            // stored entry.
            long startTime = item.startTime;
            long endTime = item.endTime;
            // Read on every bind, so the shift follows the controller's config at bind time, not
            // when the event arrived.
            PlayerConfig currentConfig = playerView.getPlayerController().buildPlayerConfig();
            if (currentConfig != null) {
                long clippingStart = currentConfig.clippingStart / 1000;
                // The shift applies only when clippingStart and both times are positive. For
                // example, a clippingStart of 5,000,000 becomes 5000 and moves 12000-16000 to
                // 7000-11000, while a startTime of 0 is left as is.
                if (clippingStart > 0 && startTime > 0 && endTime > 0) {
                    startTime -= clippingStart;
                    endTime -= clippingStart;
                }
            }

            // Only startTime is checked. A negative startTime, whether stored or produced by the
            // shift (3000 - 5000 = -2000), prints a dash instead of both times.
            if (startTime >= 0) {
                mediaTimesView.setText(String.format("Media Times: %s-%s",
                    FormatUtils.formatTime(startTime, false, true),
                    FormatUtils.formatTime(endTime, false, true)));
            } else {
                mediaTimesView.setText("Media Times: -");
            }

            // The bar needs both times non-negative and a positive playback position. Its total is
            // that position passed through microsToMillis, so 7000-11000 at a position of
            // 22,000,000 covers about 0.32 to 0.5 of the bar's width. Times past the position give
            // fractions above 1.
            if (startTime >= 0 && endTime >= 0 && playerView.getPlayerController().getCurrentPosition() > 0) {
                segmentBar.setVisibility(View.VISIBLE);
                segmentBar.setRange(startTime, endTime,
                    TimeUtils.microsToMillis(playerView.getPlayerController().getCurrentPosition()),
                    getResources().getColor(R.color.T));
            } else {
                segmentBar.setVisibility(View.GONE);
            }

            String attempt = FormatUtils.formatLocalized(Locale.ENGLISH, "Attempts: %d/%d", item.attempts, item.maxAttempts);
            if(attempt != null)
                attemptsView.setText(attempt);
            // This is the same kilobits-per-second calculation as describe(), but a zero
            // durationUs shows a speed of 0.
            String speed = FormatUtils.formatLocalized(Locale.ENGLISH, "Size: %s Speed: %s",
                    FormatUtils.formatFileSize(item.bytesLoaded), FormatUtils.formatBitrate(item.durationUs != 0 ? item.bytesLoaded * 8000 / item.durationUs : 0));
            if(speed != null)
                speedView.setText(speed);

            // Runs after the title branches above, so the prefix goes in front of whichever title
            // was set.
            if (item.isAborted()) {
                titleView.setText("Aborted " + titleView.getText());
                itemView.setBackgroundColor(Color.argb(128, 255, 0,0));
            } else {
                // Resetting to 0 is needed because row views are recycled; without it, a row that
                // last showed an aborted entry would keep its tint.
                itemView.setBackgroundColor(0);
            }

        }
    }
}
