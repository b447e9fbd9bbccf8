// Stand-in for androidx.core's ViewPropertyAnimatorListener (under the short name x1.P), named by the
// animator-set fragment merged into RewardAdManager.
package x1;

/**
 * Declares no methods; the real listener has onAnimationStart, onAnimationEnd and
 * onAnimationCancel.
 */
public interface P {}
