/*
 * Callback for template requests: either a resulting noticeboard template or a Throwable.
 */
package app.ui;

import webcast.data.multi_guest_play.NoticeboardTemplate;

public interface TemplateCallback2 extends TemplateCallbackBase2 {
    void onError(Throwable th);

    void onSuccess(NoticeboardTemplate noticeboardTemplate);
}
