/*
 * Sets SubSpaceFeedAssem and view id hds on the binding scope for SubSpaceFeedFragmentInstaller.
 * Its values match SubSpaceFeedAssemBinding, which serves the dialog fragment.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.feed.view.assem.SubSpaceFeedAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubSpaceFeedFragmentBinding extends LambdaBase implements Function1<AssemBindingScopeWithBehaviorKt, Unit> {
    /**
     * The 1 matches the single parameter of invoke.
     */
    public SubSpaceFeedFragmentBinding() {
        super(1);
    }

    @Override
    public Unit invoke(AssemBindingScopeWithBehaviorKt assembBinding) {
        assembBinding.type = KClassFactory.createKClass(SubSpaceFeedAssem.class);
        assembBinding.viewId = com.ss.android.ugc.tiktok.lite.R.id.hds;
        return Unit.INSTANCE;
    }
}
