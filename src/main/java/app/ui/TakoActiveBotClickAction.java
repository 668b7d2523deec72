/*
 * Deferred action that enters bot mode for an active bot item by launching EnterBotModeCoroutine
 * in a default coroutine scope. It passes on the tree entry, context, item and the history and
 * refresh flags.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.tako.botpage.actionbar.model.TakoActiveBotItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Launches a coroutine that handles the given active bot item.
 */
public final class TakoActiveBotClickAction extends LambdaBase implements Function0 {
    public final SearchTreeEntry treeEntry;
    public final Context context;
    public final TakoActiveBotItem item;
    public final boolean withHistory;
    public final boolean forceRefresh;

    public TakoActiveBotClickAction(Context context, SearchTreeEntry treeEntry, TakoActiveBotItem item, boolean withHistory, boolean forceRefresh) {
        super(0);
        this.treeEntry = treeEntry;
        this.context = context;
        this.item = item;
        this.withHistory = withHistory;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public final Object invoke() {
        // The launch is fire-and-forget: invoke does not wait for the coroutine, and errors inside
        // it do not reach the caller.
        CoroutineLauncher6.launch(
                CoroutineScopeFactory2.createDefaultScope(),
                null,
                null,
                new EnterBotModeCoroutine(this.treeEntry, this.context, this.item, this.withHistory, this.forceRefresh, null),
                3
        );
        // Returns Unit as required for a no-result function.
        return Unit.INSTANCE;
    }
}
