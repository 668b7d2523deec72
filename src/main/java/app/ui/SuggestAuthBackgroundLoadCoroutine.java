/*
 * A coroutine body that parses the image URL with UriProtector, builds an image request from it
 * and subscribes a bitmap callback bound to the auth page. It does not suspend and returns Unit;
 * the callback handles the image, not this method. create copies the URL and page into a new
 * instance, and invoke creates one and runs it immediately.
 */
package app.ui;

import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.relation.auth.SuggestAuthPage;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.relation.auth.SuggestAuthPage$setupBackgroundImage$1$1", f = "SuggestAuthPage.kt", l = {}, m = "invokeSuspend")
public final class SuggestAuthBackgroundLoadCoroutine extends SuspendLambda implements Function2 {
    public final String imageUrl;
    public final SuggestAuthPage page;

    public SuggestAuthBackgroundLoadCoroutine(String str, SuggestAuthPage suggestAuthPage, Continuation<? super SuggestAuthBackgroundLoadCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.imageUrl = str;
        this.page = suggestAuthPage;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SuggestAuthBackgroundLoadCoroutine(this.imageUrl, this.page, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuggestAuthBackgroundLoadCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SuggestAuthPage@a836.setupBackgroundImage$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // The setup coroutine launches this body only after checking that the URL is not null.
        ImageRequestFactory4.fromUri(UriProtector.parse(this.imageUrl)).subscribe(new BitmapCallback13(this.page, 3));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SuggestAuthPage@a836.setupBackgroundImage$1$1");
        return unit;
    }
}
