/*
 * Refreshes a manual speed-test sheet with a finished bandwidth result when it is invoked as a
 * Kotlin zero-argument callback. It re-enables the title bar's end button, moves the progress
 * indicator and shows the formatted speed. It then writes a comment chosen by the result's grade
 * and relabels the re-enabled action button. Title, progress and speed go through sheet, while the
 * comment and button go through presenter.sheet.
 */
package app.ui;

import android.text.SpannableString;
import android.widget.TextView;

import com.bytedance.android.livesdk.broadcast.preview.widget.setting.PreviewManualSpeedTestSheet;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SpeedTestSheetUpdater extends Lambda implements Function0<Unit> {
    public final BwProbeResult probeResult;
    public final PreviewManualSpeedTestSheet sheet;
    public final SpeedTestSheetPresenter presenter;

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        SheetTitleBar sheetTitleBar = this.sheet.titleBar;
        // The views may be null, so each is checked before use.
        if (sheetTitleBar != null) {
            sheetTitleBar.setEndTextButtonEnable(true);
        }
        // Subtracting 0.0f makes the division floating-point. For example, speed 5000 with
        // maxDisplaySpeed 10000 gives 0.5 times 174 plus 6, which is 93, and any speed at or above
        // the max gives 180.
        PreviewManualSpeedTestSheet previewManualSpeedTestSheet = this.sheet;
        // Maps the speed, capped at the sheet's maximum, onto the range 6..180
        previewManualSpeedTestSheet.updateSpeedProgress(Math.min((this.probeResult.netSpeed - 0.0f) / (PreviewManualSpeedTestSheet.maxDisplaySpeed - 0.0f), 1.0f) * 174.0f + 6.0f, false, true);
        TextView textView = this.sheet.speedText;
        if (textView != null) {
            int netSpeed = this.probeResult.netSpeed;
            textView.setText(SpeedTestSheetPresenter.formatNetSpeed(netSpeed));
        }
        SpeedTestSheetPresenter speedTestSheetPresenter2 = this.presenter;
        BwProbeResult bwProbeResult = this.probeResult;
        Logger26.log("PreviewManualSpeedTestSheet", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("updateCommentStr: ").append(bwProbeResult)));
        // Switching on a null grade throws NullPointerException, so finishResultGrade must be set;
        // POOR and DEFAULT fall through to the plain message.
        switch (bwProbeResult.finishResultGrade) {
            case GOOD_NETWORK:
            case NORMAL_NETWORK:
                // The prefix is a grade-specific string followed by the presenter's unit.
                String build = bwProbeResult.finishResultGrade == NetworkLevel.GOOD_NETWORK ? StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(DisplayUtils3.getStringResource(R.string.vnt)).append(speedTestSheetPresenter2.unit)) : StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(DisplayUtils3.getStringResource(R.string.vns)).append(speedTestSheetPresenter2.unit));
                String buildText = ProbeTextBuilder.buildText(DataChannelFragmentFinder.getDataChannel(speedTestSheetPresenter2.sheet), bwProbeResult.getDisplayText());
                // A null display text becomes empty, so the comment never shows the word null.
                if (buildText == null) {
                    buildText = "";
                }
                SpannableString spannableString = new SpannableString(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(build).append(buildText)));
                // The span covers only the appended display text: with a 10-character prefix and 8
                // characters of text, it runs from 10 to 18.
                SpanUtils.applyTypefaceSpan(spannableString, build.length(), spannableString.length(), 33, 700);
                TextView textView2 = speedTestSheetPresenter2.sheet.commentText;
                if (textView2 != null) {
                    textView2.setText(spannableString);
                    break;
                }
                break;
            default:
                TextView textView3 = speedTestSheetPresenter2.sheet.commentText;
                if (textView3 != null) {
                    textView3.setText(DisplayUtils3.getStringResource(R.string.vo0));
                    break;
                }
                break;
        }
        // The button is enabled whatever the grade; only its label differs.
        LoadingIconButton loadingIconButton = this.presenter.sheet.actionButton;
        if (loadingIconButton != null) {
            loadingIconButton.setEnabled(true);
            // POOR gets its own label; every other grade shares the second one.
            if (this.probeResult.finishResultGrade == NetworkLevel.POOR_NETWORK) {
                loadingIconButton.setText(DisplayUtils3.getStringResource(R.string.vnz));
                return Unit.INSTANCE;
            }
            loadingIconButton.setText(DisplayUtils3.getStringResource(R.string.vno));
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    public SpeedTestSheetUpdater(PreviewManualSpeedTestSheet previewManualSpeedTestSheet, BwProbeResult bwProbeResult, SpeedTestSheetPresenter speedTestSheetPresenter) {
        // Arity 0 matches Function0.
        super(0);
        this.sheet = previewManualSpeedTestSheet;
        this.probeResult = bwProbeResult;
        this.presenter = speedTestSheetPresenter;
    }
}
