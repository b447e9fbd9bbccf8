package I5;

/**
 * Stand-in for the merged compiled-form lambda class that app.arena2.ComposeSingletons wraps (its
 * kinds 7 and 8). Their bodies are not in the project's files and nothing composes those two
 * singletons, so each kind draws nothing.
 */
public final class q_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int kind;

    public q_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return kotlin.Unit.INSTANCE;
    }
}
