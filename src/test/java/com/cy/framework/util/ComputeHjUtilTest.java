/*
 * Checks ComputeHjUtil.compute. It reads the named numeric properties from each bean in an array
 * or List, sums them, and sets the sums on a new instance of the given class. Each sum is
 * converted to the target type passed either once for all properties or separately for each one.
 */
package com.cy.framework.util;

import static org.junit.Assert.*;

import com.cy.framework.TestBean;

import java.math.BigDecimal;
import java.util.Arrays;

import org.junit.Test;

public class ComputeHjUtilTest {

	private final TestBean[] beans = { new TestBean("甲", null, "1.001", new BigDecimal("2.5"), 3),
			new TestBean("乙", null, "0.004", new BigDecimal("0.125"), 4) };

	@Test
	public void sumsIntoStringBigDecimalAndInt() throws Exception {
		TestBean sum = (TestBean) ComputeHjUtil.compute(beans, TestBean.class, new String[] { "total" },
				ComputeHjUtil.STRING);
		// 1.001 + 0.004 = 1.005 is stored as "1.01". Likewise 2.5 + 0.125 = 2.625 becomes 2.63, so
		// sums keep two decimals and round half up.
		assertEquals("1.01", sum.getTotal());
		sum = (TestBean) ComputeHjUtil.compute(Arrays.asList(beans), TestBean.class, new String[] { "money" },
				ComputeHjUtil.BIGDECIMAL);
		assertEquals(new BigDecimal("2.63"), sum.getMoney());
		sum = (TestBean) ComputeHjUtil.compute(beans, TestBean.class, new String[] { "count", "money" },
				new Class[] { ComputeHjUtil.Int, ComputeHjUtil.BIGDECIMAL });
		assertEquals(7, sum.getCount());
		assertEquals(new BigDecimal("2.63"), sum.getMoney());
	}

	public static class DoubleTotal {
		/**
		 * As a binary double, 1.005 lies just below 1.005. The expected 1.01 shows the value is
		 * summed by its decimal text rather than its exact binary value.
		 */
		public Double getTotal() { return 1.005; }
	}

	@Test
	public void doubleValuesSumAsTheirDecimals() throws Exception {
		TestBean sum = (TestBean) ComputeHjUtil.compute(new Object[] { new DoubleTotal() }, TestBean.class,
				new String[] { "total" }, ComputeHjUtil.STRING);
		assertEquals("1.01", sum.getTotal());
	}

	@Test
	public void nonNumericPropertyThrows() {
		try {
			// code holds letters, so compute refuses it with a message naming the property.
			ComputeHjUtil.compute(beans, TestBean.class, new String[] { "code" }, ComputeHjUtil.STRING);
			fail();
		} catch (Exception e) {
			assertEquals("对应的属性[code]不是数值类型，请检查！", e.getMessage());
		}
	}
}
