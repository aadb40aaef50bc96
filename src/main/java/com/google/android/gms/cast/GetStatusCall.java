/*
 * Runs G0 on the cast client with this call as its argument. An IllegalStateException becomes code
 * 2001 via C, while a RemoteException still propagates to the caller.
 */
package com.google.android.gms.cast;

import android.os.RemoteException;

import com.google.android.gms.cast.internal.q0_2;

final class GetStatusCall extends com.google.android.gms.cast.internal.d_2 {
    GetStatusCall(p3_2 owner, com.google.android.gms.common.api.i_2 apiClient) {
        super(apiClient);
    }

    @Override
    public final void w(q0_2 castClient) throws RemoteException {
        try {
            castClient.G0(this);
        } catch (IllegalStateException unused) {
            C(2001);
        }
    }
}
