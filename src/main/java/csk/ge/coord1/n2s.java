/*
 * Formats a double in at most six characters, zeroing values within 1e-9.
 */
package csk.ge.coord1;

/**
 * n2s.java
 */

public class n2s {
	public final static String toString(double d) {
		if (Math.abs(d) < .000000001) d = 0;
		String ret = String.valueOf(d);
		return ret.substring(0, Math.min(ret.length(), 6));
	}
}
