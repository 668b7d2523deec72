/*
 * Holds a product page view model, fixed at construction, next to three public mutable slots for a
 * container and two object animators, which start null until callers assign them.
 */
package app.ui;

import android.animation.ObjectAnimator;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel;

public final class SeaPdpAnimationHolder {
    public final SeaPdpViewModel viewModel;

    public SeaPdpAnimationHolder(SeaPdpViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public SeaPdpMynaContainer mynaContainer;
    public ObjectAnimator fadeAnimator;
    public ObjectAnimator slideAnimator;
}
