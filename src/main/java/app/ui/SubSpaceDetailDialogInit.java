/*
 * Adds the sub space detail list as a slot of the dialog fragment given at construction. Each
 * invoke builds a new SubSpaceDetailListInit config and passes it to Assembler.slot.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.detail.view.fragment.SubSpaceDetailDialogFragment;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubSpaceDetailDialogInit extends LambdaBase implements Function1 {
    public final SubSpaceDetailDialogFragment $fragment;

    @Override
    public final Object invoke(Object obj) {
        Assembler it = (Assembler) obj;
        it.slot(this.$fragment, new SubSpaceDetailListInit());
        return Unit.INSTANCE;
    }

    public SubSpaceDetailDialogInit(SubSpaceDetailDialogFragment subSpaceDetailDialogFragment) {
        super(1);
        this.$fragment = subSpaceDetailDialogFragment;
    }
}
