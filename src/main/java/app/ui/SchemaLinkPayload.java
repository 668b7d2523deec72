/*
 * Direct schema_link route whose getUrl resolves the request URL lazily. When a0.LJJIIJZLJL finds
 * the __back_url__ marker in it, u.LJJIFFI is applied with that marker and an encoded return link
 * built from the app id. The resolved value is cached, and unless it is empty or a deeplink, the
 * ad id is added as source_aid on each call.
 */
package app.ui;

import android.net.Uri;

import com.bytedance.mt.protector.impl.UriProtector;

import kotlin.text.a0;
import kotlin.text.u;

/**
 * 处理类型：schema_link
 * 直接链接处理（回跳地址补全/source_aid 注入）
 */
public final class SchemaLinkPayload extends SchemaPayloadBase {

    public final String linkType;
    /**
     * Holds the resolved URL after getUrl; the marker rewrite runs only while this is null, so a
     * null request URL is resolved again on the next call.
     */
    public String cachedUrl;
    public final OpenWebParams schemaRequest;

    public SchemaLinkPayload(OpenWebParams schemaRequest) {
        super(schemaRequest);
        this.schemaRequest = schemaRequest;
        this.linkType = "schema_link";
    }

    @Override
    public final ResultPayloadType getPayload() {
        return schemaRequest;
    }

    @Override
    public final String getLinkType() {
        return linkType;
    }

    @Override
    public final boolean isDirectLink() {
        return true;
    }

    @Override
    public final String getUrl() {
        String resolved = cachedUrl;
        if (resolved == null) {
            resolved = schemaRequest.url;
            if (a0.LJJIIJZLJL(resolved, "__back_url__", false)) {
                int appId = schemaRequest.delegateParams.appId;
                resolved = u.LJJIFFI(resolved, "__back_url__", Uri.encode("snssdk" + appId + "://adx"));
            }
        }
        cachedUrl = resolved;
        StringBuilderCache.release(StringBuilderCache.acquire().append("getUrl() = ").append(cachedUrl));

        String str;

        String str4 = cachedUrl;
        if (str4 == null) {
            return null;
        } else if (str4.length() == 0 || AdSchemeUtils.isDeeplink(UriProtector.parse(str4))) {
            // 如果获取不到 url 或者是 deeplink ，那么直接返回原始值
            str = str4;
        } else {
            // source_aid is added to the returned string and never to cachedUrl, so repeated calls
            // do not add the parameter twice.
            str = UrlUtils.appendParam(str4, "source_aid", getAdInfo().adId);
        }
        return str;
    }
}
