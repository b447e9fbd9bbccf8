package app.comments;

/**
 * Captures the full ActionRail argument list so the rail can be run again with identical inputs.
 */
public final class SettingsLambda implements functions.SuspendFunction2 {
    public final String $creatorHandle;
    public final boolean $isFollowed;
    public final boolean $isLiked;
    public final int $likeCount;
    public final int $commentCount;
    public final Long $recordValue;
    public final boolean $isSaved;
    public final int $saveCount;
    public final int $shareCount;
    public final functions.NoArgAction $onClick;
    public final functions.NoArgAction $onFollow;
    public final functions.NoArgAction $onLike;
    public final functions.NoArgAction $onSelectedGame;
    public final functions.NoArgAction $onPendingGame;
    public final functions.NoArgAction $onSave;
    public final functions.NoArgAction $onJoin;
    public final functions.NoArgAction $onTargetGame;
    public final ui.UiModifier $modifier;

    /**
     * The constructor is positional with many same-typed callbacks. Swapping two of them still
     * compiles but wires the wrong button, and the final int is not kept.
     */
    public SettingsLambda(String str, boolean z, boolean z2, int i, int i2, Long l, boolean z3, int i3, int i4, functions.NoArgAction noArgAction, functions.NoArgAction noArgAction2, functions.NoArgAction noArgAction3, functions.NoArgAction noArgAction4, functions.NoArgAction noArgAction5, functions.NoArgAction noArgAction6, functions.NoArgAction noArgAction7, functions.NoArgAction noArgAction8, ui.UiModifier uiModifier, int i5) {
        this.$creatorHandle = str;
        this.$isFollowed = z;
        this.$isLiked = z2;
        this.$likeCount = i;
        this.$commentCount = i2;
        // May be null when no record existed for the game.
        this.$recordValue = l;
        this.$isSaved = z3;
        this.$saveCount = i3;
        this.$shareCount = i4;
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
        // Passes only the lowest bit as the changed mask, ignoring any flags the caller first had.
        // No modifier default mask is sent.
        int iB = runtime.ComposeUtils.updateChangedFlags(1);
        // The order must match ActionRail exactly: save count before share count, then the eight
        // callbacks and the modifier.
        ActionRailKt.ActionRail(this.$creatorHandle, this.$isFollowed, this.$isLiked, this.$likeCount, this.$commentCount, this.$recordValue, this.$isSaved, this.$saveCount, this.$shareCount, this.$onClick, this.$onFollow, this.$onLike, this.$onSelectedGame, this.$onPendingGame, this.$onSave, this.$onJoin, this.$onTargetGame, this.$modifier, composer, iB);
        return lang.Unit.INSTANCE;
    }
}
