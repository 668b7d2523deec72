/*
 * A step in a router chain: proceed runs the next processor, and getResultCallbacks exposes the
 * result listeners.
 */
package app.ui;

import java.util.List;

public interface RouterChain {

    /**
     * 执行下一个拦截器/处理器
     */
    Object proceed(Continuation<? super RouterResult> continuation);

    List<RouterResultListener> getResultCallbacks();

}
