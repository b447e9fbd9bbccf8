/*
 * Tells a GameViewManager that its owner is gone when the disposable effect ends. Both id branches
 * call onOwnerDestroyed with the owner captured at construction, so the id has no effect.
 */
package app.comments;

import app.game.webview.GameViewManager;

public final class DisposeAction implements androidx.compose.runtime.DisposableEffectResult {
    public final int $id;
    public final GameViewManager $manager;
    public final Object $owner;

    public DisposeAction(GameViewManager gameViewManager, Object owner, int id) {
        this.$id = id;
        this.$manager = gameViewManager;
        this.$owner = owner;
    }

    @Override
    public final void dispose() {
        switch (this.$id) {
            case 0:
                this.$manager.onOwnerDestroyed(this.$owner);
                break;
            default:
                this.$manager.onOwnerDestroyed(this.$owner);
                break;
        }
    }
}
