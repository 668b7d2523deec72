/*
 * Decides whether a conversation's pet record counts as a pet, an egg, invited or active by
 * combining the record's status fields with the streak data that StreakDataCache holds for the
 * same conversation, and builds StreakPetData from a stored value, a server response, or the JSON
 * carried by an interaction record. isPet and isEgg each look up the cache themselves, so their
 * answers reflect the cache at the moment of the call. isEgg depends on isHatchingTimeReached,
 * which compares the time with the streak's end time. The class also turns experience points into
 * a level and moves second timestamps by calendar units.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.UserInteractionRecord;
import com.ss.android.ugc.aweme.im.streak.api.StreakData;
import com.ss.android.ugc.aweme.im.streak.api.pet.StreakPetData;
import com.ss.android.ugc.aweme.im.streak.api.pet.StreakPetTaskData;
import com.ss.android.ugc.aweme.im.streak.api.pet.StreakPetTaskValue;
import com.ss.android.ugc.aweme.im.streak.api.pet.StreakPetValue;
import com.ss.android.ugc.aweme.im.streak.impl.pet.datasource.StreakPetDataWrapper;

import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public final class StreakEggUtils {
    // The level is one past the index of the highest threshold the experience has reached.
    public static final int computeLevel(StreakPetData streakPetData) {
        List<Integer> list = streakPetData.expForLevel;
        // The iterator starts past the last element and scans backwards, so it stops at the
        // highest threshold the points have reached. Example: thresholds [0, 100, 300] with 150
        // points skips 300, stops at 100 (index 1) and returns level 2. Points below every
        // threshold, or an empty list, give index -1 and level 0.
        ListIterator<Integer> listIterator = list.listIterator(list.size());
        int index;
        while (true) {
            if (!listIterator.hasPrevious()) {
                index = -1;
                break;
            }
            if (streakPetData.experiencePoints >= listIterator.previous().intValue()) {
                // After previous(), nextIndex() is the index of the element just returned.
                index = listIterator.nextIndex();
                break;
            }
        }
        return 1 + index;
    }

    /**
     * The key is scoped to the signed-in user as "<str>:<user id>". When no user id is available,
     * the key ends with the colon alone.
     */
    public static final String buildKey(String str) {
        String str2 = "";
        String curUserId = ServiceLocator.instance.getAccountService().getCurUserId();
        String str3 = curUserId;
        if (curUserId != null) {
            str2 = str3;
        }
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append(str);
        newBuilder.append(':');
        newBuilder.append(str2);
        return StringBuilderUtils.build(newBuilder);
    }

    public static final boolean isActive(StreakPetData streakPetData) {
        return streakPetData.status == StreakPetStatus.StreakPetStatus_Active.getValue();
    }

    public static final boolean isPetOrEgg(StreakPetData streakPetData) {
        return streakPetData != null && (isPet(streakPetData) || isEgg(streakPetData));
    }

    /**
     * The record is an egg only if the streak is neither active nor restorable, the pet status is
     * Active, the sub-status is one of the two hatching values, and the hatching time has not yet
     * been reached. For the same cache state this rules out isPet, which requires an active
     * streak.
     */
    public static final boolean isEgg(StreakPetData streakPetData) {
        StreakDataCache streakDataCache = StreakDataCache.instance;
        String str = streakPetData.conversationId;
        streakDataCache.getClass();
        StreakData streakData = StreakDataCache.getStreakData(str);
        if (ConversationTypeUtil.isStreakActive(streakData) || (streakData != null && ConversationTypeUtil.isRestorable(streakData))) {
            return false;
        }
        if (streakPetData.status == StreakPetStatus.StreakPetStatus_Active.getValue() && (streakPetData.subStatus == StreakPetSubStatus.StreakPetSubStatus_Hatching1.getValue() || streakPetData.subStatus == StreakPetSubStatus.StreakPetSubStatus_Hatching2.getValue())) {
            // Passing the streak data already looked up spares isHatchingTimeReached a second
            // cache lookup.
            return !isHatchingTimeReached(streakPetData, streakData);
        }
        return false;
    }

    public static final boolean isInvited(StreakPetData streakPetData) {
        return streakPetData.status == StreakPetStatus.StreakPetStatus_Invited.getValue();
    }

    /**
     * A pet needs cached streak data, an active streak and an Active pet status. A conversation
     * that has no cached streak data is never a pet.
     */
    public static final boolean isPet(StreakPetData streakPetData) {
        StreakDataCache streakDataCache = StreakDataCache.instance;
        String str = streakPetData.conversationId;
        streakDataCache.getClass();
        StreakData streakData = StreakDataCache.getStreakData(str);
        if (streakData == null) {
            return false;
        }
        if (!ConversationTypeUtil.isStreakActive(streakData) || streakPetData.status != StreakPetStatus.StreakPetStatus_Active.getValue()) {
            return false;
        }
        return true;
    }

    /**
     * The record's data field is parsed as JSON. Any Throwable thrown during parsing is held in a
     * ResultFailure instead of being thrown, and the method then returns null. A null record also
     * gives null.
     */
    public static final StreakPetDataWrapper toPetDataWrapper(UserInteractionRecord userInteractionRecord) {
        if (userInteractionRecord == null) {
            return null;
        }
        Object result;
        try {
            result = (StreakPetDataWrapper) GsonUtils.fromJson(StreakPetDataWrapper.class, userInteractionRecord.data);
            ResultCompat.constructor_impl(result);
        } catch (Throwable th) {
            result = new ResultFailure(th);
            ResultCompat.constructor_impl(result);
        }
        return (StreakPetDataWrapper) (!ResultCompat.isFailure_impl(result) ? result : null);
    }

    /**
     * Hatching counts as reached only when the status is Active, the current time in seconds is at
     * or after the streak end, and the hatching timestamp is not later than that end. The end
     * comes from the given streak data or, if that is null, from the cache; with no data at all
     * the end is 0. Example: end 5,000,000 ms becomes 5,000 s; at now = 5,001 a hatching time of
     * 4,900 returns true and 5,100 returns false.
     */
    public static final boolean isHatchingTimeReached(StreakPetData streakPetData, StreakData streakData) {
        long j;
        if (streakData == null) {
            StreakDataCache streakDataCache = StreakDataCache.instance;
            String str = streakPetData.conversationId;
            streakDataCache.getClass();
            StreakData streakData2 = StreakDataCache.getStreakData(str);
            if (streakData2 == null) {
                j = 0;
            } else {
                j = ConversationTypeUtil.getEndAtMillis(streakData2);
            }
        } else {
            j = ConversationTypeUtil.getEndAtMillis(streakData);
        }
        long j2 = j / ((long) 1000);
        if (streakPetData.status != StreakPetStatus.StreakPetStatus_Active.getValue() || ConversationTypeUtil.getCurrentTimeSeconds() < j2 || streakPetData.hatchingTimestampInSeconds > j2) {
            return false;
        }
        return true;
    }

    /**
     * i is the amount, i2 is a Calendar field number and j is in seconds, in the default time
     * zone. For 5 the time is cut to local midnight and i days are added. For 10 minutes and
     * seconds are cleared and i is added to HOUR_OF_DAY. For 12 seconds are cleared and i minutes
     * are added. For 13 i seconds are added with nothing cleared. Any other field returns j
     * unchanged.
     */
    public static final long getTimeAfterAdding(int i, int i2, long j) {
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(j * ((long) 1000));
        if (i2 != 5) {
            if (i2 != 10) {
                if (i2 != 12) {
                    if (i2 == 13) {
                        instance.add(13, i);
                    }
                } else {
                    instance.set(13, 0);
                    instance.add(12, i);
                }
            } else {
                instance.set(13, 0);
                instance.set(12, 0);
                instance.add(11, i);
            }
        } else {
            instance.set(11, 0);
            instance.set(12, 0);
            instance.set(13, 0);
            instance.set(14, 0);
            instance.add(5, i);
        }
        return instance.getTimeInMillis() / ((long) 1000);
    }

    public static final StreakPetData fromPetValue(StreakPetValue streakPetValue, String str, long j) {
        Map value;
        if (streakPetValue == null) {
            // A null value yields an Inactive placeholder that keeps only the given conversation
            // id and j.
            return new StreakPetData(str, 0, StreakPetStatus.StreakPetStatus_Inactive.getValue(), 0, 0, null, null, null, false, null, j, 0, 0, false, null, null, null, null, null, 523258, null);
        }
        // The conversation id comes from the value, but the type is derived from the str argument.
        String conversationId = streakPetValue.conversationId;
        int value2 = ConversationTypeUtil.getConversationType(str).getValue();
        int i = streakPetValue.status;
        Long l = streakPetValue.inviterUid;
        // A missing inviter becomes -1, missing experience becomes 0, and a missing threshold list
        // becomes the shared empty list, which computeLevel turns into level 0.
        long longValue = l == null ? -1 : l.longValue();
        Integer num = streakPetValue.experiencePoints;
        int intValue = num == null ? 0 : num.intValue();
        List list = streakPetValue.expForLevel;
        if (list == null) {
            list = EmptyListHolder.INSTANCE;
        }
        String str2 = streakPetValue.name;
        if (str2 == null) {
            str2 = "";
        }
        Map<String, StreakPetTaskValue> map = streakPetValue.tasks;
        if (map != null) {
            // Tasks are copied into a map that keeps the source's iteration order. It is presized
            // from the source's size so it need not grow while filling.
            LinkedHashMap linkedHashMap = new LinkedHashMap(MapCapacityUtils.mapCapacity(map.size()));
            for (Map.Entry<String, StreakPetTaskValue> entry : map.entrySet()) {
                Object key = entry.getKey();
                StreakPetTaskValue value3 = entry.getValue();
                // Each task entry's value is read directly, so every entry in the source map needs
                // a value.
                linkedHashMap.put(key, new StreakPetTaskData(value3.description, value3.rewordPoints, value3.completed));
            }
            value = linkedHashMap;
        } else {
            value = MapUtilsKt.emptyMap();
        }
        long j2 = streakPetValue.hatchingTimestamp;
        int i2 = streakPetValue.subStatus;
        String str3 = streakPetValue.feCommonData;
        if (str3 == null) {
            str3 = "";
        }
        String str4 = streakPetValue.feExtraData;
        String str5 = "";
        if (str4 == null) {
            str4 = str5;
        }
        // A missing server data version, like a missing name or missing front-end data, becomes
        // the empty string.
        String str6 = streakPetValue.serverDataVersion;
        if (str6 != null) {
            str5 = str6;
        }
        return new StreakPetData(conversationId, value2, i, longValue, intValue, list, str2, value, false, null, j, j2, i2, false, str3, str4, str5, "", MapUtilsKt.emptyMap(), 512, null);
    }

    public static final StreakPetData fromPetResponse(StreakPetResponse streakPetResponse, String str, long j) {
        if (streakPetResponse == null) {
            // A null response gives an Inactive placeholder. Unlike fromPetValue, this placeholder
            // sets the conversation type from str.
            return new StreakPetData(str, ConversationTypeUtil.getConversationType(str).getValue(), StreakPetStatus.StreakPetStatus_Inactive.getValue(), 0, 0, null, null, null, false, null, j, 0, 0, false, null, null, null, null, null, 523256, null);
        }
        // Integer task keys from the response are stored as their decimal strings, so the result
        // uses the same string-keyed task shape as fromPetValue.
        HashMap hashMap2 = new LinkedHashMap();
        Map<Integer, StreakPetTaskResponse> map = streakPetResponse.tasks;
        if (map != null) {
            for (Map.Entry<Integer, StreakPetTaskResponse> entry : map.entrySet()) {
                Integer key = entry.getKey();
                StreakPetTaskResponse value = entry.getValue();
                // A null task entry or null task fields fall back to an empty description, 0
                // points and not completed.
                String description = value == null || value.description == null ? "" : value.description;
                int rewardPoints = value == null || value.reward_points == null ? 0 : value.reward_points;
                boolean completed = value == null || value.completed == null ? false : value.completed;
                hashMap2.put(key.toString(), new StreakPetTaskData(description, rewardPoints, completed));
            }
        }
        int value2 = ConversationTypeUtil.getConversationType(str).getValue();
        StreakPetStatus streakPetStatus = streakPetResponse.status;
        // A missing status is treated as Inactive, and a missing sub-status becomes Unknown a few
        // lines below. Because of this, neither isPet nor isEgg accepts such a record.
        if (streakPetStatus == null) {
            streakPetStatus = StreakPetStatus.StreakPetStatus_Inactive;
        }
        Long l = streakPetResponse.inviter_uid;
        int i = value2;
        long longValue = l == null ? -1 : l.longValue();
        Integer num = streakPetResponse.experience_points;
        int intValue = num == null ? 0 : num.intValue();
        List list = streakPetResponse.exp_for_level;
        if (list == null) {
            list = EmptyListHolder.INSTANCE;
        }
        String str2 = streakPetResponse.name;
        if (str2 == null) {
            str2 = "";
        }
        Long l2 = streakPetResponse.hatching_timestamp;
        // A missing hatching timestamp becomes 0. That always satisfies the "not later than the
        // streak end" part of isHatchingTimeReached.
        long longValue2 = l2 == null ? 0 : l2.longValue();
        StreakPetSubStatusType streakPetSubStatusType = streakPetResponse.substatus;
        int value3 = streakPetSubStatusType == null ? StreakPetSubStatus.StreakPetSubStatus_Unknown.getValue() : streakPetSubStatusType.getValue();
        String str3 = streakPetResponse.fe_common_data;
        if (str3 == null) {
            str3 = "";
        }
        String str4 = streakPetResponse.fe_extra_data;
        String str5 = "";
        if (str4 == null) {
            str4 = str5;
        }
        String str6 = streakPetResponse.server_data_version;
        if (str6 != null) {
            str5 = str6;
        }
        return new StreakPetData(str, i, streakPetStatus.getValue(), longValue, intValue, list, str2, hashMap2, false, null, j, longValue2, value3, false, str3, str4, str5, null, null, 402176, null);
    }
}
