/*
 * Click handler for the first option of the share popup. It first opens the target through
 * CommentNavigator with the stored activity, aweme, comment, source, button and tracking values.
 * It then checks whether the package named by Lemon8Config is installed. Last, it reports the
 * click twice through CommentClickReporter: a lemon8_download_popup_click and a wap_click, both
 * marked open_app or install.
 */
package app.ui;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Action for the first popup option.
 * Opens the target through CommentNavigator, then reports the click as open_app or install
 * depending on whether the configured package is installed.
 */
public final class SharePopupAction implements Function1 {

    public final Activity activity;
    public final Aweme aweme;
    public final String commentId;
    public final ShareSource shareSource;

    public final ButtonType5 buttonType;
    public final String referenceId;
    public final Map<String, String> trackParams;
    public final Map<String, String> enterParams;

    /**
     * Constructor for SharePopupAction.
     * Stores all parameters needed for navigation and logging.
     */
    public SharePopupAction(Activity activity, Aweme aweme, String commentId, ShareSource shareSource, ButtonType5 buttonType, String referenceId, Map<String, String> trackParams, Map<String, String> enterParams) {
        this.activity = activity;
        this.aweme = aweme;
        this.commentId = commentId;
        this.shareSource = shareSource;
        this.buttonType = buttonType;
        this.referenceId = referenceId;
        this.trackParams = trackParams;
        this.enterParams = enterParams;
    }

    /**
     * Handle the popup item click.
     * Opens the target, then reports open_app or install based on app installation.
     */
    @Override
    public Object invoke(Object p1) {
        final Activity activity = this.activity;
        final Aweme aweme = this.aweme;
        final String commentId = this.commentId;
        final ShareSource shareSource = this.shareSource;
        final ButtonType5 buttonType = this.buttonType;
        final String referenceId = this.referenceId;
        final Map<String, String> paramsMap = this.trackParams;

        final String enterFrom = this.enterParams.get("enter_from");
        // A missing enter_from entry becomes an empty string.
        String enterFromOrEmpty = enterFrom != null ? enterFrom : "";
        // Navigation runs before the install check, so both reports are sent after the target has
        // been opened.
        CommentNavigator.open(activity, aweme, commentId, shareSource, buttonType, referenceId, paramsMap, enterFromOrEmpty);
        CommentCommentConfigHolder pkgName = Lemon8Config.getConfig();
        final String pkgNameStr = pkgName.lemon8PkgName;
        boolean isInstalled = false;
        try {
            // The install check passes flag 1 to ViewUtils5.getPackageInfo; a null result means
            // the package is not installed.
            PackageManager manager = this.activity.getPackageManager();
            PackageInfo found = ViewUtils5.getPackageInfo(manager, pkgNameStr, 1);
            isInstalled = found != null;
        } catch (Exception e) {
            isInstalled = false;
        }
        CommentClickReporter reporter = CommentClickReporter.INSTANCE;
        final Aweme targetAweme = this.aweme;
        final String enterFrom2 = this.enterParams.get("enter_from");
        String enterFrom3 = enterFrom2 != null ? enterFrom2 : "";
        // The button's value serves as enter_method in the download report and as current_position
        // in the wap report.
        String id = this.buttonType.getValue();
        String clickType = isInstalled ? "open_app" : "install";
        reporter.getClass();
        CommentClickReporter.reportLemon8DownloadClick(enterFrom3, id, clickType, targetAweme);
        Aweme targetAweme2 = this.aweme;
        // this.aweme must be non-null here; a null aid becomes an empty page_id.
        String detailId = targetAweme2.getAid();
        String detailId1 = detailId != null ? detailId : "";
        String buttonValue = this.buttonType.getValue();
        final ButtonType5 clickedButton = this.buttonType;
        List<ButtonType5> list = Collections.singletonList(ButtonType5.BOTTOM_BUTTON);
        // is_cta is "1" only for BOTTOM_BUTTON. For example, a bottom button with the package
        // installed reports click_type open_app, is_cta "1" and click_result open_app.
        boolean isBottomButton = list.contains(clickedButton);
        String clickResultId;
        if (isInstalled) {
            clickResultId = "open_app";
        } else {
            clickResultId = "install";
        }
        CommentClickReporter.reportWapClick(reporter, detailId1, "lemon8_detail_popup",
                buttonValue, isBottomButton ? "1" : "0", clickResultId);
        return Unit.INSTANCE;
    }
}
