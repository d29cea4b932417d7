/*
 * Robolectric tests of the activity: its two tabs and their link to the pager, the times on the
 * rise, set and unlisted pages for chosen places and zones, GPSTracker, the view action's start
 * and end, and printDate's formatting. A test first simulates a fix with fix, then builds the
 * activity with start, then reads a page by fragment type. Tests that change the default zone or
 * locale rely on restore to undo the change after each test.
 */
package com.fendavel.android.astroclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.google.android.gms.appindexing.Action;
import com.google.android.gms.common.api.GoogleApiClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import swisseph.DblObj;
import swisseph.SweDate;
import swisseph.SwissEph;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * This is the mark printDate appends to a time on a later day; minutes strips it before
     * parsing.
     */
    private static final String NEXT_DAY = "\u207a\u00b9";
    /**
     * These are captured when the class is first loaded, before any test changes the defaults.
     */
    private static final TimeZone ZONE = TimeZone.getDefault();
    private static final Locale LOCALE = Locale.getDefault();
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * This is the same location manager the app reads, so simulated fixes reach GPSTracker.
     */
    private final LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);

    @After public void restore() {
        TimeZone.setDefault(ZONE);
        Locale.setDefault(LOCALE);
    }

    private void fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // Stamping the fix with the current time makes it newer than earlier simulated fixes, so
        // GPSTracker picks it over them.
        location.setTime(new Date().getTime());
        shadowOf(locationManager).simulateLocation(location);
    }

    private static MainActivity start() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * The fragment's view must already exist, or getView returns null.
     */
    private static List<String> texts(Fragment page) {
        List<String> texts = new ArrayList<>();
        for (int id : Alarms.TEXT_VIEWS) texts.add(((TextView) page.getView().findViewById(id)).getText().toString());
        return texts;
    }

    private static List<String> page(MainActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return texts(fragment);
        }
        // A missing page fails the test with the type's name.
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /**
     * For example, "7:11" gives 431 and "0:00" with the mark gives 0. The next-day mark is ignored
     * rather than adding a day.
     */
    private static int minutes(String time) {
        String[] parts = time.replace(NEXT_DAY, "").split(":");
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }

    /** Ten "H:MM" times, the Sun's (first) within the given local minutes of the day. */
    private static void assertTimes(List<String> times, int from, int to) {
        assertEquals(10, times.size());
        // Hours have no leading zero, so "7:05" passes and "07:05" fails. Minutes take two digits,
        // and the next-day mark may follow.
        for (String time : times) assertTrue(time, time.matches("([1-9]|1\\d|2[0-3]|0):[0-5]\\d(" + NEXT_DAY + ")?"));
        int sun = minutes(times.get(0));
        // Only the Sun's time is range-checked, and both bounds are inclusive.
        assertTrue(times.get(0), sun >= from && sun <= to);
    }

    @Test public void startsWithTwoTabsOverThePager() {
        ActionBar actionBar = start().getActionBar();
        assertEquals(ActionBar.NAVIGATION_MODE_TABS, actionBar.getNavigationMode());
        assertEquals(2, actionBar.getTabCount());
        assertEquals("Next Rise Time", actionBar.getTabAt(0).getText());
        assertEquals("Next Set Time", actionBar.getTabAt(1).getText());
    }

    @Test public void tabsAndPagesMoveTogether() {
        MainActivity activity = start();
        ActionBar actionBar = activity.getActionBar();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        // Selecting a tab must move the pager, and moving the pager must select the tab.
        actionBar.selectTab(actionBar.getTabAt(1));
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0);
        assertEquals(0, actionBar.getSelectedNavigationIndex());
    }

    @Test public void risePageShowsTenRiseTimes() {
        TimeZone.setDefault(TimeZone.getTimeZone("Australia/Sydney"));
        fix(-33.87, 151.21);
        // The window runs from 300 to 450 minutes of Sydney local time.
        assertTimes(page(start(), NextRise.class), 5 * 60, 7 * 60 + 30);
    }

    @Test public void setPageShowsTenSetTimes() {
        TimeZone.setDefault(TimeZone.getTimeZone("Australia/Sydney"));
        fix(-33.87, 151.21);
        // The window runs from 990 to 1230 minutes.
        assertTimes(page(start(), NextSet.class), 16 * 60 + 30, 20 * 60 + 30);
    }

    @Test public void alarmsPageIsBuiltAtPositionTwoWithoutATab() {
        MainActivity activity = start();
        // getItem builds the unlisted page at position 2 even though getCount is 2. Adding it to
        // the content view gives it a view, and executePendingTransactions runs the commit at
        // once.
        Fragment alarms = activity.mAppSectionsPagerAdapter.getItem(2);
        assertTrue(alarms instanceof Alarms);
        assertEquals(2, activity.mAppSectionsPagerAdapter.getCount());
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, alarms).commit();
        activity.getSupportFragmentManager().executePendingTransactions();
        List<String> times = texts(alarms);
        assertTimes(times, 0, 24 * 60);
        // The tenth view shows the "keyX10" argument unchanged.
        assertEquals(alarms.getArguments().getString("keyX10"), times.get(9));
    }

    @Test public void theDeviceFixSetsTheTimes() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        fix(-33.87, 151.21);
        // In UTC the Sydney sunrise falls in the evening, between 1080 and 1290 minutes. A fresh
        // activity is started after each fix so that it reads the newer one.
        assertTimes(page(start(), NextRise.class), 18 * 60, 21 * 60 + 30);
        fix(51.51, -0.13);
        assertTimes(page(start(), NextRise.class), 3 * 60 + 30, 8 * 60 + 30);
    }

    @Test public void gpsTrackerGivesZeroWithoutAFixAndStopsItsUpdates() {
        // No fix has been simulated yet, so both coordinates are 0.
        GPSTracker none = new GPSTracker(app);
        assertEquals(0, none.getLatitude(), 0);
        assertEquals(0, none.getLongitude(), 0);
        // Stopping this tracker first keeps its listener from counting against the empty check at
        // the end.
        none.stopUsingGPS();
        fix(48.21, 16.37);
        GPSTracker gps = new GPSTracker(app);
        assertEquals(48.21, gps.getLatitude(), 0);
        assertEquals(16.37, gps.getLongitude(), 0);
        assertFalse(shadowOf(locationManager).getLocationUpdateListeners().isEmpty());
        gps.stopUsingGPS();
        assertTrue(shadowOf(locationManager).getLocationUpdateListeners().isEmpty());
    }

    @Test public void viewActionRunsFromStartToStop() {
        // setup runs the lifecycle through resume. The client is then read by reflection, and it
        // should be connected with the view action started. The expected action compares equal
        // because Action is a record.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        GoogleApiClient client = ReflectionHelpers.getField(controller.get(), "client");
        assertTrue(client.isConnected());
        assertEquals(Action.newAction(Action.TYPE_VIEW, "Main Page", Uri.parse("http://host/path"),
                Uri.parse("android-app://com.fendavel.android.astroclock/http/host/path")), client.getStartedAction());
        controller.pause().stop();
        assertFalse(client.isConnected());
        // end clears the action only when it matches the one started, so null shows that the
        // matching action was ended.
        assertNull(client.getStartedAction());
    }

    /** The Julian day of today's local date at the given hour, as the adapter hands it to printDate. */
    private static double today(double hour) {
        Calendar now = Calendar.getInstance();
        // Calendar.getInstance uses the default zone. An hour beyond 24 counts on from midnight,
        // so 36.5 is 12:30 on the next day.
        return new SweDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH), hour, true).getJulDay();
    }

    @Test public void printDateRoundsTheMinuteUpAndMarksOtherDays() {
        // An hour of 7:10:09.5 prints as 7:11, so any leftover seconds round the minute up. At
        // 23:59:30 the rounding carries into the next day and adds the mark.
        assertEquals("7:11", MainActivity.printDate(today(7 + 10 / 60.0 + 9.5 / 3600)));
        assertEquals("15:00", MainActivity.printDate(today(14 + 59 / 60.0 + 40 / 3600.0)));
        assertEquals("0:00" + NEXT_DAY, MainActivity.printDate(today(23 + 59 / 60.0 + 30 / 3600.0)));
        assertEquals("12:30" + NEXT_DAY, MainActivity.printDate(today(24 + 12.5)));
        Locale.setDefault(Locale.GERMANY);
        // The German default locale leaves the text unchanged.
        assertEquals("7:11", MainActivity.printDate(today(7 + 10 / 60.0 + 9.5 / 3600)));
    }

    @Test public void timesUseTheOffsetInForceNow() {
        double[][] places = {{48.21, 16.37}, {-33.87, 151.21}};
        String[] zones = {"Europe/Vienna", "Australia/Sydney"};
        for (int i = 0; i < zones.length; i++) {
            TimeZone zone = TimeZone.getTimeZone(zones[i]);
            TimeZone.setDefault(zone);
            fix(places[i][0], places[i][1]);
            String sunRise = page(start(), NextRise.class).get(0);
            long now = new Date().getTime();
            DblObj rise = new DblObj();
            // The Julian day of now is its milliseconds over a day plus 2440587.5, the Julian day
            // of the Unix epoch. The call asks for body 0's rise (rsmi 1) with longitude placed
            // before latitude.
            new SwissEph("").swe_rise_trans(now / 86400000.0 + 2440587.5, 0, new StringBuffer(), 4, 1,
                    new double[] {places[i][1], places[i][0], 0}, 0, 20, rise, new StringBuffer());
            // The zone's offset in force now, DST included, is added in days before printing. For
            // example, two hours is 7200000 ms, which is about 0.0833 days. The message names the
            // zone whose check failed.
            assertEquals(zones[i], MainActivity.printDate(rise.val + zone.getOffset(now) / 86400000.0), sunRise);
        }
    }
}
