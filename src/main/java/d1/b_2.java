package d1;

import X.C_2;
import X.f0_2;

import Y0.l_2;

import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import b1.i_2;

import p0.e_2;

import q0.E_2;

public final class b_2 extends CharacterStyle implements UpdateAppearance {
    public final E_2 l;
    public final float m;
    public final f0_2 n;
    public final C_2 o;

    public b_2(E_2 fill, float alpha) {
        this.l = fill;
        this.m = alpha;
        e_2 initialValue = new e_2(9205357640488583168L);
        f0_2 state = X.b_2.t(initialValue);
        this.n = state;
        l_2 shaderSource = new l_2(2, this);
        C_2 produced = X.b_2.p(shaderSource);
        this.o = produced;
    }

    @Override // android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
        i_2.b(textPaint, this.m);
        Shader shader = (Shader) this.o.getValue();
        textPaint.setShader(shader);
    }
}
