/*
 * Shows the ten rise times that the adapter's getItem placed in this fragment's arguments for
 * pager position 0. onCreateView inflates the nextrise layout, reads the strings stored under
 * "key" to "key10" and writes each into a fixed TextView. The arguments must already be set by the
 * time the view is created.
 */
package com.fendavel.android.astroclock;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class NextRise extends Fragment {
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.nextrise, container, false);
        // Views in Sun-to-Pluto order: textView27 shows the Sun (key) and textView51 shows Pluto
        // (key10). Each id must exist in the nextrise layout, or findViewById returns null.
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
        // These literals must match the keys the adapter writes for position 0.
        final String key = "key";final String key2 = "key2";final String key3 = "key3";final String key4 = "key4";final String key5 = "key5";
        final String key6 = "key6";final String key7 = "key7";final String key8 = "key8";final String key9 = "key9";final String key10 = "key10";
        String value = getArguments().getString(key);String value2 = getArguments().getString(key2);String value3 = getArguments().getString(key3);
        String value4 = getArguments().getString(key4);String value5 = getArguments().getString(key5);String value6 = getArguments().getString(key6);
        String value7 = getArguments().getString(key7);String value8 = getArguments().getString(key8);String value9 = getArguments().getString(key9);
        // Each string is already formatted by printDate, e.g. "6:42" or "--:--", so it is shown
        // unchanged.
        String value10 = getArguments().getString(key10);newtext.setText(value);newtext2.setText(value2);newtext3.setText(value3);
        newtext4.setText(value4);newtext5.setText(value5);newtext6.setText(value6);newtext7.setText(value7);newtext8.setText(value8);
        newtext9.setText(value9);newtext10.setText(value10);
        // Inflated with attachToRoot false, so the fragment manager adds the view to container
        // itself.
        return rootView;
    }
}
