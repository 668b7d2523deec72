/*
 * Decides whether super fan purchase is open, either from user data or from a fetched result that
 * wraps it. Both checks need the permission info to exist with enableSuperFan and
 * enableSuperFanPurchase both true. Any null along the way gives false.
 */
package app.ui;

import alrelin.api.fans.GetNonFansUserDataResponse;

import webcast.data.SuperFanPermissionInfo;

public final class SuperFanPermissionChecker {
    public static final boolean canPurchaseSuperFan(GetNonFansUserDataResponse.Data data) {
        SuperFanPermissionInfo superFanPermissionInfo;
        SuperFanPermissionInfo superFanPermissionInfo2;
        if (data != null && (superFanPermissionInfo = data.superFanPermissionInfo) != null && superFanPermissionInfo.enableSuperFan && (superFanPermissionInfo2 = data.superFanPermissionInfo) != null && superFanPermissionInfo2.enableSuperFanPurchase) {
            return true;
        }
        return false;
    }

    /**
     * Applies the same rule as canPurchaseSuperFan to productResponse; for example, info with
     * enableSuperFan true but enableSuperFanPurchase false returns false.
     */
    public static final boolean canPurchaseSuperFanFromFetched(FansProductFetched<GetNonFansUserDataResponse.Data> fansProductFetched) {
        if (fansProductFetched != null) {
            GetNonFansUserDataResponse.Data data = fansProductFetched.productResponse;
            if (data != null) {
                SuperFanPermissionInfo superFanPermissionInfo = data.superFanPermissionInfo;
                if (superFanPermissionInfo != null && superFanPermissionInfo.enableSuperFan) {
                    GetNonFansUserDataResponse.Data data2 = fansProductFetched.productResponse;
                    if (data2 != null) {
                        SuperFanPermissionInfo superFanPermissionInfo2 = data2.superFanPermissionInfo;
                        if (superFanPermissionInfo2 != null && superFanPermissionInfo2.enableSuperFanPurchase) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }
}
