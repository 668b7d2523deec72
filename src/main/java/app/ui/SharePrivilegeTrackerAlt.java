/*
 * A two-argument callback that builds a livesdk_subscribe_privilege_share event carrying the
 * page's enterFrom, the first argument as the share platform and the second as the target user id,
 * and then sends it.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment.SubPrivilegeDetailFullPage;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SharePrivilegeTrackerAlt extends LambdaBase implements Function2 {
	public final SubPrivilegeDetailFullPage page;

	public SharePrivilegeTrackerAlt(SubPrivilegeDetailFullPage page_) {
		super(2);
		this.page = page_;
	}

	@Override
    public final Object invoke(Object input, Object output) {
		SubPrivilegeDetailFullPage page = this.page;
		// The result is unused; the call only makes a null page throw NullPointerException.
		page.getClass();
		EventLogBuilder eventLogBuilder = LiveEventFactory.createEvent("livesdk_subscribe_privilege_share");
		eventLogBuilder.putValue(page.enterFrom, "show_entrance");
		eventLogBuilder.putValue(input, "share_platform");
		eventLogBuilder.putValue(output, "to_user_id");
		eventLogBuilder.send();
		return Unit.INSTANCE;
	}
}
