/*
 * Binds the held SubSpaceDetailFragment through bindWithBehavior with a new
 * FakeSubSpaceEditorFragmentConfig, which sets FakeSubSpaceEditorAssem's type and view id
 * R.id.vus. It is the fragment counterpart of the dialog and sheet editor installers.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.detail.view.fragment.SubSpaceDetailFragment;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubSpaceDetailFragmentEditorInstaller extends LambdaBase implements Function1<Assembler, Unit> {

    /**
     * Final and set once, so every invoke binds the same fragment.
     */
    public final SubSpaceDetailFragment fragment;

    public SubSpaceDetailFragmentEditorInstaller(SubSpaceDetailFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Assembler assembler) {
        assembler.bindWithBehavior(fragment, new FakeSubSpaceEditorFragmentConfig());
        return Unit.INSTANCE;
    }
}
