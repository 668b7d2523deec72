/*
 * Builds and shows the share panel for a search result. It fills a template parcel with the search
 * title, keyword and encoded extra parameters. When the card style is 1, it also attaches a
 * direct-message card decoded from the search's payload. The parcel becomes a SearchSharePackage,
 * and the app name, thumbnail, schema and track info go into its extras. The panel is then
 * configured by style, given a callback and an event listener that both carry the track info as
 * the search id, and handed to the share service.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;

import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate;
import com.ss.android.ugc.aweme.im.message.template.service.SendMessageEventParcel;
import com.ss.android.ugc.aweme.im.message.template.service.SendMessageTemplateTask;
import com.ss.android.ugc.aweme.share.ShareDependServiceImpl;
import com.ss.android.ugc.aweme.share.improve.channel.CopyLinkChannel;
import com.ss.android.ugc.aweme.share.improve.pkg.SearchSharePackage;
import com.ss.android.ugc.tiktok.lite.R;

public final class SearchShareLauncher {

    public static void openSearchSharePanel(Activity activity, SearchShareInfo info) {
        // The track info serves as the search id for both callbacks and is also stored as the
        // "track_info" extra below.
        String searchId = info.trackInfo;
        SendMessageTemplateParcelable params = new SendMessageTemplateParcelable();
        params.shareType = "search";
        params.source = "search";
        params.title = info.title;
        params.keyword = info.keyword;
        String json = QueryEncoder.encode(QueryEncoder.buildQuery(info.extraParams));
        // A null encoding result becomes "", so extraJson is never null.
        params.extraJson = json != null ? json : "";
        // A DM card is attached only when the card style is 1 and the payload exists and decodes.
        // In every other case templateTask stays unset, and the share goes on without a card.
        if (info.uiConfig.getDmCardStyle() == 1) {
            String scene = info.scene;
            String dmPb = info.dmContentPb;
            if (dmPb != null) {
                BaseTemplate template = TemplateDecoder.decodeTemplate(2000, dmPb);
                if (template != null) {
                    // The scene is used both as the event parcel's source and as the task's scene.
                    SendMessageEventParcel eventParcels = new SendMessageEventParcel(scene, null, null, null, null, null, 62);
                    SendMessageTemplateTask task = new SendMessageTemplateTask(scene, template, eventParcels, null, false, 24);
                    params.templateTask = task;
                }
            }
        }
        SearchSharePackage sharePackage = new SearchSharePackage(params);
        Bundle sharePackageExtras = sharePackage.extras;
        // The app name is resolved from a string resource of the calling activity.
        BundleUtils.putString("app_name", activity.getString(R.string.dbt), sharePackageExtras);
        BundleUtils.putString("thumb_url", info.thumbUrl, sharePackageExtras);
        BundleUtils.putString("schema", info.schema, sharePackageExtras);
        BundleUtils.putString("track_info", info.trackInfo, sharePackageExtras);
        // Loading of the thumbnail starts here, before the panel is shown.
        ImagePreloader.loadImage(info.thumbUrl);
        SearchShareCallback callback = new SearchShareCallback(searchId);
        SharePanelConfigBuilder panelState = new SharePanelConfigBuilder();
        // Style 0 takes the service's channel list for "share_search" and adds a copy-link
        // channel. Any other style only sets a title resource and adds no channels here.
        if (info.uiConfig.getSharePanelStyle() == 0) {
            ShareChannelBinder.bind(ShareDependServiceImpl.getInstance().getPanelChannels(sharePackage, "share_search"), panelState);
            // openPanel receives the builder before the copy-link channel, package, callback and
            // listener are set on it.
            ShareServiceHolder.INSTANCE.openPanel(panelState, activity, true);
            CopyLinkChannel copyLinkChannel = new CopyLinkChannel(false);
            panelState.addChannel(copyLinkChannel);
        } else {
            panelState.titleResId = R.string.jx6;
        }
        // The package, callback and listener are set for both styles.
        panelState.sharePackage = sharePackage;
        panelState.sheetCallback = callback;
        panelState.shareEventListener = new SearchShareEventListener(searchId);
        // The builder is wrapped into a SharePanelConfig at this call, and the share service shows
        // the panel on the given activity.
        ShareDependServiceImpl.getInstance().showSharePanel(activity, new SharePanelConfig(panelState), null);
    }
}
