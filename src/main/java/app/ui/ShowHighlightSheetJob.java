/*
 * Finishes a story-highlight update. On a non-null response it passes the value of aweme.getAid()
 * to the callback and, if a fragment is present, shows a toast naming the highlight collection. On
 * a null response it shows an error through showHighlightError instead. invoke makes a fresh copy
 * with the same five values via create and runs its invokeSuspend with Unit, so all of this
 * happens before invoke returns. In the success branch the callback runs before the toast is
 * built.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.story.highlights.StoryHighlightCollection;
import com.ss.android.ugc.aweme.feed.model.story.highlights.StoryHighlightInfo;
import com.ss.android.ugc.aweme.story.highlights.model.StoryHighlightCreateOrUpdateResponse;
import com.ss.android.ugc.aweme.story.highlights.service.StoryHighlightsImmersiveActionServiceImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import X._02mF;
import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;

import sio.a;

@_0myo(
        c = "com.ss.android.ugc.aweme.story.highlights.service.StoryHighlightsImmersiveActionServiceImpl$showStoryHighlightsImmersiveFeedActionSheet$actionSheet$3$2$1$1",
        f = "StoryHighlightsImmersiveActionServiceImpl.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ShowHighlightSheetJob extends _0mlP implements Function2<_02mF, _03KS<? super Unit>, Object> {
    // Null selects the error branch; only whether it is present is checked, never its contents.
    public final StoryHighlightCreateOrUpdateResponse response;
    public final Function1<String, Unit> callback;
    public final Aweme aweme;
    public final Fragment fragment;
    public final StoryHighlightsImmersiveActionServiceImpl service;

    public ShowHighlightSheetJob(StoryHighlightCreateOrUpdateResponse response, Function1<? super String, Unit> callback, Aweme aweme, Fragment fragment, StoryHighlightsImmersiveActionServiceImpl service,
                          _03KS<? super ShowHighlightSheetJob> continuation) {
        super(2, (_03KS) continuation);
        this.response = response;
        this.callback = (Function1<String, Unit>) callback;
        this.aweme = aweme;
        this.fragment = fragment;
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceSection.begin("StoryHighlightsImmersiveActionServiceImpl@27f9.showStoryHighlightsImmersiveFeedActionSheet$actionSheet$3$2$1$1");
        _07td.LJFF();
        _0GeD.LIZIZ($result);
        if (response != null) {
            String string;
            Function1<String, Unit> function1 = callback;
            Aweme aweme = this.aweme;
            // A null aweme or a null getAid() result both give the callback an empty string, so it
            // never receives null.
            if (aweme == null || (string = aweme.getAid()) == null) {
                string = "";
            }
            function1.invoke(string);
            Fragment fragment = this.fragment;
            if (fragment != null) {
                ToastBuilder3 toastBuilder = new ToastBuilder3(fragment);
                String format = AppContextHolder4.getStringOrEmpty(com.ss.android.ugc.tiktok.lite.R.string.t0q);
                StoryHighlightInfo highlightInfo;
                StoryHighlightCollection collection;
                String title;
                // A null at any link, whether aweme, storyHighlightInfo or the container
                // collection, leaves the title null before it is formatted into the message.
                if (aweme != null && (highlightInfo = aweme.storyHighlightInfo) != null
                        && (collection = highlightInfo.getContainerCollectionInfo()) != null) {
                    title = collection.getTitle();
                } else {
                    title = null;
                }
                // The format comes from a string resource read through
                // AppContextHolder4.getStringOrEmpty and receives the title as its only argument.
                toastBuilder.setText(ViewUtils2.format(format, new Object[]{title}));
                toastBuilder.show();
            }
        } else {
            // This call dereferences service, so a null service throws NullPointerException here;
            // showHighlightError itself is static and receives the fragment, which may be null.
            service.getClass();
            StoryHighlightsImmersiveActionServiceImpl.showHighlightError(fragment);
        }
        Unit invoke = Unit.INSTANCE;
        TraceSection.end("StoryHighlightsImmersiveActionServiceImpl@27f9.showStoryHighlightsImmersiveFeedActionSheet$actionSheet$3$2$1$1");
        return invoke;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        return (_03KS<Unit>) (_03KS) new ShowHighlightSheetJob(response, callback, aweme, fragment, service, (_03KS) continuation);
    }

    @Override
    public final Object invoke(_02mF coroutineScope, _03KS<? super Unit> continuation) {
        // The copy made by create, not this instance, is the one that runs.
        return ((a) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
