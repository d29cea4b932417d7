/*
 * Shows, in two swipeable tabs, the next rise and next set time of the Sun, the Moon and eight
 * planets for the device's position. onCreate saves the application context in a static field,
 * builds the pager and one action-bar tab per page, and keeps tab and page selection in step
 * through two listeners. The nested adapter's getItem reads that static context, takes a location
 * and the current local time, turns the time into a UT Julian day, asks Swiss Ephemeris for each
 * event through getTime, formats every result with printDate and hands the ten strings to the page
 * fragment in a Bundle. onStart and onStop open and close an app-indexing view around the visible
 * period.
 */
package com.fendavel.android.astroclock;

import android.app.ActionBar;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import swisseph.DblObj;
import swisseph.SweDate;
import swisseph.SwissEph;

public class MainActivity extends FragmentActivity implements ActionBar.TabListener {
    /**
     * context is static so the static nested adapter can reach it through getAppContext, and it
     * stays null until the first onCreate. client is built in onCreate, then connected by onStart
     * and disconnected by onStop.
     */
    private static Context context;private GoogleApiClient client; AppSectionsPagerAdapter mAppSectionsPagerAdapter;
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);MainActivity.context = getApplicationContext();setContentView(R.layout.activity_main);
        mAppSectionsPagerAdapter = new AppSectionsPagerAdapter(getSupportFragmentManager());
        final ActionBar actionBar = getActionBar();actionBar.setHomeButtonEnabled(false);
actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
        mViewPager = (ViewPager) findViewById(R.id.pager);mViewPager.setAdapter(mAppSectionsPagerAdapter);
        // Swiping to a page selects the matching tab, and onTabSelected does the reverse, so tab
        // and page stay on the same position.
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {@Override public void onPageSelected(int position) {actionBar.setSelectedNavigationItem(position);}});
        // One tab per page, titled by getPageTitle and added in page order, so a tab's position
        // equals its page's position. getCount returns 2, so two tabs are added.
        for (int i = 0; i < mAppSectionsPagerAdapter.getCount(); i++) {actionBar.addTab(actionBar.newTab().setText(mAppSectionsPagerAdapter.getPageTitle(i)).setTabListener(this));}
        // The client is only built here; connecting waits until onStart.
        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
    }
    /**
     * Gives the nested adapter, which holds no reference to the activity, the application context
     * saved by onCreate; returns null before that.
     */
    public static Context getAppContext() {
        return MainActivity.context;
    }
    /**
     * Turns a Julian day, already shifted to local time by the caller, into "H:MM" text. The
     * minute is rounded up, and a mark is appended when the date is not today. NaN, for no
     * event, gives "--:--".
     */
    static String printDate(double jd) {
        if (Double.isNaN(jd)) return "--:--";
        // Splits the fractional hour into parts, e.g. 14.2525 h gives hour 14, then 0.2525 × 60 =
        // 15.15 so min 15, then 0.15 × 60 = 9.0 s.
        SweDate sd = new SweDate(jd);double time = sd.getHour();int hour = (int)time;time = 60.0 * (time - hour);int min = (int)(time);double sec = 60.0 * (time - min);
        // Month and day are zero padded, the hour is space padded to two characters and seconds
        // use "%05.2f", e.g. "09.00". String.format uses the default locale, so the decimal point
        // may come out as a comma, which the seconds parsing below handles.
        String dateStringTemp = String.format("%4s-%02d-%02d %2d:%02d:%05.2f", sd.getYear(), sd.getMonth(), sd.getDay(), hour, min, sec);
        String[] partsTemp = dateStringTemp.split(" ");
        // For a two-digit hour partsTemp holds just the date and a time such as "14:15:09.00".
        String date = partsTemp[0];String time2 = partsTemp[1];
        String[] parts;
        // a single-digit hour is space padded, which leaves an empty part after splitting on one space
        if (time2.length() == 0){
        // Splitting on two spaces gives the date and, for hour 9, a time such as "9:15:09.00".
        parts = dateStringTemp.split("  ");
        date = parts[0];
        time2 = parts[1];}else{
             parts = dateStringTemp.split(" ");
             date = parts[0];
             time2 = parts[1];
             }
        // The formatted text is parsed back into numbers; year, month and day are the event's date
        // as SweDate gives it for the shifted Julian day.
        String[] dateSep = date.split("-");String[] timeSep = time2.split(":");int year = Integer.parseInt(dateSep[0]);int month = Integer.parseInt(dateSep[1]);int day = Integer.parseInt(dateSep[2]);
        int parsedHour = Integer.parseInt(timeSep[0]);int parsedMinute = Integer.parseInt(timeSep[1]);double parsedSeconds;
        // Seconds "09.50" give 9 + 50 / 100 = 9.5. If the locale wrote "09,50", splitting on the
        // dot leaves "09,50", parseInt throws NumberFormatException, and the catch splits on the
        // comma instead.
        try {String[] secondParts = timeSep[2].split("\\.");int wholeSeconds = Integer.parseInt(secondParts[0]);int hundredths = Integer.parseInt(secondParts[1]);parsedSeconds = wholeSeconds + hundredths / 100.0;
        } catch (NumberFormatException e) {String[] secondParts = timeSep[2].split(",");int wholeSeconds = Integer.parseInt(secondParts[0]);int hundredths = Integer.parseInt(secondParts[1]);parsedSeconds = wholeSeconds + hundredths / 100.0;}
        // Any seconds push the minute up, e.g. 10 min 9.5 s shows as 11. Only exactly zero seconds
        // keep 10. A minute pushed up to 60 carries into the hour, and hour 24 into the next day.
        final int roundedMinutes = (int) Math.ceil(parsedMinute + parsedSeconds / 60);final int minute = roundedMinutes % 60;
        parsedHour += roundedMinutes / 60;day += parsedHour / 24;parsedHour %= 24;
        // Result text has the hour unpadded and the minute in two digits, e.g. "9:05", plus the
        // mark when dayAmount is nonzero.
        String valueString;
        // Today's year, month and day come from the device clock in the default time zone, as
        // text.
        final SimpleDateFormat sdfYear = new SimpleDateFormat("yyyy");final SimpleDateFormat sdfMonth = new SimpleDateFormat("MM");final SimpleDateFormat sdfDay = new SimpleDateFormat("dd");
        final Date now = new Date();final String strYearNow = sdfYear.format(now);final String strMonthNow = sdfMonth.format(now);final String strDayNow = sdfDay.format(now);
        // Both calendars keep the current time of day from getInstance, so their difference is
        // whole days. Both sides give Calendar its 0-based month; a day past the month's end
        // rolls into the next month.
        final Calendar c_dateNow=Calendar.getInstance();final Calendar c_dateOfEvent=Calendar.getInstance();c_dateNow.set(Integer.parseInt(strYearNow),Integer.parseInt(strMonthNow) - 1,Integer.parseInt(strDayNow));
        c_dateOfEvent.set(year,month - 1,day);Date d_dateNow=c_dateNow.getTime();Date d_dateOfEvent=c_dateOfEvent.getTime();
        // Millisecond difference divided by 86,400,000 with long division, e.g. an event tomorrow
        // gives 1. Any nonzero value, negative ones included, selects the marked form.
        final long dayAmount = (d_dateOfEvent.getTime()-d_dateNow.getTime())/(24 * 3600 * 1000);
        // events on another day than today get a superscript +1 mark
        if(dayAmount!=0)
        valueString = "" + parsedHour + ":" + String.format("%02d",minute)+"\u207a\u00b9";else valueString = "" + parsedHour + ":" + String.format("%02d",minute);return valueString;
    }
    /**
     * Nothing to undo when a tab loses selection; the page only changes through onTabSelected.
     */
    @Override public void onTabUnselected(ActionBar.Tab tab, android.app.FragmentTransaction fragmentTransaction) {
    }
    /**
     * Runs when the user picks a tab and also when the page listener selects one; moves the pager
     * to that tab's position.
     */
    @Override public void onTabSelected(ActionBar.Tab tab, android.app.FragmentTransaction fragmentTransaction) {
        mViewPager.setCurrentItem(tab.getPosition());
    }
    /**
     * Picking the current tab again changes nothing.
     */
    @Override public void onTabReselected(ActionBar.Tab tab, android.app.FragmentTransaction fragmentTransaction) {
    }
    /**
     * The client is connected before the view action is started; onStop ends an action built with
     * the same title and URIs.
     */
    @Override public void onStart() {super.onStart();client.connect();Action viewAction = Action.newAction(Action.TYPE_VIEW,"Main Page",Uri.parse("http://host/path"),Uri.parse("android-app://com.fendavel.android.astroclock/http/host/path")
    );AppIndex.AppIndexApi.start(client, viewAction);}
    /**
     * The action is ended through the client before client.disconnect, so the end still has a
     * client to go through.
     */
    @Override public void onStop() {super.onStop();
        Action viewAction = Action.newAction(Action.TYPE_VIEW,"Main Page",Uri.parse("http://host/path"),Uri.parse("android-app://com.fendavel.android.astroclock/http/host/path")
        );AppIndex.AppIndexApi.end(client, viewAction);client.disconnect();
    }
    /**
     * Set in onCreate and read by onTabSelected.
     */
    ViewPager mViewPager;
/**
 * Static nested class, so it has no activity reference; it gets the context through getAppContext
 * and works out all event times anew whenever a fragment is requested.
 */
public static class AppSectionsPagerAdapter extends FragmentPagerAdapter {
    public AppSectionsPagerAdapter(FragmentManager fm) {super(fm);}
    /**
     * Builds the fragment for a pager position: location, current local time, UT Julian day, then
     * ten searches of one kind, rise or set, each formatted at once. Every call repeats the whole
     * computation.
     */
    @Override public Fragment getItem(int i) {
        final Context appContext = MainActivity.getAppContext();
        // The position is read once and stopUsingGPS is called straight after; only the two
        // doubles are kept.
        final GPSTracker gps = new GPSTracker(appContext);final double latitude = gps.getLatitude();final double longitude = gps.getLongitude();gps.stopUsingGPS();
        // Formats in the device's default time zone, so the numbers parsed below are local time.
        final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The formatted local time is parsed back into numbers, e.g. 14:30:36 becomes 14.51 hours
        // in localHours.
        final String dateNow = dateFormat.format(Calendar.getInstance().getTime());final String[] parts = dateNow.split(" ");
        final String date = parts[0];final  String time2 = parts[1];
        final String[] dateSep = date.split("-");
        final String[] timeSep = time2.split(":");
        final int year = Integer.parseInt(dateSep[0]);final int month = Integer.parseInt(dateSep[1]);final int day = Integer.parseInt(dateSep[2]);
        final int hour = Integer.parseInt(timeSep[0]);final int minute = Integer.parseInt(timeSep[1]);final int second = Integer.parseInt(timeSep[2]);
        double localHours = hour + minute / 60.0 + second / (60.0 * 60.0);
        // Offset from UT in milliseconds in force now, with daylight saving time only while it
        // applies. For a zone one hour ahead, in its summer time: 3,600,000 + 3,600,000 = 7,200,000.
        final int timeZoneOffset = TimeZone.getDefault().getOffset(Calendar.getInstance().getTimeInMillis());
        // The same offset in days and in hours, e.g. 7,200,000 ms gives 0.0833 days and 2.0 hours.
        // doffset is added back to each result so printDate shows local time.
        final double dtime = timeZoneOffset;final double doffset = dtime / (24 * 3600 * 1000);final double dtHours = dtime / (60 * 60 * 1000);
        // Local hours minus the offset give UT hours, e.g. 14.51 − 2.0 = 12.51. For local 1.0 with
        // a 2 h offset the value is −1.0, while year, month and day stay the local date.
        double utHours = localHours - dtHours;
        // geopos holds longitude, latitude and height in that order, with height 0.
        SwissEph sw = new SwissEph("./ephe");double[] geopos = new double[3];geopos[0] = longitude;geopos[1] = latitude;geopos[2] = 0;
        // serr0 is passed as the star-name argument of every search and serr as the error buffer.
        StringBuffer serr0 = new StringBuffer("");StringBuffer serr = new StringBuffer("Crap");
        SweDate jDate = new SweDate(year, month, day, utHours, true);
        // total is the UT Julian day from which every search starts; tret is the single holder
        // that all ten searches write into.
        jDate.makeValidDate();double total = jDate.getJulDay();DblObj tret = new DblObj();
        // Body numbers and the RISE and SET flags are passed straight to swe_rise_trans.
        int SUN = 0;int MOON = 1;int MERCURY = 2;int VENUS = 3;int MARS = 4;int JUPITER = 5;
        int SATURN = 6;int URANUS = 7;int NEPTUNE = 8;int PLUTO = 9;int RISE = 1;int SET = 2;
        DblObj tretSunRiseDate;DblObj tretMoonRiseDate;DblObj tretMercuryRiseDate;DblObj tretVenusRiseDate;
        DblObj tretMarsRiseDate;DblObj tretJupiterRiseDate;DblObj tretSaturnRiseDate;DblObj tretUranusRiseDate;
        DblObj tretNeptuneRiseDate;DblObj tretPlutoRiseDate;
        String tretSunRiseDateResult;String tretMoonRiseDateResult;String tretMercuryRiseDateResult;String tretVenusRiseDateResult;String tretMarsRiseDateResult;
        String tretJupiterRiseDateResult;String tretSaturnRiseDateResult;String tretUranusRiseDateResult;String tretNeptuneRiseDateResult;String tretPlutoRiseDateResult;
        DblObj tretSunSetDate;DblObj tretMoonSetDate;DblObj tretMercurySetDate;DblObj tretVenusSetDate;DblObj tretMarsSetDate;
        DblObj tretJupiterSetDate;DblObj tretSaturnSetDate;DblObj tretUranusSetDate;DblObj tretNeptuneSetDate;DblObj tretPlutoSetDate;
        String tretSunSetDateResult;String tretMoonSetDateResult;String tretMercurySetDateResult;String tretVenusSetDateResult;String tretMarsSetDateResult;
        String tretJupiterSetDateResult;String tretSaturnSetDateResult;String tretUranusSetDateResult;String tretNeptuneSetDateResult;String tretPlutoSetDateResult;
        // These literals must match the keys NextRise reads; the set page and the alarm page use
        // literal "keyZ" and "keyX" keys instead.
        Fragment fragment = null;final String key = "key";final String key2 = "key2";final String key3 = "key3";final String key4 = "key4";final String key5 = "key5";
        final String key6 = "key6";final String key7 = "key7";final String key8 = "key8";final String key9 = "key9";final String key10 = "key10";
        // Position 0 gives NextRise with rise times, 1 gives NextSet with set times and 2 gives
        // Alarms with rise times; any other position leaves fragment null.
        switch (i) {
            case 0:
            // getTime returns the shared tret, so each result is formatted before the next search
            // overwrites it. Adding doffset moves the UT Julian day to local time, e.g. +0.0833
            // for a 2 h offset; NaN stays NaN and prints as "--:--".
            tretSunRiseDate = getTime(sw, SUN, total, serr0, RISE, geopos, tret, serr);tretSunRiseDateResult = MainActivity.printDate(tretSunRiseDate.val + doffset);
            tretMoonRiseDate = getTime(sw, MOON, total, serr0, RISE, geopos, tret, serr);tretMoonRiseDateResult = MainActivity.printDate(tretMoonRiseDate.val + doffset);
            tretMercuryRiseDate = getTime(sw, MERCURY, total, serr0, RISE, geopos, tret, serr);tretMercuryRiseDateResult = MainActivity.printDate(tretMercuryRiseDate.val + doffset);
            tretVenusRiseDate = getTime(sw, VENUS, total, serr0, RISE, geopos, tret, serr);tretVenusRiseDateResult = MainActivity.printDate(tretVenusRiseDate.val + doffset);
            tretMarsRiseDate = getTime(sw, MARS, total, serr0, RISE, geopos, tret, serr);tretMarsRiseDateResult = MainActivity.printDate(tretMarsRiseDate.val + doffset);
            tretJupiterRiseDate = getTime(sw, JUPITER, total, serr0, RISE, geopos, tret, serr);tretJupiterRiseDateResult = MainActivity.printDate(tretJupiterRiseDate.val + doffset);
            tretSaturnRiseDate = getTime(sw, SATURN, total, serr0, RISE, geopos, tret, serr);tretSaturnRiseDateResult = MainActivity.printDate(tretSaturnRiseDate.val + doffset);
            tretUranusRiseDate = getTime(sw, URANUS, total, serr0, RISE, geopos, tret, serr);tretUranusRiseDateResult = MainActivity.printDate(tretUranusRiseDate.val + doffset);
            tretNeptuneRiseDate = getTime(sw, NEPTUNE, total, serr0, RISE, geopos, tret, serr);tretNeptuneRiseDateResult = MainActivity.printDate(tretNeptuneRiseDate.val + doffset);
            tretPlutoRiseDate = getTime(sw, PLUTO, total, serr0, RISE, geopos, tret, serr);tretPlutoRiseDateResult = MainActivity.printDate(tretPlutoRiseDate.val + doffset);
            // Keys run from the Sun (key) to Pluto (key10) in body-number order.
            fragment = new NextRise();Bundle args = new Bundle();
            args.putString(key,tretSunRiseDateResult);args.putString(key2,tretMoonRiseDateResult);args.putString(key3,tretMercuryRiseDateResult);
            args.putString(key4,tretVenusRiseDateResult);args.putString(key5,tretMarsRiseDateResult);args.putString(key6,tretJupiterRiseDateResult);
            args.putString(key7,tretSaturnRiseDateResult);args.putString(key8,tretUranusRiseDateResult);args.putString(key9,tretNeptuneRiseDateResult);
            args.putString(key10,tretPlutoRiseDateResult);fragment.setArguments(args);break;
            case 1:
            // Same pattern with SET; each string is taken before tret is reused.
            tretSunSetDate = getTime(sw, SUN, total, serr0, SET, geopos, tret, serr);tretSunSetDateResult = MainActivity.printDate(tretSunSetDate.val + doffset);
            tretMoonSetDate = getTime(sw, MOON, total, serr0, SET, geopos, tret, serr);tretMoonSetDateResult = MainActivity.printDate(tretMoonSetDate.val + doffset);
            tretMercurySetDate = getTime(sw, MERCURY, total, serr0, SET, geopos, tret, serr);tretMercurySetDateResult = MainActivity.printDate(tretMercurySetDate.val + doffset);
            tretVenusSetDate = getTime(sw, VENUS, total, serr0, SET, geopos, tret, serr);tretVenusSetDateResult = MainActivity.printDate(tretVenusSetDate.val + doffset);
            tretMarsSetDate = getTime(sw, MARS, total, serr0, SET, geopos, tret, serr);tretMarsSetDateResult = MainActivity.printDate(tretMarsSetDate.val + doffset);
            tretJupiterSetDate = getTime(sw, JUPITER, total, serr0, SET, geopos, tret, serr);tretJupiterSetDateResult = MainActivity.printDate(tretJupiterSetDate.val + doffset);
            tretSaturnSetDate = getTime(sw, SATURN, total, serr0, SET, geopos, tret, serr);tretSaturnSetDateResult = MainActivity.printDate(tretSaturnSetDate.val + doffset);
            tretUranusSetDate = getTime(sw, URANUS, total, serr0, SET, geopos, tret, serr);tretUranusSetDateResult = MainActivity.printDate(tretUranusSetDate.val + doffset);
            tretNeptuneSetDate = getTime(sw, NEPTUNE, total, serr0, SET, geopos, tret, serr);tretNeptuneSetDateResult = MainActivity.printDate(tretNeptuneSetDate.val + doffset);
            tretPlutoSetDate = getTime(sw, PLUTO, total, serr0, SET, geopos, tret, serr);tretPlutoSetDateResult = MainActivity.printDate(tretPlutoSetDate.val + doffset);
            // NextSet reads the "keyZ" keys, Sun to Pluto.
            fragment = new NextSet();Bundle args2 = new Bundle();
            args2.putString("keyZ",tretSunSetDateResult);args2.putString("keyZ2",tretMoonSetDateResult);args2.putString("keyZ3",tretMercurySetDateResult);
            args2.putString("keyZ4",tretVenusSetDateResult);args2.putString("keyZ5",tretMarsSetDateResult);args2.putString("keyZ6",tretJupiterSetDateResult);
            args2.putString("keyZ7",tretSaturnSetDateResult);args2.putString("keyZ8",tretUranusSetDateResult);args2.putString("keyZ9",tretNeptuneSetDateResult);
            args2.putString("keyZ10",tretPlutoSetDateResult);fragment.setArguments(args2);break;
            case 2:
            // Same rise searches as position 0.
            tretSunRiseDate = getTime(sw, SUN, total, serr0, RISE, geopos, tret, serr);tretSunRiseDateResult = MainActivity.printDate(tretSunRiseDate.val + doffset);
            tretMoonRiseDate = getTime(sw, MOON, total, serr0, RISE, geopos, tret, serr);tretMoonRiseDateResult = MainActivity.printDate(tretMoonRiseDate.val + doffset);
            tretMercuryRiseDate = getTime(sw, MERCURY, total, serr0, RISE, geopos, tret, serr);tretMercuryRiseDateResult = MainActivity.printDate(tretMercuryRiseDate.val + doffset);
            tretVenusRiseDate = getTime(sw, VENUS, total, serr0, RISE, geopos, tret, serr);tretVenusRiseDateResult = MainActivity.printDate(tretVenusRiseDate.val + doffset);
            tretMarsRiseDate = getTime(sw, MARS, total, serr0, RISE, geopos, tret, serr);tretMarsRiseDateResult = MainActivity.printDate(tretMarsRiseDate.val + doffset);
            tretJupiterRiseDate = getTime(sw, JUPITER, total, serr0, RISE, geopos, tret, serr);tretJupiterRiseDateResult = MainActivity.printDate(tretJupiterRiseDate.val + doffset);
            tretSaturnRiseDate = getTime(sw, SATURN, total, serr0, RISE, geopos, tret, serr);tretSaturnRiseDateResult = MainActivity.printDate(tretSaturnRiseDate.val + doffset);
            tretUranusRiseDate = getTime(sw, URANUS, total, serr0, RISE, geopos, tret, serr);tretUranusRiseDateResult = MainActivity.printDate(tretUranusRiseDate.val + doffset);
            tretNeptuneRiseDate = getTime(sw, NEPTUNE, total, serr0, RISE, geopos, tret, serr);tretNeptuneRiseDateResult = MainActivity.printDate(tretNeptuneRiseDate.val + doffset);
            tretPlutoRiseDate = getTime(sw, PLUTO, total, serr0, RISE, geopos, tret, serr);tretPlutoRiseDateResult = MainActivity.printDate(tretPlutoRiseDate.val + doffset);
            // Alarms gets the same rise strings under "keyX" keys, Sun to Pluto.
            fragment = new Alarms();Bundle args3 = new Bundle();
            args3.putString("keyX",tretSunRiseDateResult);args3.putString("keyX2",tretMoonRiseDateResult);
            args3.putString("keyX3",tretMercuryRiseDateResult);args3.putString("keyX4",tretVenusRiseDateResult);
            args3.putString("keyX5",tretMarsRiseDateResult);args3.putString("keyX6",tretJupiterRiseDateResult);
            args3.putString("keyX7",tretSaturnRiseDateResult);args3.putString("keyX8",tretUranusRiseDateResult);
            args3.putString("keyX9",tretNeptuneRiseDateResult);args3.putString("keyX10",tretPlutoRiseDateResult);
            fragment.setArguments(args3);break;
        }
        // Null for positions outside 0 to 2.
        return fragment;}
    /**
     * Fills tret with the next rise or set of the body after date and returns that same object.
     * When the search fails, e.g. for a body that never rises or sets there, tret holds NaN.
     * The 0 and 20 are the atmospheric pressure and temperature arguments.
     */
    public DblObj getTime(SwissEph sw, int planet, double date,StringBuffer starName, int riseOrSet, double[] geopos,DblObj tret, StringBuffer serr) {
        // Only a negative return code counts as failure; otherwise tret keeps the time
        // swe_rise_trans found.
        if (sw.swe_rise_trans(date,planet,starName,4,riseOrSet,geopos,0, 20, tret, serr) < 0) tret.val = Double.NaN;
        return tret;
    }
    /**
     * Both the pager and the tab loop in onCreate use this count, so positions 0 and 1 are shown.
     */
    @Override public int getCount() {
        return 2;
    }
    /**
     * Tab title for each position; null for any other.
     */
    @Override public CharSequence getPageTitle(int i) {
        switch (i) {
            case 0: return "Next Rise Time";
            case 1: return "Next Set Time";
            case 2: return "Next Rise Alarms";
        }
        return null;
    }
}}
