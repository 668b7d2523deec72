/*
 * Binds the held SubSpaceDetailFragment through bind with a DetailTitleViewConfig wrapping the
 * held View, so the config carries a concrete View instead of a view id.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.detail.view.fragment.SubSpaceDetailFragment;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubSpaceDetailFragmentTitleInstaller extends LambdaBase implements Function1<Assembler, Unit> {
    public final SubSpaceDetailFragment fragment;
    /**
     * Passed unchanged into each new DetailTitleViewConfig; a null View is not rejected here.
     */
    public final View view;

    public SubSpaceDetailFragmentTitleInstaller(SubSpaceDetailFragment subSpaceDetailFragment, View view) {
        super(1);
        this.fragment = subSpaceDetailFragment;
        this.view = view;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Assembler assembler) {
        assembler.bind(fragment, new DetailTitleViewConfig(view));
        return Unit.INSTANCE;
    }
}
