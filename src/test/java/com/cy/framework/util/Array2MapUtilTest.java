/*
 * Checks the three ways Array2MapUtil.getMap keys its beans: by each object itself, by one
 * property's value, or by several properties joined together.
 */
package com.cy.framework.util;

import static org.junit.Assert.*;

import com.cy.framework.TestBean;

import java.util.Map;

import org.junit.Test;

public class Array2MapUtilTest {

	private final TestBean first = new TestBean("甲", "A", null, null, 0);
	private final TestBean second = new TestBean("乙", "B", null, null, 0);
	private final TestBean[] beans = { first, second };

	@Test
	public void keysByObjectOneFieldOrSeveralFields() throws Exception {
		Array2MapUtil util = Array2MapUtil.getInstance();
		assertSame(second, util.getMap(beans).get(second));
		assertSame(first, util.getMap(beans, "code").get("A"));
		Map byTwo = util.getMap(beans, new String[] { "code", "name" }, "-");
		// With a separator, each value is preceded by it, so code B and name 乙 give "-B-乙";
		// without one the values are simply joined, giving "A甲".
		assertSame(second, byTwo.get("-B-乙"));
		assertSame(first, util.getMap(beans, new String[] { "code", "name" }).get("A甲"));
	}
}
