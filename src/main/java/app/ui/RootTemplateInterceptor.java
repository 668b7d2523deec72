/*
 * Cell listener that logs an enter_personal_detail event whenever intercept is called for the Root
 * position, and never claims the interception. It ignores every other position. The event carries
 * the enter source, the first title user's uid, the fixed method click_cell, casting details, and
 * the current time in milliseconds as profile_entrance_id. onBind and onRecycle do nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.notice.repo.list.bean.GeneralTemplateNotice;
import com.ss.android.ugc.aweme.notice.repo.list.uitemplate.NoticeUITemplate;
import com.ss.android.ugc.aweme.notice.repo.list.uitemplate.TitleTemplate;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.List;

public final class RootTemplateInterceptor implements NoticeCellListener {
    @Override
    public void onBind(NoticeTemplateBindData data) {
    }

    @Override
    public boolean intercept(InterceptContext context) {
        NoticeUITemplate uiTemplate;
        TitleTemplate titleTemplate;
        List<User> fromUsers;

        if (!(context.position == TemplatePosition.Root)) {
            return false;
        }

        GeneralTemplateNotice notice = context.notice;
        // Stays null unless the notice has a title template with a from-users list; then the first
        // user is used, and a null uid is passed on as is.
        User targetUser = null;
        if (notice != null) {
            uiTemplate = notice.uiTemplate;
            if (uiTemplate != null && (titleTemplate = uiTemplate.titleTemplate) != null && (fromUsers = titleTemplate.fromUsers) != null) {
                targetUser = ListUtils17.firstOrNull(fromUsers);
            }
        }

        String enterFrom = context.enterFrom;

        ParamsBuilder f = new ParamsBuilder();
        f.putSanitized("enter_from", enterFrom);
        String uid = null;
        if (targetUser != null) {
            uid = targetUser.getUid();
        }
        f.putSanitized("to_user_id", uid);
        f.putSanitized("enter_method", "click_cell");

        CastingServiceProxy proxy = CastingServiceProxy.INSTANCE;
        boolean isConnected = false;
        // With no proxy or no id, the casting id stays empty and the connection flag stays false.
        String castingId = "";
        if (proxy != null) {
            String id = proxy.getCastingId();
            if (id != null) {
                castingId = id;
            }
            isConnected = proxy.isConnected();
        }
        f.putObject(isConnected, castingId);

        String key = "";
        if (proxy != null) {
            String castingKey = proxy.getCastingKey();
            if (castingKey != null) {
                key = castingKey;
            }
            String castingValue = proxy.getCastingValue();
            String value = "";
            if (castingValue != null) {
                value = castingValue;
            }
            // The casting key is used as the parameter name. A missing proxy, key or value is
            // replaced by an empty string, so some pair is always added.
            f.putSanitized(key, value);
        } else {
            f.putSanitized(key, "");
        }
        f.putLong(System.currentTimeMillis(), "profile_entrance_id");

        EventTracker43.trackEventAll("enter_personal_detail", f.params);
        // Always false, so this interceptor only records the event and never marks the call as
        // handled.
        return false;
    }

    @Override
    public void onRecycle(NoticeTemplateBindData data) {
    }
}
