/*
 * Serves the script held by the bridge callback and waits about two seconds for it to appear,
 * polling up to ten times 200 ms apart while getScript returns null or empty. The reply re-reads
 * getScript and sends the result as JavaScript, even when it is empty. A null result gets an empty
 * text body instead.
 */
package app.ui;

public final class ScriptWaiter {
    
    /**
     * Remaining polls. The router makes a new instance for each request, so every request starts
     * with 10.
     */
    public int retries = 10;
    
    // 等待脚本内容准备就绪
    public final HttpResponse3 waitForScript(BridgeCallback7 bridgeCallback) throws InterruptedException {
        HttpResponse3 response;
        String content;
        String script;
        String script2 = bridgeCallback != null ? bridgeCallback.getScript() : null;
        if (script2 == null || script2.length() == 0) {
            // 脚本不存在或为空，进入重试逻辑
            while (true) {
                int i = retries;
                if (i <= 0) {
                    break;
                }
                Thread.sleep(200L);
                if (bridgeCallback != null) {
                    script = bridgeCallback.getScript();
                } else {
                    script = null;
                }
                retries--;
                if (script != null && script.length() != 0) {
                    break;
                }
            }
        }
        
        // 返回脚本内容或空内容
        if (bridgeCallback != null) {
            content = bridgeCallback.getScript();
        } else {
            content = null;
        }
        if (content != null) {
            response = CorsResponses.corsResponse(HttpStatus2.OK, "application/javascript", content);
        } else {
            response = CorsResponses.corsResponse(HttpStatus2.OK, "text/plain", "");
        }
        return response;
    }
}
