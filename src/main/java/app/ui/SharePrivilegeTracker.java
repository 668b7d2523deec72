/*
 * A two-argument callback that builds a livesdk_subscribe_privilege_share event carrying the
 * page's enterFrom, the share platform and the target user id, and then sends it.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.fragment.SubPrivilegeDetailFullPage;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SharePrivilegeTracker extends LambdaBase implements Function2 {
	public final SubPrivilegeDetailFullPage page;

	public SharePrivilegeTracker(SubPrivilegeDetailFullPage page_) {
		super(2);
		this.page = page_;
	}

	@Override
    public final Object invoke(Object platform, Object userID) {
		SubPrivilegeDetailFullPage page = this.page;
		// The result is unused; the call only makes a null page throw NullPointerException.
		page.getClass();
		EventLogBuilder eventLogBuilder = LiveEventFactory.createEvent("livesdk_subscribe_privilege_share");
		// Each putValue call here takes the value first and the key second.
		eventLogBuilder.putValue(page.enterFrom, "show_entrance");
		eventLogBuilder.putValue(platform, "share_platform");
		eventLogBuilder.putValue(userID, "to_user_id");
		eventLogBuilder.send();
		return Unit.INSTANCE;
	}
}
