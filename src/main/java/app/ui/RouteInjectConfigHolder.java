/*
 * Holds one shared EcomRouteInjectConfigModel, built once at class load from its DEFAULT value.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.ab.EcomRouteInjectConfigModel;

public final class RouteInjectConfigHolder {
    public static final EcomRouteInjectConfigModel routeInjectConfig = new EcomRouteInjectConfigModel(EcomRouteInjectConfigModel.DEFAULT);
}
