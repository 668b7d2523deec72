/*
 * Serializable callback that receives an AvatarTaskStatus on each update.
 */
package app.ui;

import java.io.Serializable;

public interface TaskUpdateListener extends Serializable {
    void onUpdate(AvatarTaskStatus status);
}
