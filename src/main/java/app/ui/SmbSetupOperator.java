/*
 * Issues the setup-info read and update requests for the current user. Both methods resolve the
 * user's secUid through the holder's user service. If the service, session, current user or secUid
 * is null, they return an error observable carrying IllegalStateException. Otherwise they delegate
 * to the holder's PCS service.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pcs.data.setting.onestopshop.LivePcsOneStopShopCacheDurationSetting;
import com.bytedance.android.livesdk.userservice.UserService;

import webcast.api.sub.SMBSetupInfoResponse;
import webcast.api.sub.UpdateSMBSetupInfoResponse;

public final class SmbSetupOperator implements SmbSetupService {
    public final PcsOperatorHolder holder;

    public SmbSetupOperator(PcsOperatorHolder pcsOperatorHolder) {
        this.holder = pcsOperatorHolder;
    }

    @Override
    public final Observable4<ExtraBaseResponse<UpdateSMBSetupInfoResponse.ResponseData>> updateSmbSetupInfo(int i, int i2) {
        UserService userService = this.holder.userService;
        if (userService != null) {
            UserSession user = userService.user();
            if (user != null) {
                CurrentUser2 currentUser = user.getCurrentUser();
                if (currentUser != null) {
                    String secUid = currentUser.getSecUid();
                    if (secUid != null) {
                        // Arguments are passed in swapped order: updateSmbSetupInfo(1, 2) calls
                        // updateOneStopSetupState(2, 1, secUid).
                        return this.holder.pcsService.updateOneStopSetupState(i2, i, secUid);
                    }
                }
            }
        }
        // The error reaches the subscriber through the stream instead of being thrown from this
        // call.
        return Observable4.error(new IllegalStateException());
    }

    @Override
    public final Observable4<ExtraBaseResponse<SMBSetupInfoResponse.ResponseData>> fetchSmbSetupInfo(boolean z) {
        UserService userService = this.holder.userService;
        if (userService != null) {
            UserSession user = userService.user();
            if (user != null) {
                CurrentUser2 currentUser = user.getCurrentUser();
                if (currentUser != null) {
                    String secUid = currentUser.getSecUid();
                    if (secUid != null) {
                        // true reads through the cached source first, while false goes straight to
                        // the PCS service call.
                        if (z) {
                            Observable4<ExtraBaseResponse<SMBSetupInfoResponse.ResponseData>> create = Observable4.create(new SetupInfoObservable<>(secUid, this));
                            // With prefetch enabled, the PCS service call is concatenated after
                            // the cached source, so its response follows the cached one on the
                            // same stream; with prefetch disabled only the cached source runs.
                            if (LivePcsOneStopShopCacheDurationSetting.INSTANCE.isPrefetchEnabled()) {
                                Observable4<ExtraBaseResponse<SMBSetupInfoResponse.ResponseData>> other = this.holder.pcsService.getSMBOneStopSetupState(secUid, true);
                                Preconditions2.checkNotNull(other, "other is null");
                                create = Observable4.concat(create, other);
                            }
                            return create;
                        }
                        return this.holder.pcsService.getSMBOneStopSetupState(secUid, true);
                    }
                }
            }
        }
        return Observable4.error(new IllegalStateException());
    }
}
