/*
 * Function1 that adds one content assem to the captured subscription SubSpaceFeedFragment via the
 * given Assembler, using a SubSpacePostCategoryInit for the same fragment.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.feed.view.fragment.SubSpaceFeedFragment;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubSpaceFeedAssembler extends LambdaBase implements Function1 {
    public final SubSpaceFeedFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        Assembler assembler = (Assembler) obj;
        SubSpaceFeedFragment fragment = this.fragment;
        // This fragment type lives in the subscription package, which is why
        // SubSpacePostCategoryInit rather than the pgcsubscription variant is used.
        assembler.addContentAssem(fragment, new SubSpacePostCategoryInit(fragment));
        return Unit.INSTANCE;
    }

    public SubSpaceFeedAssembler(SubSpaceFeedFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
