/*
 * Three-argument callback that ignores its first argument and builds a FrequencyCacheKey under a
 * fixed placeholder name from the second and third strings.
 */
package app.ui;

public final class ServerClipPlaceholderFactory extends LambdaBase implements ThreeArgCallback {

    public ServerClipPlaceholderFactory() {
        super(3);
    }

    @Override
    public final Object invoke( Object obj,  Object obj2,  Object obj3) {
        return new FrequencyCacheKey("upload_server_clips_place_holder", (String) obj2, (String) obj3);
    }
}
