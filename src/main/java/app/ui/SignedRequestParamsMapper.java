/*
 * Ignores its input and signs FrameSignHelper's shared param map after stamping the current time
 * and the request index into it.
 */
package app.ui;

import java.util.Map;

public final class SignedRequestParamsMapper<T, R> implements ResultMapper4 {
    public static final SignedRequestParamsMapper INSTANCE = new SignedRequestParamsMapper<>();

    @Override // X.ResultMapper4
    public final Object apply(Object obj) {
        Map<String, String> map2 = FrameSignHelper.signParams;
        map2.put("timestamp", String.valueOf(System.currentTimeMillis()));
        map2.put("index", String.valueOf(FrameSignHelper.requestIndex));
        // Incremented after being written, so successive calls send consecutive indexes.
        FrameSignHelper.requestIndex++;
        return FrameSignHelper.sign(2, map2);
    }
}
