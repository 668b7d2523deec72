/*
 * AssetDownloadHandler for MixAsset values. download starts asynchronous work for the asset's
 * resource and asset ids and reports through the given callback. isSoundSyncAsset checks the
 * material type, and release drops a pending music download. The Context field is read by
 * SoundSyncMusicListener when it starts the music file download.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.ss.android.ugc.aweme.creative.model.edit.mixediting.MixEditingMaterialType;
import com.ss.android.ugc.effectmanager.effect.model.Asset;

public final class SoundSyncAssetDownloader implements AssetDownloadHandler {
    public final Context context;
    public final LifecycleOwner owner;

    public SoundSyncAssetDownloader(Context context, LifecycleOwner lifecycleOwner) {
        this.context = context;
        this.owner = lifecycleOwner;
    }

    @Override
    public final void download(Object obj, boolean flag, AssetDownloadCallback downloadCallback) {
        MixAsset mixAsset = (MixAsset) obj;
        String resource_id = mixAsset.originalAsset.getResource_id();
        String asset_id = mixAsset.originalAsset.getAsset_id();
        // A DownloadFlowSource for the two ids is combined with a NullFlowSource by
        // SoundSyncDownloadPairing. Errors go to SoundSyncDownloadErrorHandler and values to
        // SoundSyncDataDownloadJob, both holding the callback. Launching in the owner's
        // lifecycleScope cancels the work when that lifecycle is destroyed, and this method
        // returns before any download finishes.
        FlowUtils.launchIn(new MappedFlow(new SoundSyncDataDownloadJob(downloadCallback, mixAsset, null), new ErrorHandlingFlow(new SoundSyncDownloadErrorHandler(downloadCallback, null), new CombinedFlow(FlowUtils.asFlow(new DownloadFlowSource(resource_id, asset_id, this, null)), FlowUtils.asFlow(new NullFlowSource(null)), new SoundSyncDownloadPairing(null)), 1)), LifecycleOwnerKt.getLifecycleScope(this.owner));
    }

    @Override
    public final boolean isDownloadable(Object obj) {
        // Every object is accepted here, with no cast or check.
        return true;
    }

    @Override
    public final boolean isSoundSyncAsset(Object obj) {
        MixEditingUtils mixEditingUtils = MixEditingUtils.INSTANCE;
        Asset asset = ((MixAsset) obj).originalAsset;
        mixEditingUtils.getClass();
        return MixEditingUtils.getMaterialType(asset) == MixEditingMaterialType.SOUND_SYNC;
    }

    @Override
    public final void release(Object obj) {
        MixAsset mixAsset = (MixAsset) obj;
        String resource_id = mixAsset.originalAsset.getResource_id();
        String asset_id = mixAsset.originalAsset.getAsset_id();
        // Nothing is removed when the resource id is empty. The resource id takes the position
        // where MusicTimeoutTask passes its music id, and false is passed where the timeout passes
        // true.
        if (StringParser.isNotEmpty(resource_id)) {
            MusicDownloadManager.removeDownload(resource_id, asset_id, false);
        }
    }
}
