/*
 * Setting item contract that adds a title, an update callback taking the setting model, two
 * Integers and a BaseResponse, and an action to perform.
 */
package app.ui;

import com.ss.android.ugc.aweme.network.model.BaseResponse;
import com.ss.android.ugc.tiktok.tpsc.privacy.business.components.data.ValuedAccountPrivacySettingItemModel;

import kotlin.Unit;

public interface SettingItemContract extends PrivacyItemMarker {
    String getTitle();

    FourArgCallback<ValuedAccountPrivacySettingItemModel, Integer, Integer, BaseResponse, Unit> getUpdateCallback();

    void performAction();
}
