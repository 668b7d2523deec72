/*
 * Kotlin Function1 that copies the captured title, subtitle, silent and emoji-bar flags, preview
 * cover, default text, preselected uid list and analytics extras into a ShareParameter. It leaves
 * the activity, minimum app version and the completion and open-platform fields as they were.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShareRequestBuilder2 extends LambdaBase implements Function1 {
    public final String title;
    public final String subtitle;
    public final boolean isSilent;
    public final boolean showBottomSendViewEmoji;
    public final String previewCoverUrl;
    public final String defaultText;
    public final String defaultSelectUidList;
    public final Map<String, String> mobExtra;

    /**
     * Parameter order differs from field order: the three middle strings are the cover URL,
     * default text and uid list, and the two booleans come last, silent before the emoji flag.
     */
    public ShareRequestBuilder2(String str, String str2, String str3, String str4, String str5, Map map, boolean z, boolean z2) {
        super(1);
        this.title = str;
        this.subtitle = str2;
        this.isSilent = z;
        this.showBottomSendViewEmoji = z2;
        this.previewCoverUrl = str3;
        this.defaultText = str4;
        this.defaultSelectUidList = str5;
        this.mobExtra = map;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a ShareParameter, or the cast throws; each of the eight fields is
        // overwritten, even with null.
        ShareParameter shareParameter = (ShareParameter) obj;
        shareParameter.title = this.title;
        shareParameter.subtitle = this.subtitle;
        shareParameter.isSilent = this.isSilent;
        shareParameter.showBottomSendViewEmoji = this.showBottomSendViewEmoji;
        shareParameter.previewCoverUrl = this.previewCoverUrl;
        shareParameter.defaultText = this.defaultText;
        shareParameter.defaultSelectUidList = this.defaultSelectUidList;
        shareParameter.mobExtra = this.mobExtra;
        return Unit.INSTANCE;
    }
}
