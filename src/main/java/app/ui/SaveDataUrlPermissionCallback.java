/*
 * Handles the permission result for saving a data URL. On a grant, it hands the captured context,
 * params and completion block to the executor; otherwise it completes the block with a denial. A
 * grant is either a zero result on the first entry or, on Android 14 and later with exactly two
 * results, a user-selected media permission reported by the host.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.runtime.depend.IHostPermissionDepend;
import com.bytedance.sdk.xbridge.runtime.depend.OnPermissionsGrantCallback;
import com.bytedance.sdk.xbridge.runtime.depend.OnPermissionsGrantResult;

public final class SaveDataUrlPermissionCallback implements OnPermissionsGrantCallback {
    public final BridgeSdkContext bridgeHelper;
    public final SaveDataUrlParams params;
    public final Activity activity;
    public final Context context;
    public final CompletionBlock<SaveDataUrlResult> block;
    public final SaveDataUrlExecutor executor;

    public SaveDataUrlPermissionCallback(
            SaveDataUrlExecutor executor,
            Context context,
            SaveDataUrlParams saveDataUrlParams,
            CompletionBlock<SaveDataUrlResult> completionBlock,
            BridgeSdkContext bridgeHelper,
            Activity activity) {
        this.executor = executor;
        this.context = context;
        this.params = saveDataUrlParams;
        this.block = completionBlock;
        this.bridgeHelper = bridgeHelper;
        this.activity = activity;
    }

    @Override public void onResult(OnPermissionsGrantResult[] result) {
        boolean hasPermission = false;
        if (result.length != 0) {
            int grantResult = result[0].getResult();
            if (grantResult == 0) {
                // Returns immediately, so the executor runs only once and the fallback check is
                // skipped.
                executor.execute(context,params, block);
                return; // Short-circuit after success
            }
        }

        // On Android 14+ partial media access (user-selected photos) also counts as granted
        if (Build.VERSION.SDK_INT >= 34 && result.length == 2) {
            HostDependencies dependencies = HostDependencies.instance;
            // Without HostDependencies or its permission depend, hasPermission stays false and the
            // request is denied.
            if (dependencies != null) {
                IHostPermissionDepend permDepend = dependencies.permissionDepend;

                if (permDepend != null && permDepend.hasPermission(
                        activity, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED")) {
                    hasPermission = true;
                }
            }
        }

        if (hasPermission) {
            executor.execute(context,params, block);
        } else {
            // Also reached for an empty result array, since neither check can pass without
            // entries.
            BridgeCallbacks.complete(block, 0, "request permission denied", null, 4);
        }
    }
}
