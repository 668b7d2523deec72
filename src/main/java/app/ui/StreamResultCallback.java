package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.topsearch.llm.core.model.StreamEventResponse;

/**
 * Uses LoadState41 and OnlineRequestParam, and declares no failure callback.
 */
public abstract class StreamResultCallback<T> {

    // 存储上下文信息
    public RequestJob context;

    // 存储请求参数
    public OnlineRequestParam<T> requestParam;

    /**
     * 状态改变回调
     * @param state 加载状态
     */
    public abstract void onStateChanged(LoadState41 state);

    /**
     * 数据事件回调
     * @param data 流式响应数据
     */
    public abstract void onStreamEvent(StreamEventResponse data);
}
