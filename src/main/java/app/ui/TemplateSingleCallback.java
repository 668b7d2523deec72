/*
 * Passes a single-template result or an error straight through to a reactive emitter, without
 * checking whether it is disposed.
 */
package app.ui;

import webcast.data.multi_guest_play.NoticeboardTemplate;

public final class TemplateSingleCallback implements TemplateCallback2 {
    public final ResolveEmitter<NoticeboardTemplate> observer;

    public TemplateSingleCallback(DownloadEmitter downloadEmitter) {
        this.observer = downloadEmitter;
    }

    @Override
	public final void onError(Throwable th) {
        this.observer.onError(th);
    }

    @Override
	public final void onSuccess(NoticeboardTemplate noticeboardTemplate) {
        this.observer.onSuccess(noticeboardTemplate);
    }
}
