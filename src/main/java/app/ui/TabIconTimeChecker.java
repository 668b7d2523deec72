/*
 * Decides from server time whether a dynamic tab icon's time windows are active or over, and when
 * an icon ends it logs an icon_hide event and notifies the top or bottom end listeners. Listener
 * lists are copy-on-write and jobs live in a concurrent map, so registration and notification may
 * happen on different threads, and notification itself runs on the IO dispatcher.
 */
package app.ui;

import com.ss.android.ugc.aweme.hometab.base.tabicon.dto.IconInOutConfig;
import com.ss.android.ugc.aweme.hometab.base.tabicon.dto.IconTimeConfig;
import com.ss.android.ugc.aweme.hometab.base.tabicon.dto.TabDynamicIconInfo;

import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Pair;
import kotlin.Unit;

public final class TabIconTimeChecker {

    /**
     * Listeners for top-position icons; TabIconEndEventJob reads this list directly when a TOP
     * icon ends.
     */
    public final CopyOnWriteArrayList<TabIconEndListener> topListeners = new CopyOnWriteArrayList();
    public final CopyOnWriteArrayList<TabIconEndListener> bottomListeners = new CopyOnWriteArrayList();
    /**
     * Scope on the main dispatcher with its own new job, so cancelling it affects only coroutines
     * launched here.
     */
    public final ScopeHolder scope = CoroutineScopeFactory2.create(CoroutineDispatchers.mainDispatcher.plus(JobFactory.createJob()));
    public final ConcurrentHashMap<String, Job2> endJobs = new ConcurrentHashMap();

    /**
     * Returns the first config, in list order, whose window contains the current server time, or
     * null when none does or the list is null.
     */
    public static IconTimeConfig getCurrentTimeConfig(TabDynamicIconInfo tabDynamicIconInfo) {
        long serverTime = ServerClock.getServerTime();
        List<IconTimeConfig> list = tabDynamicIconInfo.timeConfigList;
        if (list != null) {
            for (IconTimeConfig iconTimeConfig : list) {
                IconInOutConfig iconInOutConfig = iconTimeConfig.endConfig;
                // Entries missing a start or end config, or their time, are skipped instead of
                // matching.
                if (iconInOutConfig != null && iconInOutConfig.time != null) {
                    IconInOutConfig iconInOutConfig2 = iconTimeConfig.startConfig;
                    if (iconInOutConfig2 != null && iconInOutConfig2.time != null) {
                        Long l = iconInOutConfig2.time;
                        Long l2 = iconInOutConfig.time;
                        // The window includes its start and excludes its end: with start 100 and
                        // end 200, server time 100 matches but 200 does not.
                        if (serverTime < l2 && l <= serverTime) {
                            return iconTimeConfig;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * True when no time config remains open; a null or empty list counts as ended.
     */
    public static boolean isAllTimeConfigEnded(TabDynamicIconInfo tabDynamicIconInfo) {
        long serverTime = ServerClock.getServerTime();
        List<IconTimeConfig> list = tabDynamicIconInfo.timeConfigList;
        if (list == null || list.isEmpty()) {
            return true;
        }
        List<IconTimeConfig> list2 = tabDynamicIconInfo.timeConfigList;
        if ((list2 instanceof Collection) && list2.isEmpty()) {
            return true;
        }
        for (IconTimeConfig iconTimeConfig : list2) {
            IconInOutConfig iconInOutConfig = iconTimeConfig.endConfig;
            // An entry with no end time never ends, so it keeps the result false; with end 200,
            // server time 200 counts as ended and 199 does not.
            if (iconInOutConfig == null || iconInOutConfig.time == null || serverTime < iconInOutConfig.time) {
                return false;
            }
        }
        return true;
    }


    /**
     * Logs icon_hide first, so the event is sent even if a listener later throws.
     */
    public final Object sendTabIconEndEvent(TabIconInfo tabIconInfo, Continuation<? super Unit> continuation) {
        TabIconEventLogger tabIconEventLogger = TabIconEventLogger.INSTANCE;
        TabPosition tabPosition = tabIconInfo.position;
        String str = tabIconInfo.iconId;
        String str2 = tabIconInfo.tabKey;
        tabIconEventLogger.getClass();
        // The timestamp uses the device clock, while the window checks above use server time.
        EventTracker43.trackEventAll("icon_hide", MapUtilsKt.mapOfPairs(new Pair("icon_id", str), new Pair("tab_key", str2), new Pair("tab_position", tabPosition.name().toLowerCase(Locale.getDefault())), new Pair("timestamp", String.valueOf(System.currentTimeMillis()))));
        CoroutineDispatcher coroutineDispatcher = CoroutineDispatchers.mainDispatcher;
        // Listeners run on IoDispatcher and this call resumes only after all of them have
        // returned.
        Object withContext = CoroutineLauncher6.withContext(continuation, IoDispatcher.INSTANCE, new TabIconEndEventJob(tabIconInfo, this, null));
        // Passes the suspension marker back when withContext suspends, so the caller suspends too;
        // otherwise the call completes with Unit.
        return withContext == CoroutineSingletons.getCoroutineSuspended() ? withContext : Unit.INSTANCE;
    }
}
