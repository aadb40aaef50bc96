/*
 * Calls F0 the way JoinSessionCall does, but with a fresh LaunchOptions instead of a
 * caller-supplied one.
 */
package com.google.android.gms.cast;

import android.os.RemoteException;

import com.google.android.gms.cast.internal.q0_2;

final class LaunchCall extends s3_2 {
    final String sessionId;

    LaunchCall(p3_2 owner, com.google.android.gms.common.api.i_2 apiClient, String sessionId) {
        super(apiClient);
        this.sessionId = sessionId;
    }

    @Override
    public final void w(q0_2 castClient) throws RemoteException {
        try {
            String sessionId = this.sessionId;
            LaunchOptions options = new LaunchOptions();
            // ma(false) must run before F0, since F0 receives this same options object.
            options.ma(false);
            castClient.F0(sessionId, options, this);
        } catch (IllegalStateException unused) {
            // Option setup and F0 both sit inside the try, so an IllegalStateException from either
            // becomes code 2001.
            C(2001);
        }
    }
}
