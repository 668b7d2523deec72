/*
 * Keva-backed storage for a single string. A missing key and a stored zero-length string both read
 * back with the found flag false.
 */
package app.ui;

import kotlin.Pair;

public final class StringStorage extends KevaStorage<String> {
    public StringStorage(KevaStorageConfig config) {
        super(config);
    }

    @Override
    public final Pair<Boolean, String> getData(String key) {
        String string = getKeva().getString(key, "");
        return new Pair<>(Boolean.valueOf(string.length() > 0), string);
    }

    @Override
    public final void setData(Object value, String key) {
        getKeva().storeString(key, (String) value);
    }
}
