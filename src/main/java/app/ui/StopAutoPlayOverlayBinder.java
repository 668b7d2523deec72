/*
 * A one-argument lambda that binds a StopAutoPlayOverlayAssem slot to the root view, with the
 * default slot policy. The state it stores comes from FeedVideoAssem.toActiveState applied to
 * ACTIVE, so the overlay slot is registered in the active state.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.FeedVideoAssem;
import com.ss.android.ugc.aweme.feed.assem.compliance.StopAutoPlayOverlayAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StopAutoPlayOverlayBinder extends LambdaBase implements Function1 {
    public final FeedVideoAssem assem;

    @Override
    public final Object invoke(Object obj) {
        ReusedUISlotAssemHolder lambdaBinding = (ReusedUISlotAssemHolder) obj;
        // getClass serves only to make a null captured assem throw NullPointerException before any
        // field is set.
        assem.getClass();
        lambdaBinding.policy = AssemSlotKey.DEFAULT_POLICY;
        lambdaBinding.assemType = ReflectionFactoryHolder.createKClass(StopAutoPlayOverlayAssem.class);
        lambdaBinding.viewId = R.id.view_rootview;
        FeedVideoAssem feedVideoAssem = assem;
        AssemActiveState activeState = AssemActiveState.ACTIVE;
        feedVideoAssem.getClass();
        lambdaBinding.activeState = FeedVideoAssem.toActiveState(activeState);
        return Unit.INSTANCE;
    }

    public StopAutoPlayOverlayBinder(FeedVideoAssem feedVideoAssem) {
        super(1);
        this.assem = feedVideoAssem;
    }
}
