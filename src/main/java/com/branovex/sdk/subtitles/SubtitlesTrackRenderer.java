/*
 * ExoPlayer text renderer that feeds subtitle samples to a native parser running on its own thread
 * and lets a SubtitlesView draw the parsed result. onEnabled starts the parser thread and creates
 * the SubtitleParserHelper, and onDisabled disposes of both, so the helper exists only between
 * those calls. Each render call while started reads at most one sample into a buffer from the
 * helper, queues it with a language hint, and reports the playback position to the helper and to
 * the view. The view is attached to the helper only while ready is true; a view set earlier is
 * attached when the renderer is enabled.
 */
package com.branovex.sdk.subtitles;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.resources6.R;

import com.branovex.android.player.ComponentFactory;
import com.branovex.android.player.PlayerController;
import com.branovex.android.player.models.SubtitleTrack;
import com.branovex.android.subtitles.StyleTarget;
import com.branovex.android.subtitles.SubtitlesStyle;
import com.branovex.android.utils.ViewScanner;
import com.branovex.utils.Logger;
import com.google.android.exoplayer2.BaseRenderer;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.FormatHolder;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.text.SubtitleInputBuffer;

import java.util.Collection;

class SubtitlesTrackRenderer extends BaseRenderer implements Handler.Callback, StyleTarget, ComponentFactory.ViewComponent {

    private static final String TAG = "SubtitlesTrackRenderer";

    /**
     * Shared by all instances and also returned by the plugin's renderer factory.
     */
    @NonNull
    public static RendererCapabilities capabilities = new TextRendererCapabilities();

    @NonNull
    private final Handler handler;

    @Nullable
    private SubtitleInputBuffer inputBuffer;

    private boolean ready;

    private boolean endOfStream;

    private final FormatHolder formatHolder;

    @Nullable
    private SubtitlesView view;

    @NonNull
    private final PlayerController playerController;

    private SubtitleParserHelper parserHelper;

    private HandlerThread parserThread;


    /**
     * @param view             The subtitles view.
     * @param outputLooper     The looper of the handler that is passed to the subtitle parser.
     * @param playerController The controller this renderer runs with.
     */
    public SubtitlesTrackRenderer(@NonNull SubtitlesView view, @NonNull Looper outputLooper, @NonNull PlayerController playerController) {
        // 3 is ExoPlayer's text track type.
        super(3);
        this.view = view;
        // Messages for this handler arrive on outputLooper and the handler is passed to each
        // parser helper; handleMessage consumes none of them.
        this.handler = new Handler(outputLooper, this);
        this.playerController = playerController;
        formatHolder = new FormatHolder();
        ready = false;
    }

    /**
     * Swapping views while ready detaches the old view from the helper and image pool and redraws
     * it so it clears, then attaches the new one. Passing the current view does nothing; before
     * enabling the view is only stored.
     */
    private void setView(@Nullable SubtitlesView subtitleView) {
        if (this.view == subtitleView) {
            return;
        }
        if (ready) {
            if (this.view != null) {
                // De-register
                this.view.setJNIHelper(null);
                this.view.setImagePool(null);
                this.view.postInvalidate();
            }

            this.view = subtitleView;

            if (subtitleView != null) {
                // Register
                this.view.setJNIHelper(parserHelper);
                this.view.setImagePool(parserHelper.imagePool());
            }
        } else {
            // Deferred assignment as soon as we are enabled
            this.view = subtitleView;
        }
    }

    @Override
    public void rebindController(@NonNull PlayerController playerController) {
        setView((SubtitlesView) playerController.getViewById(R.id.subtitles_view));
    }

    @Override
    public int supportsMixedMimeTypeAdaptation() throws ExoPlaybackException {
        return capabilities.supportsMixedMimeTypeAdaptation();
    }

    @Override
    public void render(long positionUs, long elapsedRealtimeUs) throws ExoPlaybackException {
        // 2 is ExoPlayer's started state, so nothing is read or positioned while the renderer is
        // merely enabled.
        if (getState() != 2) {
            return;
        }

        if (view != null) {
            view.updateRenderPosition(positionUs);
        } else {
            Logger.warn(TAG, "No SubtitlesView set to render");
        }

        if (!endOfStream) {
            // A buffer taken earlier but not yet queued is kept and retried on the next call, so
            // at most one buffer is held at a time.
            if (inputBuffer == null) {
                inputBuffer = parserHelper.dequeueInputBuffer();
            }

            if (inputBuffer != null) {
                inputBuffer.clear();
                int result = readSource(formatHolder, inputBuffer, 0);

                // -4 is ExoPlayer's result for a filled buffer; a format read or no data leaves
                // the buffer held for the next call.
                if (result == -4) {
                    if (inputBuffer.isEndOfStream()) {
                        endOfStream = true;
                    } else {
                        inputBuffer.subsampleOffsetUs = formatHolder.format.subsampleOffsetUs;
                        inputBuffer.flip();
                    }

                    String languageHint = "";
                    SubtitleTrack subtitleTrack = playerController.getTrack();
                    if (subtitleTrack != null) {
                        String roleHint = subtitleTrack.getRoleHint();
                        // The hint is the role hint up to its last slash: "en/main" gives "en",
                        // "a/b/c" gives "a/b", and "captions" with no slash stays whole.
                        if (roleHint != null) {
                            // Keep everything before the last '/'
                            int slash = roleHint.lastIndexOf("/");
                            languageHint = slash >= 0 ? roleHint.substring(0, slash) : roleHint;
                        }
                    }

                    if (languageHint == null) {
                        languageHint = "";
                    }

                    parserHelper.enqueueInputBuffer(inputBuffer, languageHint, result == -4);
                    // The buffer now belongs to the helper, so the next call dequeues a fresh one.
                    inputBuffer = null;
                }
            }

            // Update render position/time
            parserHelper.updatePlayerPosition(positionUs);
        }
    }

    @Override
    protected void onDisabled() {
        if (view != null) {
            view.setJNIHelper(null);
            view.setImagePool(null);
            view.postInvalidate();
        }
        // ready is cleared before the helper goes, so a later setView only stores the view. The
        // helper is disposed once it is ready, and quitSafely lets the parser thread finish
        // messages already due before it stops.
        ready = false;
        parserHelper.disposeWhenReady();
        parserHelper = null;
        inputBuffer = null;
        parserThread.quitSafely();
        parserThread = null;
        super.onDisabled();
    }

    @Override
    protected void onEnabled(boolean joining, boolean mayRenderStartOfStream) throws ExoPlaybackException {
        super.onEnabled(joining, mayRenderStartOfStream);
        // Each enable starts a new parser thread; the helper reports back through handler on the
        // output looper.
        parserThread = new HandlerThread("textParser");
        parserThread.start();
        parserHelper = new SubtitleParserHelper(parserThread.getLooper(), handler);
        ready = true;
        if (view != null) {
            view.setJNIHelper(parserHelper);
            view.setImagePool(parserHelper.imagePool());
        }
    }

    @Override
    protected void onPositionReset(long positionUs, boolean joining) throws ExoPlaybackException {
        // A seek clears end of stream and drops parsed data and any held buffer, so reading
        // resumes from the new position.
        endOfStream = false;
        if (parserHelper != null) {
            parserHelper.flush();
            inputBuffer = null;
        }
    }

    @Override
    public boolean isReady() {
        // Always reports ready, so this renderer does not hold back playback.
        return true;
    }

    @NonNull
    @Override
    public String getName() {
        return TAG;
    }

    @Override
    public final int supportsFormat(Format format) throws ExoPlaybackException {
        return capabilities.supportsFormat(format);
    }

    @Override
    protected void onStreamChanged(Format[] formats, long startPositionUs, long offsetUs) throws ExoPlaybackException {
        if (parserHelper != null) {
            // Only the first format of the new stream is passed on.
            parserHelper.setFormat(formats[0]);
        }
    }

    @Override
    public boolean isEnded() {
        return true;
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public Collection<Pair<Integer, View>> findSubtitleViews(@NonNull ViewGroup container) {
        // Finds views with the subtitles id and class inside container, returned as id and view
        // pairs.
        return ViewScanner.findViews(container, R.id.subtitles_view, SubtitlesView.class);
    }

    @Override
    public void applyStyle(SubtitlesStyle style) {
        if (view != null) {
            view.applyStyle(style);
        }
    }


}
