/*
 * Runs O0 on the channel with an empty string and this object, turning an IllegalStateException
 * from that call into C(2001).
 */
package com.google.android.gms.cast;

import android.os.RemoteException;

import com.google.android.gms.cast.internal.q0_2;

final class n3_2 extends com.google.android.gms.cast.internal.d_2 {
  n3_2(p3_2 impl, com.google.android.gms.common.api.i_2 callback) {
    super(callback);
  }

  @Override
  public final void w(q0_2 channel) throws RemoteException {
    try {
      channel.O0("", this);
    } catch (IllegalStateException unused) {
      C(2001);
    }
  }
}
