/*
 * Stand-in for Google Play services' GoogleApiClient, which no package registry serves: the
 * members AstroClock calls. It keeps whether it is connected and which App Indexing view action
 * is started, and sends nothing anywhere.
 */
package com.google.android.gms.common.api;

import android.content.Context;

import com.google.android.gms.appindexing.Action;

public class GoogleApiClient {
    private boolean connected;
    private Action startedAction;

    public void connect() {
        connected = true;
    }

    public void disconnect() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    public Action getStartedAction() {
        return startedAction;
    }

    public void setStartedAction(Action action) {
        startedAction = action;
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public Builder addApi(Object api) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient();
        }
    }
}
