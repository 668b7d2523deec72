/*
 * Binds the held SubSpaceDetailDialogFragment to a DetailTitleDialogViewConfig built from the held
 * View. It uses bind, which here takes an AssemConfig-filling function, not the bindWithBehavior
 * path the dialog's list and editor installers use.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.detail.view.fragment.SubSpaceDetailDialogFragment;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubSpaceDetailDialogTitleInstaller extends LambdaBase implements Function1<Assembler, Unit> {
    public final SubSpaceDetailDialogFragment fragment;
    /**
     * The View is captured here and forwarded into a fresh config on every invoke.
     */
    public final View view;

    public SubSpaceDetailDialogTitleInstaller(SubSpaceDetailDialogFragment subSpaceDetailDialogFragment, View view) {
        super(1);
        this.fragment = subSpaceDetailDialogFragment;
        this.view = view;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Assembler assembler) {
        assembler.bind(fragment, new DetailTitleDialogViewConfig(view));
        return Unit.INSTANCE;
    }
}
