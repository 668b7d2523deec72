package app.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._03KS;
import X._03Z1;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;

import sio.a;

@_0myo(
        c = "com.ss.android.ugc.aweme.feedback.screenshot.ScreenShotFloatingViewKt$ScreenShotImageView$3$1$1$1",
        f = "ScreenShotFloatingView.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ScreenShotImageLoadJob extends _0mlP implements Function2 {
    public final String $filePath;
    public final _03Z1<Bitmap> $state;

    public ScreenShotImageLoadJob(String str, _03Z1<Bitmap> mutableState, _03KS<? super ScreenShotImageLoadJob> continuation) {
        super(2, (_03KS) continuation);
        this.$filePath = str;
        this.$state = mutableState;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("ScreenShotFloatingViewKt@774f.ScreenShotImageView$3$1$1$1");
        _07td.LJFF();
        _0GeD.LIZIZ(result);
        // BitmapFactory.decodeFile returns null when the file is missing or cannot be decoded, so
        // $state may become null. It decodes at full size with no options, on whichever thread
        // runs this body.
        $state.setValue(BitmapFactory.decodeFile($filePath));
        Unit invoke = Unit.INSTANCE;
        TraceSection.end("ScreenShotFloatingViewKt@774f.ScreenShotImageView$3$1$1$1");
        return invoke;
    }

    @Override
    public final _03KS<Unit> create(Object value, _03KS<?> continuation) {
        return (_03KS<Unit>) (_03KS) new ScreenShotImageLoadJob($filePath, $state, (_03KS) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((a) (Object) create(scope, (_03KS) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
