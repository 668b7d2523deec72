/*
 * Writes SuggestEmotePageTitleBarAssem and view id gmu into an AssemConfig. It has the same
 * parameter type as the lambdas passed to bindAssemConfig.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.suggestemote.SuggestEmotePageTitleBarAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SuggestEmotePageTitleBarBinding extends LambdaBase implements Function1<AssemConfig, Unit> {
    /**
     * The 1 is the argument count of invoke.
     */
    public SuggestEmotePageTitleBarBinding() {
        super(1);
    }

    @Override
    public Unit invoke(AssemConfig assembConfig) {
        assembConfig.type = KClassFactory.createKClass(SuggestEmotePageTitleBarAssem.class);
        assembConfig.viewId = com.ss.android.ugc.tiktok.lite.R.id.gmu;
        return Unit.INSTANCE;
    }
}
