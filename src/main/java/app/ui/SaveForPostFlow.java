/*
 * A flow of save states that collects the upstream flow through a new DownloadResultCollector,
 * which wraps the downstream collector together with the save component, the generated node and
 * the URL. collect hands back the upstream result as it is when that result is the value of
 * _07td.LJFF(), and returns Unit otherwise.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenNode;

import X._02bo;
import X._02e8;
import X._03DZ;
import X._03KS;
import X._07td;

import kotlin.Unit;

public final class SaveForPostFlow implements _02bo<GenericTag<? extends String>> {
    public final _02bo upstream;
    public final AiChatSaveComponent component;
    public final AIChatGenNode genNode;
    public final String url;

    /**
     * upstream arrives as _03DZ but is stored in a _02bo field, so _03DZ must be assignable to
     * _02bo.
     */
    public SaveForPostFlow(_03DZ upstream, AiChatSaveComponent component, AIChatGenNode genNode, String url) {
        this.upstream = upstream;
        this.component = component;
        this.genNode = genNode;
        this.url = url;
    }

    @Override
    public final Object collect(_02e8 collector,
                          _03KS continuation) {
        Object result = this.upstream.collect(new DownloadResultCollector<>(
                collector,
                this.component,
                this.genNode,
                this.url
        ),
                continuation);

        // The comparison is by reference, so only that exact object is passed through.
        if (result == _07td.LJFF()) {
            return result;
        }

        return Unit.INSTANCE;
    }

}
