/*
 * On a throttled tap, dispatches an SNS event and sets the tracker source to the content item. It
 * then opens the content's SNS period link with the phone input view's context.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.SnsDisplayInfo;

import java.util.LinkedHashMap;

public final class SnsLinkClickListener2 extends BaseClickListener {
    @Override
    public final void onThrottledClick(View v) {
        SnsDisplayInfo info;
        // All checks run first: with no SNS info or no link, neither the event nor the tracker
        // update happens.
        if (v == null || (info = content.snsDisplayInfo) == null) {
            return;
        }
        String link = info.snsPeriodLink;
        if (link == null) {
            return;
        }
        EventDispatcher3.dispatch(phoneInput.view, new ActionType4(), new SnsEvent(eventName, rank, weight, 11));
        // The tracker source is written only once a link is known to exist, just before it opens.
        state.tracker.source = content.item;
        UrlBuilder.build(phoneInput.view.getContext(), link, new LinkedHashMap(), false).open();
    }

    public final PhoneInputAssem state;
    public final ClickCallback content;
    public final String eventName;
    public final Integer rank;
    public final Float weight;
    public final PhoneInputState phoneInput;

    public SnsLinkClickListener2(ClickCallback click, PhoneInputState phoneInput,
                                 PhoneInputAssem state, String name, Integer rank, Float weight) {
        super(700L);
        this.content = click;
        this.phoneInput = phoneInput;
        this.state = state;
        this.eventName = name;
        this.rank = rank;
        this.weight = weight;
    }
}
