/*
 * Content configuration callback for SubWaveEmotePageTitleBarAssem that casts its argument to
 * ContentAssemConfigBase, sets type to that class's reference from ReflectionFactoryHolder and
 * viewId to R.id.gmu, then returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subwave.emote.SubWaveEmotePageTitleBarAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubWaveEmotePageTitleBarAssemBinder extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object o) {
        ContentAssemConfigBase contentAssemConfigBase = (ContentAssemConfigBase) o;
        contentAssemConfigBase.type = ReflectionFactoryHolder.createKClass(SubWaveEmotePageTitleBarAssem.class);
        contentAssemConfigBase.viewId = com.ss.android.ugc.tiktok.lite.R.id.gmu;
        return Unit.INSTANCE;
    }

    public SubWaveEmotePageTitleBarAssemBinder() {
        super(1);
    }
}
