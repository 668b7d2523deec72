package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;

/**
 * Three share entry points for one package and panel item: a plain call, one that reports through
 * a ShareResult, and a silent variant.
 */
public interface ShareSheetHandler {
    void share(Context context, BaseSharePackage sharePackage, PanelItem panel);
    void shareWithResult(Context context, BaseSharePackage sharePackage, PanelItem panel, ShareResult result);
    void shareSilently(Context context, BaseSharePackage sharePackage, PanelItem panel);
}
