/*
 * Clickable text span with seven routing variants selected by kind 0 to 6: onClick and
 * updateDrawState switch on kind and forward to static handlers. The handlers read target and url,
 * and target must match the kind: a TextView for 0 and 6, a MusicPolicyHost for 1 to 3, and a
 * Context for 4 and 5. Kinds 1 to 3 wrap url in an aweme webview route with use_spark=1, while the
 * others hand url to SchemaRouter or SmartRouter directly.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.LinkedHashMap;

public class RouteLinkSpan extends ClickableSpan {
    /**
     * Fixed at construction and read on every click and redraw to pick the handler pair.
     */
    public final int kind;

    /**
     * Untyped, so a target of the wrong class for the kind fails with ClassCastException only when
     * a handler casts it.
     */
    public Object target;
    public String url;

    public RouteLinkSpan(MusicPolicyHost host, String url, int kind) {
        this.kind = kind;
        // Every branch stores host and url unchanged, so the result matches the Object
        // constructor.
        switch (kind) {
            case 1:
            case 2:
                this.url = url;
                this.target = host;
                break;
            default:
                this.target = host;
                this.url = url;
                break;
        }
    }

    public RouteLinkSpan(Object host, String url, int kind) {
        this.kind = kind;
        this.target = host;
        this.url = url;
    }

    /**
     * Adds intro_sheet_node_id, taken from the TextView by ViewIdResolver, as the only route
     * parameter; the context comes from the target, not the clicked view.
     */
    public static final void onClickTextViewRoute(RouteLinkSpan this$0, View view) {
        Context ctx = ((TextView) this$0.target).getContext();
        String routeUrl = this$0.url;

        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        TextView tv = (TextView) this$0.target;
        String id = ViewIdResolver.resolveId(tv);
        params.put("intro_sheet_node_id", id);
        SchemaRouter.buildRoute(ctx, routeUrl, params, false).open();
    }

    public static final void onClickPolicyRoute(RouteLinkSpan this$0, View view) {
        Uri.Builder builder = new Uri.Builder();
        // The inner url gains page=policy before becoming the url query value, which Uri.Builder
        // percent-encodes, so its own query survives inside the outer route.
        String builtUrl = builder.scheme("aweme")
                .authority("webview")
                .appendQueryParameter("url",
                        UriProtector.parse(this$0.url)
                                .buildUpon()
                                .appendQueryParameter("page", "policy")
                                .build()
                                .toString())
                .appendQueryParameter("use_spark", "1")
                .build()
                .toString();

        SmartRouter.buildRoute(((MusicPolicyHost) this$0.target).getContext(), builtUrl).open();
    }

    public static final void onClickPolicyRouteIfUrl(RouteLinkSpan this$0, View view) {
        // Same route as kind 1, except that an empty or null url does nothing.
        if (TextUtils.isEmpty(this$0.url)) return;

        Uri.Builder builder = new Uri.Builder();
        String builtUrl = builder.scheme("aweme")
                .authority("webview")
                .appendQueryParameter("url",
                        UriProtector.parse(this$0.url)
                                .buildUpon()
                                .appendQueryParameter("page", "policy")
                                .build()
                                .toString())
                .appendQueryParameter("use_spark", "1")
                .build()
                .toString();

        SmartRouter.buildRoute(((MusicPolicyHost) this$0.target).getContext(), builtUrl).open();
    }

    public static final void onClickMusicRoute(RouteLinkSpan this$0, View view) {
        // musicType is set before the empty-url check: "original" when getMusicUsageOrigin is
        // true, otherwise "general"; the inner url then gets both page=music and music_type.
        String musicType = ((MusicPolicyHost) this$0.target).getMusicUsageOrigin() ? "original" : "general";

        if (TextUtils.isEmpty(this$0.url)) return;

        Uri.Builder builder = new Uri.Builder();
        String builtUrl = builder.scheme("aweme")
                .authority("webview")
                .appendQueryParameter("url",
                        UriProtector.parse(this$0.url)
                                .buildUpon()
                                .appendQueryParameter("page", "music")
                                .appendQueryParameter("music_type", musicType)
                                .build()
                                .toString())
                .appendQueryParameter("use_spark", "1")
                .build()
                .toString();

        SmartRouter.buildRoute(((MusicPolicyHost) this$0.target).getContext(), builtUrl).open();
    }

    public static final void onClickDirectRoute(RouteLinkSpan this$0, View view) {
        Context ctx = (Context) this$0.target;
        // The url is opened as given, with no wrapping or parameters.
        SmartRouter.buildRoute(ctx, this$0.url).open();
    }

    public static final void onClickWebViewRoute(RouteLinkSpan this$0, View view) {
        Context ctx = (Context) this$0.target;
        // Routes to //webview with url as a plain parameter, unlike kinds 1 to 3, which build the
        // webview URI themselves.
        SmartRoute route = SmartRouter.buildRoute(ctx, "//webview");
        route.withParam("url", this$0.url);
        route.open();
    }

    public static final void onClickTextViewNoParams(RouteLinkSpan this$0, View view) {
        Context ctx = ((TextView) this$0.target).getContext();
        String routeUrl = this$0.url;

        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        // An empty parameter map is passed, so unlike kind 0 no node id is attached.
        SchemaRouter.buildRoute(ctx, routeUrl, params, false).open();
    }

    public static final void drawPlainLink(RouteLinkSpan this$0, TextPaint paint) {
        // Not calling super keeps the paint's current color instead of ClickableSpan's link color;
        // underline and strike-through are both cleared.
        paint.setUnderlineText(false);
        paint.setStrikeThruText(false);
    }

    /**
     * Kinds 1, 2 and 3 draw the same way: the theme color for R.attr.a0r from the host's context,
     * with no underline.
     */
    public static final void drawThemedLink(RouteLinkSpan this$0, TextPaint paint) {
        Context ctx = ((MusicPolicyHost) this$0.target).getContext();
        int color = ThemeUtils.resolveColor(R.attr.a0r, ctx);
        paint.setColor(color);
        paint.setUnderlineText(false);
    }

    public static final void drawThemedLinkAlt(RouteLinkSpan this$0, TextPaint paint) {
        Context ctx = ((MusicPolicyHost) this$0.target).getContext();
        int color = ThemeUtils.resolveColor(R.attr.a0r, ctx);
        paint.setColor(color);
        paint.setUnderlineText(false);
    }

    public static final void drawThemedLinkAlt2(RouteLinkSpan this$0, TextPaint paint) {
        Context ctx = ((MusicPolicyHost) this$0.target).getContext();
        int color = ThemeUtils.resolveColor(R.attr.a0r, ctx);
        paint.setColor(color);
        paint.setUnderlineText(false);
    }

    public static final void drawNoUnderline(RouteLinkSpan this$0, TextPaint paint) {
        // Kinds 4 and 5 only clear the underline and keep the paint's existing color.
        paint.setUnderlineText(false);
    }

    public static final void drawNoUnderlineAlt(RouteLinkSpan this$0, TextPaint paint) {
        paint.setUnderlineText(false);
    }

    public static final void drawPlainLinkAlt(RouteLinkSpan this$0, TextPaint paint) {
        paint.setUnderlineText(false);
        paint.setStrikeThruText(false);
    }

    @Override
    public final void onClick(View widget) {
        switch (kind) {
            case 0:
                onClickTextViewRoute(this, widget);
                break;
            case 1:
                onClickPolicyRoute(this, widget);
                break;
            case 2:
                onClickPolicyRouteIfUrl(this, widget);
                break;
            case 3:
                onClickMusicRoute(this, widget);
                break;
            case 4:
                onClickDirectRoute(this, widget);
                break;
            case 5:
                onClickWebViewRoute(this, widget);
                break;
            case 6:
                onClickTextViewNoParams(this, widget);
                break;
            default:
                super.onClick(widget);
                break;
        }
    }

    @Override
    public final void updateDrawState(TextPaint paint) {
        // Any other kind gets ClickableSpan's default link color and underline.
        switch (kind) {
            case 0:
                drawPlainLink(this, paint);
                break;
            case 1:
                drawThemedLink(this, paint);
                break;
            case 2:
                drawThemedLinkAlt(this, paint);
                break;
            case 3:
                drawThemedLinkAlt2(this, paint);
                break;
            case 4:
                drawNoUnderline(this, paint);
                break;
            case 5:
                drawNoUnderlineAlt(this, paint);
                break;
            case 6:
                drawPlainLinkAlt(this, paint);
                break;
            default:
                super.updateDrawState(paint);
                break;
        }
    }
}
