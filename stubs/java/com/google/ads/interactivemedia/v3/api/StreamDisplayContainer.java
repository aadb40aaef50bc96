// Stand-in for the IMA SDK (com.google.ads.interactivemedia.v3, not served by the registry): where a stream's ads are
// shown, with the members the player SDK's IMA stream loader calls.
package com.google.ads.interactivemedia.v3.api;

import android.view.ViewGroup;

import com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer;

public interface StreamDisplayContainer {
    void setVideoStreamPlayer(VideoStreamPlayer player);

    void setAdContainer(ViewGroup container);

    ViewGroup getAdContainer();

    void destroy();
}
