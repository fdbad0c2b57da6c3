/*
 * Holds the broadcast action and preference key shared by the registration service and the
 * activity.
 */
package com.wellevex.mnllivescore.gcm;

public class QuickstartPreferences {

    public static final String MNL_REGISTRATION_COMPLETE = "mnlRegistrationComplete";
    public static final String MNL_SENT_TOKEN_TO_SERVER = "mnlSentTokenToServer";
}
