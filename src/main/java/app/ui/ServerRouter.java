/*
 * Dispatches each HTTP request to a handler chosen by server type and path. An OPTIONS preflight
 * to any path gets an empty 200 with CORS and no-cache headers. Other requests are matched against
 * the route table for MINIS_SERVER or GAME_SERVER, and unknown paths get a 200 JSON platform
 * object. Both modes use the same handlers and differ mainly in the /minis or /game prefix. Every
 * routed reply then gets no-cache headers, and any Throwable leaves handle unchecked and
 * unwrapped.
 */
package app.ui;

import android.content.Context;

import org.json.JSONObject;

public final class ServerRouter extends AppLogger6 {
    public final Context context;
    public final ServerType serverType;
    public final BridgeCallback7 bridgeCallback;
    
    /**
     * i goes straight to AppLogger6's constructor.
     */
    public ServerRouter(int i, HostActivity context, ServerType serverType, BridgeCallback7 bridgeCallback) {
        super(i);
        this.context = context;
        this.serverType = serverType;
        this.bridgeCallback = bridgeCallback;
        
        // Building a router discards all pending chunks in ChunkedUploadHandler and resets its
        // sequence to 0, so chunk state from an earlier server does not carry over.
        ChunkedUploadHandler.pendingChunks.clear();
        ChunkedUploadHandler.sequence = 0;
    }
    
    @Override
    public final HttpResponse3 handle(HttpRequest3 request) {
        try {
            HttpResponse3 fileResponse;
            
            // 处理OPTIONS预检请求
            if (((HttpRequestImpl) request).method == HttpMethod7.OPTIONS) {
                // The method is checked before the path, so a preflight to any URL, known or not,
                // gets this reply.
                String emptyBody = "";
                HttpResponse3 optionsResponse = CorsResponses.corsResponse(HttpStatus2.OK, "text/plain", emptyBody);
                // 添加禁用缓存的头信息
                optionsResponse.putHeader("Cache-Control", "no-store, no-cache, must-revalidate, max-age=0");
                // These are the same cache headers that routed replies get below; Expires 0 marks
                // the reply as already stale.
                optionsResponse.putHeader("Pragma", "no-cache");
                optionsResponse.putHeader("Expires", "0");
                return optionsResponse;
            }
            
            // 路径为空时走默认分支
            String path = ((HttpRequestImpl) request).path;
            
            // 根据服务器类型处理请求
            switch (serverType) {
                // A null serverType would throw at this switch before any branch runs.
                case MINIS_SERVER:
                    // A null path is treated as an empty string, which matches no case and falls
                    // to the default reply.
                    switch (path != null ? path : "") {
                        case "/minis/env":
                            fileResponse = EnvHandler.envResponse();
                            break;
                        case "/minis/meta":
                            fileResponse = MetaHandler.handleMeta(request, bridgeCallback);
                            break;
                        case "/minis/upload":
                            fileResponse = FileUploader.upload(context, request, bridgeCallback);
                            break;
                        case "/minis/cwd":
                            fileResponse = CommandHandler2.handle(request, bridgeCallback);
                            break;
                        case "/minis/scripts/krypton.js":
                            // A new ScriptWaiter for each request, so each one has its full ten
                            // polls and can hold this thread for about two seconds.
                            fileResponse = new ScriptWaiter().waitForScript(bridgeCallback);
                            break;
                        case "/wkkrypton/syncSend":
                        case "/wkkrypton/asyncSend":
                            // syncSend and asyncSend share a handler with the flag set to false;
                            // only syncCall passes true.
                            fileResponse = ChunkedUploadHandler.handleUpload(request, bridgeCallback, false);
                            break;
                        case "/wkkrypton/syncCall":
                            boolean sync = true;
                            fileResponse = ChunkedUploadHandler.handleUpload(request, bridgeCallback, sync);
                            break;
                        case "/wkbridge/asyncInvoke":
                        case "/wkbridge/syncInvoke":
                            fileResponse = JsonBridgeHandler3.handleJsonBridge(request, bridgeCallback);
                            break;
                        case "/minis/scripts/ttmg-core.js":
                        case "/":
                            // The core script path and the root both go to serveGameScript, which
                            // receives the raw request path to tell them apart.
                            fileResponse = GameScriptResponder.serveGameScript(((HttpRequestImpl) request).path);
                            break;
                        // Unknown paths answer 200 with {"platform":"Android"} through the
                        // inherited createResponse. Unlike the handlers' replies, this one carries
                        // no CORS headers.
                        default:
                            HttpStatus2 status = HttpStatus2.OK;
                            JSONObject platformJson = new JSONObject();
                            platformJson.put("platform", "Android");
                            fileResponse = createResponse(status, "application/json", ViewUtils5.toJson(platformJson));
                            break;
                    }
                    break;
                case GAME_SERVER:
                    // Game routes repeat the minis routes under /game, and they share the same
                    // wkkrypton and wkbridge paths.
                    switch (path != null ? path : "") {
                        case "/game/env":
                            fileResponse = EnvHandler.envResponse();
                            break;
                        case "/game/meta":
                            fileResponse = MetaHandler.handleMeta(request, bridgeCallback);
                            break;
                        case "/game/upload":
                            fileResponse = FileUploader.upload(context, request, bridgeCallback);
                            break;
                        case "/game/cwd":
                            fileResponse = CommandHandler2.handle(request, bridgeCallback);
                            break;
                        case "/wkkrypton/syncSend":
                        case "/wkkrypton/asyncSend":
                            fileResponse = ChunkedUploadHandler.handleUpload(request, bridgeCallback, false);
                            break;
                        case "/wkkrypton/syncCall":
                            boolean sync2 = true;
                            fileResponse = ChunkedUploadHandler.handleUpload(request, bridgeCallback, sync2);
                            break;
                        case "/wkbridge/asyncInvoke":
                        case "/wkbridge/syncInvoke":
                            fileResponse = JsonBridgeHandler3.handleJsonBridge(request, bridgeCallback);
                            break;
                        case "/game/scripts/krypton.js":
                            fileResponse = new ScriptWaiter().waitForScript(bridgeCallback);
                            break;
                        case "/game/scripts/ttmg-core.js":
                        case "/":
                            fileResponse = GameScriptResponder.serveGameScript(((HttpRequestImpl) request).path);
                            break;
                        default:
                            HttpStatus2 status = HttpStatus2.OK;
                            JSONObject platformJson2 = new JSONObject();
                            platformJson2.put("platform", "Android");
                            fileResponse = createResponse(status, "application/json", ViewUtils5.toJson(platformJson2));
                            break;
                    }
                    break;
                default:
                    // Reached only by a ServerType value other than the two handled above.
                    throw new NoWhenBranchException();
            }
            
            // 为所有非OPTIONS请求添加禁用缓存的头信息
            fileResponse.putHeader("Cache-Control", "no-store, no-cache, must-revalidate, max-age=0");
            // Set after the switch, so every routed reply, the default one included, goes out with
            // no-cache headers.
            fileResponse.putHeader("Pragma", "no-cache");
            fileResponse.putHeader("Expires", "0");
            
            return fileResponse;
        } catch (Throwable th) {
            // Rethrows the original Throwable, checked or not, without wrapping it, so callers
            // see, for example, the Throwable from debugPackagesPath as it was thrown.
            throw sneakyThrow(th);
        }
    }

    // 以非受检方式重新抛出任意异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so this compiles without a throws clause for
        // checked types. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
