/*
 * Renders a sample line of subtitle text in a SubtitlesView for style previews. createView builds
 * the view once; setText stores the text and, once the view exists, wraps it in a one-second
 * WebVTT cue, parses it through a new native parser helper and renders position 0. A size change
 * reruns that render with the view size as the video size, and styles are passed straight to the
 * view.
 */
package com.branovex.sdk.subtitles;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.android.subtitles.CaptionRenderer;
import com.branovex.android.subtitles.SubtitlesStyle;
import com.branovex.utils.Logger;

class SubtitlesPreview implements CaptionRenderer {

    private static final String TAG = "SubtitlesPreview";
    private String text;
    private SubtitlesView subtitlesView;

    private void renderPreview() {
        // Text set before createView is only stored; the first size change of the view renders it.
        if (subtitlesView == null || text == null) {
            return;
        }

        try {
            // Each call builds a new helper and native instance on the main looper, with no
            // renderer handler.
            SubtitleParserHelper jniHelper = new SubtitleParserHelper(Looper.getMainLooper(), null);
            jniHelper.setType(SubtitleParserHelper.TYPE_WEBVTT);
            // The cue runs from 0 to one second and position 0 is rendered, so the text always
            // falls inside it.
            jniHelper.parseString("WEBVTT\n" +
                            "\n" +
                            "1\n" +
                            "00:00:00.000 --> 00:00:1.000\n" + text + "\n",
                    "", 0);
            subtitlesView.setJNIHelper(jniHelper);
            subtitlesView.updateRenderPosition(0);
        } catch (Exception ex) {
            Logger.error(TAG, "Error while parsing subtitle:" + ex.getMessage(), ex);
        }
    }

    @Override
    public void setText(@NonNull String text) {
        this.text = text;
        if (subtitlesView != null) {
            renderPreview();
            subtitlesView.invalidate();
        }
    }

    @Override
    public void applyStyle(@Nullable SubtitlesStyle style) {
        if (subtitlesView != null) {
            subtitlesView.applyStyle(style);
            subtitlesView.invalidate();
        }
    }

    @Override
    public @NonNull View createView(@NonNull Context context) {
        if (subtitlesView == null) {
            subtitlesView = new SubtitlesView(context) {
                @Override
                protected void onSizeChanged(int w, int h, int oldw, int oldh) {
                    super.onSizeChanged(w, h, oldw, oldh);

                    // Uses the view's own size as the video size before rendering again.
                    setVideoSize(w, h);
                    SubtitlesPreview.this.renderPreview();
                    SubtitlesPreview.this.subtitlesView.invalidate();
                }
            };
            // The preview draws only text, so it gets a new, separate pool.
            subtitlesView.setImagePool(new ImagePool());
        }
        return subtitlesView;
    }
}
