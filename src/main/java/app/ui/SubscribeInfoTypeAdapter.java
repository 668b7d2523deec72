/*
 * Reads one SubscribeInfo object from Android's JsonReader for the JSON adapter interface. parse
 * delegates to readSubscribeInfo, which walks the object's keys in any order and copies each known
 * key into the matching field. It hands the nested badge, timer-detail and split-status values to
 * their own type adapters. Keys that are unknown or whose value is JSON null are consumed without
 * touching the object, so those fields keep whatever the SubscribeInfo constructor set.
 */
package app.ui;

import android.util.JsonReader;
import android.util.JsonToken;

import com.bytedance.android.live.base.model.user.SubscribeInfo;

import java.io.IOException;

public final class SubscribeInfoTypeAdapter implements JsonAdapter {

    @Override
    public final Object parse(JsonReader jsonReader) throws IOException {
        return readSubscribeInfo(jsonReader);
    }

    public static SubscribeInfo readSubscribeInfo(JsonReader jsonReader) throws IOException {
        // A JSON null at this position gives a null result without creating an object.
        if (jsonReader.peek() == JsonToken.NULL) {
            return null;
        }
        SubscribeInfo subscribeInfo = new SubscribeInfo();
        jsonReader.beginObject();
        // Keys may come in any order. A repeated key overwrites the earlier value, because each
        // case simply assigns.
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            if (nextName != null) {
                // Each known key checks for null first: nextNull consumes the null so the reader
                // moves past it, and the field stays unchanged.
                switch (nextName) {
                    case "qualification":
                        if (jsonReader.peek() != JsonToken.NULL) {
                            // nextBoolean accepts only a JSON true or false; a quoted "true" makes
                            // it throw IllegalStateException, which ends the whole parse.
                            subscribeInfo.isAnchorQualified = jsonReader.nextBoolean();
                            break;
                        } else {
                            jsonReader.nextNull();
                            break;
                        }
                    case "status":
                        if (jsonReader.peek() != JsonToken.NULL) {
                            // nextInt also parses numbers given as strings, but a value such as
                            // 2.5, or one outside int range, throws NumberFormatException.
                            subscribeInfo.status = jsonReader.nextInt();
                            break;
                        } else {
                            jsonReader.nextNull();
                            break;
                        }
                    case "badge":
                        if (jsonReader.peek() != JsonToken.NULL) {
                            // The badge adapter starts at the nested value and must consume all of
                            // it, or the loop would read the wrong token as the next key.
                            subscribeInfo.subscribeBadge = BadgeTypeAdapter.readBadge(jsonReader);
                            break;
                        } else {
                            jsonReader.nextNull();
                            break;
                        }
                    case "is_in_grace_period":
                        if (jsonReader.peek() != JsonToken.NULL) {
                            subscribeInfo.isInGracePeriod = jsonReader.nextBoolean();
                            break;
                        } else {
                            jsonReader.nextNull();
                            break;
                        }
                    case "sol_room_display_text":
                        if (jsonReader.peek() != JsonToken.NULL) {
                            // nextString also returns a numeric value in its text form instead of
                            // throwing.
                            subscribeInfo.solRoomDisplayText = jsonReader.nextString();
                            break;
                        } else {
                            jsonReader.nextNull();
                            break;
                        }
                    case "user_gift_sub_auth":
                        if (jsonReader.peek() != JsonToken.NULL) {
                            subscribeInfo.userGiftSubAuth = jsonReader.nextBoolean();
                            break;
                        } else {
                            jsonReader.nextNull();
                            break;
                        }
                    case "is_subscribed_to_anchor":
                        if (jsonReader.peek() != JsonToken.NULL) {
                            subscribeInfo.isSubscribedToCurrentAnchor = jsonReader.nextBoolean();
                            break;
                        } else {
                            jsonReader.nextNull();
                            break;
                        }
                    case "timer_detail":
                        if (jsonReader.peek() != JsonToken.NULL) {
                            // The nested timer adapter must consume the whole timer_detail value,
                            // just as in the badge case.
                            subscribeInfo.timerDetail = TimerDetailTypeAdapter.readTimerDetail(jsonReader);
                            break;
                        } else {
                            jsonReader.nextNull();
                            break;
                        }
                    case "package_id":
                        if (jsonReader.peek() != JsonToken.NULL) {
                            subscribeInfo.packageId = jsonReader.nextString();
                            break;
                        } else {
                            jsonReader.nextNull();
                            break;
                        }
                    case "is_subscribe":
                        if (jsonReader.peek() != JsonToken.NULL) {
                            subscribeInfo.isSubscribed = jsonReader.nextBoolean();
                            break;
                        } else {
                            jsonReader.nextNull();
                            break;
                        }
                    case "enable_subscription":
                        if (jsonReader.peek() != JsonToken.NULL) {
                            subscribeInfo.anchorEnableSubscription = jsonReader.nextBoolean();
                            break;
                        } else {
                            jsonReader.nextNull();
                            break;
                        }
                    case "anchor_gift_sub_auth":
                        if (jsonReader.peek() != JsonToken.NULL) {
                            subscribeInfo.anchorGiftSubAuth = jsonReader.nextBoolean();
                            break;
                        } else {
                            jsonReader.nextNull();
                            break;
                        }
                    case "is_sol_eligible":
                        if (jsonReader.peek() != JsonToken.NULL) {
                            subscribeInfo.isSolEligible = jsonReader.nextBoolean();
                            break;
                        } else {
                            jsonReader.nextNull();
                            break;
                        }
                    case "subscriber_count":
                        if (jsonReader.peek() != JsonToken.NULL) {
                            // Counts are limited to int range; a larger value fails the parse as
                            // described for status.
                            subscribeInfo.subscriberCount = jsonReader.nextInt();
                            break;
                        } else {
                            jsonReader.nextNull();
                            break;
                        }
                    case "sub_split_status":
                        if (jsonReader.peek() != JsonToken.NULL) {
                            // The split-status adapter must likewise consume the whole nested
                            // value.
                            subscribeInfo.subSplitStatus = SubSplitStatusTypeAdapter.readSubSplitStatus(jsonReader);
                            break;
                        } else {
                            jsonReader.nextNull();
                            break;
                        }
                    case "sub_end_time":
                        if (jsonReader.peek() != JsonToken.NULL) {
                            // nextLong reads the full 64-bit range, so end times too large for an
                            // int parse here.
                            subscribeInfo.subEndTime = jsonReader.nextLong();
                            break;
                        } else {
                            jsonReader.nextNull();
                            break;
                        }
                    default:
                        // skipValue consumes the whole value, including nested arrays and objects,
                        // which keeps the reader positioned on the next key.
                        jsonReader.skipValue();
                        break;
                }
            } else {
                jsonReader.skipValue();
            }
        }
        // Consumes the closing brace; this must come after the loop, once hasNext has returned
        // false.
        jsonReader.endObject();
        return subscribeInfo;
    }
}
