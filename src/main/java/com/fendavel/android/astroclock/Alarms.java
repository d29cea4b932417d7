package com.fendavel.android.astroclock;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Shows the ten rise times that the pager adapter passes under "keyX" (Sun) through "keyX10"
 * (Pluto), in the views of the rise page.
 */
public class Alarms extends Fragment {
    /** The rise page's views, Sun to Pluto. */
    static final int[] TEXT_VIEWS = {R.id.textView27, R.id.textView28, R.id.textView37, R.id.textView40, R.id.textView41,
            R.id.textView44, R.id.textView45, R.id.textView48, R.id.textView49, R.id.textView51};
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.nextrise, container, false);
        for (int i = 0; i < TEXT_VIEWS.length; i++) {
            ((TextView) rootView.findViewById(TEXT_VIEWS[i])).setText(getArguments().getString(i == 0 ? "keyX" : "keyX" + (i + 1)));
        }
        return rootView;
    }
}
