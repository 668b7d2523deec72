/*
 * Contract whose implementations work with Parcelable media items, strings and a
 * ShortVideoContext. The loading methods return void and deliver their results through the
 * function arguments they receive.
 */
package app.ui;

import android.app.Activity;
import android.os.Parcelable;

import com.bytedance.scene.Scene;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface TemplateMediaBridge {
    int getPosition(Parcelable parcelable);

    ValueTriple<String, String, String> getTemplateItems(String str);

    String getPath(Parcelable parcelable);

    String getTitle(Parcelable parcelable);

    boolean isUgcTemplate(ShortVideoContext shortVideoContext);

    /**
     * function8 receives seven values, all strings except a Long in third place, and function2
     * receives two strings.
     */
    void loadItems(String str, Pair<String, String> pair, int i, Function8Step<? super String, ? super String, ? super Long, ? super String, ? super String, ? super String, ? super String, Unit> function8, Function2<? super String, ? super String, Unit> function2);

    void openEditor(Activity activity, BottomSheetCallback bottomSheetCallback);

    boolean isReady();

    void launchScene(Parcelable parcelable, Scene scene, DialogClickHandler dialogClickHandler);

    void runCallback(String str, Pair pair, Function1 function1, Function2 function2);
}
