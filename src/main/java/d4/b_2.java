package d4;

import Z3.e_2;
import Z3.f_2;

import android.content.Context;

import androidx.credentials.playservices.HiddenActivity;

import com.google.android.gms.internal.ads.rm;

public final class b_2 extends f_2 {
    public static final rm v;

    static {
        C3.a_2 factory = new C3.a_2(29);
        A4.b_2 key = new A4.b_2(5);
        v = new rm("ClientTelemetry.API", key, factory);
    }

    public b_2(Context context, HiddenActivity activity, rm api, Z3.b_2 options, e_2 settings) {
        super(context, activity, api, options, settings);
    }
}
