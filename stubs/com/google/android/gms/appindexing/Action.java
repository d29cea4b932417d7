/*
 * Stand-in for Google Play services' App Indexing Action, which no package registry serves: a
 * view action and its values, equal to another built from the same values.
 */
package com.google.android.gms.appindexing;

import android.net.Uri;

public record Action(String type, String name, Uri webUrl, Uri appUri) {
    public static final String TYPE_VIEW = "ViewAction";

    public static Action newAction(String type, String name, Uri webUrl, Uri appUri) {
        return new Action(type, name, webUrl, appUri);
    }
}
