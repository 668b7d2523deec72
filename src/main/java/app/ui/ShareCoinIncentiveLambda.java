/*
 * One-argument callback that ignores its argument and launches ShareCoinCoroutine for the held
 * share component on an IO-dispatcher scope.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.panel.share.ShareCoinIncentiveComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShareCoinIncentiveLambda extends LambdaBase implements Function1 {
    public final ShareCoinIncentiveComponent component;

    @Override
    public final Object invoke(Object obj) {
        MainCoroutineDispatcher mainDispatcher = Dispatchers2.MAIN;
        CoroutineScope scope = CoroutineScopeFactory.create(IoDispatcher.INSTANCE);
        CoroutineLauncher4.launch(scope, null, null, new ShareCoinCoroutine(this.component, null), 3);
        // Returns Unit without waiting for the coroutine, which runs on its own.
        return Unit.INSTANCE;
    }

    public ShareCoinIncentiveLambda(ShareCoinIncentiveComponent shareCoinIncentiveComponent) {
        super(1);
        this.component = shareCoinIncentiveComponent;
    }
}
