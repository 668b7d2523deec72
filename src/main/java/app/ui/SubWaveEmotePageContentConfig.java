/*
 * Fills an AssemConfig with SubWaveEmotePageContentAssem's resolved type and view id R.id.gmi.
 * SubWaveEmotePageInstaller binds it between the title bar and bottom configs.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subwave.emote.content.SubWaveEmotePageContentAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubWaveEmotePageContentConfig extends LambdaBase implements Function1<AssemConfig, Unit> {
    /**
     * Holds no state; each bind gets a new instance.
     */
    public SubWaveEmotePageContentConfig() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(AssemConfig assemConfig) {
        assemConfig.type = KClassResolver.resolve(SubWaveEmotePageContentAssem.class);
        assemConfig.viewId = R.id.gmi;
        return Unit.INSTANCE;
    }
}
