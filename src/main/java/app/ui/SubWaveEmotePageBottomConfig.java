/*
 * Fills an AssemConfig with SubWaveEmotePageBottomAssem's resolved type and view id R.id.gme.
 * SubWaveEmotePageInstaller binds it last, after the content config.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subwave.emote.SubWaveEmotePageBottomAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubWaveEmotePageBottomConfig extends LambdaBase implements Function1<AssemConfig, Unit> {
    public SubWaveEmotePageBottomConfig() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(AssemConfig assemConfig) {
        assemConfig.type = KClassResolver.resolve(SubWaveEmotePageBottomAssem.class);
        // Sets viewId rather than view, so the config points at an id instead of holding a View.
        assemConfig.viewId = R.id.gme;
        return Unit.INSTANCE;
    }
}
