/*
 * Function1 that fills an ActionSheetBuilder4 with two popup options. Their labels are strings
 * resolved from the TextSheetBuilder's context. The first option runs a SharePopupAction with all
 * the stored navigation and tracking values. The second runs a PopupActionLambda given only the
 * aweme, enter params and button type. All nine stored values are passed through unchanged.
 */
package app.ui;

import lambdas.PopupActionLambda;

import android.app.Activity;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Builder for the popup action sheet.
 * Adds its two options.
 */
public final class SharePopupBuilder extends LambdaBase implements Function1 {

    public final TextSheetBuilder res;
    public final Activity activity;
    public final Aweme aweme;
    public final String commentId;
    public final ShareSource shareSource;
    public final ButtonType5 buttonType;
    public final String referenceId;
    public final Map<String, String> trackParams;
    public final Map<String, String> enterParams;

    public SharePopupBuilder(TextSheetBuilder res, Activity activity, Aweme aweme, String commentId, ShareSource shareSource, ButtonType5 buttonType, String referenceId, Map<String, String> trackParams, Map<String, String> enterParams) {
        super(1);
        this.res = res;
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
     * Invoke builder to add popup items.
     * Adds the SharePopupAction option first (index 0), then the second option (index 1).
     */
    @Override
    public Object invoke(Object p1) {
        // The argument must be an ActionSheetBuilder4, or the cast throws.
        ActionSheetBuilder4 builder = (ActionSheetBuilder4) p1;

        String firstOptionText = this.res.context.getString(R.string.u8g);
        SharePopupAction action1 = new SharePopupAction(this.activity, this.aweme, this.commentId, this.shareSource, this.buttonType, this.referenceId, this.trackParams, this.enterParams);
        // Items are added at indices 0 and 1, which fixes their order in the sheet.
        builder.addItem(0, firstOptionText, action1);

        String secondOptionText = this.res.context.getString(R.string.u8f);
        // The second option gets fewer values than the first; the trailing 0 is passed to
        // PopupActionLambda as is.
        Function1 action2 = new PopupActionLambda(this.aweme, this.enterParams, this.buttonType, 0);
        builder.addItem(1, secondOptionText, action2);

        // Returns Unit after both items are added; the builder is changed in place.
        return Unit.INSTANCE;
    }
}
