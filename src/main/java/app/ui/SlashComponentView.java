/*
 * A lifecycle-aware view of one component. It binds to a View with an ability host, exposes its
 * typed data, page, params and event models, and can redraw itself.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.slash.component.BaseComponentData;
import com.ss.android.ugc.aweme.slash.data.EventModel;

import java.util.Map;

public interface SlashComponentView<T extends BaseComponentData> extends LifecycleOwner {
	void bindView(View view, AbilityHost abilityHost);

	T getData();

	Map<String, EventModel> getEventModels();

	SlashPageHost getPageHost();

	String getPageId();

	Map<String, String> getParams();

	String getTitle();

	void refreshView();
}
