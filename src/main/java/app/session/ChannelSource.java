/*
 * Playable channel whose default URI is built from its numeric id through TvContract.
 */
package app.session;

import android.media.tv.TvContract;
import android.net.Uri;

public interface ChannelSource extends Playable {

    long getChannelId();

    String getChannelName();

    default Uri getChannelUri() {
        return TvContract.buildChannelUri(getChannelId());
    }
}
