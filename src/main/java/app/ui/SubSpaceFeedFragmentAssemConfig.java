package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.feed.view.assem.SubSpaceFeedAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Configuration callback that sets the scope it receives to the SubSpaceFeedAssem Kotlin class and
 * view id hds, the same binding that the dialog and sheet configs use.
 */
public final class SubSpaceFeedFragmentAssemConfig extends LambdaBase implements Function1 {
    public SubSpaceFeedFragmentAssemConfig() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        AssemConfig2 scope = (AssemConfig2) obj;
        scope.assemType = ReflectionFactoryHolder.createKClass(SubSpaceFeedAssem.class);
        scope.viewId = com.ss.android.ugc.tiktok.lite.R.id.hds;
        return Unit.INSTANCE;
    }
}
