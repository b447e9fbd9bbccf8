// Stand-in for the Google Mobile Ads SDK's remote ad listener (obfuscated Ad), which no job reaches:
// c() reports the ad closed.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface Ad {
    void c() throws RemoteException;
}
