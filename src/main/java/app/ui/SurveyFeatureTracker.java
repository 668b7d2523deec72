/*
 * Collects survey signals in static counters and room-id sets, and forwards most signals to the
 * listeners of the survey kinds enabled in settings. Durations are stored raw and divided by 1000
 * when read as features, while listeners receive the already divided values. getFeatures resolves
 * each requested key in three steps: the caller's function, then each listener in list order, then
 * built-in values computed from the static state. All state is static, so every caller shares it
 * through the single instance.
 */
package app.ui;

import com.bytedance.android.live.base.model.LiveSurveyState;
import com.bytedance.android.livesdk.livesetting.other.LiveSurveyFeaturesSetting;
import com.bytedance.keva.Keva;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class SurveyFeatureTracker implements SurveyFeatureController {
    /**
     * Increased only by addColdstartPreviewDuration and never reset in this class.
     */
    public static long coldstartPreviewTotalDuration;
    public static final SurveyFeatureTracker INSTANCE = new SurveyFeatureTracker();
    public static final Keva repo = Keva.getRepo("repo_live_survey_feature");
    /**
     * Only the size of this set is read, as the coldstart inner watch count.
     */
    public static final HashSet<Long> coldstartInnerWatchRoomIds;
    /**
     * Grows with each addPreviewDuration call and is zeroed by resetInnerWatch.
     */
    public static long innerWatchTotalDuration;
    public static long coldstartInnerWatchTotalDuration;
    public static final HashSet<String> previewRoomIds;
    public static final HashSet<Long> innerWatchRoomIds;
    /**
     * Built once when the class loads, so setting changes made later leave the listener list
     * unchanged.
     */
    public static final List<SurveyFeatureListener> features;

    static {
        // Only the survey kinds enabled in settings contribute features
        ArrayList<SurveyFeatureListener> list = new ArrayList<>();
        LiveSurveyFeaturesSetting liveSurveyFeaturesSetting = LiveSurveyFeaturesSetting.INSTANCE;
        if (liveSurveyFeaturesSetting.enableGlobalSurvey()) {
            list.add(SurveyTracker.instance);
        }
        if (liveSurveyFeaturesSetting.enableFullScreenSurvey()) {
            list.add(FullScreenSurveyStats.INSTANCE);
        }
        if (liveSurveyFeaturesSetting.enableLightSurvey()) {
            list.add(LightSurveyTracker.INSTANCE);
        }
        // The order of adds, global then full-screen then light, is the lookup priority in
        // getFeatures.
        features = list;
        previewRoomIds = new HashSet<>();
        coldstartInnerWatchRoomIds = new HashSet<>();
        innerWatchRoomIds = new HashSet<>();
    }

    /**
     * Clears only the non-coldstart inner-watch state; the coldstart totals, preview ids and
     * listeners keep their values.
     */
    public static final void resetInnerWatch() {
        innerWatchRoomIds.clear();
        innerWatchTotalDuration = 0L;
    }

    @Override // app.ui.SurveyFeatureController
    public final void reset() {
        // Forwards the reset to the listeners only; none of the static counters or sets here are
        // cleared.
        Iterator it = features.iterator();
        while (it.hasNext()) {
            ((SurveyFeatureListener) it.next()).reset();
        }
    }

    @Override // app.ui.SurveyFeatureController
    public final Set<String> getPreviewRoomIds() {
        // Returns the set itself, not a copy, so later additions are visible to the caller.
        return previewRoomIds;
    }

    @Override // app.ui.SurveyFeatureController
    public final void addWatchDuration(long j, boolean z) {
        // Listeners get the duration after integer division by 1000, so 2500 arrives as 2 and 999
        // as 0.
        Iterator it = features.iterator();
        while (it.hasNext()) {
            ((SurveyFeatureListener) it.next()).addWatchDuration(j / 1000, z);
        }
    }

    /**
     * Both inner-watch totals take the raw value before listeners get the divided one; a call with
     * 1500 adds 1500 to each total and passes 1.
     */
    public static void addPreviewDuration(long j) {
        coldstartInnerWatchTotalDuration += j;
        innerWatchTotalDuration += j;
        Iterator it = features.iterator();
        while (it.hasNext()) {
            ((SurveyFeatureListener) it.next()).addPreviewDuration(j / 1000);
        }
    }

    @Override // app.ui.SurveyFeatureController
    public final void addInnerWatchRoom(String str) {
        Iterator it = features.iterator();
        while (it.hasNext()) {
            ((SurveyFeatureListener) it.next()).addInnerWatchRoom(str);
        }
    }

    @Override // app.ui.SurveyFeatureController
    public final void addColdstartInnerWatchRoom(String str) {
        Iterator it = features.iterator();
        while (it.hasNext()) {
            ((SurveyFeatureListener) it.next()).addColdstartInnerWatchRoom(str);
        }
    }

    @Override // app.ui.SurveyFeatureController
    public final void addPreviewRoom(String str) {
        // The set ignores repeats, so the preview total count feature counts distinct room ids.
        previewRoomIds.add(str);
    }

    @Override // app.ui.SurveyFeatureController
    public final void addColdstartPreviewDuration(long j) {
        // Only stored here and never forwarded to listeners.
        coldstartPreviewTotalDuration += j;
    }

    @Override // app.ui.SurveyFeatureController
    public final Map<String, Object> getFeatures(List<String> list, Function1<? super String, ? extends Object> function1) {
        // The map is presized from the list size and never given a capacity below 16.
        int capacity = MapSizing.mapCapacity(CollectionSizing.collectionSizeOrDefault(list, 10));
        Map mapLinkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        for (Object obj : list) {
            String str = (String) obj;
            // A non-null value from the caller's function is used directly, and the listeners and
            // built-ins are skipped.
            Object objInvoke = function1 != null ? function1.invoke(str) : null;
            if (objInvoke == null) {
                // The first listener with a value wins; built-in features are the fallback
                Iterator it = features.iterator();
                // Ends either at the first listener returning non-null or, once the listeners are
                // exhausted, after the switch below supplies a value.
                while (true) {
                    if (!it.hasNext()) {
                        switch (str) {
                            case "coldstart_inner_watch_count":
                                objInvoke = Integer.valueOf(coldstartInnerWatchRoomIds.size());
                                break;
                            case "app_last_survey_show_time": {
                                // Takes the largest show timestamp over all stored states,
                                // counting a null timestamp as 0; with no states it stays 0, and
                                // timestamps 5, null and 9 give 9.
                                long lastShowTime = 0L;
                                Iterator stateIterator = SurveyStateRepository.INSTANCE.getSurveyStates().iterator();
                                if (stateIterator.hasNext()) {
                                    Long firstTimestamp = ((LiveSurveyState) stateIterator.next()).showTimestamp;
                                    long maxTimestamp = firstTimestamp != null ? firstTimestamp.longValue() : 0L;
                                    while (stateIterator.hasNext()) {
                                        Long showTimestamp = ((LiveSurveyState) stateIterator.next()).showTimestamp;
                                        long timestamp = showTimestamp != null ? showTimestamp.longValue() : 0L;
                                        if (maxTimestamp < timestamp) {
                                            maxTimestamp = timestamp;
                                        }
                                    }
                                    lastShowTime = maxTimestamp;
                                }
                                objInvoke = Long.valueOf(lastShowTime);
                                break;
                            }
                            case "inner_watch_total_duration":
                                objInvoke = Long.valueOf(innerWatchTotalDuration / 1000);
                                break;
                            case "app_survey_show_record":
                                objInvoke = SurveyStateRepository.INSTANCE.buildShowTimeJson();
                                break;
                            case "coldstart_inner_watch_total_duration":
                                objInvoke = Long.valueOf(coldstartInnerWatchTotalDuration / 1000);
                                break;
                            case "inner_watch_count":
                                objInvoke = Integer.valueOf(innerWatchRoomIds.size());
                                break;
                            case "coldstart_preview_total_duration":
                                objInvoke = Long.valueOf(coldstartPreviewTotalDuration / 1000);
                                break;
                            case "app_current_timestamp":
                                // The current time converted to whole seconds.
                                objInvoke = Long.valueOf(System.currentTimeMillis() / 1000);
                                break;
                            case "coldstart_preview_total_count":
                                objInvoke = Integer.valueOf(previewRoomIds.size());
                                break;
                            default:
                                // Unknown keys get an empty string, so every value in the result
                                // map is non-null.
                                objInvoke = "";
                                break;
                        }
                        break;
                    }
                    objInvoke = ((SurveyFeatureListener) it.next()).getFeature(str);
                    if (objInvoke != null) {
                        break;
                    }
                }
            }
            // Entries follow the request order; a repeated key keeps its first position but holds
            // the value from its last occurrence.
            mapLinkedHashMap.put(obj, objInvoke);
        }
        return mapLinkedHashMap;
    }
}
