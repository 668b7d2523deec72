/*
 * Given an Assembler, registers a content assem for a SubSpaceDetailDialogFragment, configured by
 * a new DetailTitleViewBinder that carries the View supplied at construction. Returns Unit.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.detail.view.fragment.SubSpaceDetailDialogFragment;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubSpaceDetailDialogAssembly extends LambdaBase implements Function1 {
    public final SubSpaceDetailDialogFragment fragment;
    /**
     * Passed unchanged into each new DetailTitleViewBinder, which writes it into the config's
     * slotView; it is not checked for null.
     */
    public final View view;

    public SubSpaceDetailDialogAssembly(SubSpaceDetailDialogFragment subSpaceDetailDialogFragment, View view) {
        super(1);
        this.fragment = subSpaceDetailDialogFragment;
        this.view = view;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Assembler) obj).registerContentAssem(this.fragment, new DetailTitleViewBinder(this.view));
        return Unit.INSTANCE;
    }
}
