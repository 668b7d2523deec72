/*
 * Three-argument callback for SNS links. It records the content item as the tracker's source,
 * dispatches a click event with the name, rank and weight, then opens a link. The link comes from
 * the second argument or, when that is null, from the content's SNS period link; with neither,
 * nothing opens.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.SnsDisplayInfo;

import java.util.LinkedHashMap;

import kotlin.Unit;

public final class SnsLinkAction implements TriCallback {
    @Override
    public Object invoke(Object arg1, Object arg2, Object arg3) {
        // The first argument must be a View, whose context opens the link, and the second a String
        // or null; the third is not used.
        View view = (View) arg1;
        String link = (String) arg2;
        // The tracker source is set before any link check, so it changes even when no link opens.
        state.tracker.source = content.item;
        EventDispatcher3.dispatch(phoneInput.view, new ClickEventBuilder(), new SnsEvent(eventName, rank, weight, 13));
        if (link == null) {
            SnsDisplayInfo info = content.snsDisplayInfo;
            if ((info == null ? null : info.snsPeriodLink) == null) {
                return Unit.INSTANCE;
            }
            link = info.snsPeriodLink;
        }
        UrlBuilder.build(view.getContext(), link, new LinkedHashMap(), false).open();
        return Unit.INSTANCE;
    }

    public final PhoneInputAssem state;
    public final String eventName;
    public final Integer rank;
    public final ClickCallback content;
    public final Float weight;
    public final PhoneInputState phoneInput;

    public SnsLinkAction(PhoneInputAssem state, ClickCallback click, PhoneInputState phoneInput,
                         String name, Integer rank, Float weight) {
        this.state = state;
        this.content = click;
        this.phoneInput = phoneInput;
        this.eventName = name;
        this.rank = rank;
        this.weight = weight;
    }
}
