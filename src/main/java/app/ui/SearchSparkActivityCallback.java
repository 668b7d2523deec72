/*
 * Spark activity callback for the search page that reacts to only two events. onActivityCreated
 * binds an EventTypeHolder to the activity's lifecycle owner when none is found in scope.
 * onWindowFocusChanged forwards the focus flag to the page as a searchSparkActivityCallback event.
 * Every other hook is empty, wrapBaseContext returns its argument, and onBackPressed returns
 * false.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.hybrid.spark.page.SparkActivity;
import com.bytedance.hybrid.spark.page.SparkFragment;
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper;

import org.json.JSONObject;

public final class SearchSparkActivityCallback implements SparkActivityCallback2 {
    /**
     * Receives the dispatched focus events and is set once, by the constructor.
     */
    public final SparkContext context;

    /**
     * Empty, like the other hooks below that have no body.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }

    @Override
    public final void onAttachedToActivity(Activity activity, Context context2) {
    }

    @Override
    public final void onConfigurationChanged(SparkActivity sparkActivity, Configuration configuration) {
    }

    @Override
    public final void onDestroy(SparkActivity sparkActivity) {
    }

    @Override
    public final void onEnterAnimation(SparkActivity sparkActivity) {
    }

    @Override
    public final void onExitAnimation(SparkActivity sparkActivity) {
    }

    @Override
    public final void onNewIntent(SparkActivity sparkActivity) {
    }

    @Override
    public final void onPause(SparkActivity sparkActivity) {
    }

    @Override
    public final void onPostCreate(SparkActivity sparkActivity) {
    }

    @Override
    public final void onPreCreate(SparkActivity sparkActivity) {
    }

    @Override
    public final void onRequestPermissionsResult(SparkActivity sparkActivity, int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    public final void onResume(SparkActivity sparkActivity) {
    }

    @Override
    public final void onRestoreInstanceState(Bundle bundle) {
    }

    @Override
    public final void onRestoreState(SparkActivity sparkActivity, Bundle bundle) {
    }

    @Override
    public final void onSaveInstanceState(SparkActivity sparkActivity, Bundle bundle) {
    }

    @Override
    public final void onSaveState(SparkActivity sparkActivity, Bundle bundle) {
    }

    @Override
    public final void onStart(SparkActivity sparkActivity) {
    }

    @Override
    public final void onStop(SparkActivity sparkActivity) {
    }

    @Override
    public final void onUserLeaveHint(SparkActivity sparkActivity) {
    }

    @Override
    public final void release() {
    }

    /**
     * The base context passes through without being wrapped.
     */
    @Override
    public final Context wrapBaseContext(Context context2) {
        return context2;
    }

    @Override
    public final void onWindowFocusChanged(SparkActivity sparkActivity, boolean hasFocus) {
        // JSONObject.put declares JSONException, which is why the catch rethrows it unchanged.
        try {
            HybridContext context2 = this.context;
            JSONObject params = new JSONObject();
            // The payload has a single key, for example {"onWindowFocusChanged": true} when focus
            // is gained.
            params.put("onWindowFocusChanged", hasFocus);
            context2.dispatchEvent(params, "searchSparkActivityCallback");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final boolean onBackPressed(SparkActivity sparkActivity) {
        // Returns false for every back press.
        return false;
    }

    @Override
    public final void finish() {
    }

    @Override
    public final void onMultiWindowModeChanged(boolean inMultiWindow) {
    }

    /**
     * Keeps the SparkContext that receives the dispatched events.
     */
    public SearchSparkActivityCallback(SparkContext sparkContext) {
        this.context = sparkContext;
    }

    @Override
    public final void onActivityCreated(SparkActivity sparkActivity, Bundle bundle) {
        // Reading instance forces the static initialisation of SearchLifecycleOwner, which creates
        // its registry, before anything below runs.
        SearchLifecycleOwner searchLifecycleOwner = SearchLifecycleOwner.instance;
        // Binding happens only once per scope, and an existing EventTypeHolder is left in place.
        if (ScopeLookup.find(EventTypeHolder.class) == null) {
            SparkFragment fragment = sparkActivity.LLJI;
            LifecycleOwner resolveLifecycleOwner = SAFHelper.resolveLifecycleOwner(fragment, sparkActivity);
            // If no owner can be resolved from the fragment and activity, nothing is bound.
            if (resolveLifecycleOwner != null) {
                ScopeBinder.bind(resolveLifecycleOwner, new EventTypeHolder(0), EventTypeHolder.class);
            }
        }
    }

    // Rethrows checked exceptions unchanged without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
