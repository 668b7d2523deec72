/*
 * Account listener for the recommend feed that reacts only to change types 4 and 12. On such a
 * change it looks up IForYouFeedSkylightProtocol implementations in the component's ability scope
 * and notifies the first one of the switch. It then removes the component's login listener from
 * the account user service.
 */
package app.ui;

import com.ss.android.ugc.aweme.IAccountService;
import com.ss.android.ugc.aweme.feed.component.RecommendFeedComponent;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.protocol.IForYouFeedSkylightProtocol;
import com.ss.android.ugc.aweme.protocol.SkylightProtocol;

import java.util.List;

public final class SkylightAccountListener implements AccountListener {

	public final RecommendFeedComponent component;

	@Override
	public final void onAccountChanged(int changeType, User oldUser, User newUser) {
		// Every other change type returns before touching the component, so the removal below does
		// not happen.
		if (changeType != 4 && changeType != 12) {
			return;
		}
		RecommendFeedComponent component = this.component;
		List list = ProtocolRegistry.getProtocols(AbilityRegistry.getScope(component), IForYouFeedSkylightProtocol.class);
		if (list != null) {
			// A null list or a null first entry skips the notification but not the removal.
			Object firstOrNull = ListUtils17.firstOrNull(list);
			if (firstOrNull != null) {
				((SkylightProtocol) firstOrNull).onAccountSwitched(component);
			}
		}
		// Runs whether or not a protocol was notified, so a type 4 or 12 change always ends with
		// the removal.
		RecommendFeedComponent foYComponent = this.component;
		// Unregister after the first relevant account change
		((IAccountService) foYComponent.accountServiceLazy.getValue()).getUserService().removeListener((AccountListener) foYComponent.loginListenerLazy.getValue());
	}

	public SkylightAccountListener(RecommendFeedComponent component) {
		this.component = component;
	}
}
