/*
 * A component view that also reports paging state, accepts replacement data and can append
 * component items.
 */
package app.ui;

import com.ss.android.ugc.aweme.slash.component.BaseComponentData;

public interface SlashPageView<T extends BaseComponentData> extends SlashComponentView<T> {
	boolean hasMoreData();

	boolean isLoadingMore();

	void addComponent(ComponentItem componentItem);

	void setData(T data);
}
