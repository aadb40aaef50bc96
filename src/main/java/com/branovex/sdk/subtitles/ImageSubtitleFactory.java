/*
 * Hands out a new SubtitlesPreview as the CaptionRenderer on every build call, so no renderer
 * instance is shared.
 */
package com.branovex.sdk.subtitles;

import com.branovex.android.subtitles.CaptionRenderer;
import com.branovex.android.subtitles.RendererFactory;

public class ImageSubtitleFactory implements RendererFactory {

    @Override
    public CaptionRenderer build() {
        return new SubtitlesPreview();
    }

}
