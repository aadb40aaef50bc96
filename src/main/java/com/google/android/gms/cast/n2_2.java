/*
 * Moves one queue item, identified by id, to a new absolute position. When it runs, it finds the
 * item's current index through n_2.V and settles the cases that need no request by passing a
 * status to a. Otherwise it calls c0 on the client's channel with session E(), the id, the id of
 * the item it should sit before, and the custom data. All inputs are fixed at construction.
 */
package com.google.android.gms.cast;

import com.google.android.gms.cast.internal.q0_2;
import com.google.android.gms.cast.internal.zzan;
import com.google.android.gms.common.api.Status;

import java.util.Locale;

import org.json.JSONObject;

final class n2_2 extends b3_2 {
  final n_2 z;
  // id of the queue item to move
  final int w;
  // target index in the queue
  final int x;

  final JSONObject y;

  n2_2(
      n_2 client,
      com.google.android.gms.common.api.i_2 apiClient,
      int itemId,
      int newIndex,
      JSONObject customData) {
    super(client, apiClient);
    this.z = client;
    this.w = itemId;
    this.x = newIndex;
    this.y = customData;
  }

  @Override
  protected final void D(q0_2 sessionChannel) throws zzan {
    // -1 means no item in the current status carries id w; the call then ends with status code 0
    // and nothing is sent to the channel.
    int oldIndex = n_2.V(z, w);
    if (oldIndex == -1) {
      Status status = new Status(0);
      a(new a3_2(this, status));
      return;
    }
    if (x < 0) {
      int index = x;
      Status status =
          new Status(
              2001,
              String.format(Locale.ROOT, "Invalid request: Invalid newIndex %d.", index));
      a(new a3_2(this, status));
      return;
    }
    // Same position: nothing to move, so status code 0 is handed back early.
    if (oldIndex == x) {
      Status status = new Status(0);
      a(new a3_2(this, status));
      return;
    }
    MediaStatus status = z.d();
    if (status == null) {
      Status resultStatus =
          new Status(2001, String.format(Locale.ROOT, "Invalid request: Invalid MediaStatus"));
      a(new a3_2(this, resultStatus));
      return;
    }
    // The item is inserted before the item found here; when moving forward,
    // that is the one after the target index.
    int insertBeforeIndex = x > oldIndex ? x + 1 : x;
    // Example: moving from index 1 to 3 looks up index 4, while moving from 3 to 1 looks up index
    // 1. If Eh gives null there, 0 is sent as the target id.
    MediaQueueItem item = status.Eh(insertBeforeIndex);
    int itemIdForTarget = (item != null) ? item.x8() : 0;
    n_2.X(z)
        .c0(E(), new int[] {w}, itemIdForTarget, y);
  }
}
