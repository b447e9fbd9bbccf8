/*
 * Binds every argument of one ActionRailKt.ActionRail call and makes that call when invoked with a
 * composer. The arguments are the creator handle, follow, like and save flags, four counts, an
 * optional record value, eight callbacks and a modifier. Unlike BrowserScreenLambda, which derives
 * counts from stats, this class adjusts no value: each is passed exactly as given.
 */
package app.comments;

public final class SettingsLambda implements kotlin.jvm.functions.Function2 {
    public final String $creatorHandle;
    public final boolean $isFollowed;
    public final boolean $isLiked;
    public final int $likeCount;
    public final int $commentCount;
    /**
     * Nullable: a game without a record passes null here, and it reaches the rail as null.
     */
    public final Long $recordValue;
    public final boolean $isSaved;
    public final int $saveCount;
    public final int $shareCount;
    public final kotlin.jvm.functions.Function0 $onClick;
    public final kotlin.jvm.functions.Function0 $onFollow;
    public final kotlin.jvm.functions.Function0 $onLike;
    public final kotlin.jvm.functions.Function0 $onSelectedGame;
    public final kotlin.jvm.functions.Function0 $onPendingGame;
    public final kotlin.jvm.functions.Function0 $onSave;
    public final kotlin.jvm.functions.Function0 $onJoin;
    public final kotlin.jvm.functions.Function0 $onTargetGame;
    public final androidx.compose.ui.Modifier $modifier;

    /**
     * The eight Function0 arguments map in order to $onClick, $onFollow, $onLike, $onSelectedGame,
     * $onPendingGame, $onSave, $onJoin and $onTargetGame. Swapping two compiles but wires a button
     * to the wrong action.
     */
    public SettingsLambda(String creatorHandle, boolean isFollowed, boolean isLiked, int likeCount, int commentCount, Long recordValue, boolean isSaved, int saveCount, int shareCount, kotlin.jvm.functions.Function0 noArgAction, kotlin.jvm.functions.Function0 noArgAction2, kotlin.jvm.functions.Function0 noArgAction3, kotlin.jvm.functions.Function0 noArgAction4, kotlin.jvm.functions.Function0 noArgAction5, kotlin.jvm.functions.Function0 noArgAction6, kotlin.jvm.functions.Function0 noArgAction7, kotlin.jvm.functions.Function0 noArgAction8, androidx.compose.ui.Modifier uiModifier, int i5) {
        this.$creatorHandle = creatorHandle;
        this.$isFollowed = isFollowed;
        this.$isLiked = isLiked;
        this.$likeCount = likeCount;
        this.$commentCount = commentCount;
        this.$recordValue = recordValue;
        this.$isSaved = isSaved;
        this.$saveCount = saveCount;
        this.$shareCount = shareCount;
        this.$onClick = noArgAction;
        this.$onFollow = noArgAction2;
        this.$onLike = noArgAction3;
        this.$onSelectedGame = noArgAction4;
        this.$onPendingGame = noArgAction5;
        this.$onSave = noArgAction6;
        this.$onJoin = noArgAction7;
        this.$onTargetGame = noArgAction8;
        this.$modifier = uiModifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        runtime.Composer composer = (runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // The changed value is always 1 run through X.b_2.B, whatever flags the caller had.
        int iB = X.b_2.B(1);
        // The modifier is passed here, and the last two ints are fixed zeros, where
        // BrowserScreenLambda passes null, 0 and 1 << 17.
        ActionRailKt.ActionRail(this.$creatorHandle, this.$isFollowed, this.$isLiked, this.$likeCount, this.$commentCount, this.$recordValue, this.$isSaved, this.$saveCount, this.$shareCount, this.$onClick, this.$onFollow, this.$onLike, this.$onSelectedGame, this.$onPendingGame, this.$onSave, this.$onJoin, this.$onTargetGame, this.$modifier, composer, iB, 0, 0);
        return kotlin.Unit.INSTANCE;
    }
}
