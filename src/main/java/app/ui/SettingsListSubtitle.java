/*
 * Picks a subtitle string from the subtitleVisible flag and hands it to item.onTitleChanged,
 * wrapped in a ChangeSettingsNavBarTitle action. When the flag is true, the text comes from a
 * string resource through ResourceHelper4. When it is false, an empty string is sent, so the
 * action is dispatched in both cases. create rebuilds the instance with the same item and flag for
 * each completion, and invoke runs it at once with Unit.
 */
package app.ui;

import X._03KS;
import X._07td;
import X._0mlP;
import X._0myo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.ContinuationBase;

// Computes subtitle based on visibility flag, passes it to item action.
@_0myo(
        c = "com.ss.android.ugc.aweme.setting.ui.rvmpcompose.SettingsPageKt$SettingsList$1$1",
        f = "SettingsPage.kt",
        l = {},
        m = "invokeSuspend"
)
public final class SettingsListSubtitle extends _0mlP implements Function2 {

    public final ModelState4 item;
    // Read on each run, so the subtitle follows the flag's value at that moment rather than at
    // construction.
    public final ValueHolder2<Boolean> subtitleVisible;

    public SettingsListSubtitle(
            ModelState4 item,
            ValueHolder2<Boolean> subtitleVisible,
            _03KS<? super SettingsListSubtitle> continuation
    ) {
        super(2, (_03KS) continuation);
        this.item = item;
        this.subtitleVisible = subtitleVisible;
    }

    @Override
    public _03KS<Unit> create(Object value, _03KS<?> completion) {
        return (_03KS<Unit>) (_03KS) new SettingsListSubtitle(item, subtitleVisible, (_03KS) completion);
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        return ((ContinuationBase) (Object) this.create(value, (_03KS) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        TraceLogger.begin("SettingsPageKt@9408.SettingsList$1$1");

        _07td.LJFF();
        // A failed result is rethrown before the flag is read, so no title action is sent.
        ResultUtils.throwOnFailure(result);

        // Determine subtitle string
        String subtitle =
                subtitleVisible.getValue().booleanValue()
                        ? ResourceHelper4.getStringRes(com.ss.android.ugc.tiktok.lite.R.string.f31)
                        : "";

        // Invoke callback with title change action
        item.onTitleChanged.invoke(new ChangeSettingsNavBarTitle(subtitle));

        // The end trace is skipped if the resource lookup or the callback throws.
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SettingsPageKt@9408.SettingsList$1$1");
        return unit;
    }
}
