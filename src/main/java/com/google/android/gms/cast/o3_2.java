/*
 * Same as the empty-string O0 call in n3_2 but with the stored sessionId. TextUtils.isEmpty
 * rejects both null and empty ids with status 2001 before the channel is touched.
 */
package com.google.android.gms.cast;

import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.cast.internal.q0_2;
import com.google.android.gms.common.api.Status;

final class o3_2 extends com.google.android.gms.cast.internal.d_2 {
  final String t;

  o3_2(p3_2 impl, com.google.android.gms.common.api.i_2 callback, String sessionId) {
    super(callback);
    this.t = sessionId;
  }

  @Override
  public final void w(q0_2 channel) throws RemoteException {
    if (TextUtils.isEmpty(t)) {
      a(
          new Status(
              2001,
              "IllegalArgument: sessionId cannot be null or empty",
              null));
      return;
    }
    // An IllegalStateException from O0 becomes C(2001) instead of escaping w.
    try {
      channel.O0(t, this);
    } catch (IllegalStateException unused) {
      C(2001);
    }
  }
}
