/*
 * Binds the held SubSpaceDetailDialogFragment with a new FakeSubSpaceEditorDialogConfig through
 * bindWithBehavior. SubSpaceDetailDialogInstaller and SubSpaceDetailDialogTitleInstaller bind the
 * same fragment type with the list and title configs.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.detail.view.fragment.SubSpaceDetailDialogFragment;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubSpaceDetailDialogEditorInstaller extends LambdaBase implements Function1<Assembler, Unit> {

    public final SubSpaceDetailDialogFragment fragment;

    public SubSpaceDetailDialogEditorInstaller(SubSpaceDetailDialogFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Assembler assembler) {
        // Creates the config on each call, so each binding gets its own scope setter.
        assembler.bindWithBehavior(fragment, new FakeSubSpaceEditorDialogConfig());
        return Unit.INSTANCE;
    }
}
