/*
 * Reloads a GameWebController when invoked. All three id branches are identical, so the id has no
 * effect on behavior.
 */
package app.comments;

import app.game.webview.GameWebController;

public final class ReleaseHandleAction implements kotlin.jvm.functions.Function0 {
    public final int $id;
    public final GameWebController $controller;

    public ReleaseHandleAction(GameWebController gameWebController, int id) {
        this.$id = id;
        this.$controller = gameWebController;
    }

    @Override
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                GameWebController gameWebController = this.$controller;
                // The constructor takes the controller without a check, so a null controller is
                // allowed and makes invoke do nothing.
                if (gameWebController != null) {
                    gameWebController.reload();
                }
                break;
            case 1:
                GameWebController gameWebController2 = this.$controller;
                if (gameWebController2 != null) {
                    gameWebController2.reload();
                }
                break;
            default:
                GameWebController gameWebController3 = this.$controller;
                if (gameWebController3 != null) {
                    gameWebController3.reload();
                }
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
