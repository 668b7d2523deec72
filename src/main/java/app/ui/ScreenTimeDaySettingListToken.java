/*
 * A Gson TypeToken subclass that keeps the element type of List<? extends
 * PnSScreenTimeManagementDaySetting> available at runtime for deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.tiktok.pns.PnSScreenTimeManagementDaySetting;

import java.util.List;

public final class ScreenTimeDaySettingListToken extends TypeToken<List<? extends PnSScreenTimeManagementDaySetting>> {
}
