/*
 * Launches a suspending block with a callback on one static scope. Before launching, it notifies
 * IapService of the activity resolved from the context.
 */
package app.ui;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScopedLauncher {
    /**
     * Created once at class load and shared by every launch.
     */
    public static final ScopeHolder scope = CoroutineScopeFactory.create(JobFactory.create());

    public static final <T> void launch(Context context, Function1<? super Continuation<? super T>, ? extends Object> block, Function1<? super T, Unit> callback) {
        IapService.INSTANCE.onPreload(ViewUtils.getActivity(context));
        CoroutineLauncher.launch(scope, null, null, new IapScopeRunner(block, callback, null), 3);
    }
}
