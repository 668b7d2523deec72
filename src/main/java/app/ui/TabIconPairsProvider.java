/*
 * Builds a map from the publish tab icon style keys 1, 2 and 3 to pairs of raw icon resources. The
 * map is created fresh on each invoke.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class TabIconPairsProvider extends KotlinLambda implements Function0 {

    public TabIconPairsProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        // The pair order differs by key: key 1 holds the plain then the filled icon, while keys 2
        // and 3 hold dark then light.
        return MapBuilder.fromPairs(new Pair[]{
                new Pair(1, new Pair(R.raw.icon_tab_bottom_create, R.raw.icon_tab_bottom_create_fill)),
                new Pair(2, new Pair(R.raw.icon_color_create_square_dark, R.raw.icon_color_create_square_light)),
                new Pair(3, new Pair(R.raw.icon_color_create_circle_dark, R.raw.icon_color_create_circle_light))
        });
    }
}
