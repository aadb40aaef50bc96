/*
 * Implements the o_2 callbacks for an n_2 parent. f, i, k and l forward to the static n_2 methods
 * b0, c0, Z and a0 with parent, and the other nine callbacks are left empty.
 */
package com.google.android.gms.cast;

import java.util.List;

final class RemoteMediaPlayerListener implements com.google.android.gms.cast.internal.o_2 {
    final n_2 parent;

    RemoteMediaPlayerListener(n_2 parent) {
        this.parent = parent;
    }

    @Override
    public final void c() {
    }

    @Override
    public final void d() {
    }

    @Override
    public final void f() {
        n_2.b0(parent);
    }

    @Override
    public final void i() {
        n_2.c0(parent);
    }

    @Override
    public final void j(int[] iArr, int i) {
    }

    @Override
    public final void k() {
        n_2.Z(parent);
    }

    @Override
    public final void l() {
        n_2.a0(parent);
    }

    @Override
    public final void m(int[] iArr) {
    }

    @Override
    public final void n(int[] iArr) {
    }

    @Override
    public final void o(MediaError mediaError) {
    }

    @Override
    public final void p(MediaQueueItem[] mediaQueueItemArr) {
    }

    @Override
    public final void q(int[] iArr) {
    }

    /**
     * list, list2 and i are ignored, like the arguments of every other empty callback here.
     */
    @Override
    public final void r(List<Integer> list, List<Integer> list2, int i) {
    }
}
