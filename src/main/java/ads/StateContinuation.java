/*
 * Continuation frame for PlusBillingManager.fetchMonthlyOffer. On resume, h saves the value, sets
 * the sign bit of stateFlags and re-enters that method.
 */
package ads;

public final class StateContinuation extends p5.c_2 {
    public final PlusBillingManager repository;
    public Object result;
    public int stateFlags;

    public StateContinuation(PlusBillingManager repository, p5.c_2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object h(Object result) {
        this.result = result;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.repository.fetchMonthlyOffer(this);
    }
}
