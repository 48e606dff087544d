// Replaces the in-app update library's status: wraps the install state that Google Play reports.
package eu.dkaratzas.android.inapp.update;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.model.InstallStatus;

public class InAppUpdateStatus {

    private final InstallState state;

    InAppUpdateStatus(InstallState state) {
        this.state = state;
    }

    /**
     * Only status query in this stub; the library's class has more.
     */
    public boolean isDownloaded() {
        return state.installStatus() == InstallStatus.DOWNLOADED;
    }
}
