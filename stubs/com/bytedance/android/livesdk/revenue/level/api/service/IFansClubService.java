package com.bytedance.android.livesdk.revenue.level.api.service;

/**
 * Stands for the live SDK's fans club service (a stub: the maker's live SDK is not served), as the
 * app finds it in its service registry.
 */
public interface IFansClubService {
    /** Opens the fans club page, from the place that enterFrom names. */
    void openFansClubPage(String enterFrom);
}
