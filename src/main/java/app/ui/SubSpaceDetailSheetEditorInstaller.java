/*
 * Binds the held NewSubSpaceDetailSheetDialogFragment through bindWithBehavior with a new
 * FakeSubSpaceEditorSheetConfig. It is the sheet counterpart of the dialog and fragment editor
 * installers.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.detail.view.fragment.NewSubSpaceDetailSheetDialogFragment;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubSpaceDetailSheetEditorInstaller extends LambdaBase implements Function1<Assembler, Unit> {

    public final NewSubSpaceDetailSheetDialogFragment fragment;

    public SubSpaceDetailSheetEditorInstaller(NewSubSpaceDetailSheetDialogFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Assembler assembler) {
        // A fresh config is made on each call; it holds no state, so nothing carries over between
        // calls.
        assembler.bindWithBehavior(fragment, new FakeSubSpaceEditorSheetConfig());
        return Unit.INSTANCE;
    }
}
