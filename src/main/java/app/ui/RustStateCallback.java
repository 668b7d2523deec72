/*
 * Single-method callback that receives a RustStateType code plus any number of extra arguments.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.RustStateType;

public interface RustStateCallback {
    void notifyState(@RustStateType int i, Object... objArr);
}
