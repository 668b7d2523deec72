/*
 * Configures a parent task with three steps: a server step wrapping EditorProT2ITask in
 * I2VServerTask, the editor-pro list download step, and an image upload step. It overrides neither
 * the type name nor the first step.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.models.PublicTaskInput;

import java.util.ArrayList;

public final class ServerI2VPipeline extends AbstractParentTask<PublicTaskInput, Object> {
    @Override 
    public void addServerStep() {
        I2VServerTask i2VServerTask = new I2VServerTask(new EditorProT2ITask(), TaskStep.SERVER);
        ((ArrayList) this.serverSteps).add(i2VServerTask);
    }

    @Override
    public void addDownloadTask() {
        addDownloadStep(new EditorProDownloadListTask(new CreationDownloadListTask3(), TaskStep.DOWNLOAD));
    }

    @Override
    public void addImageUploadTask() {
        addUploadStep(new ImageUploadTaskHandler(new ImageUploadTask2(), TaskStep.IMAGE_UPLOAD));
    }
}
