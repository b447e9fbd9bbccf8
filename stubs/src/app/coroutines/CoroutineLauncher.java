package app.coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/** Stand-in for the coroutine builders as the Java files name them: launch(scope, context, block, mask) = launch$default (I5.z_2.u). */
public final class CoroutineLauncher {
    private CoroutineLauncher() {}

    public static Job launch(CoroutineScope scope, CoroutineContext context, Object block, int mask) {
        return I5.z_2.u(scope, context, block, mask);
    }
}
