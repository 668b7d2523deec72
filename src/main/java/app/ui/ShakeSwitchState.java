/*
 * Holds the persisted state of the shake feature in one static singleton. The class initializer
 * opens the shake_global Keva repository and binds stores for the on/off switch, the connect-now
 * guide flag, a display count and the last display timestamp.
 */
package app.ui;

import com.bytedance.keva.Keva;

/**
 * 单例
 * Shake 功能开关的状态保存
 * Title: ShakeSwitchState
 */
public final class ShakeSwitchState {
    public static final ShakeSwitchState INSTANCE;
    public static final PersistentLongStore switchPref;
    public static final PersistentLongStore connectNowGuidePref;
    public static final PersistentLongStore displayTimesPref;
    public static final PersistentLongStore lastDisplayTsPref;
    public static final DelegatedProperty<Object>[] $$delegatedProperties = new DelegatedProperty[]{new DelegatedPropertyReference(ShakeSwitchState.class, "switch", "getSwitch()Z", 0), new DelegatedPropertyReference(ShakeSwitchState.class, "connectNowGuideShow", "getConnectNowGuideShow()Z", 0), new DelegatedPropertyReference(ShakeSwitchState.class, "reportGuideShow", "getReportGuideShow()Z", 0), new DelegatedPropertyReference(ShakeSwitchState.class, "displayTimes", "getDisplayTimes()I", 0), new DelegatedPropertyReference(ShakeSwitchState.class, "lastDisplayTS", "getLastDisplayTS()J", 0)};

    public static boolean isSwitchOn() {
        // Unboxes the switch store's value; when nothing is stored, it reads as true, the default
        // set below.
        return (Boolean) ShakeSwitchState.switchPref.get();
    }

    static {
        ShakeSwitchState instance = new ShakeSwitchState();
        INSTANCE = instance;
        Keva repo = Keva.getRepo("shake_global");
        switchPref = new PersistentLongStore(repo, true, "switch");
        connectNowGuidePref = new PersistentLongStore(repo, false, "show_connect_now_guide");
        // The defaults are typed per key, an int zero for the count and a long zero for the
        // timestamp, and reads return those boxed types.
        displayTimesPref = new PersistentLongStore(repo, 0, "display_times");
        lastDisplayTsPref = new PersistentLongStore(repo, 0L, "last_display_ts");
    }
}
