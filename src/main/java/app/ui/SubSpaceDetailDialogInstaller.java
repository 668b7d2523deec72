/*
 * Binds the held SubSpaceDetailDialogFragment with a new SubSpaceDetailDialogListConfig through
 * bindWithBehavior. That config's invoke sets SubSpaceDetailListAssem's type and view id R.id.feo.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.detail.view.fragment.SubSpaceDetailDialogFragment;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubSpaceDetailDialogInstaller extends LambdaBase implements Function1<Assembler, Unit> {

    public final SubSpaceDetailDialogFragment fragment;

    public SubSpaceDetailDialogInstaller(SubSpaceDetailDialogFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Assembler assembler) {
        // Uses the dialog's own list config, even though it sets the same values as the
        // SubSpaceDetailListConfig used by the sheet.
        assembler.bindWithBehavior(fragment, new SubSpaceDetailDialogListConfig());
        return Unit.INSTANCE;
    }
}
