// Replaces the in-app update library's constants (no registry serves that library).
package eu.dkaratzas.android.inapp.update;

public class Constants {

    public enum UpdateMode {
        FLEXIBLE,
        IMMEDIATE
    }
}
