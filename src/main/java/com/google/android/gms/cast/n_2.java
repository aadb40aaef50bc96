/*
 * Media control client that registers itself with a channel object b on construction. Each request
 * method turns its inputs into an operation object handed to apiClient.m and returns what that
 * call gives back. Overloads fill in defaults such as -1 times and null custom data, then funnel
 * into one full method per request. Most getters read from b under lock a, the same lock the load
 * operation holds while sending. Static helpers give the operation classes access to b, a, c and
 * the listeners, and V maps a queue item id to its index in the current status.
 */
package com.google.android.gms.cast;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.cast.internal.q_2;

import org.json.JSONObject;

@Deprecated
@SuppressLint("MissingRemoteException")
public class n_2 implements com.google.android.gms.cast.a_2.e_2 {

  public static final int i = 0;
  public static final int j = 1;
  public static final int k = 2;

  public static final int m = 2100;
  public static final int n = 2101;
  public static final int o = 2102;
  public static final int p = 2103;

  public static final int l = 0;

  @Nullable private b_2 f;
  @Nullable private c_2 d;
  @Nullable private d_2 e;
  @Nullable private e_2 g;

  /**
   * Lock object shared with operations through Y; every getter except e takes it.
   */
  private final Object a;

  private final q_2 b;
  private final y2_2 c;

  @NonNull public static final String h = q_2.E;

  /**
   * b is built first because both registration calls below go through it; c is stored so that W
   * hands out the same instance registered with b.e.
   */
  public n_2() {
    this.a = new Object();
    this.b = new q_2(null);
    b.A(new j2_2(this));
    c = new y2_2(this);
    b.e(c);
  }

  /**
   * Incoming messages are forwarded unchanged to b.y; the device and namespace arguments are not
   * consulted.
   */
  @Override
  public void a(@NonNull CastDevice device, @NonNull String namespace, @NonNull String message) {
    b.y(message);
  }

  /**
   * c, d and f below follow the same pattern: one call on b inside synchronized (a), so the read
   * never overlaps the load operation, which holds a too.
   */
  public long b() {
    synchronized (a) {
      return b.P();
    }
  }

  @Nullable
  public MediaInfo c() {
    synchronized (a) {
      return b.s();
    }
  }

  @Nullable
  public MediaStatus d() {
    synchronized (a) {
      return b.t();
    }
  }

  /**
   * Unlike the other getters, e reads b without taking lock a.
   */
  @NonNull
  public String e() {
    return b.b();
  }

  public long f() {
    synchronized (a) {
      return b.R();
    }
  }

  /**
   * g(c, info) becomes k(c, info, true, -1, null, null): autoplay on, start time -1, no active
   * track ids, no custom data.
   */
  @NonNull
  public com.google.android.gms.common.api.l_2<a_2> g(
      @NonNull com.google.android.gms.common.api.i_2 apiClient,
      @NonNull MediaInfo mediaInfo) {
    return k(apiClient, mediaInfo, true, -1, null, null);
  }

  /**
   * h, i and j each pass one more argument through and keep the remaining defaults of k.
   */
  @NonNull
  public com.google.android.gms.common.api.l_2<a_2> h(
      @NonNull com.google.android.gms.common.api.i_2 apiClient,
      @NonNull MediaInfo mediaInfo,
      boolean autoplay) {
    return k(apiClient, mediaInfo, autoplay, -1, null, null);
  }

  @NonNull
  public com.google.android.gms.common.api.l_2<a_2> i(
      @NonNull com.google.android.gms.common.api.i_2 apiClient,
      @NonNull MediaInfo mediaInfo,
      boolean autoplay,
      long startTime) {
    return k(apiClient, mediaInfo, autoplay, startTime, null, null);
  }

  @NonNull
  public com.google.android.gms.common.api.l_2<a_2> j(
      @NonNull com.google.android.gms.common.api.i_2 apiClient,
      @NonNull MediaInfo mediaInfo,
      boolean autoplay,
      long startTime,
      @Nullable JSONObject customData) {
    return k(apiClient, mediaInfo, autoplay, startTime, null, customData);
  }

  /**
   * Every load overload ends here; the returned value is what apiClient.m gives for the o2_2
   * operation, which carries all six inputs.
   */
  @NonNull
  public com.google.android.gms.common.api.l_2<a_2> k(
      @NonNull com.google.android.gms.common.api.i_2 apiClient,
      @NonNull MediaInfo mediaInfo,
      boolean autoplay,
      long startTime,
      @Nullable long[] activeTrackIds,
      @Nullable JSONObject customData) {
    return apiClient.m(
        new o2_2(this, apiClient, mediaInfo, autoplay, startTime, activeTrackIds, customData));
  }

  /**
   * l and n call m and o with null custom data; m, o and U each build one operation object the
   * same way.
   */
  @NonNull
  public com.google.android.gms.common.api.l_2<a_2> l(
      @NonNull com.google.android.gms.common.api.i_2 apiClient) {
    return m(apiClient, null);
  }

  @NonNull
  public com.google.android.gms.common.api.l_2<a_2> m(
      @NonNull com.google.android.gms.common.api.i_2 apiClient,
      @Nullable JSONObject customData) {
    return apiClient.m(new q2_2(this, apiClient, customData));
  }

  @NonNull
  public com.google.android.gms.common.api.l_2<a_2> n(
      @NonNull com.google.android.gms.common.api.i_2 apiClient) {
    return o(apiClient, null);
  }

  @NonNull
  public com.google.android.gms.common.api.l_2<a_2> o(
      @NonNull com.google.android.gms.common.api.i_2 apiClient,
      @Nullable JSONObject customData) {
    return apiClient.m(new s2_2(this, apiClient, customData));
  }

  /**
   * Wraps the single item into a one-element array and inserts it before index 0 via s.
   */
  @NonNull
  public com.google.android.gms.common.api.l_2<a_2> p(
      @NonNull com.google.android.gms.common.api.i_2 apiClient,
      @NonNull MediaQueueItem item,
      @NonNull JSONObject customData)
      throws IllegalArgumentException {
    return s(apiClient, new MediaQueueItem[] {item}, 0, customData);
  }

  @NonNull
  public com.google.android.gms.common.api.l_2<a_2> q(
      @NonNull com.google.android.gms.common.api.i_2 apiClient,
      @NonNull MediaQueueItem item,
      int beforeIndex,
      long presentationTimeUs,
      @Nullable JSONObject customData) {
    // Item, index, presentation time and custom data go into d2_2 as given, with no checks here.
    return apiClient.m(new d2_2(this, apiClient, item, beforeIndex, presentationTimeUs, customData));
  }

  /**
   * Same as q with presentationTimeUs fixed at -1.
   */
  @NonNull
  public com.google.android.gms.common.api.l_2<a_2> r(
      @NonNull com.google.android.gms.common.api.i_2 apiClient,
      @NonNull MediaQueueItem item,
      int beforeIndex,
      @Nullable JSONObject customData) {
    return q(apiClient, item, beforeIndex, -1, customData);
  }

  @NonNull
  public com.google.android.gms.common.api.l_2<a_2> s(
      @NonNull com.google.android.gms.common.api.i_2 apiClient,
      @NonNull MediaQueueItem[] items,
      int beforeIndex,
      @Nullable JSONObject customData)
      throws IllegalArgumentException {
    return apiClient.m(new c2_2(this, apiClient, items, beforeIndex, customData));
  }

  @NonNull
  public com.google.android.gms.common.api.l_2<a_2> t(
      @NonNull com.google.android.gms.common.api.i_2 apiClient,
      int itemIndex,
      long presentationTimeUs,
      @Nullable JSONObject customData) {
    return apiClient.m(new m2_2(this, apiClient, itemIndex, presentationTimeUs, customData));
  }

  /**
   * Same as t with presentationTimeUs fixed at -1.
   */
  @NonNull
  public com.google.android.gms.common.api.l_2<a_2> u(
      @NonNull com.google.android.gms.common.api.i_2 apiClient,
      int itemIndex,
      @Nullable JSONObject customData) {
    return t(apiClient, itemIndex, -1, customData);
  }

  @NonNull
  public com.google.android.gms.common.api.l_2<a_2> E(
      @NonNull com.google.android.gms.common.api.i_2 apiClient,
      @NonNull MediaQueueItem[] items,
      @Nullable JSONObject customData) {
    return apiClient.m(new e2_2(this, apiClient, items, customData));
  }

  /**
   * Like the other queue calls, C does no checking here; any validation belongs to the operation
   * object when it runs.
   */
  @NonNull
  public com.google.android.gms.common.api.l_2<a_2> C(
      @NonNull com.google.android.gms.common.api.i_2 apiClient,
      @NonNull int[] itemIds,
      int beforeIndex,
      @Nullable JSONObject customData)
      throws IllegalArgumentException {
    return apiClient.m(new g2_2(this, apiClient, itemIds, beforeIndex, customData));
  }

  @NonNull
  public com.google.android.gms.common.api.l_2<a_2> v(
      @NonNull com.google.android.gms.common.api.i_2 apiClient,
      @NonNull MediaQueueItem[] items,
      int rangeStartIndex,
      int relativeIndex,
      long presentationTimeUs,
      @Nullable JSONObject customData)
      throws IllegalArgumentException {
    return apiClient.m(
        new b2_2(
            this,
            apiClient,
            items,
            rangeStartIndex,
            relativeIndex,
            presentationTimeUs,
            customData));
  }

  /**
   * w is v with presentationTimeUs fixed at -1.
   */
  @NonNull
  public com.google.android.gms.common.api.l_2<a_2> w(
      @NonNull com.google.android.gms.common.api.i_2 apiClient,
      @NonNull MediaQueueItem[] items,
      int rangeStartIndex,
      int relativeIndex,
      @Nullable JSONObject customData)
      throws IllegalArgumentException {
    return v(apiClient, items, rangeStartIndex, relativeIndex, -1, customData);
  }

  /**
   * Index checks happen later, inside n2_2.D, against the status that is current when it runs, not
   * when x is called.
   */
  @NonNull
  public com.google.android.gms.common.api.l_2<a_2> x(
      @NonNull com.google.android.gms.common.api.i_2 apiClient,
      int queueItemId,
      int absoluteIndex,
      @Nullable JSONObject customData) {
    return apiClient.m(new n2_2(this, apiClient, queueItemId, absoluteIndex, customData));
  }

  @NonNull
  public com.google.android.gms.common.api.l_2<a_2> A(
      @NonNull com.google.android.gms.common.api.i_2 apiClient,
      int itemId,
      @Nullable JSONObject customData) {
    return apiClient.m(new l2_2(this, apiClient, itemId, customData));
  }

  @NonNull
  public com.google.android.gms.common.api.l_2<a_2> D(
      @NonNull com.google.android.gms.common.api.i_2 apiClient,
      int value,
      @Nullable JSONObject customData) {
    return apiClient.m(new k2_2(this, apiClient, value, customData));
  }

  @NonNull
  public com.google.android.gms.common.api.l_2<a_2> B(
      @NonNull com.google.android.gms.common.api.i_2 apiClient,
      @NonNull int[] itemIds,
      @Nullable JSONObject customData)
      throws IllegalArgumentException {
    return apiClient.m(new f2_2(this, apiClient, itemIds, customData));
  }

  @NonNull
  public com.google.android.gms.common.api.l_2<a_2> y(
      @NonNull com.google.android.gms.common.api.i_2 apiClient,
      @Nullable JSONObject customData) {
    return apiClient.m(new i2_2(this, apiClient, customData));
  }

  @NonNull
  public com.google.android.gms.common.api.l_2<a_2> z(
      @NonNull com.google.android.gms.common.api.i_2 apiClient,
      @Nullable JSONObject customData) {
    return apiClient.m(new h2_2(this, apiClient, customData));
  }

  @NonNull
  public com.google.android.gms.common.api.l_2<a_2> F(
      @NonNull com.google.android.gms.common.api.i_2 apiClient) {
    return apiClient.m(new w2_2(this, apiClient));
  }

  /**
   * G seeks with resumeState 0 and H with the caller's value; both pass null custom data to I.
   */
  @NonNull
  public com.google.android.gms.common.api.l_2<a_2> G(
      @NonNull com.google.android.gms.common.api.i_2 apiClient, long position) {
    return I(apiClient, position, 0, null);
  }

  @NonNull
  public com.google.android.gms.common.api.l_2<a_2> H(
      @NonNull com.google.android.gms.common.api.i_2 apiClient,
      long position,
      int seekState) {
    return I(apiClient, position, seekState, null);
  }

  @NonNull
  public com.google.android.gms.common.api.l_2<a_2> I(
      @NonNull com.google.android.gms.common.api.i_2 apiClient,
      long position,
      int resumeState,
      @Nullable JSONObject customData) {
    return apiClient.m(new t2_2(this, apiClient, position, resumeState, customData));
  }

  /**
   * The track id array is passed to z1_2 as given.
   */
  @NonNull
  public com.google.android.gms.common.api.l_2<a_2> J(
      @NonNull com.google.android.gms.common.api.i_2 apiClient, @NonNull long[] trackIds) {
    return apiClient.m(new z1_2(this, apiClient, trackIds));
  }

  /**
   * Setting null clears the listener, and the matching helper among Z, a0, b0 and c0 then does
   * nothing.
   */
  public void K(@Nullable b_2 listener) {
    this.f = listener;
  }

  public void L(@Nullable c_2 listener) {
    this.d = listener;
  }

  public void M(@Nullable d_2 listener) {
    this.e = listener;
  }

  public void N(@Nullable e_2 listener) {
    this.g = listener;
  }

  /**
   * O and Q, like T, pass null custom data to the fuller overload.
   */
  @NonNull
  public com.google.android.gms.common.api.l_2<a_2> O(
      @NonNull com.google.android.gms.common.api.i_2 apiClient, boolean autoplay) {
    return P(apiClient, autoplay, null);
  }

  @NonNull
  public com.google.android.gms.common.api.l_2<a_2> P(
      @NonNull com.google.android.gms.common.api.i_2 apiClient,
      boolean autoplay,
      @Nullable JSONObject customData) {
    return apiClient.m(new v2_2(this, apiClient, autoplay, customData));
  }

  @NonNull
  public com.google.android.gms.common.api.l_2<a_2> Q(
      @NonNull com.google.android.gms.common.api.i_2 apiClient, double playbackRate)
      throws IllegalArgumentException {
    return R(apiClient, playbackRate, null);
  }

  @NonNull
  public com.google.android.gms.common.api.l_2<a_2> R(
      @NonNull com.google.android.gms.common.api.i_2 apiClient,
      double playbackRate,
      @Nullable JSONObject customData)
      throws IllegalArgumentException {
    return apiClient.m(new u2_2(this, apiClient, playbackRate, customData));
  }

  @NonNull
  public com.google.android.gms.common.api.l_2<a_2> S(
      @NonNull com.google.android.gms.common.api.i_2 apiClient,
      @NonNull TextTrackStyle style) {
    return apiClient.m(new a2_2(this, apiClient, style));
  }

  @NonNull
  public com.google.android.gms.common.api.l_2<a_2> T(
      @NonNull com.google.android.gms.common.api.i_2 apiClient) {
    return U(apiClient, null);
  }

  @NonNull
  public com.google.android.gms.common.api.l_2<a_2> U(
      @NonNull com.google.android.gms.common.api.i_2 apiClient,
      @Nullable JSONObject customData) {
    return apiClient.m(new r2_2(this, apiClient, customData));
  }

  /**
   * Result type of every request method: a_2 extends q_2 and adds optional JSON from S.
   */
  @Deprecated
  public interface a_2 extends com.google.android.gms.common.api.q_2 {
    @Nullable
    JSONObject S();
  }

  @Deprecated
  public interface c_2 {
    void c();
  }

  @Deprecated
  public interface d_2 {
    void b();
  }

  @Deprecated
  public interface b_2 {
    void a();
  }

  @Deprecated
  public interface e_2 {
    void d();
  }

  // Returns the queue index of the item with the given id, or -1 if it is not in the queue.
  static int V(n_2 client, int itemId) {
    // A null status short-circuits to -1, so callers cannot tell a missing status from a missing
    // id.
    MediaStatus status = client.d();
    if (status != null) {
      // Linear scan from index 0 up to Gh(). Null entries are skipped, and the first index whose
      // x8() equals itemId wins, so a duplicate id yields its earliest position; example: ids [5,
      // 9, 9] with itemId 9 return 1.
      for (int i = 0; i < status.Gh(); i++) {
        MediaQueueItem item = status.Eh(i);
        if (item != null && item.x8() == itemId) {
          return i;
        }
      }
    }
    return -1;
  }

  /**
   * Returns the y2_2 instance registered with b in the constructor.
   */
  static y2_2 W(n_2 client) {
    return client.c;
  }

  /**
   * Used by n2_2 and o2_2 to reach the channel created in the constructor.
   */
  static q_2 X(n_2 client) {
    return client.b;
  }

  /**
   * o2_2 synchronizes on this object while sending a load.
   */
  static Object Y(n_2 client) {
    return client.a;
  }

  // The following notify the listener set through K, L, M and N respectively, if any.
  static void Z(n_2 client) {
    // The field is copied to a local so the null check and the call see the same listener even if
    // K replaces it in between; the other three helpers do the same.
    var listener = client.f;
    if (listener != null) {
      listener.a();
    }
  }

  static void a0(n_2 client) {
    var listener = client.d;
    if (listener != null) {
      listener.c();
    }
  }

  static void b0(n_2 client) {
    var listener = client.e;
    if (listener != null) {
      listener.b();
    }
  }

  static void c0(n_2 client) {
    var listener = client.g;
    if (listener != null) {
      listener.d();
    }
  }
}
