/*
 * Given an Assembler, registers one RandomUserSetup under the SendToRandomPanelAssem supplied at
 * construction, and returns Unit. A new setup is created on every invoke.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.giftsubv2.view.assem.SendToRandomPanelAssem;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SendToRandomPanelAssembly extends LambdaBase implements Function1 {
    /**
     * Here the owner passed to registerAssem is an assem rather than a fragment; it is fixed at
     * construction.
     */
    public final SendToRandomPanelAssem assem;

    public SendToRandomPanelAssembly(SendToRandomPanelAssem sendToRandomPanelAssem) {
        super(1);
        this.assem = sendToRandomPanelAssem;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Assembler) obj).registerAssem(this.assem, new RandomUserSetup());
        return Unit.INSTANCE;
    }
}
