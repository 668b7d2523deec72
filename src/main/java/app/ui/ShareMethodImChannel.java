/*
 * PanelItem wrapper whose processing performs an IM share through the held ShareMethod. canProcess
 * ignores its three arguments and takes the activity from ActivityTracker. Its result is whatever
 * doShareImAction reports for the held package and text.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import com.ss.android.ugc.aweme.bullet.bridge.framework.ShareMethod;
import com.ss.android.ugc.aweme.sharer.model.SharePackage;

public final class ShareMethodImChannel extends DelegatingPanelItem {

    public final ShareMethod shareMethod;
    public final SharePackage sharePackage;
    public final String shareText;

    public ShareMethodImChannel(
            PanelItem wrapped, ShareMethod shareMethod, SharePackage sharePackage, String shareText) {
        super(wrapped);
        this.shareMethod = shareMethod;
        this.sharePackage = sharePackage;
        this.shareText = shareText;
    }

    @Override
    public boolean canProcess(ShareContext6 context, Context activity, ShareCallback4 callback) {
        Activity currentActivity = ActivityTracker.getCurrentActivity();
        return shareMethod.doShareImAction(currentActivity, sharePackage, shareText);
    }
}
