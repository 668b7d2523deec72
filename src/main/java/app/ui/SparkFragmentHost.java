/*
 * Base for async JS bridge methods that need activity results. The constructor finds the Spark
 * fragment behind the page's container: either the popup itself or the first SparkFragment of an
 * activity. It then registers an ActivityResultForwarder4 that feeds results back to this host.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.hybrid.spark.page.SparkFragment;
import com.bytedance.hybrid.spark.page.SparkPopup;

import java.util.Iterator;

import X._18rC;

public abstract class SparkFragmentHost<P, R> extends JsbAsyncMethod<P, R> implements ActivityResultReceiver {
    public Fragment fragment;
    public boolean isActivityHost;

    public SparkFragmentHost(SparkContext sparkContext) {
        PopupView2 container = sparkContext.getContainer();
        // Without a container, neither the fragment nor the result listener is set up.
        if (container == null) {
            return;
        }
        PopupView2 container2 = sparkContext.getContainer();
        if (container2 instanceof SparkPopup) {
            fragment = (Fragment) container2;
        } else if (container2 instanceof _18rC) {
            // Marks activity hosting, so the forwarder keeps only the low 16 bits of request
            // codes.
            this.isActivityHost = true;
            Iterator<Fragment> it = ((_18rC) container2).getSupportFragmentManager().LJJLIIIJL().iterator();
            // Uses the first SparkFragment of the activity, if any
            while (true) {
                if (it.hasNext()) {
                    Fragment next = it.next();
                    if (next instanceof SparkFragment) {
                        this.fragment = next;
                        break;
                    }
                } else {
                    this.fragment = null;
                    break;
                }
            }
        }
        // Registered after fragment and isActivityHost are set, since the forwarder reads both on
        // each result.
        if (container instanceof SparkBackPressHost) {
            ((SparkBackPressHost) container).addActivityResultListener(new ActivityResultForwarder4(this));
        }
    }
}
