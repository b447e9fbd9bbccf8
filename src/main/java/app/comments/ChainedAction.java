/*
 * Runs a feedback step and then a stored action as one no-argument callback. All three id branches
 * do the same thing: perform(0) on the controller, then invoke the action, so the id changes
 * nothing.
 */
package app.comments;

public final class ChainedAction implements kotlin.jvm.functions.Function0 {
    public final int $id;
    public final input.FeedbackController $confirm;
    public final kotlin.jvm.functions.Function0 $action;

    public ChainedAction(input.FeedbackController feedbackController, kotlin.jvm.functions.Function0 noArgAction, int id) {
        this.$id = id;
        this.$confirm = feedbackController;
        this.$action = noArgAction;
    }

    @Override
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                // Feedback comes first; if perform throws, the action is never invoked.
                this.$confirm.perform(0);
                this.$action.invoke();
                break;
            case 1:
                this.$confirm.perform(0);
                this.$action.invoke();
                break;
            default:
                this.$confirm.perform(0);
                this.$action.invoke();
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
