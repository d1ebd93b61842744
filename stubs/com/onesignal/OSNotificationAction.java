// Stand-in for OneSignal 4.x com.onesignal.OSNotificationAction.
package com.onesignal;

/**
 * Lacks the real getActionId.
 */
public class OSNotificationAction {
    public enum ActionType { Opened, ActionTaken }

    private final ActionType type;

    public OSNotificationAction(ActionType type) {
        this.type = type;
    }

    public ActionType getType() {
        return type;
    }
}
