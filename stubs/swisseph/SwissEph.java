/*
 * Stand-in for the Swiss Ephemeris for Java's SwissEph, which no package registry serves: only
 * swe_rise_trans, for the Sun, the Moon and the planets to Pluto. The search hands on to
 * novaforjava's RiseSet with its own positions, so no ephemeris files are read.
 */
package swisseph;

import net.sourceforge.novaforjava.RiseSet;
import net.sourceforge.novaforjava.api.LnLnlatPosn;
import net.sourceforge.novaforjava.api.LnRstTime;
import net.sourceforge.novaforjava.solarsystem.Jupiter;
import net.sourceforge.novaforjava.solarsystem.Lunar;
import net.sourceforge.novaforjava.solarsystem.Mars;
import net.sourceforge.novaforjava.solarsystem.Mercury;
import net.sourceforge.novaforjava.solarsystem.Neptune;
import net.sourceforge.novaforjava.solarsystem.Pluto;
import net.sourceforge.novaforjava.solarsystem.Saturn;
import net.sourceforge.novaforjava.solarsystem.Solar;
import net.sourceforge.novaforjava.solarsystem.Uranus;
import net.sourceforge.novaforjava.solarsystem.Venus;
import net.sourceforge.novaforjava.util.IGetEquBodyCoords;

public class SwissEph {
    private static final IGetEquBodyCoords[] BODIES = {
        Solar::ln_get_solar_equ_coords, Lunar::ln_get_lunar_equ_coords,
        Mercury::ln_get_mercury_equ_coords, Venus::ln_get_venus_equ_coords,
        Mars::ln_get_mars_equ_coords, Jupiter::ln_get_jupiter_equ_coords,
        Saturn::ln_get_saturn_equ_coords, Uranus::ln_get_uranus_equ_coords,
        Neptune::ln_get_neptune_equ_coords, Pluto::ln_get_pluto_equ_coords};

    /** No ephemeris files are read, so the path is not used. */
    public SwissEph(String ephePath) {
    }

    /**
     * Puts in tret the Julian day (UT) of the body's first rise (rsmi 1) or set (rsmi 2) after
     * tjd_ut, seen from geopos (east longitude, latitude, altitude). Returns 0, or -2 when none
     * comes within 400 days. RiseSet answers for the day that starts at the time it is given, and
     * for the Moon its answer can be minutes off, or the event before that time; the search is
     * started again, later each time, until the answer lies after tjd_ut and within half a day.
     */
    public int swe_rise_trans(double tjd_ut, int ipl, StringBuffer starname, int epheflag, int rsmi,
            double[] geopos, double atpress, double attemp, DblObj tret, StringBuffer serr) {
        LnLnlatPosn observer = new LnLnlatPosn();
        observer.lng = geopos[0];
        observer.lat = geopos[1];
        double horizon = ipl == 0 ? Solar.LN_SOLAR_STANDART_HORIZON
                : ipl == 1 ? Lunar.LN_LUNAR_STANDART_HORIZON : RiseSet.LN_STAR_STANDART_HORIZON.doubleValue();
        LnRstTime rst = new LnRstTime();
        double start = tjd_ut;
        while (start < tjd_ut + 400) {
            if (RiseSet.ln_get_body_rst_horizon(start, observer, BODIES[ipl], horizon, rst) != 0) {
                start += 1; // above or below the horizon all that day
                continue;
            }
            double event = rsmi == 1 ? rst.rise : rst.set;
            if (event < tjd_ut || event - start > 0.5) {
                start = Math.max(start + 1 / 24.0, event - 0.5);
            } else {
                tret.val = event;
                return 0;
            }
        }
        return -2;
    }
}
