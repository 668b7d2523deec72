// Stands for the effect manager's IFetchEffectListener: told of one effect once fetched, or of why the fetch failed.
package com.ss.android.ugc.effectmanager.effect.listener;

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;

public interface IFetchEffectListener<T> {
    void onSuccess(T response);

    void onFail(ExceptionResult exceptionResult);
}
