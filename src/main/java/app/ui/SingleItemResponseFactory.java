/*
 * Wraps one FailureResult built from the code and message in an AuthResult holding a
 * single-element, immutable list.
 */
package app.ui;

import java.util.Collections;

public final class SingleItemResponseFactory {

    public static AuthResult singleResponse(int code, String message) {
        return new AuthResult(Collections.singletonList(new FailureResult(code, message)));
    }
}
