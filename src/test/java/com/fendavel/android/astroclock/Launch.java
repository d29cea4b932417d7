/*
 * The fix goes to the location manager before the activity is set up, so it is already the last
 * known location when the activity starts. The main looper is then run until it is idle, and only
 * after that are the tab titles and page texts read. Each printed line is one tab title followed
 * by the ten texts of the pager child at the same index.
 */
package com.fendavel.android.astroclock;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app with Robolectric as its host: the device's GPS gives the fix from -Dlatitude and
 * -Dlongitude, and the tab titles and each page's texts are printed. Run it with -Dtest=Launch.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test public void launch() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        // Without the property, the coordinate is 0.
        fix.setLatitude(Double.parseDouble(System.getProperty("latitude", "0")));
        fix.setLongitude(Double.parseDouble(System.getProperty("longitude", "0")));
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Runs the work posted during setup so that the pages are filled before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        ActionBar actionBar = activity.getActionBar();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        for (int i = 0; i < actionBar.getTabCount(); i++) {
            StringBuilder line = new StringBuilder(actionBar.getTabAt(i).getText());
            // A missing child leaves the line as the bare title, because the loop checks for null.
            // Each page is read through the rise page's ten view ids, as the tests do for both
            // pages.
            View page = pager.getChildAt(i);
            for (int k = 0; page != null && k < Alarms.TEXT_VIEWS.length; k++) {
                // The first text follows a colon and each later text follows a space, giving
                // "title: t1 t2 ...".
                line.append(k == 0 ? ": " : " ").append(((TextView) page.findViewById(Alarms.TEXT_VIEWS[k])).getText());
            }
            System.out.println(line);
        }
    }
}
