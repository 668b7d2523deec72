/*
 * Fills an AssemConfig2 with SubSpaceDetailListAssem as the assem class and R.id.feo as the
 * container id, then returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.detail.view.assem.SubSpaceDetailListAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubSpaceDetailListSetup extends LambdaBase implements Function1 {
    public SubSpaceDetailListSetup() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // Throws ClassCastException on any other argument type, before either field changes.
        AssemConfig2 config = (AssemConfig2) obj;
        config.assemClass = ReflectionFactoryHolder.createKClass(SubSpaceDetailListAssem.class);
        config.containerId = R.id.feo;
        return Unit.INSTANCE;
    }
}
