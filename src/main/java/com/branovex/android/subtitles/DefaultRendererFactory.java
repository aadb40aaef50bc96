/*
 * Supplies a new SubtitleViewRenderer on every build call.
 */
package com.branovex.android.subtitles;

public class DefaultRendererFactory implements RendererFactory {

    @Override
    public CaptionRenderer build() {
        return new SubtitleViewRenderer();
    }
}
