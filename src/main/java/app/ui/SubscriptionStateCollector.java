/*
 * Coroutine lambda that receives each emitted set of secUids and marks the maker's anchor as
 * subscribed for the current user when the video author's secUid is in the set. create builds a
 * fresh instance per emission and stores the value, and invoke runs invokeSuspend on that instance
 * at once. Author, secUid, anchor id, current user and uid must all be non-null, or the emission
 * changes nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.multi.maker.SubscriptionAnchorMaker$stateFlowCollector$1", f = "SubscriptionAnchorMaker.kt", l = {}, m = "invokeSuspend")
public final class SubscriptionStateCollector extends CoroutineLambda implements Function2 {
    // The value handed to create; invokeSuspend reads it as a Set.
    public Object values;
    public final SubscriptionAnchorMaker maker;

    public SubscriptionStateCollector(
            SubscriptionAnchorMaker maker,
            ContinuationHandle<? super SubscriptionStateCollector> continuation) {
        // Arity 2 covers the emitted value and the continuation.
        super(2, (ContinuationHandle) continuation);
        this.maker = maker;
    }

    @Override
    public final ContinuationHandle<Unit> create(Object obj, ContinuationHandle<?> continuation) {
        // A new instance per call keeps each emission's value apart from earlier ones.
        SubscriptionStateCollector collector = new SubscriptionStateCollector(this.maker, (ContinuationHandle) continuation);
        collector.values = obj;
        return (ContinuationHandle<Unit>) (ContinuationHandle) collector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is the continuation; the Unit returned by invokeSuspend is passed
        // back.
        return ((SubscriptionStateCollector) create(obj, (ContinuationHandle) obj2)).invokeSuspend(Unit.LIZ);
    }

    // Marks the anchor as subscribed once the author's secUid shows up in the collected set
    @Override
    public final Object invokeSuspend(Object obj) {
        // Uses the same label as the end call below so the two trace calls pair up.
        TraceLogger.begin("SubscriptionAnchorMaker@6ef0.stateFlowCollector$1");
        CoroutineMarkers.getSuspended();
        // A failure carried by the resumed result is rethrown before any work is done.
        ResultUtils.throwOnFailure(obj);
        Set set = (Set) this.values;
        SubscriptionAnchorMaker anchorMaker = this.maker;
        MusicPageContext musicPageContext = anchorMaker.pageContext;
        User author = musicPageContext.getAweme().getAuthor();
        if (author != null) {
            String secUid = author.getSecUid();
            // With the set {"a","b"} and author secUid "b", the check passes; with "c", nothing is
            // marked.
            if (secUid != null && set.contains(secUid)) {
                AnchorCommonStruct anchorCommonStruct = anchorMaker.anchorStruct;
                if (anchorCommonStruct != null) {
                    String id = anchorCommonStruct.getId();
                    if (id != null) {
                        // The current user is read from the maker's holder once, at the moment of
                        // this emission.
                        User user = (User) anchorMaker.currentUser.getValue();
                        if (user != null) {
                            String uid = user.getUid();
                            if (uid != null) {
                                // The current user's uid goes first and the anchor id second.
                                anchorMaker.markSubscribed(uid, id);
                            }
                        }
                    }
                }
            }
        }
        Unit unit = Unit.LIZ;
        TraceLogger.end("SubscriptionAnchorMaker@6ef0.stateFlowCollector$1");
        return unit;
    }
}
