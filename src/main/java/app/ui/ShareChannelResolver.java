/*
 * Callback that turns a list of channel keys into the first usable channel and its icon, then
 * hands that pair to the wrapped callback once. Keys are tried in order. chat_merge is skipped.
 * copy yields a CopyLinkChannel drawn with the held PanelItem's icon. Any other key is built via
 * ShareChannelFactory and used only if it is available for the activity. If no key qualifies, or
 * the list is null or empty, a CopyLinkChannel with the link icon is used.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.bytedance.tux.drawable.TuxIconDrawable;
import com.ss.android.ugc.aweme.share.improve.channel.CopyLinkChannel;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class ShareChannelResolver implements Function1 {

    public final Function1 callback;
    public final PanelItem panelItem;
    public final Activity activity;

    public ShareChannelResolver(Function1 callback, PanelItem panelItem, Activity activity) {
        this.callback = callback;
        this.panelItem = panelItem;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object result) {
        CopyLinkChannel channel = null;
        Function1 onResolved = this.callback;
        PanelItem panelItem = this.panelItem;
        Activity activity = this.activity;
        ArrayList keys = (ArrayList) result;
        if (!ListUtils6.isNullOrEmpty(keys)) {
            for (String key : (ArrayList<String>) keys) {
                // Each key is logged before its checks, so the logs list every key tried up to the
                // one chosen.
                StringBuilder sb = StringBuilderUtils.newBuilder().append("[Util] channel key: ").append(key);
                ShareOrderLogger.INSTANCE.logMessage(StringBuilderUtils.build(sb));
                if (!TextUtils.equals(key, "chat_merge")) {
                    // The match ignores case, so Copy or COPY also picks the link channel; its
                    // icon comes from panelItem, not from the new channel.
                    if ("copy".equalsIgnoreCase(key)) {
                        channel = new CopyLinkChannel();
                        Drawable icon = panelItem.createDrawable(activity, false);
                        onResolved.invoke(new Pair(channel, icon));
                        return null;
                    }
                    PanelItem channel2 = ShareChannelFactory.createChannel(activity, key);
                    // A key that cannot be resolved, or whose channel is unavailable, falls
                    // through to the next key.
                    if (channel2 != null && channel2.isAvailable(activity)) {
                        Drawable icon = channel2.createDrawable(activity, false);
                        onResolved.invoke(new Pair(channel2, icon));
                        return null;
                    }
                }
            }
        }
        // On the fallback path the icon is built from a raw resource rather than drawn by a
        // channel.
        channel = new CopyLinkChannel();
        IconDrawableBuilder builder = new IconDrawableBuilder();
        builder.iconRes = com.ss.android.ugc.tiktok.lite.R.raw.icon_color_link_circle;
        Context context = activity;
        TuxIconDrawable icon = builder.build(context);
        onResolved.invoke(new Pair(channel, icon));
        return null;
    }
}
