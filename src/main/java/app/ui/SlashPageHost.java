/*
 * Describes the page that hosts slash components and is handed to each of them. Loading is started
 * and refreshed through request parameters and requester suppliers, and results come back through
 * SlashDataCallback. Paging is tracked through the page index and the loading and has-more flags.
 * Components read page parameters, events and per-key values from it. They also pass a
 * LifecycleOwner when they observe keys, values or components.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.slash.data.EventModel;
import com.ss.android.ugc.aweme.slash.data.PageInfo;
import com.ss.android.ugc.aweme.slash.data.SlashEvent;
import com.ss.android.ugc.aweme.slash.data.SlashParam;
import com.ss.android.ugc.aweme.slash.data.SlashRequestParam;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

public interface SlashPageHost extends LifecycleOwner {
	void addListener(PoiLynxScrollListener poiLynxScrollListener);

	void bindRecyclerView(RecyclerView recyclerView);

	<CONTEXT> PoiStateHolder<CONTEXT> createContext();

	Fragment getFragment();

	SlashPageRegistry getDataSource();

	PoiInfoHolder getStateHolder();

	/**
	 * Returns a stream of the wrapped page response for the given request parameters.
	 */
	TimerObservable<PoiResponseWrapper> fetchPage(SlashRequestParam slashRequestParam);

	List<SlashComponentRecord> getComponentList();

	CommentRecyclerView getRecycledPool();

	PoiDetailParamsSource getPageConfig();

	Map<String, EventModel> getEventModels(String str);

	Map<String, String> getParams();

	SlashSparkPopupHost getRecyclerAdapter();

	SlashEventBus getEventBus();

	/**
	 * Returns the dispatcher that relays lifecycle callbacks to every registered listener.
	 */
	SlashEventDispatcher getListener();

	boolean hasMore();

	boolean isLoading();

	List<SlashEvent> getEventsFor(String str);

	PopupComponentHost getLifecycleHolder();

	int getItemCount();

	void setRequestParamProvider(Function0<SlashRequestParam> function0);

	/**
	 * The requester comes from a supplier function rather than being passed in directly, and the
	 * outcome arrives through the callback.
	 */
	void loadComponents(Function0<? extends SlashPageRequester> function0, SlashRequestParam slashRequestParam, String str, List<SlashParam> list, SlashDataCallback slashDataCallback);

	EventBus9 getLoadState();

	int getPageIndex();

	void setPageIndex(int i);

	Map<String, Object> getExtraParams();

	PageInfo getPageInfo();

	void requestComponent(String str, Map<String, String> map, SlashComponentView<?> slashComponentView);

	void requestData(SlashRequestParam slashRequestParam, String str, List<SlashParam> list, SlashDataCallback slashDataCallback);

	<T> void observeKey(String str, LifecycleOwner lifecycleOwner, Observer<T> observer);

	<T> T getValue(ComponentType8 componentType8);

	<T> T getValueByKey(String str);

	/**
	 * Component state is stored as an int for each component key; setComponentState writes the
	 * value this method reads.
	 */
	int getComponentState(String str);

	void setComponentState(String str, int i);

	void observeComponent(String str, LifecycleOwner lifecycleOwner, Observer<ComponentItem> observer);

	void refresh();

	void remove(String str);

	void removeKey(String str);

	<T> void observeValue(ComponentType8 componentType8, LifecycleOwner lifecycleOwner, Observer<T> observer);
}
