/*
 * Builds a JSON payload describing a conversation's pet data and posts it as a
 * "streak_pet_data_update" tracked event with the current time. When the caller passes no pet
 * data, the data is looked up in StreakPetRepository. Any failure, including a JSON error, is
 * rethrown unchecked to the caller.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.streak.api.pet.StreakPetData;

import org.json.JSONObject;

public final class StreakPetDataEvent {

    public static final int ZERO_VALUE = 0;

    public static void postPetDataUpdate(String convId, boolean isMessage, StreakPetData petData, long timestamp) {
        Throwable cause;
        try {
            JSONObject payload = new JSONObject();
            // The method field is "message" when isMessage is true, and "request" otherwise.
            payload.put("method", isMessage ? "message" : "request");

            StreakPetData effectivePetData = petData;
            // A null argument falls back to the repository copy. That copy can itself be null, and
            // every later step accepts a null.
            if (effectivePetData == null) {
                StreakPetRepository.INSTANCE.getClass();
                effectivePetData = StreakPetRepository.getPetData(convId);
            }

            StreakPetInfoJson petInfo = new StreakPetInfoJson(convId);
            petInfo.petData = effectivePetData;
            payload.put("pet_value", petInfo.toJson());

            // With org.json, putting a null value leaves the key out. So fe_user_data is missing
            // when no pet data is found, and extra_info never appears.
            payload.put("fe_user_data", effectivePetData != null ? effectivePetData.petFeUserData : null);

            payload.put("extra_info", null);
            // The caller's timestamp goes into the payload, while the event itself is stamped with
            // the time of posting.
            payload.put("timestamp", timestamp);

            boolean debug = StreakPetLogger.DEBUG_ENABLED;
            StreakPetLogger.logDebug(
                    StringBuilderUtils.build(
                            StringBuilderUtils.newBuilder().append("post streak_pet_data_update event : ")
                                    .append(payload)
                    )
            );

            long eventTime = System.currentTimeMillis();
            String eventName = "streak_pet_data_update";
            EventBus13.post(
                    new TrackedEvent(eventTime, new JsonParams3(payload), eventName)
            );
            return;
        } catch (Throwable e) {
            cause = e;
        }

        // This is reached only when the try block threw. The cause is rethrown without wrapping.
        throw rethrowUnchecked(cause);
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
