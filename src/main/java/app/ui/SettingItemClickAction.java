/*
 * Coroutine body run when a setting item is clicked on the archive settings page. Depending on the
 * click event's enabled flag, it either dismisses the notice dialog or clears the notice badge
 * through InboxSettings.noticeService. It then has the view model rebuild its setting items.
 * create binds the same click event and model to a fresh instance, and invoke runs that instance
 * right away without suspending.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.chatlist.impl.feature.archive.settings.ArchiveSettingPageViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.im.chatlist.impl.feature.archive.settings.ArchiveSettingPageViewModel$onSettingItemClick$2", f = "ArchiveSettingPageViewModel.kt", l = {}, m = "invokeSuspend")
public final class SettingItemClickAction extends _0mlP implements Function2 {
    public final SettingItemClick $clickEvent;
    public final ArchiveSettingPageViewModel this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ArchiveSettingPageViewModel@ee96.onSettingItemClick$2");
        _07td.LJFF();
        _0GeD.LIZIZ(obj);
        // Example: enabled true dismisses the dialog, and false clears the badge; exactly one of
        // the two runs per click.
        if (this.$clickEvent.enabled) {
            InboxSettings.noticeService.dismissNoticeDialog();
        } else {
            InboxSettings.noticeService.clearNoticeBadge();
        }
        // The rebuild follows either branch, after the notice call has returned.
        this.this$0.buildSettingItems();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ArchiveSettingPageViewModel@ee96.onSettingItemClick$2");
        return unit;
    }

    public SettingItemClickAction(SettingItemClick $clickEvent, ArchiveSettingPageViewModel $receiver, _03KS<? super SettingItemClickAction> $completion) {
        super(2, (_03KS) $completion);
        this.$clickEvent = $clickEvent;
        this.this$0 = $receiver;
    }

    @Override
    public final _03KS<Unit> create(Object value, _03KS<?> continuation) {
        return (_03KS<Unit>) (_03KS) new SettingItemClickAction(this.$clickEvent, this.this$0, (_03KS) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SettingItemClickAction) (Object) create(coroutineScope, (_03KS) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
