package d4;

import android.os.IBinder;

import com.google.android.gms.internal.ads.m8;

public final class a_2 extends m8 {
    public a_2(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
