/*
 * Two-argument suspend lambda that receives a collection of items and pushes a copy of it into the
 * scene's media list adapter. create makes a fresh instance bound to the same scene and stores the
 * incoming value in its items field; invoke runs create and then invokeSuspend. invokeSuspend
 * never suspends, and trace begin and end calls bracket it.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.onthisday.material.MaterialSelectPagingScene;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.onthisday.material.MaterialSelectPagingScene$setupListContainer$3$8$1", f = "MaterialSelectPagingScene.kt", l = {}, m = "invokeSuspend")
public final class SetupListContinuation extends SuspendLambda implements Function2 {
    public final MaterialSelectPagingScene scene;
    public Object items;

    public SetupListContinuation(MaterialSelectPagingScene scene, Continuation<? super SetupListContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.scene = scene;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        final SetupListContinuation setupListContinuation = new SetupListContinuation(this.scene, (Continuation) continuation);
        // Storing the value on the new instance keeps separate invocations from sharing items.
        setupListContinuation.items = obj;
        return (Continuation<Unit>) (Continuation) setupListContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SetupListContinuation) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MaterialSelectPagingScene@7b25.setupListContainer$3$8$1");
        CoroutineSingletons.getCOROUTINE_SUSPENDED();
        // A failed resume value is rethrown here, before the adapter is touched, and the trace end
        // call is then skipped.
        ResultUtils.throwOnFailure(obj);
        // The value must be a Collection, or this throws ClassCastException.
        Collection collection = (Collection) this.items;
        // With no adapter yet, the items are dropped, not queued for later.
        CombinedMaterialAdapter adapter = this.scene.mediaListAdapter;
        if (adapter != null) {
            // A new ArrayList is handed over, so the adapter holds its own list, unaffected by
            // later changes to the received collection; a null collection throws
            // NullPointerException here.
            ArrayList mutableList = new ArrayList(collection);
            adapter.updateItems(mutableList);
            BoxingUtils.boxInt(0);
        }
        Unit unit5 = Unit.INSTANCE;
        TraceLogger.end("MaterialSelectPagingScene@7b25.setupListContainer$3$8$1");
        return unit5;
    }
}
