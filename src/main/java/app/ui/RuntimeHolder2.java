/*
 * Wraps a VERuntime so ApplogReporter can reach it through a VEHolder.
 */
package app.ui;

import com.ss.android.vesdk.runtime.VERuntime;

public final class RuntimeHolder2 implements VEHolder {
    public final VERuntime runtime;

    public RuntimeHolder2(VERuntime runtime) {
        this.runtime = runtime;
    }
}
