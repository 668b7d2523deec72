/*
 * On a throttled tap, dispatches an SNS event with the name, rank and weight, and passes the
 * content item to an optional callback. It then opens the content's SNS period link, if there is
 * one, with the host view's context.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.SnsDisplayInfo;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function1;

public final class SnsLinkClickListener extends BaseClickListener {
    @Override
    public final void onThrottledClick(View v) {
        if (v == null) {
            return;
        }
        EventDispatcher3.dispatch(v, new ActionType4(), new SnsEvent(eventName, rank, weight, 14));
        Function1 callback = this.callback;
        // A null callback is skipped, and the link step below still runs.
        if (callback != null) {
            callback.invoke(content.item);
        }
        SnsDisplayInfo info = content.snsDisplayInfo;
        // Missing SNS info or a null link ends the click after the event and callback have already
        // run.
        if (info == null) {
            return;
        }
        String link = info.snsPeriodLink;
        if (link != null) {
            UrlBuilder.build(host.getContext(), link, new LinkedHashMap(), false).open();
        }
    }

    public final Function1 callback;
    public final ClickCallback content;
    public final String eventName;
    public final Integer rank;
    public final Float weight;
    public final HostView host;

    public SnsLinkClickListener(Function1 callback, ClickCallback click, String name,
                                Integer rank, Float weight, HostView host) {
        super(700L);
        this.callback = callback;
        this.content = click;
        this.eventName = name;
        this.rank = rank;
        this.weight = weight;
        this.host = host;
    }
}
