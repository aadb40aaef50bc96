/*
 * Checks itemId with V before sending it to b0 as a one-element array. When V returns -1, the call
 * instead ends with a result built from Status(0).
 */
package com.google.android.gms.cast;

import com.google.android.gms.cast.internal.q0_2;
import com.google.android.gms.cast.internal.zzan;
import com.google.android.gms.common.api.Status;

import org.json.JSONObject;

final class QueueUpdateCall extends b3_2 {
    final n_2 parent;
    final int itemId;
    final JSONObject customData;

    QueueUpdateCall(n_2 parent, com.google.android.gms.common.api.i_2 apiClient, int itemId, JSONObject customData) {
        super(parent, apiClient);
        this.parent = parent;
        this.itemId = itemId;
        this.customData = customData;
    }

    @Override
    protected final void D(q0_2 castClient) throws zzan {
        if (n_2.V(parent, this.itemId) == -1) {
            // The return keeps b0 from running for an item that V reports as -1.
            a(new a3_2(this, new Status(0)));
            return;
        }
        n_2.X(parent).b0(E(), new int[]{this.itemId}, this.customData);
    }
}
