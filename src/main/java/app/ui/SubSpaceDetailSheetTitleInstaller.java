/*
 * Binds the held NewSubSpaceDetailSheetDialogFragment with a DetailTitleSheetViewConfig built from
 * the held View. It uses bind and an AssemConfig filler rather than the id-based bindWithBehavior
 * path that the sheet's list and editor installers use.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.detail.view.fragment.NewSubSpaceDetailSheetDialogFragment;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubSpaceDetailSheetTitleInstaller extends LambdaBase implements Function1<Assembler, Unit> {
    public final NewSubSpaceDetailSheetDialogFragment fragment;
    public final View view;

    public SubSpaceDetailSheetTitleInstaller(NewSubSpaceDetailSheetDialogFragment newSubSpaceDetailSheetDialogFragment, View view) {
        super(1);
        this.fragment = newSubSpaceDetailSheetDialogFragment;
        this.view = view;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Assembler assembler) {
        // A new config wraps the same View on each call.
        assembler.bind(fragment, new DetailTitleSheetViewConfig(view));
        return Unit.INSTANCE;
    }
}
