/*
 * Nests the detail empty slot inside a detail list assem. Each invoke passes a new DetailEmptyInit
 * config to Assembler.slot under the list assem given at construction, then returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.detail.view.assem.SubSpaceDetailListAssem;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubSpaceDetailListSlotInit extends LambdaBase implements Function1 {
    public final SubSpaceDetailListAssem $assem;

    @Override
    public final Object invoke(Object obj) {
        Assembler it = (Assembler) obj;
        it.slot(this.$assem, new DetailEmptyInit());
        return Unit.INSTANCE;
    }

    public SubSpaceDetailListSlotInit(SubSpaceDetailListAssem subSpaceDetailListAssem) {
        super(1);
        this.$assem = subSpaceDetailListAssem;
    }
}
