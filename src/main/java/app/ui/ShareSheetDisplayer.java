/*
 * Reads the assem's host context and posts a ShareSheetRunnable, built from the assem, the OneShot
 * and 13, to the ubh view. It posts only when the context is null or ContextUtils.isActive returns
 * false; an active context leads to no post.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.assem.share.VideoShareAssem;
import com.ss.android.ugc.tiktok.lite.R;

import tasks.ShareSheetRunnable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Posts a ShareSheetRunnable to the ubh view, depending on the host context.
 */
public final class ShareSheetDisplayer extends BaseLambda implements Function2 {
    public ShareSheetDisplayer() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        VideoShareAssem bindAndSetListener = (VideoShareAssem) o;
        OneShot oneShot = (OneShot) o1;
        Context context = bindAndSetListener.getHostContext();
        if (context == null || !ContextUtils.isActive(context)) {
            ViewTasks.post(bindAndSetListener.getContentView().findViewById(R.id.ubh),
                    new ShareSheetRunnable(bindAndSetListener, oneShot, 13));
        }
        return Unit.INSTANCE;
    }
}
