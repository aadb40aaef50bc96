/*
 * A background service whose handleIntent throws IllegalArgumentException for a null intent or one
 * with no action; an intent that has an action returns without further handling here.
 */
package tv.caldelio.threeready.data.home;

import android.content.Intent;

import androidx.annotation.Nullable;

import tv.caldelio.threeready.api.generic.FinishNotifyingService;
import tv.caldelio.threeready.api.generic.helper.LogTag;

public class HomeService extends FinishNotifyingService {
    static final String TAG = LogTag.tagFor(HomeService.class);

    public HomeService() {
        super(TAG);
    }

    @Override
    protected void handleIntent(@Nullable Intent intent) throws Exception {
        if (intent == null || intent.getAction() == null) {
            throw new IllegalArgumentException("Action not defined.");
        }
    }
}
