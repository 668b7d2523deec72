/*
 * Maps a bridge method name to a search config builder, for Spark contexts only. The name first
 * selects a JsbMethodHolder: shared singletons for three names, new context-bound holders for the
 * other three. The builder then gets the name, protected access and a ViewAsyncHandler wrapping
 * the kit view, an empty value box, the holder and the context. Non-Spark contexts, unknown names
 * and the feature-flag case all return null.
 */
package app.ui;

import com.bytedance.hybrid.spark.SparkContext;

public final class SparkMethodProvider extends AbstractMethodProvider {
    public static final SparkMethodProvider INSTANCE = new SparkMethodProvider();

    @Override
    public final SearchConfigBuilder createMethod(HybridContext hybridContext, final String methodName) {
        if (!(hybridContext instanceof SparkContext)) {
            return null;
        }
        // The flag test ignores methodName. With enabled true and, for example, downloadMedia
        // true, even buyIapProduct returns null. With enabled false the switch below always runs.
        HybridJsbFeatureFlags featureFlags = HybridJsbConfig.featureFlags;
        if (featureFlags.enabled) {
            if (featureFlags.uploadImage) {
                return null;
            }
            if (featureFlags.chooseImage) {
                return null;
            }
            if (featureFlags.downloadMedia) {
                return null;
            }
            if (featureFlags.editImageForSub) {
                return null;
            }
            if (featureFlags.chooseImageForSub) {
                return null;
            }
        }
        JsbMethodHolder jsbMethodHolder = null;
        // methodName must not be null; a switch on a null String throws NullPointerException.
        switch (methodName) {
            case "buyIapProduct":
                jsbMethodHolder = BuyIapProductHandler.INSTANCE;
                break;
            case "uploadImage":
                jsbMethodHolder = UploadImageHandler.INSTANCE;
                break;
            case "downloadMediaToSystem":
                jsbMethodHolder = DownloadMediaHandler.INSTANCE;
                break;
            case "chooseImage":
                jsbMethodHolder = new ChooseImageHandler((SparkContext) hybridContext);
                break;
            case "editImageForSub":
                jsbMethodHolder = new EditImageForSubHandler((SparkContext) hybridContext);
                break;
            case "chooseImageForSub":
                jsbMethodHolder = new ChooseImageForSubHandler((SparkContext) hybridContext);
                break;
            default:
                break;
        }

        // False only when no case matched and the holder is still null.
        if (jsbMethodHolder instanceof JsbMethodHolder) {

            final KitView kitView = hybridContext.getKitView();
            SearchConfigBuilder searchConfigBuilder = new SearchConfigBuilder();

            // the created method is not passed on; the handler receives the holder
            final JsbAsyncMethod createMethod = ((JsbMethodHolder) jsbMethodHolder).createMethod();
            String str = methodName;
            // Fixed to PROTECTED, so the switch below always picks MethodAccess.PROTECT; the other
            // branches map the remaining constants one to one.
            BridgeAccess bridgeAccess = BridgeAccess.PROTECTED;

            searchConfigBuilder.name = str;

            MethodAccess methodAccess;
            switch (bridgeAccess) {
                case PRIVATE:
                    methodAccess = MethodAccess.PRIVATE;
                    break;
                case PROTECTED:
                    methodAccess = MethodAccess.PROTECT;
                    break;
                case PUBLIC:
                    methodAccess = MethodAccess.PUBLIC;
                    break;
                case SECURE:
                    methodAccess = MethodAccess.SECURE;
                    break;
                default:
                    throw new UnhandledBranchException();
            }
            searchConfigBuilder.methodAccess = methodAccess;

            // A new empty box per lookup, so handlers built by separate calls do not share it.
            final ValueBox<JsbAsyncMethod<Object, Object>> box = new ValueBox<>();
            searchConfigBuilder.handler = new ViewAsyncHandler(kitView, box, jsbMethodHolder, (SparkContext) hybridContext);

            return searchConfigBuilder;
        } else {
            return null;
        }
    }
}
