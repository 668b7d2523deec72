/*
 * Parameter bundle for a video event. The item id and aweme come from the given aweme and the
 * context is the host activity. Trace id, enter type and enter-from are fixed labels, and extra
 * data is always null.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Map;

public final class ShareEventParams implements FeedEventParams2 {
    public final Aweme aweme;
    public final Context context;
    public final String pageType;
    public final String traceId;

    public ShareEventParams(HostActivity hostActivity, Aweme aweme, String str) {
        this.aweme = aweme;
        // The host activity is stored as the context, so HostActivity must extend Context.
        this.context = hostActivity;
        this.pageType = str;
        this.traceId = "in_app_push";
    }

    @Override
    public String getTraceId() {
        return this.traceId;
    }

    @Override
    public String getEnterType() {
        return "myself";
    }

    @Override
    public String getEnterFrom() {
        return "video";
    }

    @Override
    public Map<String, Object> getExtra() {
        return null;
    }

    @Override
    public String getItemId() {
        // The id is read from the aweme on each call, so a null aweme throws here.
        return this.aweme.getAid();
    }

    @Override
    public String getPageType() {
        return this.pageType;
    }

    @Override
    public Aweme getAweme() {
        return this.aweme;
    }

    @Override
    public Context getContext() {
        return this.context;
    }
}
