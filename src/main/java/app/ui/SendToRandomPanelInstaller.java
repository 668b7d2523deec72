/*
 * Holds the SendToRandomPanelAssem given at construction. When invoked with an Assembler, it
 * passes that assem and a new GiftPurchaseHistoryConfigurer to the Assembler's nG2, then returns
 * Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.giftsubv2.view.assem.SendToRandomPanelAssem;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SendToRandomPanelInstaller extends Lambda implements Function1 {
    public final SendToRandomPanelAssem assem;

    @Override
    public final Object invoke(Object obj) {
        Assembler assembler = (Assembler) obj;
        // A new configurer is created on each invoke, and a non-Assembler argument makes the cast
        // throw.
        assembler.nG2(this.assem, new GiftPurchaseHistoryConfigurer());

        return Unit.INSTANCE;
    }

    public SendToRandomPanelInstaller(SendToRandomPanelAssem receiver) {
        super(1);
        this.assem = receiver;
    }
}
