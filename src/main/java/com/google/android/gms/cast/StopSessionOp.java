/*
 * Singleton op that calls w3 on the service from K() and, if that returns, calls c with
 * Boolean.TRUE on the task source.
 */
package com.google.android.gms.cast;

import android.os.RemoteException;

import com.google.android.gms.cast.internal.r0_2;

public final class StopSessionOp implements com.google.android.gms.common.api.internal.v_2 {

    public static final StopSessionOp INSTANCE = new StopSessionOp();

    private StopSessionOp() {
    }

    @Override
    public final void accept(Object client, Object taskSource) throws RemoteException {
        com.google.android.gms.common.internal.e_2 castClient = (r0_2) client;
        com.google.android.gms.tasks.l_2 completion = (com.google.android.gms.tasks.l_2) taskSource;
        // Value not used.
        int ignored = e1_2.J;
        ((com.google.android.gms.cast.internal.g_2) castClient.K()).w3();
        // PauseOp and StopOp pass null here; this op passes Boolean.TRUE.
        completion.c(Boolean.TRUE);
    }
}
