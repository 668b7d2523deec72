/*
 * Coroutine body that, after a POV card's data changes, asks the RecyclerView adapter to rebind
 * that card's row with the payload "payload_data_update". It acts only when the card's content
 * view has a parent. If the view is not attached to a window yet, it registers the card's attach
 * listener instead, so the update can run later. As in the other coroutine lambdas, create makes a
 * fresh instance per start and invoke runs that instance's body, which completes without
 * suspending.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.search.arch.v2.services.SearchServiceCenter$CardCommonAbility;
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchServiceCenter$RecyclerViewAbility;
import com.ss.android.ugc.aweme.search.pages.result.pov.ui.SearchPovCardAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationBase;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.search.pages.result.pov.ui.SearchPovCardAssem$notifyWhenDataUpdate$1", f = "SearchPovCardAssem.kt", l = {}, m = "invokeSuspend")
public final class SearchPovNotifyTask extends CoroutineLambda implements Function2 {
    public final SearchPovCardAssem this$0;

    public SearchPovNotifyTask(SearchPovCardAssem searchPovCardAssem, ContinuationRef<? super SearchPovNotifyTask> completion) {
        super(2, (ContinuationRef) completion);
        this.this$0 = searchPovCardAssem;
    }

    @Override
    public final ContinuationRef<Unit> create(Object value, ContinuationRef<?> completion) {
        // The value argument is ignored; the copy keeps only the card reference and the new
        // completion.
        return (ContinuationRef<Unit>) (ContinuationRef) new SearchPovNotifyTask(this.this$0, (ContinuationRef) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinuationBase) (Object) create(obj, (ContinuationRef) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("SearchPovCardAssem@2cea.notifyWhenDataUpdate$1");
        SuspendIntrinsics.getCOROUTINE_SUSPENDED();
        // A failed resume result is rethrown here, before the view is touched.
        ResultUtils.throwOnFailure($result);
        // A content view with no parent is in no hierarchy, so nothing is notified and no listener
        // is added.
        if (this.this$0.getContentView().getParent() != null) {
            if (this.this$0.getContentView().isAttachedToWindow()) {
                // The card and list abilities are looked up in the card's service center. A
                // missing ability, view holder, RecyclerView or adapter ends the update without
                // notifying.
                SearchServiceCenter$CardCommonAbility abilitySafe = AbilityResolver.getAbilitySafe(this.this$0.getServiceCenter(), SearchServiceCenter$CardCommonAbility.class, null);
                if (abilitySafe != null) {
                    RecyclerView.ViewHolder viewHolder = abilitySafe.getViewHolder();
                    if (viewHolder != null) {
                        // The absolute position is relative to the RecyclerView's own adapter,
                        // which is the adapter notified below.
                        int adapterPosition = viewHolder.getAbsoluteAdapterPosition();
                        SearchServiceCenter$RecyclerViewAbility abilitySafe2 = AbilityResolver.getAbilitySafe(this.this$0.getServiceCenter(), SearchServiceCenter$RecyclerViewAbility.class, null);
                        if (abilitySafe2 != null) {
                            RecyclerView rv = abilitySafe2.getRecyclerView();
                            if (rv != null) {
                                RecyclerAdapter rvAdapter = rv.getAdapter();
                                if (rvAdapter != null) {
                                    // With a payload, a bind callback that receives payloads can
                                    // tell this data update apart from a full rebind.
                                    rvAdapter.notifyItemChanged(adapterPosition, "payload_data_update");
                                }
                            }
                        }
                    }
                }
            } else {
                // Not attached yet: retry once the view gets attached.
                this.this$0.getContentView().removeOnAttachStateChangeListener(this.this$0.attachStateListener);
                // Removing before adding keeps at most one registration of the listener, so
                // repeated updates before attachment don't stack callbacks.
                this.this$0.getContentView().addOnAttachStateChangeListener(this.this$0.attachStateListener);
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SearchPovCardAssem@2cea.notifyWhenDataUpdate$1");
        return unit;
    }
}
