/*
 * A Supplier that builds a new SlotCoroutineHolder on every get call, so each request starts a
 * fresh cover load in the lifecycle scope.
 */
package app.ui;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.ss.android.ugc.aweme.shortvideo.pugc.PUgcSlotData;

public final class SlotCoroutineProvider<T> implements Supplier {
    public final CoroutineScope lifecycleScope;
    public final PUgcSlotData slotData;
    public final PUgcSlotViewHolder viewHolder;
    public final int width;
    public final int height;
    public final String path;

    public SlotCoroutineProvider(LifecycleCoroutineScope lifecycleCoroutineScope, PUgcSlotViewHolder pUgcSlotViewHolder, String str, PUgcSlotData pUgcSlotData, int i, int i2) {
        this.lifecycleScope = lifecycleCoroutineScope;
        this.viewHolder = pUgcSlotViewHolder;
        this.path = str;
        this.slotData = pUgcSlotData;
        // The constructor stores i in height and i2 in width, and get passes height then width.
        // The holder therefore receives the constructor's arguments in their original order, i
        // then i2.
        this.height = i;
        this.width = i2;
    }

    @Override
    public final Object get() {
        return new SlotCoroutineHolder(this.lifecycleScope, this.viewHolder, this.path, this.slotData, this.height, this.width);
    }
}
