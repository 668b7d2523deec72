/*
 * Converts a short link into a long link and opens the resulting page. handleUri returns at once
 * and starts resolution, trying a cached long URL keyed by host plus path, then the KMP service,
 * then a network request, either RxJava in resolveShortLinkAsync or Retrofit with redirects off in
 * resolveUrl. Each result goes first to handleLongLink, which stores the routed target in
 * resultUri and the user id, and then to open, which builds the Intent from that state, so the two
 * must run in that order. In direct-open mode the network callbacks instead cache the long URL and
 * preload its video through handleVideoLink.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.bytedance.mt.protector.impl.PatternProtector;
import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.retrofit2.mime.TypedInput;
import com.bytedance.router.monitor.RouterPageMonitor;
import com.ss.android.ugc.aweme.api.IDeepLinkApi;
import com.ss.android.ugc.aweme.deeplink.IDeepLinkService;
import com.ss.android.ugc.aweme.deeplink.IDeeplinkSdkService;
import com.ss.android.ugc.aweme.feed.api.IFeedModuleService;
import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.journey.IStrategyCenterService;
import com.ss.android.ugc.aweme.services.IMainService;
import com.ss.android.ugc.aweme.ug.IUgCommonService;
import com.tiktok.kmp.deeplink.IKMPDeeplinkService;

import kotlin.Unit;

/**
 * 短链处理器
 * <p>
 * 将短链转换为长链后打开，支持缓存、KMP 解析以及两种网络转换方式。
 */
public final class ShortLinkHandler extends BaseLinkHandler {
    /**
     * Used to build intents and to start them when no foreground activity exists.
     */
    public final Context context;
    /**
     * Passed on to pick the deep link handler activity class in open.
     */
    public final boolean isFirstLaunch;
    public final boolean isDirectOpen;      // 为 true 时只缓存长链并预加载视频，不打开页面
    /**
     * Passed to the KMP resolver and to redirect reporting.
     */
    public final boolean cacheEnabled;
    public final String sourceTag;          // 来源标记
    /**
     * Set by handleLongLink; when null, open falls back to a web view on the original link.
     */
    public Uri resultUri;
    /**
     * user_id from the last long URL; open sends an empty string when it is null.
     */
    public String userId;

    public ShortLinkHandler(Context context, String sourceTag, boolean isFirstLaunch,
                            boolean isDirectOpen, boolean cacheEnabled) {
        this.context = context;
        this.isFirstLaunch = isFirstLaunch;
        this.isDirectOpen = isDirectOpen;
        this.cacheEnabled = cacheEnabled;
        this.sourceTag = sourceTag;
    }

    /**
     * Returns a fixed URI built from fakeScheme; on a cache hit the page is opened before this
     * returns, otherwise later from a resolver callback.
     */
    @Override
    public final Uri handleUri(Uri uri, DeepLinkRequest2 listener) {
        // 触发 KMP 预处理
        IKMPDeeplinkService kmpService = (IKMPDeeplinkService) LinkRedirectHelper.kmpDeeplinkService.getValue();
        // The prefetch does not decide which resolver runs below.
        if (kmpService != null) {
            kmpService.prefetch(uri.toString());
        }

        String fakeScheme = "snssdk473824" + "://" + "shortlink";

        // 按短链类型选择解析方式
        if (LinkRedirectHelper.INSTANCE.isShortLink(uri)) {
            // Links isShortLink accepts take the RxJava path; all others go through the Retrofit
            // request.
            resolveShortLinkAsync(uri, listener);
        } else {
            resolveUrl(uri, listener);
        }

        return UriProtector.parse(fakeScheme);
    }

    /**
     * Builds the Intent for the resolved link and launches it unless in direct-open mode. An http
     * or https resultUri opens a web view and reports error 3003, any other scheme routes to the
     * deep link activity, and a null resultUri opens a web view on the original uri and reports
     * error 2003.
     */
    public final void open(Uri uri, String afterTrans) {
        DeepLinkTracker2.startNode("AppLinkNode");
        AppLinkState.currentLink = afterTrans;

        Intent intent;
        boolean needFilter = false;
        if (resultUri != null) {
            // 检查是否为网页链接
            if (TextUtils.equals(resultUri.getScheme(), "http")
                    || TextUtils.equals(resultUri.getScheme(), "https")) {
                // 网页链接拦截
                if (LinkInterceptor.getInterceptor(null) != null) {
                    LinkInterceptor.getInterceptor(null).intercept();
                }
                intent = ServiceManager.get()
                        .getService(IMainService.class)
                        .handleAmeWebViewBrowserForDeeplink(context,
                                resultUri.buildUpon().appendQueryParameter("url", resultUri.toString()).build(),
                                true, false);

                DeepLinkTracker2.endNode();

                // 设置失败原因
                DeepLinkTracker2.reportError(3003, resultUri, "short_2_long");
            } else {
                // 创建 DeepLinkHandlerActivity Intent
                Class<?> cls = ServiceManager.get()
                        .getService(IMainService.class)
                        .getDeepLinkHandlerActivityClass(isFirstLaunch, "ShortLinkHandler#parseShortLink");
                intent = new Intent(this.context, cls);
                intent.setData(resultUri);
                intent.putExtra("user_id", userId == null ? "" : userId);
                // Links not on the whitelist get launch_method and page_source extras.
                if (!DeepLinkWhitelist.isWhitelisted(uri)) {
                    intent.putExtra("launch_method", "link_direct");
                    intent.putExtra("page_source", "google");
                }
                intent.putExtra("is_short_link", true);
                // Only this branch allows the SAF route below; web view intents always take the
                // plain launch.
                needFilter = true;
            }
        } else {
            if (LinkInterceptor.getInterceptor(null) != null) {
                LinkInterceptor.getInterceptor(null).intercept();
            }

            // With no long URL, the original short link itself becomes the url parameter.
            String url = TextUtils.isEmpty(afterTrans) ? uri.toString() : afterTrans;
            intent = ServiceManager.get()
                    .getService(IMainService.class)
                    .handleAmeWebViewBrowserForDeeplink(
                            context,
                            uri.buildUpon().appendQueryParameter("url", url).build(),
                            true,
                            false
                    );
            DeepLinkTracker2.endNode();

            // 设置失败原因
            DeepLinkTracker2.reportError(2003, null, "uri_parse");
        }

        // A null web view intent ends the open without launching anything.
        if (intent == null) {
            return;
        }

        if (!TextUtils.isEmpty(afterTrans)) {
            intent.putExtra("ug_applink_long_url", afterTrans);
        }

        // Direct-open mode prepares the intent but never starts it.
        if (isDirectOpen) {
            return;
        }

        // 上报短链页面打开
        DeeplinkTracker.INSTANCE.reportEvent("short_link_activity_open");

        // 尝试使用 SAF 打开
        Activity activity = ActivityProvider.getCurrentActivity();
        // With a foreground activity, SAF opens the intent only for deep link activity intents
        // when the feature flag is on; otherwise it is dispatched and started from that activity.
        if (activity != null) {
            PluggableExtentionKt.pluggableSpi(IDeeplinkSdkService.class).reportSaf("saf_short_to_long");

            if (needFilter && (Boolean) FeatureFlags19.enabled.getValue()) {
                PluggableExtentionKt.pluggableSpi(IDeeplinkSdkService.class).openWithSaf(
                        activity,
                        intent,
                        false,
                        new DeeplinkSafParam(true, intent, "saf_short_to_long",
                                null, null, null, sourceTag)
                );
            } else {
                intent.putExtra("saf_scene", "saf_short_to_long");
                RouterPageMonitor.INSTANCE.getDispatcher()
                        .dispatchActivityOpReached(activity, intent, "Context_startActivity_1");
                IntentLauncher.launch(intent, activity);
                TextUtils6.startActivity(activity, intent,
                        new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO6tZo/C1TxW+l+mZK8fpOTNpK1YOgqln8CM/mp08cZLYXZQ", null));
            }
            return;
        }

        // 无前台 Activity 时用 Context 打开
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Without an activity the intent starts from the stored context, so FLAG_ACTIVITY_NEW_TASK
        // is added first.
        RouterPageMonitor.INSTANCE.getDispatcher()
                .dispatchActivityOpReached(this.context, intent, "Context_startActivity_1");
        IntentLauncher.launch(intent, this.context);
        TextUtils6.startActivityFromContext(this.context, intent,
                new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO6tZo/C1TxW+l+mZK8fpOTNpK1YOgqln8CM/mp08cZLYXZQ", null));
    }

    /**
     * 解析短链（Retrofit 请求方式）
     */
    public final void resolveUrl(Uri uri, DeepLinkRequest2 listener) {
        // A null uri is ignored without any tracking.
        if (uri == null) {
            return;
        }

        // 检查缓存
        String key = uri.getHost() + uri.getPath();
        String afterTrans = ShortLinkCache.cache.get(key);
        // A cache hit resolves and opens at once, skipping tracking and the network.
        if (afterTrans != null) {
            handleLongLink(uri, listener, afterTrans);
            open(uri, afterTrans);
            return;
        }

        // 通过 KMP 服务解析
        boolean handled = LinkRedirectHelper.INSTANCE.tryResolveByKmp(
                uri,
                cacheEnabled,
                longUrl -> {
                    handleLongLink(uri, listener, longUrl);
                    open(uri, longUrl);
                    return Unit.INSTANCE;
                }
        );

        // When KMP handled it, its callback runs the same handleLongLink then open sequence and no
        // request is sent.
        if (!handled) {
            // KMP 未处理，走正常流程
            // 上报短链到长链启动
            DeeplinkTracker.INSTANCE.onShortToLongStart(isDirectOpen, uri);

            // Start time that the callbacks pair with shortToLongEndTime.
            DeepLinkTracker2.shortToLongStartTime = System.currentTimeMillis();

            RequestOptions requestOptions = new HttpRequestOptions();
            // Redirects are not followed, so the 3xx response and its location headers reach
            // LongUrlCallback.
            requestOptions.followRedirect = false;
            requestOptions.cacheable = true;
            String urlString = uri.toString();
            final ApiCall<TypedInput> execute = ServiceManager.get()
                    .getService(IRetrofitFactory.class)
                    .getRetrofit(urlString)
                    .create(IDeepLinkApi.class).fetchLongUrl(urlString, requestOptions);

            // The repository serves as the loading tracker that the callbacks finish or record
            // into.
            LoadingTracker2 loadingProgressState = ServiceManager.get().getService(IUgCommonService.class).getUgRepository();

            execute.enqueue(new LongUrlCallback(this, loadingProgressState, uri, listener));
        }
    }

    /**
     * 异步解析短链（RxJava 方式）
     */
    public final void resolveShortLinkAsync(Uri uri, DeepLinkRequest2 listener) {
        if (uri == null) {
            return;
        }

        // 检查缓存
        String key = uri.getHost() + uri.getPath();
        // Same cache key and KMP step as resolveUrl, so both paths read and fill the same entries.
        String afterTrans = ShortLinkCache.cache.get(key);
        if (afterTrans != null) {
            handleLongLink(uri, listener, afterTrans);
            open(uri, afterTrans);
            return;
        }

        // 通过 KMP 服务解析
        boolean kmpHandled = LinkRedirectHelper.INSTANCE.tryResolveByKmp(
                uri,
                cacheEnabled,
                longUrl -> {
                    handleLongLink(uri, listener, longUrl);
                    open(uri, longUrl);
                    return Unit.INSTANCE;
                }
        );

        if (kmpHandled) {
            return;
        }

        // 上报短链到长链启动
        DeeplinkTracker.INSTANCE.onShortToLongStart(isDirectOpen, uri);

        LoadingTracker2 loadingProgressState = ServiceManager.get().getService(IUgCommonService.class).getUgRepository();

        // One start time is shared with both consumers, so latency covers the whole request, which
        // runs on the IO scheduler with results handled on the main thread.
        long startTime = System.currentTimeMillis();

        DeepLinkTracker2.shortToLongStartTime = startTime;

        // 执行网络请求
        DeepLinkApiHolder.api.transUrl(uri.toString())
                .subscribeOn(IoScheduler2.get())
                .observeOn(MainScheduler.get())
                .subscribe(
                        new LongUrlConsumer(this, loadingProgressState, uri, listener, startTime),
                        new ErrorConsumer10(this, loadingProgressState, uri, startTime));
    }

    /**
     * Derives the routed target from a long URL, setting resultUri and userId for open to read.
     */
    public final void handleLongLink(Uri routedUri, DeepLinkRequest2 listener, String afterTrans) {
        try {
            // backurl is read from the original short link so it carries over to the converted
            // link.
            String backUrl = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(routedUri, "backurl");
            Uri parse = UriProtector.parse(afterTrans);
            userId = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(parse, "user_id");
            Uri.Builder convertUrlBuilder = UriProtector.parse(parse.toString()).buildUpon();
            String[] split = afterTrans.split("\\?");
            convertUrlBuilder.appendQueryParameter("convert_url", split[0]);
            if (!TextUtils.isEmpty(backUrl)) {
                convertUrlBuilder.appendQueryParameter("backurl", backUrl);
            }
            Uri convertUri = convertUrlBuilder.build();
            String[] strArr = HostDomains.getDomains();
            // Only a host that exactly equals one of the listed domains uses LinkResolver, and the
            // first match ends the loop.
            for (String str : strArr) {
                if (str.equals(convertUri.getHost())) {
                    LinkResolver linkResolver = new LinkResolver();
                    this.resultUri = linkResolver.resolve(convertUri, listener);
                    break;
                }
            }
            // A null result from LinkResolver also leads to the fallback resolver.
            if (this.resultUri == null) {
                FallbackLinkResolver fallbackLinkResolver = new FallbackLinkResolver();
                this.resultUri = fallbackLinkResolver.resolve(convertUri, listener);
            }
        } catch (Exception e) {
            // Any parse or resolve error is reported as 2004 and logged; resultUri and userId keep
            // whatever was set before the throw.
            DeepLinkTracker2.reportError(2004, routedUri, "short_2_long");
            ViewUtils5.logException(e);
        }
    }

    /**
     * 处理视频链接
     */
    public static void handleVideoLink(Uri uri, String realUrl) {
        // 先把原来的缓存上
        String key = uri.getHost() + uri.getPath();
        // The long URL is cached before any check, so later resolutions of the same short link
        // skip the network.
        ShortLinkCache.cache.put(key, realUrl);

        // Preload goes on only for deep link URLs or URLs matching the share video path, e.g.
        // share/@name/video/123.
        if (!ServiceManager.get().getService(IDeepLinkService.class).isDeepLinkUrl(realUrl)) {
            if (!PatternProtector.compile("(?:share/)?@.*/video/(\\w+)/?").matcher(realUrl).find()) {
                return;
            }
        }

        // Links where video_detail is 1 are not preloaded; others preload only when the strategy
        // center service is enabled.
        if (!UriParamChecker.hasParam(UriProtector.parse(realUrl), "video_detail", "1")) {
            if (ServiceManager.get().getService(IStrategyCenterService.class).isEnabled()) {
                ServiceManager.get().getService(IFeedModuleService.class).getInsertAwemeInfoAsync(getAwemeIdFromLink(realUrl), "", true);
            }
        }
    }

    /**
     * Uses the last path segment as the id, e.g. .../video/123 gives 123, and an empty string for
     * a missing segment or a parse failure.
     */
    private static String getAwemeIdFromLink(String link) {
        try {
            Uri uri = UriProtector.parse(link);
            String pathSegment = uri.getLastPathSegment();
            return pathSegment != null ? pathSegment : "";
        } catch (Exception e) {
            return "";
        }
    }
}
