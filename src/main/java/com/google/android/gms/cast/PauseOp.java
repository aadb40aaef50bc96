/*
 * Singleton op that calls r3 on the service from K() and then c(null) on the task source. The
 * argument casts run first, so a wrong type fails before any remote call.
 */
package com.google.android.gms.cast;

import android.os.RemoteException;

import com.google.android.gms.cast.internal.r0_2;

public final class PauseOp implements com.google.android.gms.common.api.internal.v_2 {
    public static final PauseOp INSTANCE = new PauseOp();

    private PauseOp() {}

    @Override
    public final void accept(Object client, Object taskSource) throws RemoteException {
        com.google.android.gms.common.internal.e_2 castClient = (r0_2) client;
        com.google.android.gms.tasks.l_2 completion = (com.google.android.gms.tasks.l_2) taskSource;
        // Value not used.
        int ignored = e1_2.J;
        ((com.google.android.gms.cast.internal.g_2) castClient.K()).r3();
        // A RemoteException from r3 skips this line.
        completion.c(null);
    }
}
