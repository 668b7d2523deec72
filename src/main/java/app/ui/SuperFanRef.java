/*
 * Holds a static weak reference, so the SuperFanViewModel can still be garbage-collected.
 */
package app.ui;

import com.bytedance.android.livesdk.revenue.level.impl.superfan.ui.SuperFanViewModel;

import java.lang.ref.WeakReference;

public final class SuperFanRef {
   public static WeakReference<SuperFanViewModel> viewModelRef;
}
