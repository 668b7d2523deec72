/*
 * Abstract share content: subclasses supply the bundle, model, description, source, title, URL and
 * thumbnail, and the content types default to a link.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.share.base.model.ShareContentType;
import com.ss.android.ugc.aweme.share.base.model.ShareModel;

public abstract class ShareContentBase {
    public abstract Bundle getBundle();

    public ShareContentType[] getContentTypes() {
        // Each call returns a fresh one-element array, so a caller that changes it affects no
        // other caller.
        return new ShareContentType[]{ShareContentType.LINK};
    }

    public abstract ShareModel getShareModel();

    public abstract String getShareDesc();

    public abstract String getShareSource();

    public abstract String getShareTitle();

    public abstract String getShareUrl();

    public abstract String getThumbUrl();
}
