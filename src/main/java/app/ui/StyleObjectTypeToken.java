/*
 * Gives Gson the PriceComponentStyle type through a TypeToken subclass.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

public final class StyleObjectTypeToken extends TypeToken<PriceComponentStyle> {
    public StyleObjectTypeToken() {
    }
}
