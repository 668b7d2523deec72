/*
 * Binds the held NewSubSpaceDetailSheetDialogFragment through bindWithBehavior with a new
 * SubSpaceDetailListConfig, which sets SubSpaceDetailListAssem's type and view id R.id.feo.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.detail.view.fragment.NewSubSpaceDetailSheetDialogFragment;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubSpaceDetailSheetInstaller extends LambdaBase implements Function1<Assembler, Unit> {

    /**
     * Set once by the constructor; the editor and title installers hold the same fragment type.
     */
    public final NewSubSpaceDetailSheetDialogFragment fragment;

    public SubSpaceDetailSheetInstaller(NewSubSpaceDetailSheetDialogFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Assembler assembler) {
        assembler.bindWithBehavior(fragment, new SubSpaceDetailListConfig());
        return Unit.INSTANCE;
    }
}
