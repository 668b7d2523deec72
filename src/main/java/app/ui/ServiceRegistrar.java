/*
 * Registers the app-level call handlers under fixed ids. Ids 196609 to 196611 share one handler, a
 * ClickListenerWrapper when the probed class loads and a PlayerError2 otherwise. Ids 131073 and
 * 131074 share a NetworkType9 or a VibrateType2, chosen by whether SDKMonitorUtils loads, and that
 * handler also becomes AppContextHolder8.current. copyAssetDir copies an asset tree to local
 * storage by recursion.
 */
package app.ui;

import android.content.Context;

import cs.bd.sysinfo.AppContextHolder8;
import cs.bd.sysinfo.ClickListenerWrapper;
import app.ui.NetworkType9;
import cs.bd.sysinfo.PlayerError2;
import app.ui.VibrateType2;
import cs.bd.sysinfo.teldaRex2;

public final class ServiceRegistrar {
    public static void registerAll() {
        CallHandlerRegistry.register(65537, new VersionNameProvider());
        CallHandlerRegistry.register(65538, new PackageNameProvider());
        CallHandlerRegistry.register(65539, new OsDataDirProvider());
        CallHandlerRegistry.register(65540, new AssetCopyHandler());
        CallHandlerRegistry.register(65541, new NetworkTypeProvider());
        CallHandlerRegistry.register(65542, new CarrierProvider());
        CallHandlerRegistry.register(65543, new NewUserTagProvider());
        // Implementations are chosen by whether the optional SDK classes are present
        boolean hasTtNet = true;
        String[] classNames = {"com.bytedance.ttnet.TTNetInit"};
        // The flag starts true and turns false at the first class that cannot be loaded, and the
        // break ends probing there. With one name listed, the loop runs once.
        for (String name : classNames) {
            try {
                Class.forName(name);
            } catch (Throwable t) {
                hasTtNet = false;
            }
            if (!hasTtNet) {
                break;
            }
        }
        // Sharing one instance means all three ids reach the same object and state.
        teldaRex2 ttNetHandler = hasTtNet ? new ClickListenerWrapper() : new PlayerError2();
        CallHandlerRegistry.register(196609, ttNetHandler);
        CallHandlerRegistry.register(196610, ttNetHandler);
        CallHandlerRegistry.register(196611, ttNetHandler);
        boolean hasMonitor = true;
        String[] monitorClasses = {"com.bytedance.framwork.core.sdkmonitor.SDKMonitorUtils"};
        for (String name : monitorClasses) {
            try {
                Class.forName(name);
            } catch (Throwable t) {
                hasMonitor = false;
            }
            if (!hasMonitor) {
                break;
            }
        }
        AppContextHolder8 monitorHandler = hasMonitor ? new NetworkType9() : new VibrateType2();
        // The shared current handler is assigned while holding the AppContextHolder8 class lock.
        synchronized (AppContextHolder8.class) {
            AppContextHolder8.current = monitorHandler;
        }
        CallHandlerRegistry.register(131073, monitorHandler);
        CallHandlerRegistry.register(131074, monitorHandler);
    }

    public static boolean copyAssetDir(Context ctx, String assetPath, String targetPath) {
        try {
            String[] entries = ctx.getAssets().list(assetPath);
            if (entries.length <= 0) {
                // A path without entries is not copied and makes the call report failure
                throw new NullPointerException();
            }
            // mkdirs also creates missing parents of the target; its boolean result is not
            // checked.
            new LocalFile(targetPath).mkdirs();
            for (String entry : entries) {
                // For example, asset "fonts" with entry "a.ttf" and target "/data/x" recurses with
                // "fonts/a.ttf" and "/data/x/a.ttf".
                String srcPath = assetPath + "/" + entry;
                String dstPath = targetPath + "/" + entry;
                ServiceRegistrar.copyAssetDir(ctx, srcPath, dstPath);
            }
            // Child results are not checked, so a level whose listing had entries returns true
            // even if a nested copy returned false.
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
