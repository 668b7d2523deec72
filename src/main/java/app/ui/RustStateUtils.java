/*
 * Static wrappers that pass state checks and link-mic state conversion straight to RustStateType's
 * companion object.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.RustStateType;

public final class RustStateUtils {
    public static boolean isState(int i, @RustStateType int i2) {
        return RustStateType.Companion.isState(i, i2);
    }

    public static int toLinkMicState(int i) {
        return RustStateType.Companion.toLinkMicSateType(i);
    }
}
