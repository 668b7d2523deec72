/*
 * Sets a ContentAssemConfigBase to SuggestEmotePageBottomAssem in slot R.id.gme and returns Unit.
 * SuggestEmotePageAssembly registers it last of its three content assems.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.suggestemote.SuggestEmotePageBottomAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SuggestEmotePageBottomSetup extends LambdaBase implements Function1 {
    public SuggestEmotePageBottomSetup() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // Throws ClassCastException on any other argument type, before any field changes.
        ContentAssemConfigBase config = (ContentAssemConfigBase) obj;
        config.assemType = ReflectionFactoryHolder.createKClass(SuggestEmotePageBottomAssem.class);
        config.slotId = R.id.gme;
        return Unit.INSTANCE;
    }
}
