/*
 * Keeps RewardManager.resolveClaim's locals in the L$ and J$0 fields across a suspension. On
 * resume, h saves the result, sets label's sign bit and calls resolveClaim again with this object,
 * passing null and zero for the other arguments.
 */
package app.events;

import app.tournament.RunTicket;
import app.game.webview.GameOver;

public final class LoadContinuation extends p5.c_2 {
    public String L$0;
    public GameOver L$1;
    public RunTicket L$2;
    public String L$3;
    public long J$0;
    public Object result;
    public int label;
    public final RewardManager this$0;

    public LoadContinuation(RewardManager rewardManager, p5.c_2 continuation) {
        super(continuation);
        this.this$0 = rewardManager;
    }

    @Override
    public final Object h(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return RewardManager.resolveClaim(this.this$0, null, 0L, null, this);
    }
}
