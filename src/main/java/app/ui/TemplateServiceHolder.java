/*
 * Looks up the template service from ServiceManager once, when the class is first loaded, and
 * keeps it in a static field.
 */
package app.ui;

import com.ss.android.ugc.aweme.api.ITemplateService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class TemplateServiceHolder {
    public static final ITemplateService templateService = ServiceManager.get().getService(ITemplateService.class);
}
