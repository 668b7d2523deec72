/*
 * Stores one string for the current user and keeps that user's size counter in step.
 * setStorageItem validates the key, opens the repository via MinisStorageManager, reads the old
 * value, locates the repository under the app files dir, and refuses writes over the size limit.
 * It then stores the value and adjusts the counter by the old and new lengths. Each normal
 * outcome, failures included, goes to completionBlock.onSuccess, told apart by is_success and
 * error_code (1002 empty key, 1001 no repo, 1004 over the limit).
 */
package app.ui;

import android.app.Application;
import android.content.Context;

import com.bytedance.keva.Keva;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.io.File;
import java.lang.reflect.Field;

public final class SetStorageItemMethod extends SetStorageItemMethodBase {
    public static void setStorageItem(SetStorageItemParams setStorageItemParams, CompletionBlock completionBlock) {
        String key = setStorageItemParams.getKey();
        String value = setStorageItemParams.getValue();
        // Set only by the reflection fallback below; stays null on the normal path.
        Context context = null;
        if (key == null || key.length() == 0) {
            SetStorageItemResult setStorageItemResult = (SetStorageItemResult) ModelFactory.create(SetStorageItemResult.class, null);
            setStorageItemResult.setSuccess(Boolean.FALSE);
            setStorageItemResult.setErrorCode(1002);
            setStorageItemResult.setErrorMsg("key cannot be empty");
            int logLevel = LogConfig.level;
            completionBlock.onSuccess(setStorageItemResult, "");
            return;
        }
        Keva kevaRepo = MinisStorageManager.getKevaRepo();
        if (kevaRepo == null) {
            SetStorageItemResult setStorageItemResult = (SetStorageItemResult) ModelFactory.create(SetStorageItemResult.class, null);
            setStorageItemResult.setSuccess(Boolean.FALSE);
            setStorageItemResult.setErrorCode(1001);
            setStorageItemResult.setErrorMsg("failed");
            int logLevel = LogConfig.level;
            completionBlock.onSuccess(setStorageItemResult, "");
            return;
        }
        // Defaults to "" rather than null, so the length arithmetic and the isNotEmpty check below
        // also work for a key stored for the first time.
        String oldValue = kevaRepo.getString(key, "");
        long currentStorageSize = MinisStorageManager.getCurrentStorageSize();
        // Fetched again here; it names the directory the repo was just opened at as long as the
        // client key and user id are unchanged between the two calls.
        String relativePath = MinisStorageManager.getRelativePath();
        Context appContext = AppContextHolder.getContext();
        // FilesDirCache keeps the files directory across calls; it is fetched again whenever the
        // cached directory is null or the ready flag is false.
        File absPath = FilesDirCache.cachedDir;
        if (absPath == null || !FilesDirCache.ready) {
            try {
                // If appContext is null this throws NullPointerException, which also lands in the
                // fallback below.
                FilesDirCache.cachedDir = appContext.getFilesDir();
            } catch (Throwable throwable) {
                // Fall back to the application held by ActivityThread, looked up via reflection.
                try {
                    Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
                    Object activityThread = activityThreadClass.getDeclaredMethod("currentActivityThread", new Class[0]).invoke(null, new Object[0]);
                    Field declaredField = activityThreadClass.getDeclaredField("mInitialApplication");
                    declaredField.setAccessible(true);
                    Object application = declaredField.get(activityThread);
                    if (!(application instanceof Application)) {
                        System.out.println("Error: mInitialApplication is not an instance of Application");
                    } else {
                        context = ((Application) application).getApplicationContext();
                        System.out.println("Application context obtained through ActivityThread: " + context);
                    }
                } catch (Exception e) {
                    System.out.println("Error: " + e.getMessage());
                }
                // When the reflection path fails too, the original failure's message plus
                // DebugContextInit.describe() is thrown unchecked, so the completion block is not
                // called for this request.
                if (context != null) {
                    FilesDirCache.cachedDir = context.getFilesDir();
                    DebugContextInit.init(context);
                } else {
                    throw sneakyThrow(new Throwable(throwable.getMessage() + ":" + DebugContextInit.describe() + " applicationContext is null"));
                }
            }
            absPath = FilesDirCache.cachedDir;
        }
        // The path is files dir, then relative path, then "minis_local_storage"; it feeds only the
        // log line below, which also reports whether it exists.
        LocalFile localFile = new LocalFile(absPath, relativePath);
        File localFile2 = new LocalFile(localFile, MinisStorageManager.kevaRepoName);
        String absolutePath = localFile2.getAbsolutePath();
        int logLevel = LogConfig.level;
        StringBuilderPool.release(StringBuilderPool.obtain().append("getAbsPath, absPath:").append(absolutePath)
                .append(", exists:").append(localFile2.exists()));
        // When absolutePath is null the size check is skipped and the write goes ahead.
        if (absolutePath != null) {
            int length = 0;
            if (value != null) {
                length = value.length();
            }
            // Counts chars via String.length(), a null value as 0. With the 5242880 limit: current
            // 5242000, new value 900, old value 100 gives 5242900 - 100 = 5242800, which passes;
            // with no old value, 5242900 is refused with 1004.
            long newSize = currentStorageSize + length;
            StringBuilderPool.release(StringBuilderPool.obtain().append("setStorageItemByMinis, currentSize:").append(currentStorageSize)
                    .append(", putValueSize:").append(length).append(", detectValueSize:").append(oldValue.length()));
            // The replaced value's size is freed, so it is not counted against the limit.
            if (newSize - oldValue.length() > MinisStorageManager.defaultLocalStorageFileSizeLimitKa) {
                SetStorageItemResult setStorageItemResult = (SetStorageItemResult) ModelFactory.create(SetStorageItemResult.class, null);
                setStorageItemResult.setSuccess(Boolean.FALSE);
                setStorageItemResult.setErrorCode(1004);
                setStorageItemResult.setErrorMsg("storage size limit");
                StringBuilderPool.release(StringBuilderPool.obtain()
                        .append("setStorageItemByMinis, data size limit, localStorageFileSizeLimit:")
                        .append(MinisStorageManager.defaultLocalStorageFileSizeLimitKa));
                completionBlock.onSuccess(setStorageItemResult, "");
                return;
            }
        }
        // The counter is updated after the store in two writes: minusSize takes off the old
        // length, then the new length is added to the counter read back afterwards. Reading it
        // before minusSize would overwrite that subtraction and leave the old length counted. In
        // the example: 5242000 - 100 = 5241900, then + 900 = 5242800.
        kevaRepo.storeString(key, value);
        // An empty old value has nothing to subtract, so minusSize is skipped.
        if (StringParser.isNotEmpty(oldValue)) {
            MinisStorageManager.minusSize(oldValue);
        }
        long currentStorageSize2 = MinisStorageManager.getCurrentStorageSize();
        long calculateSize = (value != null ? value.length() : 0) + currentStorageSize2;
        MinisStorageManager.setCurrentStorageSize(calculateSize);
        StringBuilderPool.release(StringBuilderPool.obtain().append("increaseSize, value size:")
                .append(value != null ? Integer.valueOf(value.length()) : null).append(", currentSize:").append(currentStorageSize2)
                .append(", calculateSize:").append(calculateSize));
        SetStorageItemResult setStorageItemResult = (SetStorageItemResult) ModelFactory.create(SetStorageItemResult.class, null);
        setStorageItemResult.setSuccess(Boolean.TRUE);
        StringBuilderPool.release(StringBuilderPool.obtain().append("setStorageItemByMinis, key:").append(key)
                .append(", value:").append(value).append(", localStorageFileSizeLimit:")
                .append(MinisStorageManager.defaultLocalStorageFileSizeLimitKa));
        completionBlock.onSuccess(setStorageItemResult, "");
    }

    @Override
    public final void handle(XBaseParamModel paramModel, CompletionBlock completionBlock, BridgeContext bridgeContext) {
        // The result depends only on the params and on the current client and user.
        setStorageItem((SetStorageItemParams) paramModel, completionBlock);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
