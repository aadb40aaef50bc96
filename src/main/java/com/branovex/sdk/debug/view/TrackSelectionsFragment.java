/*
 * Lists the player's video quality changes, newest first, using BaseListFragment for the list
 * plumbing. A playback listener added in onStart and removed in onStop turns each quality change
 * into a TrackSelection inserted at position 0. Audio, subtitle and generic events are ignored.
 * Each row shows the reason, resolution and bitrate, bandwidth estimate, buffer length and a
 * label, with a format colour and a red tint for reason 10100. A data change from the host clears
 * the list through the base class.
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

import com.branovex.android.player.PlaybackEventListener;
import com.branovex.android.player.PlayerView2;
import com.branovex.android.player.models.AdaptiveTrackInfo;
import com.branovex.android.player.models.AudioTrack;
import com.branovex.android.player.models.SubtitleTrack;
import com.branovex.android.player.models.VideoTrackQuality;
import com.branovex.sdk.debug.DebugFormatter;
import app.resources6.R;
import com.branovex.utils.FormatUtils;

import java.util.Locale;

public class TrackSelectionsFragment extends BaseListFragment<TrackSelectionsFragment.TrackSelection> {

    private PlayerView2 playerView;

    /**
     * Only onVideoQualityChanged adds rows. The other callbacks are intentionally empty so those
     * events leave the list unchanged.
     */
    private PlaybackEventListener playerListener = new PlaybackEventListener() {
        @Override
        public void onEvent(@Nullable AdaptiveTrackInfo adaptiveTrackInfo) {

        }

        @Override
        public void onVideoQualityChanged(@NonNull VideoTrackQuality videoTrackQuality, int reason, @Nullable String streamInfo, long bufferDuration, long downloadBitrate) {
            // streamInfo becomes the row label and downloadBitrate becomes the estimate.
            TrackSelectionsFragment.TrackSelection selection = new TrackSelection(videoTrackQuality, reason, streamInfo, bufferDuration, downloadBitrate);
            // Inserting at index 0 and notifying position 0 must stay matched, or the adapter's
            // positions drift from items.
            items.add(0, selection);
            adapter.notifyItemInserted(0);
            // Scrolls to the new row only when the first row was already visible, so someone
            // reading older rows is not pulled back to the top.
            if (layoutManager.findFirstVisibleItemPosition() == 0) {
                recyclerView.scrollToPosition(0);
            }
        }

        @Override
        public void onAudioTrackChanged(@Nullable AudioTrack audioTrack) {

        }

        @Override
        public void onSubtitleChanged(@Nullable SubtitleTrack subtitleTrack) {

        }
    };

    @Override
    public void onStart() {
        super.onStart();

        FragmentActivity host = getActivity();
        if (!(host instanceof PlayerViewHost)) {
            throw new RuntimeException("Hosting activity must implement PlayerViewActivity!");
        }
        playerView = ((PlayerViewHost) host).getPlayer();
        // The same listener instance is added on each call and removed in onStop, so the two calls
        // must stay paired.
        playerView.getPlayerController().addSessionListener(playerListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Relies on playerView having been set by onStart.
        playerView.getPlayerController().removeSessionListener(playerListener);
    }

    @Override
    @NonNull
    ItemViewHolder<TrackSelection> createViewHolder(ViewGroup parent, int viewType) {
        // The list has a single row type, so viewType is not used.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.track_selection_item, parent, false);
        return new SelectionViewHolder(view);
    }

    @Override
    String getTitle() {
        // Non-null, so the base class always shows the header.
        return "Selections";
    }

    /**
     * Immutable record of one quality change, built in the listener and read only by
     * SelectionViewHolder.
     */
    static class TrackSelection {

        private final VideoTrackQuality quality;
        private final int reason;
        private final String label;
        private final long bufferDuration;
        private final long estimate;

        TrackSelection(VideoTrackQuality quality, int reason, String label, long bufferDuration, long estimate) {
            this.quality = quality;
            this.reason = reason;
            this.label = label;
            this.bufferDuration = bufferDuration;
            this.estimate = estimate;
        }
    }

    /**
     * Looks up its row views once and refills them on every bind, because holders are reused for
     * different selections.
     */
    private static class SelectionViewHolder extends ItemViewHolder<TrackSelection> {

        private final TextView reasonView;
        private final TextView qualityView;
        private final TextView estimateView;
        private final TextView labelView;
        private final TextView bufferView;
        private final View colorView;

        SelectionViewHolder(@NonNull View view) {
            super(view);

            reasonView = view.findViewById(R.id.reason);
            qualityView = view.findViewById(R.id.quality);
            estimateView = view.findViewById(R.id.estimate);
            labelView = view.findViewById(R.id.label);
            bufferView = view.findViewById(R.id.buffer);
            colorView = view.findViewById(R.id.color_indicator);
        }

        @Nullable
        private String formatQuality(VideoTrackQuality quality) {
            // Produces text like width x height @ formatted bitrate, for example 1920x1080@
            // followed by the formatted bitrate. The result may be null, and the caller checks for
            // that.
            return FormatUtils.formatLocalized(Locale.ENGLISH, "%dx%d@%s", quality.getWidth(), quality.getHeight(), FormatUtils.formatBitrate(quality.getBitrate()));
        }

        private String formatReason(int reason) {
            // Maps the five handled reason codes to short labels. Any other code shows as Unknown.
            switch (reason) {
                case 3:
                    return "ABR";
                case 2:
                    return "Manual";
                case 1:
                    return "Initial";
                case 4:
                    return "Trickplay";
                case 10100:
                    return "Abort";
            }
            return "Unknown";
        }

        @Override
        void bind(TrackSelection selection) {
            reasonView.setText(formatReason(selection.reason));

            String qualityText = formatQuality(selection.quality);
            if (qualityText != null) {
                qualityView.setText(qualityText);
            }
            String estimateText = FormatUtils.formatLocalized(Locale.ENGLISH, "Estimate: %s", FormatUtils.formatBitrate(selection.estimate));
            if (estimateText != null) {
                estimateView.setText(estimateText);
            }
            // The buffer duration is divided by 1000 before formatting, so 4,000,000 is passed to
            // formatTime as 4000.
            String bufferState = FormatUtils.formatLocalized(Locale.ENGLISH, "Buffer: %s", FormatUtils.formatTime(selection.bufferDuration / 1000, false, true));
            if (bufferState != null) {
                bufferView.setText(bufferState);
            }
            // The label comes from nullable stream info. A null label leaves the view with empty
            // text.
            labelView.setText(selection.label);

            // The indicator colour comes from the quality's format, as in the other debug lists.
            int color = DebugFormatter.formatColor(selection.quality.toFormat());
            colorView.setBackgroundColor(color);

            // Both branches set a background because rows are recycled. Without the reset, a
            // reused row would keep the red tint of an earlier Abort row.
            if (selection.reason == 10100) {
                itemView.setBackgroundColor(Color.argb(128, 255, 0, 0));
            } else {
                itemView.setBackgroundColor(Color.TRANSPARENT);
            }
        }
    }
}
