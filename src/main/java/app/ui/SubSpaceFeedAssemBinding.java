/*
 * Sets SubSpaceFeedAssem and view id hds on the binding scope. SubSpaceFeedDialogFragmentInstaller
 * uses it for the dialog fragment.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.feed.view.assem.SubSpaceFeedAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubSpaceFeedAssemBinding extends LambdaBase implements Function1<AssemBindingScopeWithBehaviorKt, Unit> {
    public SubSpaceFeedAssemBinding() {
        super(1);
    }

    @Override
    public Unit invoke(AssemBindingScopeWithBehaviorKt assembBinding) {
        // SubSpaceFeedFragmentBinding writes the same two values, so both fragment kinds bind the
        // feed assem to the same view id.
        assembBinding.type = KClassFactory.createKClass(SubSpaceFeedAssem.class);
        assembBinding.viewId = com.ss.android.ugc.tiktok.lite.R.id.hds;
        return Unit.INSTANCE;
    }
}
