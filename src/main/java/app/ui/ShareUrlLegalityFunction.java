/*
 * Function object bound to a receiver that reports whether a URL passes the share package legality
 * check; invoke casts its argument to String and returns isShareUrlLegal's answer, without using
 * the receiver.
 */
package app.ui;

import com.ss.android.ugc.aweme.share.improve.pkg.AwemeSharePackage;
import com.ss.android.ugc.aweme.sharer.model.SharePackage;

import kotlin.jvm.functions.Function1;

public final class ShareUrlLegalityFunction extends FunctionReferenceBase implements Function1 {
    public ShareUrlLegalityFunction(Object receiver) {
        super(1, receiver, AwemeSharePackage.class, "shareUrlIsLegal", "shareUrlIsLegal(Ljava/lang/String;)Z", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        String url = (String) obj;
        return SharePackage.isShareUrlLegal(url);
    }
}
