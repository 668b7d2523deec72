/*
 * Sets up an Assembler for one SuggestEmotePageFragment. It registers a SuggestEmotePageMapper
 * built from that fragment as the hierarchy, then three content-assem configurators against the
 * same fragment: title bar, content and bottom, in that order. Fresh instances are made on every
 * invoke, and the call returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.suggestemote.SuggestEmotePageFragment;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SuggestEmotePageAssembly extends LambdaBase implements Function1 {
    public final SuggestEmotePageFragment fragment;

    public SuggestEmotePageAssembly(SuggestEmotePageFragment suggestEmotePageFragment) {
        super(1);
        this.fragment = suggestEmotePageFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Assembler assembler = (Assembler) obj;
        SuggestEmotePageFragment suggestEmotePageFragment = this.fragment;
        // The hierarchy goes in before any content assem; the fragment is both the owner and the
        // mapper's constructor argument.
        assembler.registerHierarchy(suggestEmotePageFragment, new SuggestEmotePageMapper(suggestEmotePageFragment));
        assembler.registerContentAssem(this.fragment, new SuggestEmotePageTitleBarBinding());
        // The content and bottom setups put their assems in slots R.id.gmi and R.id.gme.
        assembler.registerContentAssem(this.fragment, new SuggestEmotePageContentSetup());
        assembler.registerContentAssem(this.fragment, new SuggestEmotePageBottomSetup());
        return Unit.INSTANCE;
    }
}
