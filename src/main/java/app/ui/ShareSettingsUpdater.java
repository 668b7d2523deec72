/*
 * Receives share settings and stores each one into a static holder elsewhere. Storing channel
 * infos also starts an icon load per channel, which feeds ShareChannelCache's icon map. Storing
 * the quick external share config also copies its hide, show and frequency rules into view model
 * maps keyed by rule id.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.share.quickexternalshare.QuickExternalShareVM;
import com.ss.android.ugc.aweme.model.QuickExternalShareBtnConfig;
import com.ss.android.ugc.aweme.model.ShareBtnFrequencyRule;
import com.ss.android.ugc.aweme.model.ShareBtnFrequencyRuleGroup;
import com.ss.android.ugc.aweme.model.ShareBtnHideRule;
import com.ss.android.ugc.aweme.model.ShareBtnHideRuleGroup;
import com.ss.android.ugc.aweme.model.ShareBtnShowRule;
import com.ss.android.ugc.aweme.model.ShareBtnShowRuleGroup;
import com.ss.android.ugc.aweme.setting.ShareItemOrderBean;
import com.ss.android.ugc.aweme.share.SharePlatform;
import com.ss.android.ugc.aweme.share.SharePlatformLists;
import com.ss.android.ugc.aweme.share.base.model.ShareChannelInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

public final class ShareSettingsUpdater {

    public static final void setChannelInfos(List<ShareChannelInfo> channelInfos) {
        // The list is stored before icon loads start. A null list clears it but leaves icons
        // already cached.
        ShareChannelCache.channelInfos = channelInfos;

        if (channelInfos != null) {
            ArrayList results = new ArrayList(CollectionUtils2.collectionSizeOrDefault(channelInfos, 10));

            Iterator iterator = channelInfos.iterator();
            while (iterator.hasNext()) {
                ShareChannelInfo info = (ShareChannelInfo) iterator.next();
                String iconRes = info.iconRes;
                // One image load starts per info. ChannelIconCallback then writes the drawable
                // under that channel's key.
                ImageRequestFactory4.load(iconRes).into(new ChannelIconCallback(info));
                results.add(Unit.INSTANCE);
            }
        }
    }

    public static final void setShareOrders(List<ShareItemOrderBean> shareOrders) {
        // Share orders and panel orders go to separate fields on the same ShareOrderStore
        // instance.
        ShareOrderStore.getInstance().shareOrders = shareOrders;
    }

    public static final void setQuickShareConfig(QuickExternalShareBtnConfig config) {
        // The rule maps are only added to and never cleared. Rules from an earlier config stay
        // unless a new rule has the same id.
        QuickExternalShareVM.quickShareConfig = config;

        // Populate hide rules
        if (config != null) {
            List<ShareBtnHideRuleGroup> hideRuleGroups = config.hideRuleGroups;
            if (hideRuleGroups != null) {
                Iterator groupIter = hideRuleGroups.iterator();
                while (groupIter.hasNext()) {
                    ShareBtnHideRuleGroup group = (ShareBtnHideRuleGroup) groupIter.next();
                    Iterator ruleIter = group.hideRules.iterator();
                    while (ruleIter.hasNext()) {
                        ShareBtnHideRule rule = (ShareBtnHideRule) ruleIter.next();
                        // With duplicate rule ids, the last rule in group order wins.
                        QuickExternalShareVM.hideRules.put(rule.ruleId, rule.ruleConfig);
                    }
                }
            }
        }

        // Populate show rules
        QuickExternalShareBtnConfig showConfig = QuickExternalShareVM.quickShareConfig;
        if (showConfig != null) {
            List<ShareBtnShowRuleGroup> showRuleGroups = showConfig.showRuleGroups;
            if (showRuleGroups != null) {
                Iterator groupIter = showRuleGroups.iterator();
                while (groupIter.hasNext()) {
                    ShareBtnShowRuleGroup group = (ShareBtnShowRuleGroup) groupIter.next();
                    Iterator ruleIter = group.showRules.iterator();
                    while (ruleIter.hasNext()) {
                        ShareBtnShowRule rule = (ShareBtnShowRule) ruleIter.next();
                        // Show rules follow the same overwrite-by-id behaviour as the hide rules.
                        QuickExternalShareVM.showRules.put(rule.ruleId, rule.ruleConfig);
                    }
                }
            }
        }

        // Populate frequency rules
        QuickExternalShareBtnConfig freqConfig = QuickExternalShareVM.quickShareConfig;
        if (freqConfig != null) {
            List<ShareBtnFrequencyRuleGroup> freqRuleGroups = freqConfig.frequencyRuleGroups;
            if (freqRuleGroups != null) {
                Iterator groupIter = freqRuleGroups.iterator();
                while (groupIter.hasNext()) {
                    ShareBtnFrequencyRuleGroup group = (ShareBtnFrequencyRuleGroup) groupIter.next();
                    Iterator ruleIter = group.frequencyRules.iterator();
                    while (ruleIter.hasNext()) {
                        ShareBtnFrequencyRule rule = (ShareBtnFrequencyRule) ruleIter.next();
                        // Frequency rules are likewise keyed by rule id, and later entries win.
                        QuickExternalShareVM.frequencyRules.put(rule.ruleId, rule.ruleConfig);
                    }
                }
            }
        }
    }

    public static final void setPanelOrders(List<ShareItemOrderBean> panelOrders) {
        ShareOrderStore.getInstance().panelOrders = panelOrders;
    }

    public static final void applyPlatformLists(SharePlatformLists platformLists) {
        SmartSortHelper.INSTANCE.getClass();
        boolean smartSortEnabled = SmartSortHelper.isSmartSortEnabled();

        // Nothing happens when smart sort is off. When it is on, a non-null value is stored; a
        // null value instead logs hit_client_smart_sort with success 0 and error code -1002.
        if (smartSortEnabled) {
            if (platformLists != null) {
                SmartSortHelper.platformLists = platformLists;
            } else {
                ExternalShareSortSettings.instance.getClass();
                ParamsBuilder builder = new ParamsBuilder();
                builder.putInt(0, "success");
                builder.putInt(-1002, "error_code");
                builder.putSanitized("error_msg", "");
                builder.putSanitized("entrance", "setting");
                builder.putString("input_data", "");
                String action = "hit_client_smart_sort";
                EventTracker43.trackEventAll(action, builder.params);
            }
        }
    }

    public static final void setPlatforms(List<SharePlatform> platforms) {
        SharePlatformHolder.INSTANCE.getClass();
        // The list is stored as given on SharePlatformHolder, replacing the previous one.
        SharePlatformHolder.platforms = platforms;
    }

    public static final void setPlatformOrder(List<SharePlatform> platforms) {
        ShareOrderStore.getInstance().platforms = platforms;
        // The platforms are stored first, then ShareChannelOrderUtil.refresh runs.
        ShareChannelOrderUtil.refresh();
    }
}
