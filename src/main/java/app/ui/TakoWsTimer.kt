/*
 * Reads the config from TakoWsConfigHolder, then suspends for TakoWsConfigHolder.timerInterval
 * through DelayHelper, inside a trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.setting.TakoWsConfigInfoModel

suspend fun TakoWsTimer() { TraceSection.begin("TakoWsClient@7403.timer\$1"); val cfg: TakoWsConfigInfoModel = TakoWsConfigHolder.takoWsConfig; DelayHelper.delay(TakoWsConfigHolder.timerInterval); TraceSection.end("TakoWsClient@7403.timer\$1") }
