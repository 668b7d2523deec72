/*
 * Sets up SubWaveEmotePageFragment in one call. invoke first registers a SubWaveEmotePageMapper
 * built from the fragment, then binds the title bar, content and bottom configs to that same
 * fragment, in that order.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subwave.emote.SubWaveEmotePageFragment;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubWaveEmotePageInstaller extends LambdaBase implements Function1<Assembler, Unit> {
    public final SubWaveEmotePageFragment fragment;

    public SubWaveEmotePageInstaller(SubWaveEmotePageFragment subWaveEmotePageFragment) {
        super(1);
        this.fragment = subWaveEmotePageFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Assembler assembler) {
        // A plain local alias; every call below goes to the same assembler.
        Assembler assembler2 = assembler;
        // The fragment is passed both as the bind target and into the mapper's constructor.
        assembler2.bindMapper(this.fragment, new SubWaveEmotePageMapper(this.fragment));
        assembler2.bind(this.fragment, new SubWaveEmotePageTitleBarAssemBinder());
        assembler2.bind(this.fragment, new SubWaveEmotePageContentConfig());
        assembler2.bind(this.fragment, new SubWaveEmotePageBottomConfig());
        return Unit.INSTANCE;
    }
}
