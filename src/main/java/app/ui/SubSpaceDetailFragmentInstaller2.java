/*
 * Binds the held SubSpaceDetailFragment through bindWithBehavior with a new
 * SubSpaceDetailListSetup, and makes no other binding.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.detail.view.fragment.SubSpaceDetailFragment;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubSpaceDetailFragmentInstaller2 extends LambdaBase implements Function1<Assembler, Unit> {

    public final SubSpaceDetailFragment fragment;

    public SubSpaceDetailFragmentInstaller2(SubSpaceDetailFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Assembler assembler) {
        // The dialog and sheet installers pass their own list configs at this point; this one
        // passes SubSpaceDetailListSetup instead.
        assembler.bindWithBehavior(fragment, new SubSpaceDetailListSetup());
        return Unit.INSTANCE;
    }
}
