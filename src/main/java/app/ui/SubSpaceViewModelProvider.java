/*
 * Deferred factory that passes the fragment's ViewModelProvider and the fragment itself to
 * DataChannelProvider.get and returns the result.
 */
package app.ui;

import androidx.lifecycle.ViewModelProviders;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.detail.view.fragment.SubSpaceDetailDialogFragment;

import kotlin.jvm.functions.Function0;

public final class SubSpaceViewModelProvider extends ArityLambda implements Function0 {
    public final SubSpaceDetailDialogFragment fragment;

    public SubSpaceViewModelProvider(SubSpaceDetailDialogFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // ViewModelProviders.of(fragment) throws if the fragment is not attached yet, so invoke
        // this only after attachment.
        return DataChannelProvider.get(ViewModelProviders.of(this.fragment), this.fragment);
    }
}
