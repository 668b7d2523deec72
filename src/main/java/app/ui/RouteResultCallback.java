/*
 * Handles a result for one of two kinds. Kind 0 ignores the result values and opens the main route
 * from the Activity held in second, adding the two flags below. Kind 1 posts a RunnableTask on the
 * activity in first when i2 is 1, and then reports that outcome to the Function1 in second on
 * every call.
 */
package app.ui;

import app.tasks.RunnableTask;

import android.app.Activity;

import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;

import kotlin.jvm.functions.Function1;

public class RouteResultCallback implements ResultListener10 {
    // Selects which of the grouped callbacks runs.
    public final int kind;

    /**
     * Its type depends on kind: a RouteTarget for kind 0 and an Activity for kind 1; second is the
     * Activity and the Function1 respectively.
     */
    public Object first;

    public Object second;

    public final void onResult(int i, int i2, Object obj) {
        switch (this.kind) {
            case 0:

                RouteTarget routeTarget = (RouteTarget) this.first;
                SmartRoute build = SmartRouter.buildRoute((Activity) this.second, "aweme://main");
                // FLAG_ACTIVITY_CLEAR_TOP and FLAG_ACTIVITY_NEW_TASK
                build.addFlags(67108864);
                build.addFlags(268435456);
                build.open();
                return;
            case 1:

                boolean z = true;
                if (i2 == 1) {
                    Activity activity = (Activity) this.first;
                    activity.runOnUiThread(new RunnableTask(activity, 136));
                } else {
                    z = false;
                }
                ((Function1) this.second).invoke(Boolean.valueOf(z));
                return;
            default:
                return;
        }
    }

    public RouteResultCallback(Object obj, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }
}
