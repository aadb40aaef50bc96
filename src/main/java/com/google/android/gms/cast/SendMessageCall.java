/*
 * Passes namespace and payload to J0 on the cast client, with this call as the last argument. Both
 * IllegalArgumentException and IllegalStateException become code 2001 via C.
 */
package com.google.android.gms.cast;

import android.os.RemoteException;

import com.google.android.gms.cast.internal.q0_2;

final class SendMessageCall extends com.google.android.gms.cast.internal.d_2 {
    final String namespace;
    final String payload;

    SendMessageCall(p3_2 owner, com.google.android.gms.common.api.i_2 apiClient, String namespace, String payload) {
        super(apiClient);
        this.namespace = namespace;
        this.payload = payload;
    }

    @Override
    public final void w(q0_2 castClient) throws RemoteException {
        try {
            castClient.J0(this.namespace, this.payload, this);
        } catch (IllegalArgumentException | IllegalStateException unused) {
            // A RemoteException is not caught here.
            C(2001);
        }
    }
}
