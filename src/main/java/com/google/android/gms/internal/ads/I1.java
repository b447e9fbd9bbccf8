/*
 * Implements Q0_2 by handing the work to one of two delegates, chosen lazily from the input. The
 * constructor argument fixes the pair: for 1 an f1_2 built for image/jpeg plus a J1_2 probe, for 0
 * an f1_2 built for image/heif plus an H1_2. Calls to f and g made before a delegate exists are
 * kept in c and e. The first h call probes the input, picks f or b as the delegate d, replays the
 * kept pair and output into it and from then on forwards every h call to d. f must be called
 * before the first h, because h requires c to be non-null.
 */
package com.google.android.gms.internal.ads;

import android.util.Pair;

import java.io.IOException;

public final class I1 implements Q0_2 {
    /**
     * Selects the branch in every method: 0 takes the H1_2 path and 1 the J1_2 path.
     */
    public final int a;
    public final f1_2 b;
    public final Q0_2 f;
    /**
     * Output received through f, held until a delegate is chosen and then handed to it.
     */
    public S0_2 c;
    /**
     * The chosen delegate, null until the first h call; the shown code sets it only when it is
     * still null, so it is never replaced.
     */
    public Q0_2 d;
    /**
     * Pair passed to g while d is still null, kept as boxed Longs, replayed into d once and then
     * cleared.
     */
    public Pair e;

    public I1(int i) {
        this.a = i;
        switch (i) {
            case 1:
                this.b = new f1_2(65496, "image/jpeg", 2);
                this.f = new J1_2();
                break;
            default: {
                this.b = new f1_2(-1, "image/heif", -1);
                this.f = new H1_2();
                break;
            }
        }
    }

    private final void a() {}

    @Override
    public final void c() {
        switch (this.a) {
            case 0:
                H1_2 m = (H1_2) this.f;
                m.c();
                return;
            default:
                return;
        }
    }

    @Override
    public final boolean e(R0_2 str) throws IOException {
        boolean z = false;
        int i = this.a;
        switch (i) {
            case 0:
                // Tries wG.l with true first; if that fails, sets the input's q field to 0 before
                // retrying with false.
                boolean v = wG.l(str, true);
                if (v) {
                    z = true;
                } else {
                    L0_2 m = (L0_2) str;
                    m.q = 0;
                    z = wG.l(str, false);
                }
                return z;
            default: {
                J1_2 m1 = (J1_2) this.f;
                boolean ok;
                // Asks the J1_2 probe first and falls back to b, after setting q to 0, only when
                // the probe rejects the input.
                if (m1.e(str)) {
                    ok = true;
                } else {
                    L0_2 m2 = (L0_2) str;
                    m2.q = 0;
                    ok = this.b.e(str);
                }
                return ok;
            }
        }
    }

    @Override
    public final void f(S0_2 output) {
        switch (this.a) {
            case 0:
                this.c = output;
                return;
            default: {
                this.c = output;
                return;
            }
        }
    }

    @Override
    public final void g(long l, long l2) {
        switch (this.a) {
            case 0: {
                Q0_2 d = this.d;
                // Forwards to the delegate when one exists; otherwise each call overwrites e, so
                // g(5, 7) followed by g(0, 0) before the first h leaves only (0, 0) to replay.
                if (d != null) {
                    d.g(l, l2);
                    return;
                } else {
                    this.e = Pair.create(l, l2);
                    return;
                }
            }
            default: {
                Q0_2 d1 = this.d;
                if (d1 != null) {
                    d1.g(l, l2);
                    return;
                } else {
                    this.e = Pair.create(l, l2);
                    return;
                }
            }
        }
    }

    @Override
    public final int h(R0_2 str, E.a_2 p) throws IOException {
        int i = this.a;
        switch (i) {
            case 0: {
                // First call only: choose the delegate, then bring it up to date before it reads.
                if (this.d == null) {
                    Q0_2 m2 = (H1_2) this.f;
                    m2.getClass();
                    // Probes with wG.l(str, true) rather than asking m2 directly; a pass picks the
                    // H1_2, a failure picks b.
                    boolean m3 = wG.l(str, true);
                    Q0_2 dd;
                    if (m3) {
                        dd = m2;
                    } else {
                        dd = this.b;
                    }
                    this.d = dd;
                    // k is called on the input once the choice is made, before the delegate's
                    // first read, for either choice.
                    str.k();
                    Pair pd = this.e;
                    // Replays the pair from an earlier g call into the new delegate, then clears e
                    // so it is replayed only once.
                    if (pd != null) {
                        Q0_2 dd2 = this.d;
                        Object first = pd.first;
                        long fl = ((Long) first).longValue();
                        Object second = this.e.second;
                        long sl = ((Long) second).longValue();
                        dd2.g(fl, sl);
                        this.e = null;
                    }
                    Q0_2 dd3 = this.d;
                    S0_2 g = this.c;
                    // getClass throws NullPointerException when f was never called, which is why f
                    // must come before the first h.
                    g.getClass();
                    dd3.f(g);
                }
                // Every h call, first or later, returns the delegate's result for the same input
                // and p.
                return this.d.h(str, p);
            }
            default: {
                if (this.d == null) {
                    J1_2 mm = (J1_2) this.f;
                    // Same setup as mode 0, except the J1_2 probe decides through its own e
                    // method.
                    boolean ed = mm.e(str);
                    Q0_2 dd;
                    if (ed) {
                        dd = mm;
                    } else {
                        dd = this.b;
                    }
                    this.d = dd;
                    str.k();
                    Pair pd2 = this.e;
                    if (pd2 != null) {
                        Q0_2 dd5 = this.d;
                        Object first = pd2.first;
                        long fl = ((Long) first).longValue();
                        Object second = this.e.second;
                        long sl = ((Long) second).longValue();
                        dd5.g(fl, sl);
                        this.e = null;
                    }
                    Q0_2 dd6 = this.d;
                    S0_2 g2 = this.c;
                    g2.getClass();
                    dd6.f(g2);
                }
                int result = this.d.h(str, p);
                return result;
            }
        }
    }
}
