/*
 * Flow collector that applies batches of message operations to the session's indexer. Each emitted
 * list is collapsed per message uuid so the last operation wins, then split into inserts and
 * deletes. Inserts are written first and deletes second, and an empty side is not written at all.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

public final class SyncCollector<T> implements FlowCollector {
    public final DraftSyncSession session;

    @Override
    public final Object emit(Object t, Continuation continuation) {
        List list = (List) t;
        DraftSyncSession draftSession = this.session;
        draftSession.getClass();
        // An empty list returns Unit with no indexer call.
        if (!list.isEmpty()) {
            // Keyed by uuid, so only the latest operation per message is applied.
            LinkedHashMap linkedHashMap = new LinkedHashMap<>();
            for (MessageOperation operation : (List<MessageOperation>) list) {
                for (ChatMessage message : operation.messages) {
                    linkedHashMap.put(message.getUuid(), new Pair<>(message, operation.type));
                }
            }
            ArrayList inserted = new ArrayList<>();
            ArrayList deleted = new ArrayList<>();
            // Example: [INSERT a, b] followed by [DELETE a] leaves a→DELETE and b→INSERT, so b is
            // inserted and a is deleted. Iteration follows the order in which each uuid first
            // appeared.
            for (Pair second : (Collection<Pair>) linkedHashMap.values()) {
                Object message = second.getFirst();
                DiffOp diffOp = (DiffOp) second.getSecond();
                switch (diffOp) {
                    case INSERT:
                        inserted.add(message);
                        continue;
                    case DELETE:
                        deleted.add(message);
                        continue;
                    default:
                        // Any DiffOp other than INSERT or DELETE aborts the whole batch before any
                        // indexer write.
                        throw new UnhandledBranchException();
                }
            }
            if (!inserted.isEmpty()) {
                draftSession.indexer.insertMessages(inserted);
            }
            if (!deleted.isEmpty()) {
                draftSession.indexer.deleteMessages(deleted);
            }
        }
        return Unit.INSTANCE;
    }

    public SyncCollector(DraftSyncSession session) {
        this.session = session;
    }
}
