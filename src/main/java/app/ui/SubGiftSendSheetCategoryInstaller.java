/*
 * Holds a SubGiftSendSheet and binds a CategoryBinding to it through the given Assembler,
 * configuring the category assem type and view id for that sheet.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.giftsubv2.view.fragment.SubGiftSendSheet;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubGiftSendSheetCategoryInstaller extends LambdaBase implements Function1<Assembler, Unit> {
    /**
     * Set once by the constructor and read by each invoke.
     */
    public final SubGiftSendSheet sheet;

    public SubGiftSendSheetCategoryInstaller(SubGiftSendSheet sheet) {
        super(1);
        this.sheet = sheet;
    }

    @Override
    public Unit invoke(Assembler assembler) {
        assembler.bindAssem(this.sheet, new CategoryBinding());
        return Unit.INSTANCE;
    }
}
