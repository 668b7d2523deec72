/*
 * Returns the activity-scoped TabChangeManager; the factory builds one only when the activity's
 * ViewModel store holds none yet.
 */
package app.ui;

import androidx.lifecycle.ViewModelProviders;

import com.ss.android.ugc.aweme.main.TabChangeManager;

public final class TabChangeManagerProvider {

	public static TabChangeManager getTabChangeManager(final HostActivity activity) {
		final var factory = new TabChangeManagerFactory();
		return ViewModelProviders
			.of(activity, factory)
			.get(TabChangeManager.class);
	}
}
