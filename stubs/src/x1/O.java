// Stand-in for androidx.core's ViewPropertyAnimatorCompat (under the short name x1.O), named by the animator-set
// fragment merged into RewardAdManager, which no job reaches: a is the view, b() cancels, c(ms) sets
// the duration, d(listener) sets the listener.
package x1;

import android.view.View;
import java.lang.ref.WeakReference;

public class O {
    public WeakReference<View> a;

    public O(View view) {
        a = new WeakReference<>(view);
    }

    public void b() {
        View view = a.get();
        if (view != null) view.animate().cancel();
    }

    public void c(long duration) {
        View view = a.get();
        if (view != null) view.animate().setDuration(duration);
    }

    /**
     * The listener is dropped; ViewPropertyAnimatorCompat would attach it to the view's animator.
     */
    public void d(k.i_2 listener) {}
}
