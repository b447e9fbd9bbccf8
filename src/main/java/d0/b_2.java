package d0;

import F5.f_2;

import a0.e_2;

import c0.c_2;

import java.util.Iterator;

import k5.h_2;

public final class b_2 extends h_2 implements e_2 {
    public static final b_2 o = new b_2(e0.b_2.a, e0.b_2.a, c_2.n);
    public final Object l;
    public final Object m;
    public final c_2 n;

    public b_2(Object start, Object end, c_2 map) {
        this.l = start;
        this.m = end;
        this.n = map;
    }

    @Override // k5.h_2
    public final int c() {
        return this.n.m;
    }

    @Override // k5.h_2
    public final boolean contains(Object obj) {
        return this.n.containsKey(obj);
    }

    @Override // k5.h_2
    public final Iterator iterator() {
        return new f_2(this.l, this.n);
    }
}
