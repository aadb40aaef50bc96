/*
 * Shows caption text in an ExoPlayer SubtitleView that is built lazily, keeping the latest text
 * and style so they can be replayed once the view exists. setText and applyStyle store their
 * values and push them to the view only after createView has built it.
 */
package com.branovex.android.subtitles;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.ui.CaptionStyleCompat;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.ui.SubtitleView;

import java.util.Collections;

class SubtitleViewRenderer implements CaptionRenderer {
    private String text;
    private SubtitleView subtitleView;
    private CaptionStyleCompat captionStyle;

    public SubtitleViewRenderer() {
        this.setText("Captions will look like this");
    }

    @Override
    public void setText(@NonNull String text) {
        this.text = text;
        if (subtitleView != null) {
            // Each call replaces the whole cue list with a single cue, so earlier text is dropped.
            subtitleView.setCues(Collections.singletonList(new Cue(this.text)));
        }
    }

    @Override
    public void applyStyle(SubtitlesStyle style) {
        CaptionStyleCompat captionStyleCompat = new CaptionStyleCompat(
                style.foregroundColor,
                style.backgroundColor,
                style.windowColor,
                style.edgeType,
                style.edgeColor,
                style.typeface
        );
        // Kept until createView runs if no view exists yet. Only colors, edge type and typeface
        // reach the view.
        this.captionStyle = captionStyleCompat;
        if (subtitleView != null) {
            subtitleView.setStyle(captionStyleCompat);
        }
    }

    @Override
    @NonNull
    public View createView(@NonNull Context context) {

        // Later calls return the same view, so this renderer owns at most one view and the first
        // context wins.
        if (subtitleView == null) {
            subtitleView = new SubtitleView(context);
            subtitleView.setCues(Collections.singletonList(new Cue(text)));
            if (captionStyle != null) {
                subtitleView.setStyle(captionStyle);
            }
        }
        return subtitleView;
    }
}
