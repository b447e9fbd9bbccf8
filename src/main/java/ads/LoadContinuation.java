/*
 * Continuation frame for PlusBillingManager.acknowledgePurchase that keeps an acknowledge request
 * and a billing client. On resume, h records the value, sets the sign bit of stateFlags and calls
 * the method again with null leading arguments and this frame.
 */
package ads;

public final class LoadContinuation extends p5.c_2 {
    public final PlusBillingManager repository;
    public int count;
    public int index;
    public Object result;
    public com.android.billingclient.api.AcknowledgePurchaseParams request;
    public com.android.billingclient.api.BillingClient session;
    public int stateFlags;

    public LoadContinuation(PlusBillingManager repository, p5.c_2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object h(Object result) {
        this.result = result;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.repository.acknowledgePurchase(null, null, this);
    }
}
