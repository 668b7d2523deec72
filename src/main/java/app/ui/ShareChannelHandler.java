/*
 * Listener that reports a share_video event when a share channel is clicked. It takes an Aweme
 * from the share model and PostModeDetailParams from the extras, but only when the package is a
 * Lemon8SharePackage. It builds params from these and from search params fetched for the post mode
 * event type, then sends them to EventTracker43. Item loading and dismissal are ignored.
 */
package app.ui;

import android.content.Context;
import android.os.BaseBundle;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.lemon.postmode.model.PostModeDetailParams;
import com.ss.android.ugc.aweme.lemon.share.Lemon8SharePackage;
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;
import com.ss.android.ugc.aweme.share.base.model.ShareModel;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Share Channel Event Handler
 * Reports the share_video event when a share channel is clicked
 */
public final class ShareChannelHandler implements ShareEventListener {
    /**
     * Report the share_video event built from the share package's aweme and post mode params
     */
    @Override
    public void onShareClicked(PanelItem channelId, boolean needSharePackage, BaseSharePackage sharePackage, Context context) {
        // Any other package type leaves both aweme and post mode params null, yet the event is
        // still sent.
        Lemon8SharePackage lemon8Pkg = sharePackage instanceof Lemon8SharePackage ? (Lemon8SharePackage) sharePackage : null;
        
        Serializable awemeModel = null;
        if (lemon8Pkg != null) {
            ShareModel shareModel = lemon8Pkg.shareModel;
            awemeModel = shareModel != null ? shareModel.customModel : null;
        }
        // A custom model that is not an Aweme is treated as absent.
        Aweme aweme = awemeModel instanceof Aweme ? (Aweme) awemeModel : null;
        
        Object params = null;
        if (lemon8Pkg != null) {
            BaseBundle extras = lemon8Pkg.extras;
            if (extras != null) {
                // A failing extras lookup, whether an Exception or an OutOfMemoryError, is treated
                // as missing params.
                try {
                    params = extras.get("post_mode_detail_params");
                } catch (Exception e) {
                    params = null;
                } catch (OutOfMemoryError e) {
                    params = null;
                }
            }
        }
        PostModeDetailParams postModeParams = params instanceof PostModeDetailParams ? (PostModeDetailParams) params : null;
        
        ParamsBuilder builder = new ParamsBuilder();
        EventParamsUtil2.addPostModeParams(builder, postModeParams);
        
        String enterMethod = postModeParams != null ? postModeParams.enterMethod : null;
        // enter_method is first taken from the post mode params, or null when they are absent.
        builder.putString("enter_method", enterMethod);
        EventParamsUtil2.addAwemeInfo(builder, aweme);
        EventParamsUtil2.addAwemeParams(builder, aweme);
        EventParamsUtil2.addAuthorParams(builder, aweme);
        
        String eventType = postModeParams != null ? postModeParams.eventType : null;
        // The post mode event type is the key for fetching search params; it is null when no
        // params were found.
        String fetchedParams = SearchServiceDelegate.INSTANCE.fetchSearchParams(eventType, "");
        EventParamsMerger.merge(builder, fetchedParams);
        // After the merge, enter_method is written again with "click_share_button".
        builder.putString("enter_method", "click_share_button");
        
        Map<String, String> paramsMap = builder.params;
        EventTracker43.trackEventAll("share_video", paramsMap);
    }

    @Override
    public void onShareItemsLoaded(BaseSharePackage sharePackage, List items) {
    }

    @Override
    public void onShareDismissed() {
    }
}
