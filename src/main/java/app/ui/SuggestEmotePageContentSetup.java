/*
 * Sets a ContentAssemConfigBase to SuggestEmotePageContentAssem in slot R.id.gmi and returns Unit.
 * SuggestEmotePageAssembly registers it second, after the title bar binding.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.suggestemote.content.SuggestEmotePageContentAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SuggestEmotePageContentSetup extends LambdaBase implements Function1 {
    public SuggestEmotePageContentSetup() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // Throws ClassCastException on any other argument type, before any field changes.
        ContentAssemConfigBase config = (ContentAssemConfigBase) obj;
        config.assemType = ReflectionFactoryHolder.createKClass(SuggestEmotePageContentAssem.class);
        config.slotId = R.id.gmi;
        return Unit.INSTANCE;
    }
}
