/*
 * Reacts to a sync payload carrying social avatar creation status. It decodes the bytes as UTF-8
 * JSON into SocialAvatarByteSyncData and shows a three-second toast echoing the status and
 * thumbnail URL. When both of those are present, it pushes a SocialAvatarStatusState for the
 * current user to ISocialAvatarCreationStatusService. A payload with null data is skipped without
 * any logging. Any exception raised inside the try block is logged under the SocialAvatar tag and
 * not rethrown.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.profile.business.ur.socialavatar.datacenter.SocialAvatarByteSyncData;
import com.ss.android.ugc.ur.socialavatar.ISocialAvatarCreationStatusService;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.List;

import kotlin.text.Charsets;

public final class SocialAvatarSyncLegoTask2 implements SyncEventListener {
    @Override
    public final void onDataUpdate(SyncPayload syncPayload) {
        byte[] bArr = syncPayload.data;
        // With null data the method returns at once: no parse, no toast and no status update.
        if (bArr != null) {
            Charset charset = Charsets.UTF_8;
            String str = new String(bArr, charset);
            int logLevel = LogConfig.level;
            StringBuilderUtils.release(StringBuilderUtils.obtain().append("SocialAvatarSyncLegoTask receiver new data ").append(str));
            try {
                // The current user id is read before parsing and inside the try block, so a
                // failure in the account service is logged instead of propagating.
                String curUserId = ((IAccountUserService) AccountUserServiceImpl.get()).getCurUserId();
                SocialAvatarByteSyncData socialAvatarByteSyncData = (SocialAvatarByteSyncData) JsonUtils.fromJson(SocialAvatarByteSyncData.class, str);
                // A payload that parses to null ends processing silently, before any toast is
                // shown.
                if (socialAvatarByteSyncData == null) {
                    return;
                }
                Integer status = socialAvatarByteSyncData.getStatus();
                String thumbnailUrl = socialAvatarByteSyncData.getThumbnailUrl();
                Integer errorCode = socialAvatarByteSyncData.getErrorCode();
                StringBuilderUtils.release(StringBuilderUtils.obtain().append("SocialAvatarSyncLegoTask receive status is ").append(status).append(" \n SocialAvatarSyncLegoTask receive url is ").append(thumbnailUrl));
                Context context = AppContextHolder.getContext();
                // The toast is shown for every parsed payload, even when status or URL is null.
                // For example, a null status appears in the text as "null".
                ToastBuilder toastBuilder = new ToastBuilder(context);
                StringBuilder sb = StringBuilderUtils.obtain();
                sb.append("Test Social Avatar Receive bytesync message status as ");
                sb.append(status);
                sb.append(", thumbnailUrl as ");
                sb.append(thumbnailUrl);
                toastBuilder.setText(StringBuilderUtils.release(sb));
                // The duration is in milliseconds, so 3000 keeps the toast up for three seconds.
                toastBuilder.setDuration(3000L);
                toastBuilder.show();
                // Both status and thumbnail URL are required to report a status update. errorCode
                // may still be null and is passed through unchanged.
                if (status != null && thumbnailUrl != null) {
                    // The status is unboxed only after the null check above, which avoids a
                    // NullPointerException.
                    int iIntValue = status.intValue();
                    // The single thumbnail URL is wrapped in a one-element immutable list because
                    // the state object takes a list of URLs.
                    List listSingletonList = Collections.singletonList(thumbnailUrl);
                    // The service is looked up on each update, and the state is keyed by the user
                    // id read at the start of the method.
                    ServiceManager.get().getService(ISocialAvatarCreationStatusService.class).updateCreationStatus(curUserId, new SocialAvatarStatusState(iIntValue, listSingletonList, errorCode, false, null, null, null, null, 248));
                }
            } catch (Exception e) {
                int logLevel2 = LogConfig.level;
                Logger.e("SocialAvatar", "SocialAvatarSyncLegoTask onDataUpdate ", e);
            }
        }
    }
}
