/*
 * Process-wide map from program id to a boolean upload-flow status, plus a shared
 * default-dispatcher scope. setStatus records a value; hasExitedUploadingFlow logs the stored
 * value and returns it, treating an unknown id as false.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

public final class SocialAvatarUploadStatus {
    public static final ScopeHolder scope;
    /**
     * ConcurrentHashMap rejects null keys, so a null programId throws NullPointerException in both
     * methods.
     */
    public static final ConcurrentHashMap<String, Boolean> statusMap;

    static {
        scope = CoroutineScopeFactory2.createScope(Dispatchers2.defaultDispatcher);
        statusMap = new ConcurrentHashMap<>();
    }

    public static final boolean hasExitedUploadingFlow(String programId) {
        StringBuilder builder = StringBuilderUtils.newBuilder()
            .append("SocialAvatarUploadHandler check hasExitedUploadingFlow, status as ");
        ConcurrentHashMap<String, Boolean> map = statusMap;
        Boolean status = map.get(programId);
        StringBuilderUtils.log(builder.append(status != null ? status.booleanValue() : false));
        Boolean current = map.get(programId);
        return current != null ? current.booleanValue() : false;
    }

    public static final void setStatus(String programId, boolean bl) {
        // A repeated id overwrites the earlier status.
        statusMap.put(programId, Boolean.valueOf(bl));
    }
}
