/*
 * Continuation frame for PlusBillingManager.connectBilling that holds a Mutex and a billing
 * client. On resume, h saves the value, ORs Integer.MIN_VALUE into stateFlags (which leaves the
 * lower bits intact) and re-enters connectBilling with this frame.
 */
package ads;

import kotlinx.coroutines.sync.Mutex;

public final class MutexContinuation extends p5.c_2 {
    public final PlusBillingManager repository;
    public int index;
    public com.android.billingclient.api.BillingClient owner;
    public Mutex mutex;
    public Object result;
    public int stateFlags;

    public MutexContinuation(PlusBillingManager repository, p5.c_2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object h(Object result) {
        this.result = result;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.repository.connectBilling(this);
    }
}
