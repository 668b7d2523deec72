/*
 * One-argument configuration function: it casts its argument to AssemConfigBase, sets the config's
 * type to the KClass of ShareCoinIncentiveComponent, and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.panel.share.ShareCoinIncentiveComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShareCoinComponentBinder extends LambdaBase implements Function1 {

    public ShareCoinComponentBinder() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        AssemConfigBase assemConfigBase = (AssemConfigBase) obj;
        assemConfigBase.type = ReflectionFactoryHolder.createKClass(ShareCoinIncentiveComponent.class);
        return Unit.INSTANCE;
    }
}
