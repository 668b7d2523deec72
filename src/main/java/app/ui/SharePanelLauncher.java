/*
 * Manages the minis share sheet on the top host activity. showSharePanel builds a
 * ShareSheetPanelFragment and fills tracking extras into a shared bundle. It wraps those extras
 * into a share package and panel config, builds a styled bottom sheet around the fragment and
 * shows it under the tag "share_sheet_panel". findSharePanel looks that tag up in a context's
 * support fragment manager. dismissSharePanel uses findSharePanel, falling back to the top host
 * activity, to dismiss the sheet. No instance state is kept; showing and dismissing meet only
 * through the tag.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.tux.sheet.BaseSheet;
import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.minis.common.SchemaParserData;
import com.ss.android.ugc.aweme.minis.common.TiktokMinisQueryParams;
import com.ss.android.ugc.aweme.minis.page.main.fragment.ShareSheetPanelFragment;
import com.ss.android.ugc.aweme.minis.page.main.morepanel.model.MinisSharePackageModel;
import com.ss.android.ugc.aweme.minis.page.main.morepanel.repo.MinisSharePackage;
import com.ss.android.ugc.aweme.minis.page.main.morepanel.view.SharePanelBehavior;
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Shows, finds and dismisses the minis share sheet, which is tagged "share_sheet_panel".
 */
public final class SharePanelLauncher {

    /**
     * Tries the given context first; only if no tagged fragment is found there does it resolve the
     * top host activity and search again. If neither yields a fragment, it returns without action.
     */
    public static void dismissSharePanel(Context context) {
        Fragment panel = findSharePanel(context);
        if (panel == null) {
            // Falls back to the activity behind the top host, resolved through ActivityResolver.
            ScenePageHost topHost = ActivityStack.getTopHost();
            Activity activity = null;
            if (topHost != null) {
                Activity hostActivity = topHost.getActivity();
                if (hostActivity != null) {
                    activity = ActivityResolver.findActivity(hostActivity);
                }
            }
            if (activity instanceof HostActivity) {
                if (activity != null) {
                    panel = findSharePanel((Context) activity);
                    if (panel == null) {
                        return;
                    }
                } else {
                    return;
                }
            } else {
                return;
            }
        }
        // Only dialog fragments are dismissed, and state loss is allowed so dismissal also works
        // after the activity state is saved.
        if (panel instanceof DialogFragment) {
            DialogFragment dialogFragment = (DialogFragment) panel;
            dialogFragment.dismissAllowingStateLoss();
        }
    }

    /**
     * Returns null for a null context, for contexts that are not ActivityHost, or when no fragment
     * carries the tag.
     */
    public static Fragment findSharePanel(Context context) {
        boolean z = context instanceof ActivityHost;
        Fragment fragment = null;
        if (z) {
            HostActivity hostActivity = context != null ? (HostActivity) context : null;
            if (hostActivity != null) {
                FragmentManager supportFragmentManager = hostActivity.getSupportFragmentManager();
                if (supportFragmentManager != null) {
                    fragment = supportFragmentManager.findFragmentByTag("share_sheet_panel");
                }
            }
        }
        return fragment;
    }

    /**
     * Does nothing unless the top host resolves to a HostActivity; the sheet is attached to that
     * activity's fragment manager, not to the caller's context.
     */
    public static void showSharePanel(ShareActionParams shareActionParams) {
        Activity hostActivity;
        ScenePageHost topHost = ActivityStack.getTopHost();
        if (topHost != null) {
            Activity hostActivity2 = topHost.getActivity();
            if (hostActivity2 != null) {
                hostActivity = ActivityResolver.findActivity(hostActivity2);
            } else {
                hostActivity = null;
            }
        } else {
            hostActivity = null;
        }
        // instanceof is false for null, so a missing top host or activity ends the method here.
        if (hostActivity instanceof HostActivity) {
            HostActivity activity = (HostActivity) hostActivity;
            if (activity != null) {
                ShareSheetPanelFragment shareSheetPanelFragment = new ShareSheetPanelFragment();
                shareSheetPanelFragment.args = shareActionParams;
                // Dismisses any sheet the fragment already holds before a new one is assigned.
                DialogFragment dialogFragment = shareSheetPanelFragment.sheet;
                if (dialogFragment != null) {
                    dialogFragment.dismiss();
                }
                Bundle bundle = ShareItemFactory.bundle;
                ShareActionParams args = shareSheetPanelFragment.args;
                MinisShareInfo minisShareInfo = args != null ? args.shareInfo : null;
                String coverUrl = minisShareInfo != null ? minisShareInfo.coverUrl : null;
                MinisShareHost minisDataProvider = shareActionParams.minisDataProvider;
                String link = minisDataProvider != null ? minisDataProvider.getLink() : null;
                SchemaParserData schemaParserData = shareActionParams.schemaData;
                // Missing schema data or null fields fall back to the empty string, e.g. a null
                // schemaData gives clientKey "", minisName "" and minisCategory "".
                String str = "";
                String clientKey = schemaParserData != null ? schemaParserData.clientKey : str;
                if (clientKey == null) {
                    clientKey = str;
                }
                TiktokMinisQueryParams tiktokMinisQueryParams = schemaParserData != null ? schemaParserData.tiktokMinisParams : null;
                String minisName = tiktokMinisQueryParams != null ? tiktokMinisQueryParams.minisName : str;
                if (minisName == null) {
                    minisName = str;
                }
                String minisCategory = tiktokMinisQueryParams != null ? tiktokMinisQueryParams.minisCategory : str;
                if (minisCategory == null) {
                    minisCategory = str;
                }
                String linkOrEmpty = link == null ? str : link;
                // This is the shared static bundle from ShareItemFactory, not a fresh one, so each
                // call overwrites the same keys written by earlier calls.
                Bundle bundle2 = ShareItemFactory.bundle;
                ViewUtils.putString("enter_method", "minis_game_share", bundle2);
                bundle2.putInt("show_tips_until_cancel", 1);
                ViewUtils.putString("panel_source", "share_panel", bundle2);
                ViewUtils.putImageModel(bundle2, "video_cover", ImageLoader.toImageModel(coverUrl));
                ViewUtils.putString("enter_from", "game_page", bundle2);
                // minis_id follows the same rule as clientKey: the schema's client key, or empty
                // when the key or the schema is absent.
                String minisId = str;
                SchemaParserData schemaParserData4 = shareActionParams.schemaData;
                if (schemaParserData4 != null) {
                    String schemaClientKey = schemaParserData4.clientKey;
                    if (schemaClientKey != null) {
                        minisId = schemaClientKey;
                    }
                }
                ViewUtils.putString("minis_id", minisId, bundle2);
                ViewUtils.putString("minis_type", ShareItemFactory.getMinisType(shareActionParams), bundle2);
                ViewUtils.putString("minis_enter_from", "minis_share_card", bundle2);
                ViewUtils.putString("minis_enter_method", "share_panel", bundle2);
                // The content type is derived from the params together with the share link, which
                // may be null here.
                ViewUtils.putString("minis_content_type", ShareItemFactory.getDramaSceneKey(shareActionParams, link), bundle2);
                ViewUtils.putString("content_type", "minis", bundle2);
                SchemaParserData schemaParserData5 = shareActionParams.schemaData;
                ViewUtils.putString("minis_entrance_video_id", schemaParserData5 != null ? schemaParserData5.getItemId() : null, bundle2);
                SchemaParserData schemaParserData6 = shareActionParams.schemaData;
                ViewUtils.putString("minis_click_id", schemaParserData6 != null ? schemaParserData6.getClickId() : null, bundle2);
                SchemaParserData schemaParserData7 = shareActionParams.schemaData;
                ViewUtils.putString("minis_ttoclid", schemaParserData7 != null ? schemaParserData7.getTtoclid() : null, bundle2);
                bundle2.putBoolean("force_not_inbox", true);
                // The package carries the bundle built above plus empty-string fallbacks, so its
                // string arguments are never null.
                MinisSharePackageModel packageModel = new MinisSharePackageModel(clientKey, bundle2, minisName, minisCategory, linkOrEmpty);
                ShareInfo shareInfo = new MinisShareContent(packageModel).buildShareInfo();
                shareInfo.shareType = "minis";
                MinisSharePackage packageData = new MinisSharePackage(shareInfo);
                SharePanelConfigBuilder configBuilder = new SharePanelConfigBuilder();
                configBuilder.sharePackage = packageData;
                SharePanelConfig panelConfig = new SharePanelConfig(configBuilder);
                panelConfig.featureEnabled = Boolean.TRUE;
                panelConfig.extraItems = ShareItemFactory.createExtraItems(shareActionParams);
                ShareStateHolder shareStateHolder = new ShareStateHolder();
                shareStateHolder.enabled = true;
                Integer resolveAttr = ThemeAttrResolver.resolveAttr(R.attr.a0t, shareActionParams.context);
                // The shadow color comes from a theme attribute resolved against the caller's
                // context, with a fixed fallback when it does not resolve.
                shareStateHolder.shadowColor = resolveAttr != null ? resolveAttr.intValue() : -16777216;
                shareStateHolder.hasShadow = true;
                panelConfig.shareState = shareStateHolder;
                // Assigned before the sheet is built because the extras step below reads
                // panelConfig back from the fragment.
                shareSheetPanelFragment.panelConfig = panelConfig;
                StringBuilder newBuilder = StringBuilderUtils.newBuilder();
                newBuilder.append("Show Panel, preview image: ");
                String previewImage = null;
                ShareActionParams currentArgs = shareSheetPanelFragment.args;
                if (currentArgs != null) {
                    MinisShareInfo minisShareInfo2 = currentArgs.shareInfo;
                    if (minisShareInfo2 != null) {
                        previewImage = minisShareInfo2.coverUrl;
                    }
                }
                // Logs only whether a preview image exists, not the cover URL itself.
                newBuilder.append(previewImage != null);
                StringBuilderUtils.log(newBuilder);
                // Background color resolves against the host activity, and 0 is used when the
                // attribute is missing. The same value is later copied into the package extras.
                Integer backgroundColor = ThemeAttrResolver.resolveAttr(R.attr.a0l, activity);
                int intValue = backgroundColor != null ? backgroundColor.intValue() : 0;
                boolean isNightMode = ThemeUtils.isNightMode(activity);
                // Configured as cancelable and draggable but not hideable, with the fragment as
                // content and a custom behavior; night mode adds an alternate style.
                SheetBuilder sheetBuilder = new SheetBuilder(false, 0);
                sheetBuilder.setState(4);
                TuxSheet tuxSheet = sheetBuilder.sheet;
                tuxSheet.backgroundColor = intValue;
                tuxSheet.cancelable = true;
                tuxSheet.view = shareSheetPanelFragment;
                tuxSheet.hideable = false;
                tuxSheet.useAltSheetLayout = false;
                tuxSheet.sheetCallback = new SheetPanelCallback(shareSheetPanelFragment, 6);
                sheetBuilder.setCornerRadius(53);
                BaseSheet baseSheet = sheetBuilder.sheet;
                baseSheet.detached = SwipeDownExitListener.INSTANCE;
                baseSheet.draggable = true;
                sheetBuilder.sheet.mBehavior = new SharePanelBehavior();
                if (isNightMode) {
                    SheetBuilder.setStyle(sheetBuilder, R.style.x2);
                }
                // Must be set before the tracking and showing steps below, since both read the
                // fragment's sheet; left null, nothing would be shown.
                shareSheetPanelFragment.sheet = sheetBuilder.sheet;
                SharePanelConfig currentConfig = shareSheetPanelFragment.panelConfig;
                if (currentConfig != null) {
                    BaseSharePackage baseSharePackage = currentConfig.sharePackage;
                    if (baseSharePackage != null) {
                        // Stores the resolved background color in the share package extras; this
                        // is skipped if any link in the chain is null.
                        BaseBundle baseBundle = baseSharePackage.extras;
                        if (baseBundle != null) {
                            baseBundle.putInt("key_sheet_background_color", intValue);
                        }
                    }
                }
                PanelBehaviorHolder panelBehaviorHolder = shareSheetPanelFragment.panelBehaviorHolder;
                if (panelBehaviorHolder != null) {
                    // The panel callback is installed only when the fragment already has a
                    // behavior holder.
                    panelBehaviorHolder.callback = new PanelCallback(shareSheetPanelFragment);
                }
                ArrayList<JSONObject> pendingEvents = AnalyticsLogger.pendingEvents;
                // Registers the sheet with the analytics logger before it is shown.
                AnalyticsLogger.trackSheet(shareSheetPanelFragment.sheet);
                DialogFragment dialogFragment2 = shareSheetPanelFragment.sheet;
                if (dialogFragment2 != null) {
                    // Shown under the same tag that findSharePanel searches, which is how
                    // dismissSharePanel later finds it.
                    dialogFragment2.show(activity.getSupportFragmentManager(), "share_sheet_panel");
                }
                // Reports the panel show with the night-mode flag after the show request.
                MinisEventTracker.reportMoreFunctionalPanelShow(isNightMode);
            }
        }
    }
}
