/*
 * Continuation frame for PlusBillingManager.queryActiveSubscription that holds a list, an iterator
 * and a billing client across suspensions. On resume, h stores the value, sets the sign bit of
 * stateFlags and re-enters that method with this frame.
 */
package ads;

import java.util.Iterator;
import java.util.List;

public final class IteratorContinuation extends p5.c_2 {
    public final PlusBillingManager repository;
    public int index;
    public List items;
    public Iterator iterator;
    public com.android.billingclient.api.BillingClient owner;
    public Object result;
    public int stateFlags;

    public IteratorContinuation(PlusBillingManager repository, p5.c_2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object h(Object result) {
        this.result = result;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.repository.queryActiveSubscription(this);
    }
}
