/*
 * Subclassing TypeToken captures SellingPointStyle3 so that getType returns it for Gson.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

public final class SellingPointStyleTypeToken extends TypeToken<SellingPointStyle3> {
}
