/*
 * Given a DataCallbacks, collects the fragment adapter's items whose type is not 3, maps each kept
 * item to its itemValue through SchemeOpener.map with an ItemValueGetter, and passes the mapped
 * result to setItems.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.spotlight.SubscriptionSpotlightFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SpotlightListFilter extends LambdaBase implements Function1 {
	public final SubscriptionSpotlightFragment fragment;

	public SpotlightListFilter(SubscriptionSpotlightFragment fragment_) {
		super(1);
		this.fragment = fragment_;
	}

	@Override
    public final Object invoke(Object input) {
		DataCallbacks callbacks = (DataCallbacks) input;
		SchemeOpener opener = SchemeOpener.INSTANCE;
		// The adapter's list is read each time invoke runs, so the output reflects the items
		// present then, not when this filter was built.
		List<ItemModel> models = fragment.adapter.items;
		ArrayList<ItemModel> items = new ArrayList<>();
		for (Object model : models) {
			// A null type counts as not 3, so such items are kept. For example, types [1, null, 3,
			// 2] keep the first, second and fourth items.
			Integer type = ((ItemModel) model).type;
			// Items of type 3 are left out
			if (type == null || type != 3) {
				items.add((ItemModel) model);
			}
		}

		ItemValueGetter getter = new ItemValueGetter();
		opener.getClass();
		callbacks.setItems(SchemeOpener.map(items, getter));
		return Unit.INSTANCE;
	}
}
