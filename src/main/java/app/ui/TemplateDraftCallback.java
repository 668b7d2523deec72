/*
 * Receives the result of loading a template draft for the noticeboard adapter. Success and failure
 * both mark loading FINISHED and rebind the selected row so it shows the finished state. On
 * success, the draft is also passed to the adapter's onDraftReady callback.
 */
package app.ui;

import java.util.Iterator;

public final class TemplateDraftCallback implements DraftItem {
    public final NoticeboardAdapter host;

    public TemplateDraftCallback(NoticeboardAdapter adapter) {
        this.host = adapter;
    }

    /**
     * Failure is logged; loadState is set to FINISHED and the selected row is refreshed.
     */
    @Override
    public void onFailure(Throwable throwable) {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("onclick, TemplateDraftCallback failed，throwable: ");
        sb.append(throwable);
        Logger.error("TemplateQuickSelectAdapter_Noticeboard", StringBuilderUtils.build(sb));
        host.loadState = LoadStatus.FINISHED;
        int index = host.indexOfSelected();
        if (index >= 0) {
            // A non-null payload asks RecyclerView for a partial rebind of that row rather than a
            // full one.
            host.notifyItemChanged(index, new Object());
        }
    }
    @Override
    public void onSuccess(TemplateDraft draft) {
        Logger.info("TemplateQuickSelectAdapter_Noticeboard", "onclick, TemplateDraftCallback success, set loading ui finished");
        LoadStatus loadStatus = LoadStatus.FINISHED;
        // loadState is set before notifying, so the rebound row already sees FINISHED.
        host.loadState = loadStatus;
        Iterator<TemplateQuickSelectInfo> iterator = host.items.iterator();
        int counter = 0;
        // Linear search for the first item whose draft template id equals selectedTemplateId: ids
        // [5, 8, 9] with 8 selected give index 1, and no match leaves -1, so no row is notified.
        do {
            if (!iterator.hasNext()) {
                counter = -1;
                break;
            }
            if (iterator.next().draft.noticeboardTemplateId == host.selectedTemplateId) {
                break;
            }
            counter++;
        } while (true);
        if (counter >= 0) {
            host.notifyItemChanged(counter, new Object());
        }

        // onDraftReady runs even when no row matched the selection.
        host.onDraftReady.invoke(draft);
    }
}
