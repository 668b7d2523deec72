/*
 * Process-wide static cache of shared state objects. Seven getters create their object on first
 * use and store it in the matching static field, and later calls return that stored instance.
 * Because the fields are public, assigning null to one makes the next getter call create a fresh
 * object. The other fields and stringCache have no accessor here and are read and written
 * directly.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ServiceLocator24 {
    public static PlaybookViewModel cachedRpLService;
    public static PreScheduleRequestManager cachedFkService;
    public static ClickIconState cachedClickIconState;
    /**
     * Plain boolean with no getter, so it defaults to false until something assigns it.
     */
    public static boolean cachedFkService2;
    public static DecorationPermissionState cachedHPHService;
    public static IntegerHolder2 cachedHP2Service;
    /**
     * Plain boolean with no getter, so it defaults to false until something assigns it.
     */
    public static boolean cachedB5Service2;
    /**
     * No getter creates this, so it stays null until assigned from outside.
     */
    public static TnsSignalReport cachedTnsSignalReport;
    public static MicSettings cachedGLService;
    /**
     * Boxed Boolean with three states, where null means no value has been set yet.
     */
    public static Boolean cachedBoolean;
    public static GuideShownState cachedGuideShownState;

    /**
     * Shared insertion-ordered map with no locking of its own.
     */
    public static final Map<String, String> stringCache = new LinkedHashMap<>();

    public static final DecorationPermissionState getCachedHPHService() {
        DecorationPermissionState state = cachedHPHService;
        if (state == null) {
            // This field is filled from SharedHolder8's instance instead of a new object. If that
            // returns null, the field stays null and the next call asks again.
            state = SharedHolder8.getInstance();
            cachedHPHService = state;
        }
        return state;
    }

    public static final GuideShownState getCachedGuideShownState() {
        GuideShownState state = cachedGuideShownState;
        if (state == null) {
            // First call creates the instance, and every later call returns that same object until
            // the field is reset.
            state = new GuideShownState();
            cachedGuideShownState = state;
        }
        return state;
    }

    public static final IntegerHolder2 getCachedHP2Service() {
        IntegerHolder2 state = cachedHP2Service;
        if (state == null) {
            // First call creates the instance, and every later call returns that same object until
            // the field is reset.
            state = new IntegerHolder2();
            cachedHP2Service = state;
        }
        return state;
    }

    public static final MicSettings getCachedGLService() {
        MicSettings state = cachedGLService;
        if (state == null) {
            // First call creates the instance, and every later call returns that same object until
            // the field is reset.
            state = new MicSettings();
            cachedGLService = state;
        }
        return state;
    }

    public static final PlaybookViewModel getCachedRpLService() {
        PlaybookViewModel state = cachedRpLService;
        if (state == null) {
            // First call creates the instance, and every later call returns that same object until
            // the field is reset.
            state = new PlaybookViewModel();
            cachedRpLService = state;
        }
        return state;
    }

    public static final PreScheduleRequestManager getCachedFkService() {
        PreScheduleRequestManager state = cachedFkService;
        if (state == null) {
            // First call creates the instance, and every later call returns that same object until
            // the field is reset.
            state = new PreScheduleRequestManager();
            cachedFkService = state;
        }
        return state;
    }

    public static final ClickIconState getCachedClickIconState() {
        ClickIconState state = cachedClickIconState;
        if (state == null) {
            // First call creates the instance, and every later call returns that same object until
            // the field is reset.
            state = new ClickIconState();
            cachedClickIconState = state;
        }
        return state;
    }
}
