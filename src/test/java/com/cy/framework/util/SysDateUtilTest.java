/*
 * Checks SysDateUtil on yyyy-MM-dd strings and on Dates: month, quarter, half-year and year
 * bounds, shifting by a Calendar field, whole-day differences, comparisons and the year list.
 */
package com.cy.framework.util;

import static org.junit.Assert.*;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.junit.Test;

public class SysDateUtilTest {

	@Test
	public void monthEndsAndShiftedDates() throws Exception {
		// A leap February ends on the 29th, and adding a month to the 31st clamps to the shorter
		// month's last day.
		assertEquals("2024-02-29", SysDateUtil.getLastDayOfMonth("2024-02-10"));
		assertEquals("2023-12-01", SysDateUtil.getFirstDayNextMonth("2023-11-30"));
		assertEquals("2024-02-29", SysDateUtil.getIntervalDate("2024-01-31", Calendar.MONTH, 1));
		// A bare day parses to midnight.
		assertEquals("2024-03-01 00:00", SysDateUtil.format(SysDateUtil.getTimestampTime("2024-03-01"),
				"yyyy-MM-dd HH:mm"));
	}

	@Test
	public void quarterHalfYearAndYearBounds() throws Exception {
		assertEquals("2024-10-01", SysDateUtil.getFirstOfQuarter("2024-11-15"));
		assertEquals("2024-12-31", SysDateUtil.getLastOfQuarter("2024-11-15"));
		// Quarter ends follow each month's length, so the second quarter ends on the 30th.
		assertEquals("2024-06-30", SysDateUtil.getLastOfQuarter("2024-05-02"));
		Date august = SysDateUtil.parse("2024-08-10");
		assertEquals("2024-07-01", SysDateUtil.getFirstOfQuarter(august));
		assertEquals("2024-09-30", SysDateUtil.getLastOfQuarter(august));
		assertEquals("2024-07-01", SysDateUtil.getFirstOfHalfYear(august));
		assertEquals("2024-12-31", SysDateUtil.getLastOfHalfYear(august));
		assertEquals("2024-01-01", SysDateUtil.getFirstOfYear(august));
		assertEquals("2024-12-31", SysDateUtil.getLastOfYear(august));
	}

	@Test
	public void differencesComparisonsAndYearList() throws Exception {
		// dateDiff counts from the first date to the second and is negative when the second is
		// earlier; across a leap February, the 27th and the next month's 1st are three days apart.
		assertEquals(3, SysDateUtil.dateDiff("2024-02-27", "2024-03-01"));
		assertEquals(-3, SysDateUtil.dateDiff("2024-03-01", "2024-02-27"));
		assertTrue(SysDateUtil.dateCompare("2024-01-01", "2024-01-02"));
		// dateCompare is strict and is true only when the first date is earlier, so equal dates
		// give false, while dateCompareMethod gives true for the same Date.
		assertFalse(SysDateUtil.dateCompare("2024-01-01", "2024-01-01"));
		Date day = SysDateUtil.parse("2024-01-01");
		assertTrue(SysDateUtil.dateCompareMethod(day, day));
		String[] years = SysDateUtil.getYearList(2024);
		// Ten years in descending order, from the given year plus 5 down to the given year minus
		// 4.
		assertEquals("2029", years[0]);
		assertEquals("2020", years[9]);
	}

	@Test
	public void differenceCountsWholeDaysAcrossDaylightSaving() throws Exception {
		// Under New York time, the day the clocks move forward has 23 hours, so dividing 47 hours
		// of milliseconds by 24 would give 1. The expected 2 shows that calendar days are counted.
		// The default zone is JVM-wide, so finally restores it.
		TimeZone zone = TimeZone.getDefault();
		TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
		try {
			assertEquals(2, SysDateUtil.dateDiff("2024-03-09", "2024-03-11"));
		} finally {
			TimeZone.setDefault(zone);
		}
	}

	@Test(expected = Exception.class)
	public void unparsableDateThrows() throws Exception {
		// A string that does not parse makes the shift throw instead of returning a value.
		SysDateUtil.getIntervalDate("not a date", Calendar.DAY_OF_MONTH, 1);
	}
}
