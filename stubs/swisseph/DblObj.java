/*
 * Stand-in for the Swiss Ephemeris for Java's DblObj, which no package registry serves: a
 * double passed by reference, with only the member AstroClock uses.
 */
package swisseph;

public class DblObj {
    public double val;
}
