/*
 * Given an Assembler, registers a new UserRecommendFunctionSetup under the
 * SubGiftUserRecommendListSheet supplied at construction, then returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.giftsubv2.view.fragment.SubGiftUserRecommendListSheet;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubGiftUserRecommendFunctionAssembly extends LambdaBase implements Function1 {
    /**
     * Owner for the registration; SubGiftUserRecommendListAssembly registers a different setup,
     * UserRecommendLoadingSetup, against the same sheet type.
     */
    public final SubGiftUserRecommendListSheet sheet;

    public SubGiftUserRecommendFunctionAssembly(SubGiftUserRecommendListSheet subGiftUserRecommendListSheet) {
        super(1);
        this.sheet = subGiftUserRecommendListSheet;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Assembler) obj).registerAssem(this.sheet, new UserRecommendFunctionSetup());
        return Unit.INSTANCE;
    }
}
