/*
 * Labels a pet record, adds conversation fields to an event parameter map, and rebuilds a run of
 * day-start timestamps in seconds so they can be compared with a list sent by the server.
 * getPetType relies on the pet and egg checks in StreakEggUtils. StreakPanelTracker.checkTimeZone
 * calls matchDayBegins to test whether the server's day boundaries agree with the ones computed on
 * the device.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.streak.api.pet.StreakPetData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import kotlin.Pair;

public final class StreakDayUtils {
    /**
     * A null record gives "unknown". The pet check runs first, so a record that passes it is never
     * labelled an egg.
     */
    public static final String getPetType(StreakPetData streakPetData) {
        if (streakPetData != null) {
            if (StreakEggUtils.isPet(streakPetData)) {
                return "pet";
            }
            if (StreakEggUtils.isEgg(streakPetData)) {
                return "egg";
            }
        }
        return "unknown";
    }

    /**
     * The conversation type is stored as the decimal string of its numeric value, not as the enum.
     */
    public static final void putConversationParams(String str, Map map) {
        map.put("conversation_id", str);
        map.put("conversation_type", String.valueOf(ConversationTypeUtil.getConversationType(str).getValue()));
    }

    // Rebuilds the day begins from the current one onwards and checks them against the server list.
    // In fast mode a day lasts 120 seconds; otherwise days are walked in the given time zone.
    public static final Pair matchDayBegins(List list, long j, boolean z, String str) {
        // An empty server list or an empty zone id gives (false, null) without any walk.
        if (!list.isEmpty()) {
            if (str.length() != 0) {
                // The match uses equals on a boxed Long, so only Long elements can equal j; if j
                // is absent, the client list in the result is null.
                int indexOf = list.indexOf(Long.valueOf(j));
                if (indexOf == -1) {
                    return new Pair<>(Boolean.FALSE, null);
                }
                ArrayList arrayList = new ArrayList();
                long j2 = (long) 120;
                if (z) {
                    // Each expected value is appended before the comparison, so on a mismatch the
                    // returned list ends with the value that failed. Example: list [100, 230] with
                    // j = 100 gives (false, [100, 220]); list [100, 220] gives (true, [100, 220]).
                    for (Number number : (List<Number>) list.subList(indexOf, list.size())) {
                        long longValue = number.longValue();
                        arrayList.add(Long.valueOf(j));
                        if (j != longValue) {
                            return new Pair<>(Boolean.FALSE, arrayList);
                        }
                        j += j2;
                    }
                    return new Pair<>(Boolean.TRUE, arrayList);
                }
                // Seconds become milliseconds for the Calendar. Each pass resets HOUR_OF_DAY
                // through MILLISECOND to midnight in the given zone, then steps one DAY_OF_MONTH,
                // so calendar days of any length are followed.
                Calendar instance = Calendar.getInstance(TimeZone.getTimeZone(str));
                long j3 = 1000;
                instance.setTimeInMillis(j * j3);
                for (Number number2 : (List<Number>) list.subList(indexOf, list.size())) {
                    long longValue2 = number2.longValue();
                    instance.set(11, 0);
                    instance.set(12, 0);
                    instance.set(13, 0);
                    instance.set(14, 0);
                    long timeInMillis = instance.getTimeInMillis() / j3;
                    arrayList.add(Long.valueOf(timeInMillis));
                    if (timeInMillis != longValue2) {
                        return new Pair<>(Boolean.FALSE, arrayList);
                    }
                    instance.add(5, 1);
                }
                return new Pair<>(Boolean.TRUE, arrayList);
            }
        }
        return new Pair<>(Boolean.FALSE, null);
    }
}
