/*
 * Sorts SSP rules by method type into GET, POST and other lists, keeps the full list as well, and
 * bundles all four with three URLs into RecordingRules.
 */
package app.ui;

import com.bytedance.lynx.hybrid.ssp.base.SSPResponse;

import java.util.ArrayList;
import java.util.List;

public final class RuleSplitter {
    /**
     * Every element must be an SSPResponse.Rule, or the cast throws ClassCastException; matching
     * ignores case, so a type of get goes to the GET list.
     */
    public static RecordingRules splitRules(String sspUrl, String httpsUrl, String pageUrl, List allRules) {
        List getRules = new ArrayList();
        for (Object obj : allRules) {
            if (StringUtils6.equalsIgnoreCase(((SSPResponse.Rule) obj).type, "GET")) {
                getRules.add(obj);
            }
        }

        List postRules = new ArrayList();
        for (Object obj : allRules) {
            if (StringUtils6.equalsIgnoreCase(((SSPResponse.Rule) obj).type, "POST")) {
                postRules.add(obj);
            }
        }

        List otherRules = new ArrayList();
        for (Object obj : allRules) {
            SSPResponse.Rule rule = (SSPResponse.Rule) obj;
            // Each rule lands in exactly one of the three lists; for example, types GET, post and
            // PUT give one entry in each.
            if (!StringUtils6.equalsIgnoreCase(rule.type, "GET") && !StringUtils6.equalsIgnoreCase(rule.type, "POST")) {
                otherRules.add(obj);
            }
        }

        return new RecordingRules(sspUrl, httpsUrl, pageUrl, allRules, getRules, postRules, otherRules);
    }
}
