/*
 * Given an Assembler, registers a content assem for a SubSpaceDetailFragment, configured by a new
 * DetailTitleSlotBinder that carries the View supplied at construction. Returns Unit.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.detail.view.fragment.SubSpaceDetailFragment;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubSpaceDetailDialogWithTitle extends LambdaBase implements Function1 {
    public final SubSpaceDetailFragment fragment;
    /**
     * Passed unchanged to DetailTitleSlotBinder, which places it in slotView and sets the title
     * assem type.
     */
    public final View view;

    public SubSpaceDetailDialogWithTitle(SubSpaceDetailFragment subSpaceDetailFragment, View view) {
        super(1);
        this.fragment = subSpaceDetailFragment;
        this.view = view;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Assembler) obj).registerContentAssem(this.fragment, new DetailTitleSlotBinder(this.view));
        return Unit.INSTANCE;
    }
}
