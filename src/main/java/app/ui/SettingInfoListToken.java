/*
 * Gson type token for a list of setting info entries, captured with a wildcard element type.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.basicui.listitem.sparklite.helper.SettingInfo;

import java.util.List;

public final class SettingInfoListToken extends TypeToken<List<? extends SettingInfo>> {
}
