/*
 * Applies a SubtitlesStyle to a SubtitleView supplied at construction by turning its colors, edge
 * type and typeface into a CaptionStyleCompat.
 */
package com.branovex.android.subtitles;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ui.CaptionStyleCompat;
import com.google.android.exoplayer2.ui.SubtitleView;

public class SubtitleViewStyler implements StyleTarget {

    private final SubtitleView subtitleView;

    public SubtitleViewStyler(@NonNull SubtitleView subtitleView) {
        this.subtitleView = subtitleView;
    }

    @Override
    public void applyStyle(@Nullable SubtitlesStyle style) {
        CaptionStyleCompat compat;
        if (style != null) {
            compat = new CaptionStyleCompat(
                    style.foregroundColor,
                    style.backgroundColor,
                    style.windowColor,
                    style.edgeType,
                    style.edgeColor,
                    style.typeface
            );
        } else {
            // A null style resets the view to the library's default caption style instead of
            // keeping the previous one.
            compat = CaptionStyleCompat.DEFAULT;
        }

        subtitleView.setStyle(compat);
    }
}
