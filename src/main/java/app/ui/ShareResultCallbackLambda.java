/*
 * Hides the share button and sets shareVisible to false whenever the second argument is non-null,
 * whatever its value; a null second argument changes nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.share.VideoShareAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShareResultCallbackLambda extends BaseLambda implements Function2 {
    public ShareResultCallbackLambda() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        VideoShareAssem videoShareAssem2 = (VideoShareAssem) o;
        if (o1 != null) {
            videoShareAssem2.hideShareButton();
            videoShareAssem2.shareVisible = false;
        }
        return Unit.INSTANCE;
    }
}
