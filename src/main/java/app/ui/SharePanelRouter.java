/*
 * Action-bar dismiss handler that opens the share-video panel route for a conversation. The
 * constructor parses the action schema URI once and keeps its panel_type query value and an
 * integer is_from_action_bar flag. When dismiss is called, it splits panel_type on commas and
 * keeps the entries that parse as integers. It then routes to the panel URI with the conversation
 * id and those numbers rejoined, plus session analytics and the stored flag in a bundle.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;
import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.sdk.common.controller.analytics.IMSearchCommonAnalyticsUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.a0;

public final class SharePanelRouter implements StickerDismissListener {
    public final String actionSchema;
    public final Context context;
    public final int isFromActionBar;
    public final String panelType;
    public final SessionInfo sessionInfo;

    public SharePanelRouter(Context context, SessionInfo sessionInfo, String actionSchema) {
        String qp;
        int intValue;
        Uri parseUri;
        this.context = context;
        this.sessionInfo = sessionInfo;
        this.actionSchema = actionSchema;
        // A schema that fails to parse is reported and treated as absent, so both query values
        // fall back to their defaults instead of construction failing.
        try {
            parseUri = UriProtector.parse(actionSchema);
        } catch (Exception e) {
            StringBuilder sbNewBuilder = StringBuilderUtils.newBuilder();
            sbNewBuilder.append("Exception caught when parsing URI, actionSchema=");
            sbNewBuilder.append(actionSchema);
            ErrorReporter22.report(StringBuilderUtils.build(sbNewBuilder));
            parseUri = null;
        }
        if (parseUri != null) {
            qp = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(parseUri, "panel_type");
        } else {
            qp = null;
        }
        this.panelType = qp;
        // A missing parameter or a null parse result leaves the flag at 1; only a successfully
        // parsed integer replaces it.
        if (parseUri != null && (qp = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(parseUri, "is_from_action_bar")) != null) {
            Integer numParseIntOrNull = NumberParsingJvm.parseIntOrNull(qp);
            if (numParseIntOrNull != null) {
                intValue = numParseIntOrNull.intValue();
            } else {
                intValue = 1;
            }
        } else {
            intValue = 1;
        }
        this.isFromActionBar = intValue;
    }

    @Override
    public void dismiss() {
        List parts;
        List list;
        String str = this.panelType;
        // A null panel_type, or a null result from splitting or sanitizing, becomes an empty list,
        // so the loop below adds no numbers.
        if (str == null || (parts = a0.LJJLI(str, new String[]{","}, 0, 6)) == null || (list = ListUtils17.sanitize(parts)) == null) {
            list = EmptyList2.INSTANCE;
        }
        ArrayList arrayList2 = new ArrayList();
        // Entries that throw NumberFormatException are skipped, so the entries 1, x and 3 are
        // forwarded as 1,3.
        for (Object data : list) {
            Integer i;
            try {
                i = CastIntegerProtector.parseInt((String) data);
            } catch (NumberFormatException unused) {
                StringBuilder sbNewBuilder = StringBuilderUtils.newBuilder();
                sbNewBuilder.append("NumberFormatException, panelType=");
                sbNewBuilder.append(this.panelType);
                StringBuilderUtils.build(sbNewBuilder);
                i = null;
            }
            if (i != null) {
                arrayList2.add(i);
            }
        }
        // The target route carries the conversation id and the surviving integers joined with
        // commas.
        String string2 = UriProtector.parse("//im/open_share_video_panel").buildUpon().appendQueryParameter("conversation_id", this.sessionInfo.getConversationId()).appendQueryParameter("panel_type", ListUtils17.joinToString(arrayList2, ",", null, null, null, 62)).build().toString();
        SmartRoute smartRouteBuildRoute = SmartRouter.buildRoute(this.context, string2);
        // A route parameter of 0 is set here; the bundle attached below carries the schema-derived
        // value under the same key.
        smartRouteBuildRoute.withParam("is_from_action_bar", 0);
        Bundle bundle = new Bundle();
        // Session analytics fields are filled first, and then the entry method is tagged as
        // action_bar.
        IMSearchCommonAnalyticsUtils.fillSessionParams(bundle, this.sessionInfo);
        bundle.putInt("is_from_action_bar", this.isFromActionBar);
        ViewUtils5.putBundleString("share_post_panel_enter_method", "action_bar", bundle);
        smartRouteBuildRoute.withParam(bundle);
        smartRouteBuildRoute.open();
    }
}
