/*
 * Configures and tears down a panel that cycles selling points. bind copies the group, view models
 * and panel into the controller and turns second-based show times into millisecond timings. It
 * then builds the panel's enter animator, and an exit animator set when there are two or more
 * points. Finally it converts each PdpSellingPoint into a SellingPointEntry and makes the panel
 * visible. The animators are stored on the panel but are not started here. reset cancels them,
 * removes the pending hide runnable from the main-looper handler and restores the field defaults,
 * so bind can run again on the same controller.
 */
package app.ui;

import Y.ALAdapterS3S0100000_5;
import Y.ARunnableS90S0100000_5;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Interpolator;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpSellingPoint;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SellingPointGroup;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuPanelAssemVM;

import java.util.ArrayList;
import java.util.List;

public final class SellingPointsController extends BaseSellingPointsController {

    public SellingPointGroup sellingPointGroup;
    public PdpViewModel viewModel;
    public SkuPanelHost<?> skuVm;
    /**
     * Built with this controller; reset removes it from the handler.
     */
    public final ARunnableS90S0100000_5 hideRunnable = new ARunnableS90S0100000_5(this, 170);

    public static void bind(
            SellingPointsController sellingPointsController,
            SellingPointGroup sellingPointGroup,
            PanelContainerView panelContainerView,
            PdpViewModel pdpViewModel,
            Integer firstShowSellingPointSecond,
            Integer lastShowSellingPointSecond,
            List sellingPoints,
            SkuPanelAssemVM skuVm,
            int mask2) {
        List points = sellingPoints;
        PdpViewModel viewModel = pdpViewModel;
        // Mask bits drop arguments: 4 clears the view model, 0x20 the point list and 0x40 the SKU
        // view model. For example, mask 0x24 binds neither the view model nor any points.
        if ((mask2 & 4) != 0) {
            viewModel = null;
        }
        if ((mask2 & 0x20) != 0) {
            points = null;
        }
        SkuPanelAssemVM skuPanelVm = (mask2 & 0x40) == 0 ? skuVm : null;

        sellingPointsController.animatedTarget = panelContainerView;
        sellingPointsController.sellingPointGroup = sellingPointGroup;
        sellingPointsController.viewModel = viewModel;
        sellingPointsController.skuVm = skuPanelVm;
        if (firstShowSellingPointSecond != null) {
            // Converts seconds to milliseconds, so 3 gives a showAtMs of 3000.
            sellingPointsController.showAtMs = firstShowSellingPointSecond.intValue() * 1000;
        }
        if (lastShowSellingPointSecond != null) {
            // A 5 s last-show time gives an enterDurationMs of 4800, which is used below as the
            // exit delay, and a hideAtMs of 5200.
            long millis = lastShowSellingPointSecond.intValue() * 1000;
            sellingPointsController.enterDurationMs = (millis - sellingPointsController.enterOffsetMs);
            sellingPointsController.hideAtMs = (millis + sellingPointsController.exitOffsetMs);
        }
        // With no point list, no animators are built and sellingPoints keeps its earlier value.
        if (points != null) {
            long j = sellingPointsController.enterOffsetMs;
            long j2 = sellingPointsController.exitOffsetMs;
            long millis2 = sellingPointsController.enterDurationMs;
            // Zero or one point skips the exit set below.
            boolean z = points.size() <= 1;

            Interpolator interpolator = InterpolatorFactory3.createInterpolator();
            //进场
            ObjectAnimator y = ObjectAnimator.ofFloat(panelContainerView, View.TRANSLATION_Y, new float[]{
                    DpConverter2.toPx(26),
                    0.0f});

            y.setDuration(j);
            y.setInterpolator(interpolator);
            panelContainerView.translateAnimator = y;
            y.setStartDelay(0L);
            Animator animator = panelContainerView.translateAnimator;
            if (animator != null) {
                animator.addListener(new ALAdapterS3S0100000_5(panelContainerView, 56));
            }
            if (!z) {  //出场
                // Fades alpha from 1 to 0.2 while sliding up by the same distance, both over
                // exitOffsetMs.
                panelContainerView.animatorSet = new AnimatorSet();
                ObjectAnimator ofFloat = ObjectAnimator.ofFloat(panelContainerView, View.ALPHA, new float[]{1.0f, 0.2f}).setDuration(j2);
                ObjectAnimator y2 = ObjectAnimator.ofFloat(panelContainerView, View.TRANSLATION_Y, new float[]{0.0f, -DpConverter2.toPx(26)}).setDuration(j2);
                AnimatorSet animatorSet = panelContainerView.animatorSet;
                if (animatorSet != null) {
                    animatorSet.playTogether(new Animator[]{y2, ofFloat});
                }
                AnimatorSet animatorSet2 = panelContainerView.animatorSet;
                if (animatorSet2 != null) {
                    // The delay counts from when the set is started, so with the default 2 s
                    // timing the exit waits 1800 ms.
                    animatorSet2.setStartDelay(millis2);
                }
                Animator animator2 = panelContainerView.animatorSet;
                if (animator2 != null) {
                    animator2.addListener(new ALAdapterS3S0100000_5(panelContainerView, 57));
                }
            }

            // The copy keeps the original order. Each entry's fifth argument is true only when
            // clickAction equals 1, and false for null or any other value.
            ArrayList<SellingPointEntry> list = new ArrayList<>(CollectionUtils.sizeOrDefault(points, 10));
            for (PdpSellingPoint pdpSellingPoint : (List<PdpSellingPoint>) points) {
                Integer clickAction = pdpSellingPoint.clickAction;
                list.add(new SellingPointEntry(pdpSellingPoint.text, clickAction, pdpSellingPoint.image,
                        pdpSellingPoint.backgroundColor, clickAction != null && clickAction.intValue() == 1,
                        pdpSellingPoint.daInfo));
            }
            sellingPointsController.sellingPoints = list;
        }

        // Runs whether or not a point list was given.
        ViewVisibility4.setVisibility(View.VISIBLE, panelContainerView);
    }

    /**
     * 重置卖点相关的一切状态
     */
    public final void reset() {
        // Drops any queued hideRunnable from the main-looper handler.
        handler.removeCallbacks(hideRunnable);
        PanelContainerView panelContainerView = animatedTarget;
        if (panelContainerView != null) {
            ValueAnimator translateAnimator = panelContainerView.translateAnimator;
            if (translateAnimator != null) {
                // Both animators are cancelled before their references are cleared, so they stop
                // running on the released panel.
                translateAnimator.cancel();
            }
            AnimatorSet animatorSet = panelContainerView.animatorSet;
            if (animatorSet != null) {
                animatorSet.cancel();
            }
        }
        PanelContainerView panelContainerView2 = animatedTarget;
        if (panelContainerView2 != null) {
            panelContainerView2.translateAnimator = null;
            panelContainerView2.animatorSet = null;
            ViewVisibilityUtils3.hideView(panelContainerView2);
        }
        // The timing fields return to the same values as their initialisers; sellingPoints and
        // seenPoints keep their contents.
        animatedTarget = null;
        showAtMs = 0;
        hideAtMs = 2200L;
        enterDurationMs = 1800L;
        sellingPointGroup = null;
        viewModel = null;
        skuVm = null;
        selectedIndex = 0;
    }
}
