package app.tips;

import app.arena2.ArenaActionCoroutine;
import app.events.RewardManager;
import j5.Unit;
import y5.Function0;
import y5.Function1;

public final class SubmitActionLambda implements Function0 {

    public final I5.w_2 ioDispatcher;
    public final X.X_2 bannerState;
    public final X.X_2 loadingFlag;
    public final Function1 callback;
    public final RewardManager manager;
    public final String resources;
    public final X.X_2 errorFlag;
    public final X.X_2 viewModel;

    public SubmitActionLambda(I5.w_2 coroutineScope, X.X_2 stateHolder, X.X_2 stateHolder2, Function1 callback, RewardManager rewardManager, String str, X.X_2 stateHolder3, X.X_2 stateHolder4) {
        this.ioDispatcher = coroutineScope;
        this.bannerState = stateHolder;
        this.loadingFlag = stateHolder2;
        this.callback = callback;
        this.manager = rewardManager;
        this.resources = str;
        this.errorFlag = stateHolder3;
        this.viewModel = stateHolder4;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Boolean bool = Boolean.TRUE;
        X.X_2 stateHolder = this.bannerState;
        // Both holders are set before the coroutine is created and handed to I5.z_2.u. The
        // coroutine receives the same holders, so it starts with bannerState TRUE and loadingFlag
        // null.
        stateHolder.setValue(bool);
        X.X_2 stateHolder2 = this.loadingFlag;
        stateHolder2.setValue(null);
        ArenaActionCoroutine arenaActionCoroutine = new ArenaActionCoroutine(this.callback, this.manager, this.resources, this.errorFlag, this.viewModel, stateHolder2, stateHolder, null);
        I5.z_2.u(this.ioDispatcher, null, arenaActionCoroutine, 3);
        return unit;
    }
}
