/*
 * Toggles one per-user flag for a game in the user store when invoked. The id picks which one: ids
 * 0 and 3 toggle follow for the creator handle, and ids 1 and 4 toggle like for the game id. Id 2,
 * or any other id, toggles save for the game id.
 */
package app.comments;

import app.tournament.Game;
import app.tournament.UserStore;

public final class ClickAction implements kotlin.jvm.functions.Function0 {
    public final int $id;
    public final UserStore $userStore;
    public final Game $game;

    public ClickAction(UserStore userStore, Game game2, int id) {
        this.$id = id;
        this.$userStore = userStore;
        this.$game = game2;
    }

    @Override
    public final Object invoke() {
        // Any id outside 0 to 4, including a negative one, falls to default and toggles save.
        switch (this.$id) {
            case 0:
                String str = this.$game.creatorHandle;
                this.$userStore.toggleFollow(str);
                break;
            case 1:
                String str2 = this.$game.id;
                this.$userStore.toggleLike(str2);
                break;
            case 2:
                String str3 = this.$game.id;
                this.$userStore.toggleSave(str3);
                break;
            case 3:
                String str4 = this.$game.creatorHandle;
                this.$userStore.toggleFollow(str4);
                break;
            case 4:
                String str5 = this.$game.id;
                this.$userStore.toggleLike(str5);
                break;
            default:
                String str6 = this.$game.id;
                this.$userStore.toggleSave(str6);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
