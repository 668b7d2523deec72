/*
 * Callback for the asynchronously loaded AV service, with owner cast differently for each kind.
 * Kind 0 starts recording with the RecordLauncher's stored context and config once the service
 * loads. Kind 1 hands the loaded service to a background callable, and finishes the
 * VideoShare2GifEditActivity if loading fails. All other cases use SimpleServiceLoadCallback's
 * behavior, and neither kind uses the long load argument.
 */
package app.ui;

import Y.ACallableS229S0200000_27;

import com.ss.android.ugc.aweme.services.AsyncAVService;
import com.ss.android.ugc.aweme.services.SimpleServiceLoadCallback;
import com.ss.android.ugc.aweme.services.external.ui.IRecordService;
import com.ss.android.ugc.aweme.share.gif.ui.VideoShare2GifEditActivity;

public class ServiceLoadCallback extends SimpleServiceLoadCallback {
    public final int kind;
    public Object owner;

    public ServiceLoadCallback(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    private final void onFailed$0() {
        ((VideoShare2GifEditActivity) this.owner).finish();
    }

    @Override
    public final void onFailed() {
        // Kind 0 has no failure handling of its own, so its failures go to the base onFailed.
        switch (this.kind) {
            case 1:
                onFailed$0();
                return;
            default:
                super.onFailed();
                return;
        }
    }

    private final void onLoad$0(AsyncAVService asyncAVService, long j) {
        IRecordService recordService = asyncAVService.uiService().recordService();
        RecordLauncher launcher = (RecordLauncher) this.owner;
        recordService.startRecord(launcher.recordContext, launcher.recordConfig);
    }

    private final void onLoad$1(AsyncAVService asyncAVService, long j) {
        // Work for the loaded service moves off the calling thread onto BackgroundExecutor's
        // executor. The callable receives this callback, the service and the value 2.
        Task6.execute(new ACallableS229S0200000_27(this, asyncAVService, 2), BackgroundExecutor.executor, null);
    }

    @Override
    public final void onLoad(AsyncAVService asyncAVService, long j) {
        switch (this.kind) {
            case 0:
                onLoad$0(asyncAVService, j);
                return;
            case 1:
                onLoad$1(asyncAVService, j);
                return;
            default:
                super.onLoad(asyncAVService, j);
                return;
        }
    }
}
