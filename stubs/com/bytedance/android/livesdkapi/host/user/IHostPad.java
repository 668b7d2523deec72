// Stands for the live SDK's IHostPad: what the host app tells the live rooms about a large screen
// (a pad, its layouts and orientation), looked up as a service. The short names are the SDK's own
// flags of the pad's layouts, asked by the live room's panels.
package com.bytedance.android.livesdkapi.host.user;

public interface IHostPad {
    boolean isPad();

    boolean isPadMode();

    boolean isPadLayout();

    boolean isWideLayout();

    boolean isLargeScreen();

    boolean isMultiScreenMode();

    boolean isDurationMonitorEnabled();

    int getPadOrientation(Object context);

    int TK(Object context);

    boolean q11();

    boolean vO();

    boolean Il0();

    boolean Hj2();

    boolean kQ1();

    boolean bs();

    boolean Pv();
}
