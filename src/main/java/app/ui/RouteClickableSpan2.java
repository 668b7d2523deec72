/*
 * Provides a clickable text span with three behaviours chosen by kind. Kind 0 opens an in-app web
 * view on a fixed account-status page and leaves the paint untouched. Kind 1 opens a web view
 * whose address comes from a settings entry, and draws bold, non-underlined, themed text. Kind 2
 * ignores clicks and only restyles the text. What target must be depends on kind: a Context for
 * kinds 0 and 1, a View for kind 2.
 */
package app.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.tiktok.lite.R;

public class RouteClickableSpan2 extends ClickableSpan {
    /**
     * Fixed at construction; both onClick and updateDrawState switch on it, and other values fall
     * back to ClickableSpan.
     */
    public final int kind;
    public Object target;
    public RouteClickableSpan2(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }
    
    public static final void onClickAccountStatus(RouteClickableSpan2 span, View view) {
        // target is cast to Context here, so a kind 0 span built with another type fails on click.
        SmartRouter.buildRoute((Context) span.target,
                "aweme://webview?url=https://www.tiktok.com/tns-inapp/pages/account_status/index.html?user_id=uid&from_source=1&hide_nav_bar=1&container_color_auto_dark=1")
                .open();
    }

    public static final void onClickStickerHelp(RouteClickableSpan2 span, View view) {
        SmartRoute route = SmartRouter.buildRoute((Context) span.target, "//webview/");
        // The settings lookup is given the help address as its default. A null result falls back
        // to the same address below, so the route always receives a non-null url parameter.
        String url = (String) SettingsManager.LIZLLL()
                .LJIIIIZZ("tt_im_video_sticker_creation_config", String.class,
                "https://support.tiktok.com/en/using-tiktok/messaging-and-notifications/tiktok-stickers");
        route.withParam("url",
                url != null ? url : "https://support.tiktok.com/en/using-tiktok/messaging-and-notifications/tiktok-stickers");
        route.open();
    }
    
    public static final void onClickNoop(RouteClickableSpan2 span, View view) {
    }
    
    public static final void updateDrawStateNoop(RouteClickableSpan2 span, android.text.TextPaint paint) {
    }
    
    public void onClick(View view) {
        switch (this.kind) {
            case 0: {
                this.onClickAccountStatus(this, view);
                return;
            }
            case 1: {
                this.onClickStickerHelp(this, view);
                return;
            }
            case 2: {
                this.onClickNoop(this, view);
                return;
            }
            default: {
                super.onClick(view);
                return;
            }
        }
    }
    
    public void updateDrawState(android.text.TextPaint paint) {
        switch (this.kind) {
            case 0: {
                // The superclass is not called, so kind 0 text keeps the surrounding style instead
                // of getting the link color and underline.
                this.updateDrawStateNoop(this, paint);
                return;
            }
            case 1: {
                super.updateDrawState(paint);
                paint.setTypeface(Typeface.DEFAULT_BOLD);
                paint.setUnderlineText(false);
                ThemeManager.INSTANCE.update();
                // The color is resolved against the application context rather than the target's
                // context.
                paint.setColor(AttrColors.getColor(R.attr.e7, AppContextProvider.getApplicationContext()));
                return;
            }
            case 2: {
                super.updateDrawState(paint);
                paint.setUnderlineText(false);
                // target must be a View here; its context supplies the themed color.
                Integer color = ColorProvider.resolveColor(R.attr.a0r, ((View) this.target).getContext());
                // When the attribute does not resolve, the link color set by the superclass call
                // stays in place.
                if (color != null) {
                    paint.setColor(color.intValue());
                }
                return;
            }
            default: {
                super.updateDrawState(paint);
                return;
            }
        }
    }
}
