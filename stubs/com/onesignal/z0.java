// Stand-in for OneSignal's push SDK (com.onesignal, its shrunk entry class z0), which is not served
// here (nor its push service): c1(context) starts the set-up, b() initializes it with the opened
// handler given to c(); notificationOpened(data) hands an opened notification's additional data to
// that handler, as the push service does when the user opens a notification.
package com.onesignal;

import android.content.Context;
import org.json.JSONObject;

public class z0 {
    public enum y { Notification }

    public interface NotificationOpenedHandler {
        void notificationOpened(JSONObject additionalData);
    }

    private static NotificationOpenedHandler openedHandler;

    public static Builder c1(Context context) {
        return new Builder();
    }

    public static void notificationOpened(JSONObject additionalData) {
        if (openedHandler != null) openedHandler.notificationOpened(additionalData);
    }

    public static class Builder {
        private NotificationOpenedHandler handler;

        // No notification is displayed here, so the display option has no effect.
        public Builder a(y displayOption) {
            return this;
        }

        // Nor is there a subscription to keep or drop.
        public Builder d(boolean unsubscribeWhenNotificationsAreDisabled) {
            return this;
        }

        public Builder c(NotificationOpenedHandler handler) {
            this.handler = handler;
            return this;
        }

        public void b() {
            openedHandler = handler;
        }
    }
}
