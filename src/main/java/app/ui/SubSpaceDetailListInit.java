/*
 * Fills a slot config with a class reference for the sub space detail list assem and with its
 * container id. SubSpaceDetailDialogInit uses it for the dialog fragment.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.detail.view.assem.SubSpaceDetailListAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubSpaceDetailListInit extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        AssemConfig2 tag2 = (AssemConfig2) obj;
        tag2.type = ReflectionFactoryHolder.createKClass(SubSpaceDetailListAssem.class);
        tag2.containerId = com.ss.android.ugc.tiktok.lite.R.id.feo;
        return Unit.INSTANCE;
    }

    public SubSpaceDetailListInit() {
        super(1);
    }
}
