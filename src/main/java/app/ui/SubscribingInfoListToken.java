package app.ui;

import com.bytedance.android.livesdk.subscribe.model.SubscribingInfo;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Gson type token that captures ArrayList<SubscribingInfo>, so list deserialization keeps its
 * element type despite erasure.
 */
public final class SubscribingInfoListToken extends TypeToken<ArrayList<SubscribingInfo>> {
}
