package tv.caldelio.threeready.data.tv.observable;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.o0_2;

import tv.caldelio.threeready.api.tv.TvContract;

public class ChannelUriSource extends CurrentLineupChannelObservable {

    public ChannelUriSource(Context context) {
        super(context);
    }

    @Override
    @o0_2
    protected Uri getCurrentLineupUri() {
        return TvContract.Channel.CONTENT_URI;
    }
}
