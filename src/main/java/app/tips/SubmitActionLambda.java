/*
 * Starts a submit action. invoke sets one holder to true and clears another, then builds an
 * ArenaActionCoroutine from the callback, manager, string and all four holders and hands it, with
 * the scope, to I5.z_2.u. The coroutine receives loadingFlag and bannerState as its last two
 * holders, after errorFlag and viewModel.
 */
package app.tips;

import app.arena2.ArenaActionCoroutine;
import app.events.RewardManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SubmitActionLambda implements Function0<Unit> {

    /**
     * Holds the CoroutineScope that is given to I5.z_2.u.
     */
    public final kotlinx.coroutines.CoroutineScope ioDispatcher;
    public final androidx.compose.runtime.MutableState bannerState;
    public final androidx.compose.runtime.MutableState loadingFlag;
    public final Function1 callback;
    public final RewardManager manager;
    public final String resources;
    public final androidx.compose.runtime.MutableState errorFlag;
    public final androidx.compose.runtime.MutableState viewModel;

    public SubmitActionLambda(kotlinx.coroutines.CoroutineScope coroutineScope, androidx.compose.runtime.MutableState stateHolder, androidx.compose.runtime.MutableState stateHolder2, Function1 callback, RewardManager rewardManager, String str, androidx.compose.runtime.MutableState stateHolder3, androidx.compose.runtime.MutableState stateHolder4) {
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
    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;
        Boolean bool = Boolean.TRUE;
        androidx.compose.runtime.MutableState stateHolder = this.bannerState;
        // Both writes happen before the coroutine object is created, so anything it later reads
        // from these holders already reflects true and null.
        stateHolder.setValue(bool);
        androidx.compose.runtime.MutableState stateHolder2 = this.loadingFlag;
        stateHolder2.setValue(null);
        ArenaActionCoroutine arenaActionCoroutine = new ArenaActionCoroutine(this.callback, this.manager, this.resources, this.errorFlag, this.viewModel, stateHolder2, stateHolder, null);
        I5.z_2.u(this.ioDispatcher, null, arenaActionCoroutine, 3);
        return unit;
    }
}
