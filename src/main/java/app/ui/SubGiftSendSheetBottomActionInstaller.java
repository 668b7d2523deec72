/*
 * Holds a SubGiftSendSheet and, when run with an Assembler, binds a BottomActionBinding to it, so
 * the bottom action assem type and view id are configured on that sheet.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.giftsubv2.view.fragment.SubGiftSendSheet;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubGiftSendSheetBottomActionInstaller extends LambdaBase implements Function1<Assembler, Unit> {
    public final SubGiftSendSheet sheet;

    public SubGiftSendSheetBottomActionInstaller(SubGiftSendSheet sheet) {
        super(1);
        this.sheet = sheet;
    }

    @Override
    public Unit invoke(Assembler assembler) {
        // SubGiftSendSheetCategoryInstaller binds the category binding to the same sheet type in a
        // separate installer.
        assembler.bindAssem(this.sheet, new BottomActionBinding());
        return Unit.INSTANCE;
    }
}
