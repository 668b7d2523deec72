/*
 * Mapper that copies the URL from a CommonRespWithUrl and casts its payload to n, then builds a
 * CommonJsonRespWithUrl from both.
 */
package app.ui;

import com.google.gson.n;

public final class StickerResponseMapper<T, R> implements ResultMapper4 {

    public static final StickerResponseMapper INSTANCE = new StickerResponseMapper();

    @Override
    public final Object apply(Object t) {
        CommonRespWithUrl response = (CommonRespWithUrl) t;
        CommonJsonRespWithUrl it = new CommonJsonRespWithUrl(response.url, (n) response.payload);
        return it;
    }

}
