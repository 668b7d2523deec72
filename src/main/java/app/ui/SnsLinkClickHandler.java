/*
 * Three-argument callback for a click on an SNS link: it passes the SKU title to an optional
 * callback, finds the URL, binds a tracking event with the stored name, code and ratio, and opens
 * the URL through SchemaRouter. The URL is the second argument, or if null the SKU's
 * snsPeriodLink; with neither, it returns after the callback, without tracking or routing.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.SnsDisplayInfo;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SnsLinkClickHandler implements ThreeArgCallback {
    public final Function1<String, Unit> callback;
    public final SkuInfoVO skuInfo;
    public final String eventName;
    public final Integer eventCode;
    public final Float ratio;

    public SnsLinkClickHandler(
            final Function1<? super String, Unit> callback,
            final SkuInfoVO skuInfo,
            final String eventName,
            final Integer code,
            final Float ratio) {
        this.callback = (Function1<String, Unit>) callback;
        this.skuInfo = skuInfo;
        this.eventName = eventName;
        this.eventCode = code;
        this.ratio = ratio;
    }

    @Override
    public Object invoke(
            final Object viewArg,
            final Object linkArg,
            final Object extra) {
        // First argument must be the clicked View; its context opens the route.
        final View view = (View) viewArg;
        String url = (String) linkArg;

        final Function1<String, Unit> cb = this.callback;
        // Runs before the URL check, so it fires even when no link opens.
        if (cb != null) {
            cb.invoke(this.skuInfo.title);
        }

        if (url == null) {
            final SnsDisplayInfo displayInfo = this.skuInfo.snsDisplayInfo;
            if (displayInfo == null) {
                return Unit.INSTANCE;
            }

            url = displayInfo.snsPeriodLink;
            if (url == null) {
                return Unit.INSTANCE;
            }
        }

        final String str = this.eventName;
        final Integer integer = this.eventCode;
        final Float ratioValue = this.ratio;
        // Tracking comes before routing, so the event is bound even if opening fails.
        ViewEventBinder3.bind(view, new ActionMarker3(), new OspTrackingLambda(str, integer, ratioValue, 7));

        // Routes with an empty mutable parameter map and false as the last flag.
        SchemaRouter.route(view.getContext(), url, new LinkedHashMap<>(), false).open();
        return Unit.INSTANCE;
    }


}
