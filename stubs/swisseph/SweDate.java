/*
 * Stand-in for the Swiss Ephemeris for Java's SweDate, which no package registry serves: the
 * members AstroClock calls, converting between Gregorian calendar dates in UT and Julian days
 * through novaforjava's JulianDay. The calendar flag is not read: all dates are Gregorian.
 */
package swisseph;

import net.sourceforge.novaforjava.JulianDay;
import net.sourceforge.novaforjava.api.LnDate;

public class SweDate {
    private final LnDate date = new LnDate();
    private double jd;

    public SweDate(double jd) {
        this.jd = jd;
        makeValidDate();
    }

    /** The hour may lie outside 0 to 24; it then counts from midnight of the given day. */
    public SweDate(int year, int month, int day, double hour, boolean gregorian) {
        date.years = year;
        date.months = month;
        date.days = day;
        jd = JulianDay.ln_get_julian_day(date) + hour / 24.0;
    }

    /** Sets the calendar fields from the Julian day, carrying an hour outside 0 to 24 into the date. */
    public boolean makeValidDate() {
        JulianDay.ln_get_date(jd, date);
        return true;
    }

    public double getJulDay() {
        return jd;
    }

    public int getYear() {
        return date.years;
    }

    public int getMonth() {
        return date.months;
    }

    public int getDay() {
        return date.days;
    }

    public double getHour() {
        return date.hours + date.minutes / 60.0 + date.seconds / 3600.0;
    }
}
