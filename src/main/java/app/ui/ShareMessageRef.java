/*
 * Property reference that reads the shareMessage Async value from a TakoMultipleSelectState by its
 * getter signature.
 */
package app.ui;

public final class ShareMessageRef extends PropertyRefBase {
    public static final ShareMessageRef INSTANCE = new ShareMessageRef();

    public ShareMessageRef() {
        super(TakoMultipleSelectState.class, "shareMessage", "getShareMessage()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((TakoMultipleSelectState) obj).shareMessage;
    }
}
