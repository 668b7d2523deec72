/*
 * Html.ImageGetter that returns an empty LevelListDrawable for each URL and starts a request
 * through ImageRequestFactory4. ImageLoadCallbackImpl then reads this getter's context, view,
 * maxHeight and radius to fill and size that drawable.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

public final class ScaledImageGetter implements Html.ImageGetter {
    public final Context context;
    public final TextView view;
    public final int maxHeight;
    /**
     * A null radius gives a plain BitmapDrawable; any other value gives a rounded drawable with
     * that radius.
     */
    public final Float radius;

    public ScaledImageGetter(Context context, TextView view, int maxHeight, Float radius) {
        this.context = context;
        this.view = view;
        this.maxHeight = maxHeight;
        this.radius = radius;
    }

    @Override
    public Drawable getDrawable(String url) {
        // 创建可切换状态的 Drawable，图片加载完成后切换到 level 1
        final LevelListDrawable levelDrawable = new LevelListDrawable();

        ImageRequestFactory4.fromUrl(url).subscribe(new ImageLoadCallbackImpl(this, levelDrawable));

        return levelDrawable;
    }
}
