/*
 * Builds the action rail for one game card. It reads the followed-handles set and the records map
 * from two State values, then derives the displayed counts from the game's stats. It then creates
 * the click callbacks the rail needs, each capturing the game and, where needed, the user store,
 * reward manager, context or one of three mutable state holders. The caller owns all five states:
 * this class only reads the two State values and hands the MutableState holders on to
 * GameStateAction.
 */
package app.comments;

import android.content.Context;

import app.arena2.FieldInvokeAction;
import app.events.RewardManager;
import app.tips.JoinBinder;
import app.tournament.Game;
import app.tournament.GameRecord;
import app.tournament.GameStats;
import app.tournament.UserStore;

import java.util.Map;
import java.util.Set;

public final class BrowserScreenLambda implements kotlin.jvm.functions.Function2 {
    public final Game $game;
    public final GameStats $stats;
    public final boolean $isLiked;
    public final boolean $isSaved;
    public final kotlin.jvm.functions.Function1 $onClick;
    public final UserStore $userStore;
    public final RewardManager $rewardManager;
    public final Context $context;
    /**
     * Both State values are read with getValue inside invoke, so the Set and Map are fresh on each
     * run rather than captured at construction.
     */
    public final androidx.compose.runtime.State $followedHandles$delegate;
    public final androidx.compose.runtime.State $records$delegate;
    /**
     * These three holders are never read here; each goes to a GameStateAction, tagged 1, 2 and 3
     * in that order.
     */
    public final androidx.compose.runtime.MutableState $selectedGame$delegate;
    public final androidx.compose.runtime.MutableState $pendingGame$delegate;
    public final androidx.compose.runtime.MutableState $targetGame$delegate;

    public BrowserScreenLambda(Game game2, GameStats gameStats, boolean isLiked, boolean isSaved, kotlin.jvm.functions.Function1 valueAction, UserStore userStore, RewardManager rewardManager, Context context, androidx.compose.runtime.State mutableBooleanState, androidx.compose.runtime.State mutableBooleanState2, androidx.compose.runtime.MutableState stateHolder, androidx.compose.runtime.MutableState stateHolder2, androidx.compose.runtime.MutableState stateHolder3) {
        this.$game = game2;
        this.$stats = gameStats;
        this.$isLiked = isLiked;
        this.$isSaved = isSaved;
        this.$onClick = valueAction;
        this.$userStore = userStore;
        this.$rewardManager = rewardManager;
        this.$context = context;
        this.$followedHandles$delegate = mutableBooleanState;
        this.$records$delegate = mutableBooleanState2;
        this.$selectedGame$delegate = stateHolder;
        this.$pendingGame$delegate = stateHolder2;
        this.$targetGame$delegate = stateHolder3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Game game2 = this.$game;
        String creatorHandle = game2.creatorHandle;
        runtime.Composer composer = (runtime.Composer) obj;
        int i = (Integer) obj2;
        // shouldExecute gets bit 0 of the flags and whether the low two bits differ from 2. For
        // example, flags 2 give (0, false) and flags 3 give (1, true). When it returns false, the
        // else branch skips the whole group.
        if (composer.shouldExecute(i & 1, (i & 3) != 2)) {
            // True when the creator handle is in the followed set, which drives the follow state
            // shown in the rail.
            boolean zContains = ((Set) this.$followedHandles$delegate.getValue()).contains(creatorHandle);
            GameStats gameStats = this.$stats;
            // The shown like count is the stored count plus one when $isLiked. For example,
            // likeCount 10 with isLiked true gives 11. Saves follow the same rule below.
            int i2 = gameStats.likeCount + (this.$isLiked ? 1 : 0);
            int i3 = gameStats.commentCount;
            int i4 = gameStats.shareCount;
            // A game with no entry in the records map yields null, passed to the rail as a null
            // Long; otherwise the record's value is boxed.
            GameRecord gameRecord = (GameRecord) ((Map) this.$records$delegate.getValue()).get(game2.id);
            Long lValueOf = gameRecord != null ? Long.valueOf(gameRecord.value) : null;
            int i5 = gameStats.saveCount + (this.$isSaved ? 1 : 0);
            kotlin.jvm.functions.Function1 valueAction = this.$onClick;
            // Each callback is remembered and only rebuilt when one of its inputs changed.
            boolean zGAndY = composer.changed(valueAction) | composer.changed(game2);
            // The eight remembered callbacks are read from the composer in a fixed sequence, so
            // adding, removing or reordering one of these blocks changes which stored value each
            // block gets back.
            Object objL = composer.rememberedValue();
            Object composerSlot = androidx.compose.runtime.Composer.Companion.getEmpty();
            // The empty sentinel means this slot holds nothing yet, as on the first run, so a
            // callback is built even when no input changed.
            if (zGAndY || objL == composerSlot) {
                objL = new FieldInvokeAction(valueAction, game2, 5);
                composer.updateRememberedValue(objL);
            }
            kotlin.jvm.functions.Function0 noArgAction = (kotlin.jvm.functions.Function0) objL;
            UserStore userStore = this.$userStore;
            boolean zI = composer.changedInstance(userStore) | composer.changed(game2);
            Object objL2 = composer.rememberedValue();
            if (zI || objL2 == composerSlot) {
                // ClickAction tag 0 toggles follow for the creator handle. It captures the store
                // instance and the game, which is why both are checked.
                objL2 = new ClickAction(userStore, game2, 0);
                composer.updateRememberedValue(objL2);
            }
            kotlin.jvm.functions.Function0 noArgAction2 = (kotlin.jvm.functions.Function0) objL2;
            boolean zI2 = composer.changedInstance(userStore) | composer.changed(game2);
            Object objL3 = composer.rememberedValue();
            if (zI2 || objL3 == composerSlot) {
                // Tag 1 toggles the like for the game id.
                objL3 = new ClickAction(userStore, game2, 1);
                composer.updateRememberedValue(objL3);
            }
            kotlin.jvm.functions.Function0 noArgAction3 = (kotlin.jvm.functions.Function0) objL3;
            boolean zG = composer.changed(game2);
            Object objL4 = composer.rememberedValue();
            if (zG || objL4 == composerSlot) {
                // GameStateAction captures only the game and a holder that is a constructor-time
                // field, so only a change of game rebuilds it.
                objL4 = new GameStateAction(game2, this.$selectedGame$delegate, 1);
                composer.updateRememberedValue(objL4);
            }
            kotlin.jvm.functions.Function0 noArgAction4 = (kotlin.jvm.functions.Function0) objL4;
            boolean zG2 = composer.changed(game2);
            Object objL5 = composer.rememberedValue();
            if (zG2 || objL5 == composerSlot) {
                objL5 = new GameStateAction(game2, this.$pendingGame$delegate, 2);
                composer.updateRememberedValue(objL5);
            }
            kotlin.jvm.functions.Function0 noArgAction5 = (kotlin.jvm.functions.Function0) objL5;
            boolean zI3 = composer.changedInstance(userStore) | composer.changed(game2);
            Object objL6 = composer.rememberedValue();
            if (zI3 || objL6 == composerSlot) {
                // Tag 2 toggles the save for the game id.
                objL6 = new ClickAction(userStore, game2, 2);
                composer.updateRememberedValue(objL6);
            }
            kotlin.jvm.functions.Function0 noArgAction6 = (kotlin.jvm.functions.Function0) objL6;
            boolean zI4 = composer.changedInstance(userStore) | composer.changed(game2);
            RewardManager rewardManager = this.$rewardManager;
            // JoinBinder captures store, game, reward manager and context, so a change in any of
            // the four rebuilds it.
            boolean zI5 = zI4 | composer.changedInstance(rewardManager);
            Context context = this.$context;
            boolean zI6 = zI5 | composer.changedInstance(context);
            Object objL7 = composer.rememberedValue();
            if (zI6 || objL7 == composerSlot) {
                objL7 = new JoinBinder(userStore, game2, rewardManager, context, 4);
                composer.updateRememberedValue(objL7);
            }
            kotlin.jvm.functions.Function0 noArgAction7 = (kotlin.jvm.functions.Function0) objL7;
            boolean zG3 = composer.changed(game2);
            Object objL8 = composer.rememberedValue();
            if (zG3 || objL8 == composerSlot) {
                objL8 = new GameStateAction(game2, this.$targetGame$delegate, 3);
                composer.updateRememberedValue(objL8);
            }
            // The counts and flags derived above go first, then the eight callbacks in the order
            // they were built, then null, the composer and three fixed ints.
            ActionRailKt.ActionRail(creatorHandle, zContains, this.$isLiked, i2, i3, lValueOf, this.$isSaved, i5, i4, noArgAction, noArgAction2, noArgAction3, noArgAction4, noArgAction5, noArgAction6, noArgAction7, (kotlin.jvm.functions.Function0) objL8, null, composer, 0, 0, 1 << 17);
        } else {
            // No remembered slot is read or rebuilt on a skipped run.
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
