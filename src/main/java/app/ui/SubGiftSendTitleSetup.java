/*
 * Fills an AssemConfig2 with SubGiftSendTitleAssem as the assem class and R.id.y50 as the
 * container id, returning Unit. SubGiftSendSheetAssembly registers it for a SubGiftSendSheet.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.giftsubv2.view.assem.SubGiftSendTitleAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubGiftSendTitleSetup extends LambdaBase implements Function1 {
    public SubGiftSendTitleSetup() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // Throws ClassCastException on any other argument type.
        AssemConfig2 config = (AssemConfig2) obj;
        config.assemClass = ReflectionFactoryHolder.createKClass(SubGiftSendTitleAssem.class);
        config.containerId = R.id.y50;
        return Unit.INSTANCE;
    }
}
