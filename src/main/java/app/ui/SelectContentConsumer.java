/*
 * Consumer that, when a ShortenEvent arrives, hands its content to the share package's
 * selectContent together with the panel item, event type, action type and callback fixed at
 * construction. The incoming object must be a ShortenEvent, or the cast throws ClassCastException.
 */
package app.ui;

import com.ss.android.ugc.aweme.share.improve.pkg.AwemeSharePackage;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SelectContentConsumer<T> implements Consumer {
    public final AwemeSharePackage sharePackage;
    public final PanelItem panelItem;
    public final String eventType;
    public final int actionType;
    public final Function2<ShareContext, Boolean, Unit> callback;

    public SelectContentConsumer(AwemeSharePackage sharePackage, PanelItem panelItem, String str, int i,
                                 Function2<? super ShareContext, ? super Boolean, Unit> function2) {
        this.sharePackage = sharePackage;
        this.panelItem = panelItem;
        this.eventType = str;
        this.actionType = i;
        // The generic cast only narrows the wildcard bounds at compile time; the same function
        // object is stored and later called by selectContent with a share context and a boolean.
        this.callback = (Function2<ShareContext, Boolean, Unit>) function2;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("AwemeSharePackage@5a97.selectContentAsync$3");
        ShortenEvent event = (ShortenEvent) obj;
        this.sharePackage.selectContent(event.content, this.panelItem, this.eventType, this.actionType, this.callback);
        TraceLogger.end("AwemeSharePackage@5a97.selectContentAsync$3");
    }
}
