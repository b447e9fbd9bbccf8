/*
 * Deferred callback whose behaviour is fixed by kind at construction. Kind 0 invokes the
 * UiActionTask. Any other kind logs an adapter-closed message and forwards a close call to the
 * wrapped ad object.
 */
package ads;

import android.os.RemoteException;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.Ad;
import com.google.android.gms.internal.ads.Bu;

public final class CallbackRunnable extends t3.t_2 {
    public final int kind;
    public final Object target;

    public CallbackRunnable(UiActionTask target) {
        super();
        kind = 0;
        this.target = target;
    }

    public final void c() {
        switch (kind) {
            case 0: {
                ((UiActionTask)target).invoke();
                break;
            }
            default: {
                Bu ad = (Bu) target;
                b4.u_2.d("#008 Must be called on the main UI thread.");
                E3.m_2.a("Adapter called onAdClosed.");
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    ((Ad) ad.m).c();
                } catch (RemoteException remoteException) {
                    // A RemoteException is logged and swallowed, so c() still returns normally
                    // instead of passing that exception on.
                    E3.m_2.i("#007 Could not call remote method.", remoteException);
                }
                break;
            }
        }
    }

    public CallbackRunnable(AbstractAdViewAdapter adapter, G3.j target) {
        super();
        // Kind 1 sends c() to the default branch, and only target is kept from the arguments.
        kind = 1;
        this.target = target;
    }
}
