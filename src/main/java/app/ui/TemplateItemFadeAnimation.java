/*
 * Renders a template item through the adapter's render callback when triggered, choosing an
 * asynchronous or a direct path by feature flag. The adapter, asset, holder and position are
 * captured at construction, so each instance serves one bound item.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

public final class TemplateItemFadeAnimation extends DebouncedClickListener15 {
    public final AssetItem $assetItem;
    public final RecyclerView.ViewHolder $holder;
    public final int $position;
    public final TemplateItemAdapter adapter;

    public TemplateItemFadeAnimation(TemplateItemAdapter templateItemAdapter, AssetItem assetItem, RecyclerView.ViewHolder viewHolder, int i) {
        super(300, true);
        this.adapter = templateItemAdapter;
        this.$assetItem = assetItem;
        this.$holder = viewHolder;
        this.$position = i;
    }

    @Override
    public void onAnimationFrame(View view) {
        // Flag on: TemplateClickCoroutine is launched on the IO dispatcher within the lifecycle
        // scope of the adapter's owner, and the return skips the direct render below.
        if (((Boolean) FeatureFlags121.enabledFlag.getValue()).booleanValue()) {
            TemplateItemAdapter templateItemAdapter = this.adapter;
            CoroutineLauncher6.launch(LifecycleOwnerKt.getLifecycleScope(templateItemAdapter.lifecycleOwner), CoroutineDispatchers.io, null,
                    new TemplateClickCoroutine(this.$holder, templateItemAdapter, this.$assetItem, this.$position, null), 2);
            return;
        }
        TemplateItemAdapter templateItemAdapter2 = this.adapter;
        TemplateRenderCallback templateRenderCallback = templateItemAdapter2.renderCallback;
        AssetItem assetItem = this.$assetItem;
        TemplateItemViewHolder2 templateItemViewHolder2 = (TemplateItemViewHolder2) this.$holder;
        // Flag off: renders synchronously on the calling thread with a null bitmap.
        templateRenderCallback.onRender(assetItem, templateItemViewHolder2.getCoverView(), this.$position, templateItemViewHolder2.getProgressPercent(), null);
    }
}
