package unnamed;

/**
 * Holds the sunrise and sunset computed by the last computeSunTimes call.
 */
public final class SunTimeCalculator {
	public static SunTimeCalculator cachedInstance;

	public boolean isPolar;
	public long sunriseMillis;
	public long sunsetMillis;

	/**
	 Computes sunrise and sunset for the given date/time and location.
	 @param timestamp date/time as epoch milliseconds
	 @param latitude latitude of location
	 @param longitude longitude of location
	 */
	public final void computeSunTimes(long timestamp, double latitude, double longitude) {
		/* 这仅设置对象的字段，而不返回一个值 */

		/* days since 2000-01-01T12:00:00Z */
		float julianDate = (timestamp - 946728000000L) / 8.64E07F;

		// Angles are in radians from here on.
		float meanSolarAnomaly = 0.01720197F * julianDate + 6.24006F;
		double anomaly = meanSolarAnomaly;
		double trueAnomaly = Math.sin(anomaly) * 0.03341960161924362 + anomaly;
		trueAnomaly = Math.sin(2.0F * meanSolarAnomaly) * 0.00034906598739326 + trueAnomaly;
		double ecliptic = Math.sin(meanSolarAnomaly * 3.0F) * 5.236000106378924E-6 + trueAnomaly + 1.796593063 + Math.PI;

		// The offset is in days. For example, longitude 90 gives -0.25.
		double longitudeOffset = -longitude / 360.0;
		// Rounding picks the whole day count closest to local solar noon. With the 2000 epoch, one
		// day after it gives julianDate 1.0.
		double solarNoon = Math.round(julianDate - 0.0009F - longitudeOffset) + 0.0009F + longitudeOffset;
		solarNoon = Math.sin(anomaly) * 0.0053 + solarNoon;
		solarNoon = Math.sin(2.0 * ecliptic) * -0.0069 + solarNoon;

		/* 0.4092797 rad is the obliquity of the ecliptic */
		double solarDec = Math.asin(Math.sin(0.4092797040939331) * Math.sin(ecliptic));
		// Degrees to radians, about pi/180.
		double latitudeRad = 0.01745329238474369 * latitude;
		/* -0.1047198 rad: the sun 6 degrees below the horizon */
		double hourAngleCos = (Math.sin(-0.10471975803375244) - Math.sin(solarDec) * Math.sin(latitudeRad)) / (Math.cos(solarDec) * Math.cos(latitudeRad));
		// The sun never rises to the threshold, so isPolar is true and both times are -1.
		if (hourAngleCos >= 1) {
			isPolar = true;
			sunsetMillis = -1L;
			sunriseMillis = -1L;
		} else if (hourAngleCos <= -1) {
			isPolar = false;
			sunsetMillis = -1L;
			sunriseMillis = -1L;
		} else {
			/* normalize angle to [0..1] */
			float hourAngle = (float) (Math.acos(hourAngleCos) / 6.283185307179586);
			sunsetMillis = Math.round((solarNoon + hourAngle) * 8.64E07) + 946728000000L;
			sunriseMillis = Math.round((solarNoon - hourAngle) * 8.64E07) + 946728000000L;
			// isPolar is true when the timestamp falls outside the sunrise-to-sunset interval.
			isPolar = sunriseMillis >= timestamp || sunsetMillis <= timestamp;
		}
	}
}
