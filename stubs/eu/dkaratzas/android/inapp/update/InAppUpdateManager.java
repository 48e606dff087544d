// Replaces the in-app update library (no registry serves it): hands the work on to Google Play's
// app-update library.
package eu.dkaratzas.android.inapp.update;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.InstallException;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallErrorCode;
import com.google.android.play.core.install.model.UpdateAvailability;

public class InAppUpdateManager {

    public interface InAppUpdateHandler {
        void onInAppUpdateError(int code, Throwable error);

        void onInAppUpdateStatus(InAppUpdateStatus status);
    }

    private final Activity activity;
    private final int requestCode;
    AppUpdateManager appUpdateManager;
    private boolean resumeUpdates;
    private Constants.UpdateMode mode = Constants.UpdateMode.FLEXIBLE;
    private InAppUpdateHandler handler;
    private final InstallStateUpdatedListener installListener =
            state -> handler.onInAppUpdateStatus(new InAppUpdateStatus(state));

    private InAppUpdateManager(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.appUpdateManager = AppUpdateManagerFactory.create(activity);
    }

    public static InAppUpdateManager Builder(Activity activity, int requestCode) {
        return new InAppUpdateManager(activity, requestCode);
    }

    public InAppUpdateManager resumeUpdates(boolean resumeUpdates) {
        this.resumeUpdates = resumeUpdates;
        return this;
    }

    public InAppUpdateManager mode(Constants.UpdateMode mode) {
        this.mode = mode;
        return this;
    }

    /** The handler shows its own snackbar with its own message, so this one is not used. */
    public InAppUpdateManager snackBarMessage(String message) {
        return this;
    }

    /** The handler shows its own snackbar with its own label, so this one is not used. */
    public InAppUpdateManager snackBarAction(String label) {
        return this;
    }

    public InAppUpdateManager handler(InAppUpdateHandler handler) {
        this.handler = handler;
        return this;
    }

    /**
     * Asks Play for the update info and starts the update flow when an update is available and
     * allowed, or resumes one in progress; install states and failures go to the handler.
     */
    public void checkForAppUpdate() {
        int type = mode == Constants.UpdateMode.IMMEDIATE ? AppUpdateType.IMMEDIATE : AppUpdateType.FLEXIBLE;
        appUpdateManager.registerListener(installListener);
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(info -> {
            boolean available = info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && info.isUpdateTypeAllowed(type);
            boolean inProgress = resumeUpdates
                    && info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS;
            if (!available && !inProgress) return;
            try {
                appUpdateManager.startUpdateFlowForResult(info, activity, AppUpdateOptions.defaultOptions(type), requestCode);
            } catch (IntentSender.SendIntentException e) {
                handler.onInAppUpdateError(InstallErrorCode.ERROR_INTERNAL_ERROR, e);
            }
        }).addOnFailureListener(e -> handler.onInAppUpdateError(
                e instanceof InstallException ? ((InstallException) e).getErrorCode() : InstallErrorCode.ERROR_INTERNAL_ERROR, e));
    }

    public void completeUpdate() {
        appUpdateManager.completeUpdate();
    }
}
