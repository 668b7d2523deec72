/*
 * Runnable that sends the event for one suggestion item of a mixed message card, wrapped in trace
 * begin and end markers. It captures the card component, the item, the item's view, the message
 * and the object that supplies source_id. sendSugEvent stops unless the component's chat ability
 * resolves to an IMessageAbility that reports the bot online. It then passes all of these to
 * SugClickHelper.dispatch, with a one-entry map holding source_id.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.tako.botpage.components.sug.TakoMixCardSugAssem;
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility;
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message;

import kotlin.Pair;

public final class SugCardExposureTask
implements Runnable {
    public final TakoMixCardSugAssem assem;
    public final MixCardSugItem sugItem;
    public final View targetView;
    public final Message message;
    /**
     * Only its getSourceId result is used, and it is read at send time rather than at
     * construction.
     */
    public final DiffItem2 spacingProvider;

    @Override
    public void run() {
        TraceLogger.begin("TakoMixCardSugAssem@9e6a.onBind$1$1$1");
        try {
            this.sendSugEvent();
        }
        catch (Throwable throwable) {
            // Errors that ExceptionFilter swallows still reach the end marker; rethrown ones leave
            // before TraceLogger.end runs.
            if (!ExceptionFilter.shouldSwallow(throwable)) throw throwable;
        }
        TraceLogger.end("TakoMixCardSugAssem@9e6a.onBind$1$1$1");
    }

    public final void sendSugEvent() {
        IMessageAbility messageAbility = (IMessageAbility) this.assem.chatAbility.getValue();
        // A null ability or an offline bot sends nothing.
        if (messageAbility == null || !messageAbility.isBotOnline()) {
            return;
        }
        MixCardSugItem item = this.sugItem;
        SearchTreeEntry searchTreeEntry = AbilityRegistry.getScope(this.assem);
        View view = this.targetView;
        Message message = this.message;
        String sourceId = this.spacingProvider.getSourceId();
        // The trailing null and 16 are passed through to SugClickHelper.dispatch unchanged.
        SugClickHelper.dispatch(item, searchTreeEntry, view, message, MapHelper.mapOf(new Pair<>("source_id", sourceId)), null, 16);
    }

    public SugCardExposureTask(TakoMixCardSugAssem takoMixCardSugAssem, MixCardSugItem mixCardSugItem, View view, Message message, DiffItem2 string) {
        this.assem = takoMixCardSugAssem;
        this.sugItem = mixCardSugItem;
        this.targetView = view;
        this.message = message;
        this.spacingProvider = string;
    }
}
