/*
 * Slot feature that logs each callback the same way as the fallback variant. When the view model
 * allows preloading, it launches a job in the view model's scope: a page preloader on bind, a
 * recommended-item task when the slot is hidden, and another preload task when it is shown.
 */
package app.ui;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;

import ecommerce.ui.common.PdpScrollOptHandler;

/** SeaScrollOpt 的预加载 Feature：开关打开时在协程中预加载。 */
public final class SeaScrollPreloadFeature extends SectionContract<PdpViewModel> implements PdpSlotActions {

    @Override
    public void bindSlot(HostActivity activity, PdpViewModel viewModel, RecyclerView recyclerView) {
        DebugLogger4.reportCodeUsage(DebugLogger4.INSTANCE, "SeaScrollOptFeature", "tryPreload");
        // Each callback checks shouldPreload itself, so the flag is read at call time rather than
        // once.
        if (viewModel.shouldPreload()) {
            PdpScrollOptHandler handler = viewModel.getScrollOptHandler();
            // Bind work uses the default coroutine context object and receives the scroll handler,
            // activity and recycler view. The other two tasks run on the IO dispatcher with only
            // the context.
            LifecycleUtils2.launchInViewModel(
                    viewModel, DefaultCoroutineContext.INSTANCE,
                    new PdpScrollOptPreloader(handler, activity, viewModel, recyclerView, null));
        }
    }

    @Override
    public void onSlotHidden(Context context, PdpViewModel viewModel) {
        DebugLogger4.reportCodeUsage(DebugLogger4.INSTANCE, "SeaScrollOptFeature", "tryPreloadRecommendItemView");
        if (viewModel.shouldPreload()) {
            LifecycleUtils2.launchInViewModel(viewModel, IoDispatcher.INSTANCE, new PreloadRecommendItemTask(viewModel, context, null));
        }
    }

    @Override
    public void onSlotShown(Context context, PdpViewModel viewModel) {
        DebugLogger4.reportCodeUsage(DebugLogger4.INSTANCE, "SeaScrollOptFeature", "tryPreloadBundleItemView");
        if (viewModel.shouldPreload()) {
            LifecycleUtils2.launchInViewModel(viewModel, IoDispatcher.INSTANCE, new SeaScrollOptTryPreload(viewModel, context, null));
        }
    }
}
