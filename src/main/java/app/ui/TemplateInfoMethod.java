/*
 * Base for a bridge method named getTemplateInfoWithTemplateId that takes a TemplateParam and
 * returns a TemplateInfoResult at private access. This class only fixes the name, the access level
 * and the metadata map.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class TemplateInfoMethod extends BaseBridgeMethod6<TemplateParam, TemplateInfoResult> {
    public static final Map<String, Object> ticketInfo = _0Nkk.LIZJ(new Pair<>("TicketID", "38537"));
    public final AccessLevel access = AccessLevel.PRIVATE;
    @BridgeMethodInfo(name = "getTemplateInfoWithTemplateId", params = "templateId", results = "templateInfo")
    public final String name = "getTemplateInfoWithTemplateId";

    @Override // X.BaseBridgeMethod6
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override // X.BaseBridgeMethod6
    public final String getName() {
        return this.name;
    }
}
