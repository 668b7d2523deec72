/*
 * Abstract receiver for a streaming request. It holds the request parameters and the request job
 * and declares hooks for state changes, each stream event and failure.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.topsearch.llm.core.model.StreamEventResponse;

public abstract class StreamStateCallback<T> {

    public RequestParam<T> requestParam;
    public RequestJob context;

    // 定义流式状态变更回调
    public abstract void onStateChanged(LoadState42 state);

    // 定义流式事件回调
    public abstract void onStreamEvent(StreamEventResponse event);

    // 定义流式失败回调
    public abstract void onStreamFailed();
}
