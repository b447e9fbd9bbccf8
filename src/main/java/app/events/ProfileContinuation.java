/*
 * Resume point for RewardManager.requestTicket: h saves the result, sets label's sign bit and
 * calls requestTicket again with a null first argument and this object.
 */
package app.events;

public final class ProfileContinuation extends p5.c_2 {
    public Object result;
    public int label;
    public final RewardManager this$0;

    public ProfileContinuation(RewardManager rewardManager, p5.c_2 continuation) {
        super(continuation);
        this.this$0 = rewardManager;
    }

    @Override
    public final Object h(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.requestTicket(null, this);
    }
}
