/*
 * Gives Gson the StockComponentStyle type through a TypeToken subclass.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

public final class StockComponentStyleTypeToken extends TypeToken<StockComponentStyle> {}
