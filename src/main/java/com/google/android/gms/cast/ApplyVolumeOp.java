/*
 * Pushes client.k to the service returned by K(), follows with l3, and only after both remote
 * calls return calls c(null) on the task source.
 */
package com.google.android.gms.cast;

import android.os.RemoteException;

import com.google.android.gms.cast.internal.r0_2;

public final class ApplyVolumeOp implements com.google.android.gms.common.api.internal.v_2 {
    public final e1_2 client;

    public ApplyVolumeOp(e1_2 client) {
        this.client = client;
    }

    @Override
    public final void accept(Object castClientObject, Object taskSource) throws RemoteException {
        // client.k is read when accept runs, not when the op is built, so a value changed after
        // construction is the one sent.
        e1_2 client = this.client;
        com.google.android.gms.common.internal.e_2 castClient = (r0_2) castClientObject;
        com.google.android.gms.tasks.l_2 completion = (com.google.android.gms.tasks.l_2) taskSource;
        ((com.google.android.gms.cast.internal.g_2) castClient.K()).p3(client.k);
        ((com.google.android.gms.cast.internal.g_2) castClient.K()).l3();
        completion.c(null);
    }
}
