// Stands for the effect manager's IFetchEffectListListener: told of a list of effects once fetched, or of why the fetch failed.
package com.ss.android.ugc.effectmanager.effect.listener;

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;

public interface IFetchEffectListListener<T> {
    void onSuccess(T response);

    void onFail(ExceptionResult exceptionResult);
}
