/*
 * Coroutine body that, when run in a scope, launches four independent child coroutines on that
 * same scope, each given the fragment and the first one also the view binding. It returns right
 * after launching without waiting for the children, so their lifetimes follow the scope passed to
 * create rather than this block. Each invoke copies the fragment and binding into a fresh instance
 * through create and runs it at once.
 */
package app.ui;

import com.ss.android.ugc.aweme.story.highlights.immersivesheet.StoryHighlightsCollectionListSheetFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 故事高亮表单观察者
 */
@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.story.highlights.immersivesheet.StoryHighlightsCollectionListSheetFragment$initObservers$1$1", f = "StoryHighlightsCollectionListSheetFragment.kt", l = {}, m = "invokeSuspend")
public final class StoryHighlightsSheetObserver extends SuspendBlock implements Function2 {
    // Stores the receiver passed to create; invokeSuspend casts it to CoroutineContextHolder, so
    // it must be set through create or invoke before the body runs.
    public Object scope;
    public final StoryHighlightsCollectionListSheetFragment fragment;
    public final BindingWithRecycler binding;

    /**
     * 构造函数
     * @param fragment 故事高亮表单碎片
     * @param binding 视图绑定
     * @param continuation 协程续体
     */
    public StoryHighlightsSheetObserver(StoryHighlightsCollectionListSheetFragment fragment, BindingWithRecycler binding, ContinuationHandle continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override public ContinuationHandle create(Object value, ContinuationHandle completion) {
        StoryHighlightsSheetObserver continuation = new StoryHighlightsSheetObserver(this.fragment, this.binding, completion);
        continuation.scope = value;
        return (ContinuationHandle) continuation;
    }

    @Override public Object invoke(Object firstArg, Object secondArg) {
        return ((StoryHighlightsSheetObserver) create(firstArg, (ContinuationHandle) secondArg)).invokeSuspend(Unit.INSTANCE);
    }

    @Override public Object invokeSuspend(Object result) {
        TraceLogger.begin("StoryHighlightsCollectionListSheetFragment@474d.initObservers$1$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();

        // Rethrows a failed resumption before any child is launched.
        ResultUtils.throwOnFailure(result);
        CoroutineContextHolder scope = (CoroutineContextHolder) this.scope;
        // Only the first child receives the binding; the other three take the fragment alone, and
        // all four are given null as their own completion.
        CoroutineLauncher6.launch(scope, null, null, new StoryHighlightsCollect1(this.fragment, this.binding, null), 3);
        CoroutineLauncher6.launch(scope, null, null, new StoryHighlightsCollect2(this.fragment, null), 3);
        CoroutineLauncher6.launch(scope, null, null, new StoryHighlightsCollect3(this.fragment, null), 3);
        CoroutineLauncher6.launch(scope, null, null, new StoryHighlightsCollect4(this.fragment, null), 3);
        // Returns Unit straight after launching; the children keep running in the scope after this
        // block ends.
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("StoryHighlightsCollectionListSheetFragment@474d.initObservers$1$1");
        return unit;
    }
}
