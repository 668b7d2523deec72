/*
 * Bridges a no-data template callback to an emitter of a fixed pair. On success it emits the pair
 * given at construction rather than any result of the operation, and errors are passed on
 * unchanged.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multilive.model.NoticeboardTemplateSaveResponse;

import kotlin.Pair;

public final class TemplateSaveCallback implements TemplateCallback3 {
    public final ResolveEmitter<Pair<String, ExtraBaseResponse<NoticeboardTemplateSaveResponse.ResponseData>>> observer;
    public final Pair<String, ExtraBaseResponse<NoticeboardTemplateSaveResponse.ResponseData>> pair;

    public TemplateSaveCallback(DownloadEmitter downloadEmitter, Pair pair) {
        this.observer = downloadEmitter;
        this.pair = pair;
    }

    @Override
	public final void onError(Throwable th) {
        this.observer.onError(th);
    }

    @Override
	public final void onSuccess() {
        this.observer.onSuccess(this.pair);
    }
}
