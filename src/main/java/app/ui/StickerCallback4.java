/*
 * Callbacks for sticker list loading and collect results. onCollectFailed may receive a null
 * ExceptionResult, and the flag in onCollectSuccess is true when the result did not come from the
 * network.
 */
package app.ui;

import com.ss.android.ugc.aweme.sticker.model.NewFaceStickerBean;
import com.ss.android.ugc.aweme.sticker.model.NewFaceStickerListBean;
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;

public interface StickerCallback4 extends SearchListenerM {
    void onCollectFailed(NewFaceStickerBean newFaceStickerBean, ExceptionResult exceptionResult);

    void onCollectSuccess(NewFaceStickerBean newFaceStickerBean, boolean z);

    void onError(Exception exc);

    void onListLoaded(NewFaceStickerListBean newFaceStickerListBean);
}
