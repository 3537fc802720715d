// Stand-in for the launcher framework's task overlay factory (quickstep, system-only recents). Only
// the callback type of the overview actions is named by the app.
package com.android.quickstep;

public class TaskOverlayFactory {
    /** What the overview action buttons call back into; no action of the app uses one. */
    public interface OverlayUICallbacks {
    }
}
