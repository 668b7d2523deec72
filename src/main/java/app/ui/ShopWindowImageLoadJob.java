/*
 * Coroutine body launched by ShopWindowViewImageFetcher when the anchor image flag is off. It
 * parses the url and checks the parsed uri with the image loader. It then either starts a prefetch
 * whose BitmapResultHandler completes the collector or completes the collector at once. invoke
 * creates a copy for the continuation and runs it.
 */
package app.ui;

import android.net.Uri;

import com.bytedance.mt.protector.impl.UriProtector;

import X._03KS;
import X._07td;
import X._0mlP;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.a;

@DebugInfo(c = "com.ss.android.ugc.aweme.ecommerce.anchor.utils.ShopWindowViewImageFetcher$loadImage$1", f = "ShopWindowViewImageFetcher.kt", l = {}, m = "invokeSuspend")
public final class ShopWindowImageLoadJob extends _0mlP implements Function2 {
    public final String url;
    // Deferred stored in the fetcher's cache; whatever awaits it resumes once it receives Unit.
    public final ValueErrorCollector<Unit> callback;

    public ShopWindowImageLoadJob(String str, ValueErrorCollector<Unit> valueErrorCollector, _03KS<? super ShopWindowImageLoadJob> continuation) {
        super(2, (_03KS) continuation);
        this.url = str;
        this.callback = valueErrorCollector;
    }

    @Override
    public final Object invoke(Object coroutineContextHolder, Object continuation) {
        return ((a) (Object) create(coroutineContextHolder, (_03KS) continuation)).invokeSuspend(Unit.LIZ);
    }

    @Override
    public final _03KS<Unit> create(Object result, _03KS<?> continuation) {
        return (_03KS<Unit>) (_03KS) new ShopWindowImageLoadJob(url, callback, (_03KS) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("ShopWindowViewImageFetcher@7c39.loadImage$1");
        _07td.LJFF();
        ResultUtils.throwIfFailed(result);
        // The fetcher singleton is only touched by a getClass call; the url is never passed to it.
        ShopWindowViewImageFetcher shopWindowViewImageFetcher = ShopWindowViewImageFetcher.INSTANCE;
        String str = url;
        shopWindowViewImageFetcher.getClass();
        ImageLoader11 imageLoader11 = ImageLoader11.instance;
        Uri uri = UriProtector.parse(str);
        imageLoader11.getClass();
        if (!ImageLoader11.isValidUri(uri)) {
            String str2 = url;
            ValueErrorCollector<Unit> z = callback;
            imageLoader11.getClass();
            // The handler gets the same collector and the same second argument as on the fetcher's
            // direct path.
            ImageLoader11.request(str2).prefetchWithListener(new BitmapResultHandler(z, 0));
        } else {
            // Completion here sends Unit straight away, and the Boolean returned by acceptValue is
            // boxed and dropped.
            Boolean.valueOf(callback.acceptValue(Unit.LIZ));
        }
        Unit unit = Unit.LIZ;
        TraceLogger.end("ShopWindowViewImageFetcher@7c39.loadImage$1");
        return unit;
    }
}
