/*
 * Supplies TvContract.Channel.CONTENT_URI as the lineup URI, so the inherited observable logic
 * queries through the channel content URI.
 */
package tv.caldelio.threeready.data.tv.observable;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import tv.caldelio.threeready.api.tv.TvContract;

public class ChannelUriSource extends CurrentLineupChannelObservable {

    public ChannelUriSource(Context context) {
        super(context);
    }

    @Override
    @NonNull
    protected Uri getCurrentLineupUri() {
        return TvContract.Channel.CONTENT_URI;
    }
}
