/*
 * Passes each result to the owner's deliverResult as text via String.valueOf, so a null result
 * arrives as the string null.
 */
package app.ui;

public final class StringCallbackHandler extends BaseCallbackHandler {
    public final JsbOwner owner;

    public StringCallbackHandler(JsbOwner jsbOwner, String str) {
        this.owner = jsbOwner;
    }

    @Override
    public final void onResult(Object obj) {
        this.owner.deliverResult(String.valueOf(obj));
    }
}
