/*
 * Binds the held SubSpaceFeedFragment through bind with a SpaceFeedTitleConfig wrapping the held
 * View, so SpaceFeedTitleAssem's config carries a concrete View rather than a view id.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.feed.view.fragment.SubSpaceFeedFragment;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubSpaceFeedTitleInstaller extends LambdaBase implements Function1<Assembler, Unit> {
    public final SubSpaceFeedFragment fragment;
    /**
     * Captured at construction and forwarded into a new config on every invoke; it is not checked
     * for null.
     */
    public final View view;

    public SubSpaceFeedTitleInstaller(SubSpaceFeedFragment subSpaceFeedFragment, View view) {
        super(1);
        this.fragment = subSpaceFeedFragment;
        this.view = view;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Assembler assembler) {
        assembler.bind(fragment, new SpaceFeedTitleConfig(view));
        return Unit.INSTANCE;
    }
}
