package app.ui;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import X._01Dh;
import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;

/** Suspend lambda for NoticeBoardDialogPresenter.saveDraft that passes the held bitmap to the callback. */
@_0myo(c = "com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.noticedialog.NoticeBoardDialogPresenter$saveDraft$2$1", f = "NoticeBoardDialogPresenter.kt", l = {}, m = "invokeSuspend")
public final class SaveDraftBitmapAction extends _0mlP implements Function2 {

    public final Function1<Bitmap, Unit> callback;
    // Shared by reference with every copy create makes.
    public final _01Dh<Bitmap> box;

    // Continuation first, then callback and box; create passes them in this order.
    public SaveDraftBitmapAction(_03KS c,
                                 Function1 callback,
                                 _01Dh box) {
        super(2, c);
        this.callback = callback;
        this.box = box;
    }

    @Override
    public final _03KS<Unit> create(Object value, _03KS<?> completion) {
        return (_03KS) new SaveDraftBitmapAction((_03KS) completion,
                callback, box);
    }

    @Override
    public final Object invoke(Object s, Object c) {
        // Each call goes through create, so the body always runs on a fresh copy.
        return ((SaveDraftBitmapAction) (Object) create(s, (_03KS) c)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("NoticeBoardDialogPresenter@7d74.saveDraft$2$1");
        _07td.LJFF();
        _0GeD.LIZIZ(result);
        // element is read when the body runs, not at construction, so the callback receives
        // whatever the box holds at that moment.
        callback.invoke(box.element);
        TraceLogger.end("NoticeBoardDialogPresenter@7d74.saveDraft$2$1");
        return Unit.INSTANCE;
    }
}
