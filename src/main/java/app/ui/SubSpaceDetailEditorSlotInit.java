/*
 * Adds the fake editor slot to the detail dialog fragment given at construction. The same fragment
 * type also gets the detail list slot through SubSpaceDetailDialogInit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.detail.view.fragment.SubSpaceDetailDialogFragment;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubSpaceDetailEditorSlotInit extends LambdaBase implements Function1 {
    /**
     * Fragment the editor slot is bound to on every invoke.
     */
    public final SubSpaceDetailDialogFragment $fragment;

    @Override
    public final Object invoke(Object obj) {
        Assembler it = (Assembler) obj;
        it.slot(this.$fragment, new FakeSubSpaceEditorInit());
        return Unit.INSTANCE;
    }

    public SubSpaceDetailEditorSlotInit(SubSpaceDetailDialogFragment subSpaceDetailDialogFragment) {
        super(1);
        this.$fragment = subSpaceDetailDialogFragment;
    }
}
