/*
 * Given an Assembler, registers a new DetailEmptyPageSetup under the SubSpaceDetailListAssem
 * supplied at construction, so that assem gets a DetailEmptyAssem in container R.id.gnq. Returns
 * Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.detail.view.assem.SubSpaceDetailListAssem;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubSpaceDetailListAssembly extends LambdaBase implements Function1 {
    /**
     * The owner here is an assem rather than a fragment.
     */
    public final SubSpaceDetailListAssem assem;

    public SubSpaceDetailListAssembly(SubSpaceDetailListAssem subSpaceDetailListAssem) {
        super(1);
        this.assem = subSpaceDetailListAssem;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Assembler) obj).registerAssem(this.assem, new DetailEmptyPageSetup());
        return Unit.INSTANCE;
    }
}
