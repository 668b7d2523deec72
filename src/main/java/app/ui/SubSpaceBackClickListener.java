/*
 * Click listener that ignores which view was clicked and calls navigateBack on the stored base
 * fragment, so one instance can serve any back control on that page.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.common.fragment.SubSpaceBaseFragment;

public final class SubSpaceBackClickListener implements View.OnClickListener {
    public final SubSpaceBaseFragment fragment;

    public SubSpaceBackClickListener(SubSpaceBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.navigateBack();
    }
}
