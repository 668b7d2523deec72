/*
 * Given an Assembler, registers a content assem for a SubSpaceFeedFragment, configured by a new
 * SpaceFeedTitleBinder that carries the View supplied at construction. Returns Unit.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.feed.view.fragment.SubSpaceFeedFragment;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubSpaceFeedViewAssembly extends LambdaBase implements Function1 {
    public final SubSpaceFeedFragment fragment;
    /**
     * Passed unchanged to SpaceFeedTitleBinder, which writes it into slotView alongside the
     * SpaceFeedTitleAssem type; it is not checked for null.
     */
    public final View view;

    public SubSpaceFeedViewAssembly(SubSpaceFeedFragment subSpaceFeedFragment, View view) {
        super(1);
        this.fragment = subSpaceFeedFragment;
        this.view = view;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Assembler) obj).registerContentAssem(this.fragment, new SpaceFeedTitleBinder(this.view));
        return Unit.INSTANCE;
    }
}
