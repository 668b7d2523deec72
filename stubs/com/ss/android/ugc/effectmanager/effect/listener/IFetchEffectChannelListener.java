// Stands for the effect manager's IFetchEffectChannelListener: told of the effects of a channel (a panel) once fetched, or of why the fetch failed.
package com.ss.android.ugc.effectmanager.effect.listener;

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;

public interface IFetchEffectChannelListener<T> {
    void onSuccess(T response);

    void onFail(ExceptionResult exceptionResult);
}
