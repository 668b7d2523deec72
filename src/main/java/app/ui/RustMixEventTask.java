/*
 * Handles the effect-mix and single-to-multi-view events that RustClientCallback.onEvent posts
 * through AppThreadUtils after its own switch, and ignores every other type. Each handled type is
 * logged with its codes and then forwarded straight to the listener on whatever thread runs the
 * task.
 */
package app.ui;

import android.view.SurfaceView;

import kotlin.jvm.functions.Function0;

public final class RustMixEventTask extends LambdaBase implements Function0 {
    public final int eventType;
    public final long code;
    public final long subCode;
    /**
     * The constructor stores the array that onEvent received as is; it does not copy it.
     */
    public final Object[] args;
    public final RustClientCallback callback;

    public RustMixEventTask(int eventType, long code, long subCode, Object[] args, RustClientCallback callback) {
        super(0);
        this.eventType = eventType;
        this.code = code;
        this.subCode = subCode;
        this.args = args;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (eventType) {
            case 33:
                Logger26.logInfo("RustClientCallback", "MSG_INFO_SINGLE_TO_MULTI_VIEW, code=" + code + ", subCode=" + subCode);
                // Needs two arguments and a String user id. A view that is not a SurfaceView is
                // still forwarded as null, so onMultiViewSurface must accept a null view.
                if (args.length >= 2) {
                    Object userArg = args[0];
                    String uid = userArg instanceof String ? (String) userArg : null;
                    Object viewArg = args[1];
                    SurfaceView view = viewArg instanceof SurfaceView ? (SurfaceView) viewArg : null;
                    if (uid != null) {
                        LinkMicRtcEventListener listener = this.callback.listener;
                        if (listener != null) {
                            listener.onMultiViewSurface(uid, view);
                            break;
                        }
                    }
                }
                break;
            case 34:
                // Types 34 and 35 read no arguments and are dropped when the listener is null.
                Logger26.logInfo("RustClientCallback", "MSG_INFO_EFFECT_MIX_START, code=" + code + ", subCode=" + subCode);
                LinkMicRtcEventListener listener2 = callback.listener;
                if (listener2 != null) {
                    listener2.onEffectMixStart();
                    break;
                }
                break;
            case 35:
                Logger26.logInfo("RustClientCallback", "MSG_INFO_EFFECT_MIX_FINISHED, code=" + code + ", subCode=" + subCode);
                LinkMicRtcEventListener effectEndListener = callback.listener;
                if (effectEndListener != null) {
                    effectEndListener.onEffectMixFinished();
                    break;
                }
                break;
        }

        return kotlin.Unit.INSTANCE;
    }
}
