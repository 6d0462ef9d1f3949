/*
 * Checks SysSqlInUtil's SQL IN lists: single quotes inside values are doubled, duplicates are
 * dropped, and an empty input gives ('') rather than an empty list. When a column name is given,
 * lists over 500 values are split into IN groups joined by OR.
 */
package com.cy.framework.util;

import static org.junit.Assert.*;

import org.junit.Test;

public class SysSqlInUtilTest {

	@Test
	public void fragmentEscapesQuotesAndDropsDuplicates() {
		assertEquals("('a','O''Neil')", SysSqlInUtil.getParameterArray(new String[] { "a", "O'Neil" }));
		assertEquals("('b')", SysSqlInUtil.getParameterArray("b,b", ","));
		assertEquals("('')", SysSqlInUtil.getParameterArray(new String[0]));
	}

	@Test
	public void longListsSplitIntoGroupsOf500JoinedByOr() {
		String[] values = new String[1001];
		for (int i = 0; i < values.length; i++) {
			values[i] = "v" + i;
		}
		// 1001 values give groups of 500, 500 and 1, and the last group holds v1000.
		String[][] groups = SysSqlInUtil.splitQueryParameters(values);
		assertEquals(3, groups.length);
		assertEquals(500, groups[0].length);
		assertEquals(500, groups[1].length);
		assertEquals("v1000", groups[2][0]);

		String where = SysSqlInUtil.getParameterArray(values, "ID");
		assertTrue(where.startsWith("( ID IN ('v0','v1',"));
		assertTrue(where.contains("'v499') OR ID IN ('v500',"));
		assertTrue(where.endsWith("'v999') OR ID IN ('v1000') )"));
		// Duplicates are dropped before grouping, leaving one value in a single group.
		assertEquals("( ID IN ('x') )", SysSqlInUtil.getParameterArray(new String[] { "x", "x" }, "ID"));
	}
}
