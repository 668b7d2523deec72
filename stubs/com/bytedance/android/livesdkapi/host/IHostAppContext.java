// Stands for the live SDK's IHostAppContext: what the host app tells the live rooms about itself
// (its context, a test build, offline, in the background, location permission), looked up as a
// service.
package com.bytedance.android.livesdkapi.host;

import android.content.Context;

public interface IHostAppContext {
    Context context();

    boolean isOffline();

    boolean isLocalTest();

    boolean isAppBackground();

    boolean isLocationPermissionGranted();

    boolean isLocationPermissionGranted(Context context);
}
