/*
 * Shows the ten set times that the adapter's getItem placed in this fragment's arguments for pager
 * position 1. onCreateView inflates the nextset layout, reads the strings stored under "keyZ" to
 * "keyZ10" and writes each into a fixed TextView. The arguments must already be set by the time
 * the view is created.
 */
package com.fendavel.android.astroclock;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class NextSet extends Fragment {
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.nextset, container, false);
        // Views in Sun-to-Pluto order: textView27 shows the Sun (keyZ) and textView51 shows Pluto
        // (keyZ10). These ids are looked up in the nextset layout, and findViewById returns null
        // for one it lacks.
        final TextView newtext = (TextView) rootView.findViewById(R.id.textView27);
        final TextView newtext2 = (TextView) rootView.findViewById(R.id.textView28);
        final TextView newtext3 = (TextView) rootView.findViewById(R.id.textView37);
        final TextView newtext4 = (TextView) rootView.findViewById(R.id.textView40);
        final TextView newtext5 = (TextView) rootView.findViewById(R.id.textView41);
        final TextView newtext6 = (TextView) rootView.findViewById(R.id.textView44);
        final TextView newtext7 = (TextView) rootView.findViewById(R.id.textView45);
        final TextView newtext8 = (TextView) rootView.findViewById(R.id.textView48);
        final TextView newtext9 = (TextView) rootView.findViewById(R.id.textView49);
        final TextView newtext10 = (TextView) rootView.findViewById(R.id.textView51);
        // These literals must match the "keyZ" keys the adapter writes for position 1.
        final String keyZ = "keyZ";final String keyZ2 = "keyZ2";final String keyZ3 = "keyZ3";final String keyZ4 = "keyZ4";final String keyZ5 = "keyZ5";
        final String keyZ6 = "keyZ6";final String keyZ7 = "keyZ7";final String keyZ8 = "keyZ8";final String keyZ9 = "keyZ9";final String keyZ10 = "keyZ10";
        String value = getArguments().getString(keyZ);String value2 = getArguments().getString(keyZ2);String value3 = getArguments().getString(keyZ3);
        String value4 = getArguments().getString(keyZ4);String value5 = getArguments().getString(keyZ5);String value6 = getArguments().getString(keyZ6);
        String value7 = getArguments().getString(keyZ7);String value8 = getArguments().getString(keyZ8);String value9 = getArguments().getString(keyZ9);
        // Each string is already formatted by printDate, e.g. "19:08" or "--:--", so it is shown
        // unchanged.
        String value10 = getArguments().getString(keyZ10);newtext.setText(value);newtext2.setText(value2);newtext3.setText(value3);
        newtext4.setText(value4);newtext5.setText(value5);newtext6.setText(value6);newtext7.setText(value7);newtext8.setText(value8);
        newtext9.setText(value9);newtext10.setText(value10);
        // Inflated with attachToRoot false, so the fragment manager adds the view to container
        // itself.
        return rootView;
    }
}
