// Stand-in for androidx.appcompat's ViewPropertyAnimatorCompatSet proxy listener (under the short name k.i_2),
// named by the animator-set fragment merged into RewardAdManager, which no job reaches.
package k;

public final class i_2 implements x1.P {
    public final Object owner;

    public i_2(Object owner) {
        this.owner = owner;
    }
}
