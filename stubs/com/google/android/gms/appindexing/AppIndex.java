/*
 * Stand-in for Google Play services' App Indexing API, which no package registry serves: start
 * and end record on the client which view action is under way, and nothing is sent anywhere.
 */
package com.google.android.gms.appindexing;

import com.google.android.gms.common.api.GoogleApiClient;

public final class AppIndex {
    public static final Object API = new Object();
    public static final AppIndex AppIndexApi = new AppIndex();

    public void start(GoogleApiClient client, Action action) {
        client.setStartedAction(action);
    }

    /** Ends the action only when it matches the one started. */
    public void end(GoogleApiClient client, Action action) {
        if (action.equals(client.getStartedAction())) {
            client.setStartedAction(null);
        }
    }
}
