// Stand-in for the DVB teletext subtitle decoder of the modified ExoPlayer the player SDK was
// written against (text.teletext.b_2; ExoPlayer 2.14 has no teletext decoder). The SDK builds it
// by reflection from the format's initialization data; this stand-in decodes no cues.
package com.google.android.exoplayer2.text.teletext;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.SimpleSubtitleDecoder;
import com.google.android.exoplayer2.text.Subtitle;

import java.util.Collections;
import java.util.List;

public final class TeletextDecoder extends SimpleSubtitleDecoder {

    public TeletextDecoder(List<byte[]> initializationData) {
        super("TeletextDecoder");
    }

    @Override
    protected Subtitle decode(byte[] data, int size, boolean reset) {
        return new Subtitle() {
            @Override
            public int getNextEventTimeIndex(long timeUs) {
                return -1;
            }

            @Override
            public int getEventTimeCount() {
                return 0;
            }

            @Override
            public long getEventTime(int index) {
                throw new IndexOutOfBoundsException();
            }

            @Override
            public List<Cue> getCues(long timeUs) {
                return Collections.emptyList();
            }
        };
    }
}
