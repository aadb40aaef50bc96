/*
 * Load operation built by n_2.k. When run, it packs the media info, autoplay flag, start time,
 * active track ids and custom data into a MediaLoadRequestData and passes it with session E() to
 * the client's channel.
 */
package com.google.android.gms.cast;

import com.google.android.gms.cast.internal.q0_2;
import com.google.android.gms.cast.internal.q_2;
import com.google.android.gms.cast.internal.s_2;

import org.json.JSONObject;

final class o2_2 extends b3_2 {
  final n_2 B;
  final MediaInfo w;
  final boolean x;
  final long y;
  final long[] z;
  final JSONObject A;

  o2_2(
      n_2 remoteClient,
      com.google.android.gms.common.api.i_2 apiClient,
      MediaInfo mediaInfo,
      boolean autoplay,
      long startTime,
      long[] activeTrackIds,
      JSONObject customData) {
    super(remoteClient, apiClient);
    this.B = remoteClient;
    this.w = mediaInfo;
    this.x = autoplay;
    this.y = startTime;
    this.z = activeTrackIds;
    this.A = customData;
  }

  @Override
  protected final void D(q0_2 sessionChannel) {
    // Holding n_2's lock object keeps this request from interleaving with the getters on n_2,
    // which take the same lock.
    synchronized (n_2.Y(B)) {
      q_2 channel = n_2.X(B);
      s_2 session = E();
      MediaLoadRequestData.a_2 builder = new MediaLoadRequestData.a_2();
      builder.j(w);
      builder.e(x);
      builder.h(y);
      builder.b(z);
      builder.i(A);
      channel.S(session, builder.a());
    }
  }
}
