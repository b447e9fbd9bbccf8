package d4;

import Y3.d_2;

import a4.p_2;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import b4.h_2;
import b4.n_2;

public final class c_2 extends h_2 {
    public final n_2 z;

    public c_2(Context context, Looper looper, z3.n_2 config, n_2 clientSettings, p_2 firstListener, p_2 secondListener) {
        super(context, looper, 270, config, firstListener, secondListener, 0);
        this.z = clientSettings;
    }

    @Override // b4.h_2
    public final int h() {
        return 203400000;
    }

    @Override // b4.h_2
    public final IInterface o(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        return localInterface instanceof a_2 ? (a_2) localInterface : new a_2(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService", 3);
    }

    @Override // b4.h_2
    public final d_2[] q() {
        return u4.b_2.b;
    }

    @Override // b4.h_2
    public final Bundle r() {
        this.z.getClass();
        return new Bundle();
    }

    @Override // b4.h_2
    public final String u() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override // b4.h_2
    public final String v() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override // b4.h_2
    public final boolean w() {
        return true;
    }
}
