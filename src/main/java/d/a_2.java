package d;

import X.X_2;

import c.t_2;

import y5.Function0;

public final class a_2 extends t_2 {
    public final X_2 d;

    public a_2(X_2 stateHolder, boolean flag) {
        super(flag);
        this.d = stateHolder;
    }

    @Override // c.t_2
    public final void a() {
        ((Function0) this.d.getValue()).invoke();
    }
}
