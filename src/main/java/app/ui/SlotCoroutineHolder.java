/*
 * A data source that starts its own cover load as soon as it is constructed. PUgcSlotCoverLoader
 * is launched on the IO dispatcher in the given scope and receives this holder so it can deliver
 * results. close cancels that job before the base close runs.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.pugc.PUgcSlotData;

import kotlinx.coroutines.JobSupport;

public final class SlotCoroutineHolder extends AbstractDataSource<CloseableReference<CloseableImage>> {
    public final LaunchedJob job;

    public SlotCoroutineHolder(CoroutineScope coroutineScope, PUgcSlotViewHolder pUgcSlotViewHolder, String str, PUgcSlotData pUgcSlotData, int i, int i2) {
        this.job = CoroutineLauncher.launch(coroutineScope, CoroutineDispatchers.io, null, new PUgcSlotCoverLoader(this, pUgcSlotViewHolder, str, pUgcSlotData, i, i2, null), 2);
    }

    @Override
    public final boolean close() {
        JobSupport jobSupport = this.job;
        if (jobSupport != null) {
            // Cancelling first stops the loader from delivering into a source that is already
            // closed.
            jobSupport.cancel(null);
        }
        return super.close();
    }
}
