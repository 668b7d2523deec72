/*
 * Analytics event named tab_stay_time. Its fillParams adds the duration, entry source, the aweme's
 * group and author ids and a few fixed fields, each passed through NonEmptyStringFilter2.
 */
package app.ui;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class TabStayTimeEvent extends BaseEvent6<TabStayTimeEvent> {

    public String duration;
    public Aweme aweme;

    public TabStayTimeEvent() {
        super("tab_stay_time");
    }

    @Override
    public final void fillParams() {
        putParam("duration", duration, NonEmptyStringFilter2.INSTANCE);
        putParam("enter_from", enterFrom, NonEmptyStringFilter2.INSTANCE);
        // The ids come from the aweme stored by setAweme; before that call, aweme is null.
        putParam("group_id", AwemeIdUtils.getGroupId(aweme), NonEmptyStringFilter2.INSTANCE);
        putParam("author_id", AwemeIdUtils.getAuthorId(aweme), NonEmptyStringFilter2.INSTANCE);
        putParam("city_info", "", NonEmptyStringFilter2.INSTANCE);

        String enterMethod = null;
        putParam("enter_method", enterMethod, NonEmptyStringFilter2.INSTANCE);

        if (!TextUtils.isEmpty(null)) { // 항상 false
            String pageType = null;
            putParam("page_type", pageType, NonEmptyStringFilter2.INSTANCE);
        }
    }

    @Override
    public final void setAweme(Aweme aweme) {
        // The aweme is kept both in the base and in this field, since fillParams reads the local
        // copy.
        super.setAweme(aweme);
        this.aweme = aweme;
    }
}
