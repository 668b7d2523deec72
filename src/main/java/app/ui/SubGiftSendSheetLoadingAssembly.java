/*
 * Given an Assembler, registers a new GiftSendLoadingSetup under the SubGiftSendSheet supplied at
 * construction, then returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.giftsubv2.view.fragment.SubGiftSendSheet;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubGiftSendSheetLoadingAssembly extends LambdaBase implements Function1 {
    /**
     * Owner for the loading registration; SubGiftSendSheetAssembly registers the title setup
     * against the same sheet type.
     */
    public final SubGiftSendSheet sheet;

    public SubGiftSendSheetLoadingAssembly(SubGiftSendSheet subGiftSendSheet) {
        super(1);
        this.sheet = subGiftSendSheet;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Assembler) obj).registerAssem(this.sheet, new GiftSendLoadingSetup());
        return Unit.INSTANCE;
    }
}
