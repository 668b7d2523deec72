/*
 * Listens to a popup's lifecycle and reports two events. When the popup is shown, it sends a
 * visibility event with the URL, engine type, delay-init setting and time since startTime. When
 * the popup is ready, it sends a custom log holding the popup's URL. The other callbacks do
 * nothing, and the three should queries return false.
 */
package app.ui;

import android.content.res.Configuration;
import android.view.View;

import com.bytedance.android.livesdk.livesetting.hybrid.LiveHybridPopupOptimizeOpenAudienceSetting;
import com.bytedance.android.livesdk.livesetting.hybrid.LiveHybridSparkPopupVisibleReportEventSetting;
import com.bytedance.android.livesdk.livesetting.hybrid.SparkPopupOptimizeConfig;
import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.hybrid.spark.page.SparkPopup;

import java.util.Map;

import kotlin.Pair;

import org.json.JSONObject;

public final class SparkPopupReporter implements PopupLifecycleListener3 {
    /**
     * Time in milliseconds when the popup was opened; zero or negative turns off the visibility
     * report.
     */
    public final long startTime;
    public final String url;
    /**
     * Popup engine; null or an engine other than WEB and LYNX sends an empty delay_init_enable.
     */
    public final EngineType3 engineType;

    @Override
    public final void onShow() {
        // Reporting needs the visibility setting turned on and a positive startTime.
        if (!LiveHybridSparkPopupVisibleReportEventSetting.INSTANCE.getValue()) {
            return;
        }
        if (startTime <= 0) {
            return;
        }
        // Reports "null" when no optimize config is set
        String delayInitEnable = "";
        // For WEB and LYNX, the matching per-engine flag of the audience popup optimize config is
        // sent as "true" or "false".
        if (engineType != null) {
            switch (engineType) {
                case WEB: {
                    SparkPopupOptimizeConfig config = LiveHybridPopupOptimizeOpenAudienceSetting.INSTANCE.getConfig();
                    delayInitEnable = String.valueOf(config != null ? Boolean.valueOf(config.webviewEnable) : null);
                    break;
                }
                case LYNX: {
                    SparkPopupOptimizeConfig config = LiveHybridPopupOptimizeOpenAudienceSetting.INSTANCE.getConfig();
                    delayInitEnable = String.valueOf(config != null ? Boolean.valueOf(config.lynxEnable) : null);
                    break;
                }
                default:
                    break;
            }
        }
        // A missing url or engine type is sent as an empty string, so the map never holds null.
        Map params = MapUtils5.mapOfPairs(
                new Pair<>("url", this.url != null ? this.url : ""),
                new Pair<>("engine_type", this.engineType != null ? this.engineType.name() : ""),
                new Pair<>("delay_init_enable", delayInitEnable));
        // duration goes in a separate map as a string; for example, shown at clock 5300 with
        // startTime 5000 reports "300".
        ErrorLogger8.logEvent("livesdk_spark_popup_visible_to_user", params, MapUtils4.mapOfPair(new Pair<>("duration",
                String.valueOf(System.currentTimeMillis() - startTime))), MapUtils5.emptyMap());
    }

    @Override
    public final void onPopupReady(SparkPopup sparkPopup) {
        Object result;
        try {
            // Building the JSON and reading the URL run inside a catch, and any failure falls back
            // to an empty JSON object so the event is still sent.
            JSONObject jsonObject = new JSONObject();
            // A missing context or URL is logged as an empty url.
            ServiceContainer sparkContext = sparkPopup.LLJ;
            String str;
            if (sparkContext == null || (str = sparkContext.getUrl()) == null) {
                str = "";
            }
            // putOpt returns the same JSONObject, so on success result holds the filled JSON.
            result = jsonObject.putOpt("url", str);
            Result2.constructor_impl(result);
        } catch (Throwable th) {
            result = new Result2.Failure(th);
            Result2.constructor_impl(result);
        }
        JSONObject customLog = (JSONObject) (Result2.exceptionOrNull_impl(result) != null ? new JSONObject() : result);
        EventReporter30.reportEvent("livesdk_custom_log_spark_popup_dismiss", customLog);
    }

    @Override
    public final void onFocusGained() {

    }

    @Override
    public final void onFocusLost() {
    }

    @Override
    public final void onHeightChanged(SparkPopup popup, int height) {
    }

    @Override
    public final void onLoadFailed() {
    }

    @Override
    public final void onLockStateChanged(SparkPopup popup, boolean locked) {
    }

    @Override
    public final void onOffsetChanged(SparkPopup popup, float offset) {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onBackgroundChanged() {
    }

    @Override
    public final void onConfigurationChanged(SparkPopup popup, Configuration configuration) {
    }

    @Override
    public final void onDismiss() {
    }

    @Override
    public final void onEnterAnimationEnd() {
    }

    @Override
    public final void onHide() {
    }

    @Override
    public final void onPopupAttached(SparkPopup popup) {
    }

    @Override
    public final void onPopupClosing(SparkPopup popup) {
    }

    @Override
    public final void onPopupLoaded(SparkPopup popup) {
    }

    @Override
    public final void onPopupUpdate(SparkPopup popup) {
    }

    @Override
    public final void onReady() {
    }

    @Override
    public final void onRelease() {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onSchemaParsed(SparkPopup popup) {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onViewAttachedToWindow() {
    }

    @Override
    public final void onViewCreated(SparkPopup popup, View view) {
    }

    @Override
    public final void onViewDetachedFromWindow() {
    }

    /**
     * This listener never asks to dismiss, initialize or intercept back.
     */
    @Override
    public final boolean shouldDismiss(SparkPopup popup) {
        return false;
    }

    @Override
    public final boolean shouldInitialize(SparkPopup popup, SparkContext sparkContext) {
        return false;
    }

    @Override
    public final boolean shouldInterceptBack(SparkPopup popup) {
        return false;
    }

    public SparkPopupReporter(long l, String s, EngineType3 engineType) {
        startTime = l;
        url = s;
        this.engineType = engineType;
    }
}
