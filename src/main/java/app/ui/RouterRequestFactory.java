/*
 * Builds the typed request parameter objects from a core model, the router context and the click
 * payload. Each factory returns null when the model lacks the needed sub-model or URL. Web
 * requests also depend on an openability check by the delegate.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.router.api.model.CRouterCoreModel;
import com.ss.android.ugc.aweme.commercialize.router.api.model.CRouterDeeplinkModel;
import com.ss.android.ugc.aweme.commercialize.router.api.model.CRouterWebModel;
import com.ss.android.ugc.aweme.commercialize.router.api.openapi.delegate.ICRouterMainDelegate;

/**
 * 工厂方法：构造各类参数对象
 */
public final class RouterRequestFactory {

    public static final WebUrlParams createWebRequest(CRouterCoreModel model, CRouterContext context, CRouterClickPayload payload, ICRouterMainDelegate delegate) {
        CRouterWebModel webModel = model.getWebModel();
        if (webModel == null) {
            return null;
        }
        boolean canOpen;
        // Only a BOC web model that is not universal skips the delegate. Any other model must pass
        // canOpenWithParam with the router extra and web extra; for example, isBOC true with
        // isUniversal true still asks the delegate.
        if (webModel.isBOC() && !webModel.isUniversal()) {
            canOpen = true;
        } else {
            canOpen = delegate.canOpenWithParam(context.routerExtra, payload.webExtra);
        }
        // A refusal returns null before the URL is read, so the caller cannot tell a blocked open
        // apart from a missing URL.
        if (!canOpen) {
            return null;
        }
        String url = webModel.getUrl();
        if (url != null) {
            return new WebUrlParams(context, payload, url);
        }
        return null;
    }

    public static final SchemaParams createSchemaRequest(CRouterCoreModel model, CRouterContext context, CRouterClickPayload payload) {
        CRouterDeeplinkModel deeplinkModel = model.getDeeplinkModel();
        if (deeplinkModel != null) {
            String url = deeplinkModel.getUrl();
            if (url != null) {
                // The click payload's deeplink extra is attached to the schema request.
                return new SchemaParams(context, payload, url, payload.deeplinkExtra);
            }
        }
        return null;
    }

    public static final OpenWebParams createOpenWebRequest(CRouterCoreModel model, CRouterContext context, CRouterClickPayload payload, CRouterDelegateParams delegateParams) {
        CRouterDeeplinkModel deeplinkModel = model.getDeeplinkModel();
        if (deeplinkModel != null) {
            String url = deeplinkModel.getUrl();
            if (url != null) {
                // The URL comes from the deeplink model, not the web model, even though this is an
                // open-web request.
                return new OpenWebParams(context, payload, delegateParams, url);
            }
        }
        return null;
    }

    public static final UniversalWebParams createUniversalWebRequest(CRouterCoreModel model, CRouterContext context, CRouterClickPayload payload, CRouterDelegateParams delegateParams) {
        CRouterWebModel webModel = model.getWebModel();
        if (webModel != null) {
            String url = webModel.getUrl();
            if (url != null) {
                // The web model is fetched again to read the universal flag, and a null model here
                // gives false.
                CRouterWebModel currentWebModel = model.getWebModel();
                boolean isUniversalPath = (currentWebModel != null ? currentWebModel.isUniversal() : false);
                return new UniversalWebParams(context, payload, delegateParams, url, isUniversalPath);
            }
        }
        return null;
    }
}
