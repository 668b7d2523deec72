/*
 * Function1 over an Assembler that assembles the captured SubGiftChangePlanSheet as content,
 * configured by a new PackageListAssemBinder that points it at PackageListAssem and R.id.pb7. The
 * argument must be an Assembler, or the cast throws.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.giftsubv2.view.fragment.SubGiftChangePlanSheet;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubGiftChangePlanSheetBinder extends LambdaBase implements Function1 {
    public final SubGiftChangePlanSheet sheet;

    @Override
    public final Object invoke(Object assembler) {
        ((Assembler) assembler).assembleContent(sheet, new PackageListAssemBinder());
        return Unit.INSTANCE;
    }

    public SubGiftChangePlanSheetBinder(SubGiftChangePlanSheet subGiftChangePlanSheet) {
        super(1);
        this.sheet = subGiftChangePlanSheet;
    }
}
