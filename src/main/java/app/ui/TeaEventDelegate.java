/*
 * Native event callback that converts the parameter vector to JSON and forwards it with the event
 * name to AppLogNewUtils.onEventV3. Any Throwable is caught and wrapped instead of propagating.
 */
package app.ui;

import com.bytedance.ilasdk.jni.TeaDelegate;
import com.bytedance.ilasdk.jni.ValudeWrapperVector;
import com.ss.android.common.lib.AppLogNewUtils;

import kotlin.Unit;

public final class TeaEventDelegate extends TeaDelegate {
    @Override
    public void TeaEvent(String event, ValudeWrapperVector params) {
        Object result;
        try {
            AppLogNewUtils.onEventV3(event, ValueVectorConverter.toJsonObject(params));
            result = Unit.INSTANCE;
            Result2.wrap(result);
        } catch (Throwable error) {
            result = new ResultFailure(error);
            Result2.wrap(result);
        }
        Result2.exceptionOrNull(result);
    }
}
