/*
 * Forwards the stored namespace and message to E0 on the cast client, with null as the third
 * argument and this call as the fourth.
 */
package com.google.android.gms.cast;

import android.os.RemoteException;

import com.google.android.gms.cast.internal.q0_2;

final class JoinCall extends s3_2 {
    final String namespace;
    final String message;

    JoinCall(p3_2 owner, com.google.android.gms.common.api.i_2 apiClient, String namespace, String message, zzbq joinMarker) {
        super(apiClient);
        this.namespace = namespace;
        this.message = message;
    }

    @Override
    public final void w(q0_2 castClient) throws RemoteException {
        try {
            castClient.E0(this.namespace, this.message, null, this);
        } catch (IllegalStateException unused) {
            // Only IllegalStateException is mapped to code 2001; a RemoteException escapes w.
            C(2001);
        }
    }
}
