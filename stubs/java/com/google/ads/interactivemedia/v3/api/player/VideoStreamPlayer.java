// Stand-in for the IMA SDK (com.google.ads.interactivemedia.v3, not served by the registry): the app's player of a
// dynamic ad insertion stream, which the SDK drives, and its callback.
package com.google.ads.interactivemedia.v3.api.player;

import java.util.HashMap;
import java.util.List;

public interface VideoStreamPlayer {
    void loadUrl(String url, List<HashMap<String, String>> subtitles);

    void addCallback(VideoStreamPlayerCallback callback);

    void removeCallback(VideoStreamPlayerCallback callback);

    void onAdBreakStarted();

    void onAdBreakEnded();

    void onAdPeriodStarted();

    void onAdPeriodEnded();

    void seek(long timeMs);

    VideoProgressUpdate getContentProgress();

    int getVolume();

    void pause();

    void resume();

    interface VideoStreamPlayerCallback {
        void onUserTextReceived(String userText);
    }
}
