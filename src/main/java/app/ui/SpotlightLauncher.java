/*
 * A no-argument function that opens the spotlight page through SpotlightNavigator. It passes the
 * context, the entrance label and a fixed init parameter, along with a SpotlightListFilter bound
 * to the fragment that supplies the item list.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.spotlight.SubscriptionSpotlightFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SpotlightLauncher extends LambdaBase implements Function0 {
	public final Context context;
	public final String entrance;
	public final SubscriptionSpotlightFragment fragment;

	public SpotlightLauncher(Context context_, SubscriptionSpotlightFragment fragment_, String entrance_) {
		super(0);
		this.context = context_;
		this.entrance = entrance_;
		this.fragment = fragment_;
	}

	@Override
    public final Object invoke() {
		// Most slots of the init parameter are null, false or 0, and only one Boolean slot is
		// TRUE. The remaining arguments are passed through as written.
		SpotlightNavigator.navigate(context, true,
				"spotlight",
				"",
				entrance,
				null,
				new PrivilegeDetailPageInitParam(null, null, false, null, 0L, 0L, null, false, null, Boolean.TRUE, null, 3071),
				new SpotlightListFilter(fragment), 32);
		return Unit.INSTANCE;
	}
}
