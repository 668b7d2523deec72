/*
 * Fills, at class initialization, the one-element $$delegatedProperties array with an _18og
 * describing impl on RootPageImplPropertyHolder; the array is assigned only after its slot is set.
 */
package app.ui;

import X._0zLX;
import X._18og;
import X._18oo;

public final class RootPageImplPropertyHolder {
    public static final _18oo<Object>[] $$delegatedProperties;

    static {
        _18oo[] properties = new _18oo[1];
        _18og reference = new _18og(RootPageImplPropertyHolder.class, "impl",
                "getImpl()Lcom/bytedance/ies/ugc/appcontext/impl/AbsRootPageImpl;", 1);
        // null check
        _0zLX.LIZ.getClass();
        properties[0] = reference;
        $$delegatedProperties = properties;
    }
}
