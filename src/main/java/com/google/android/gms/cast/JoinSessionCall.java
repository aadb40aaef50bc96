/*
 * Passes the caller's session id and LaunchOptions as given to F0 on the cast client, with this
 * call as the last argument. An IllegalStateException is reported as code 2001 via C.
 */
package com.google.android.gms.cast;

import android.os.RemoteException;

import com.google.android.gms.cast.internal.q0_2;

final class JoinSessionCall extends s3_2 {
    final String sessionId;
    final LaunchOptions options;

    JoinSessionCall(p3_2 owner, com.google.android.gms.common.api.i_2 apiClient, String sessionId, LaunchOptions options) {
        super(apiClient);
        this.sessionId = sessionId;
        this.options = options;
    }

    @Override
    public final void w(q0_2 castClient) throws RemoteException {
        try {
            castClient.F0(this.sessionId, this.options, this);
        } catch (IllegalStateException unused) {
            C(2001);
        }
    }
}
