/*
 * Saves an AIGC creation when run. execute ignores the dialog it receives and asks the host for
 * its create service. It then calls saveAigcCreation with the id and model captured at
 * construction, and does nothing if the service is null.
 */
package app.ui;

import com.ss.android.ugc.aweme.aikit.api.create.AICreateService;
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCCreationModel;

public final class SubmitGenerationTask implements ActionCallback49 {
    public final AiTheaterDmGenerationComponent host;

    public final String creationId;
    public final AIGCCreationModel creationModel;

    public SubmitGenerationTask(AiTheaterDmGenerationComponent host, String creationId, AIGCCreationModel creationModel) {
        this.host = host;
        this.creationId = creationId;
        this.creationModel = creationModel;
    }

    @Override
    public final void execute(BaseDialog3 dialog) {
        AICreateService createService = this.host.getCreateService();
        if (createService != null) {
            createService.saveAigcCreation(this.creationId, this.creationModel);
        }
    }
}
