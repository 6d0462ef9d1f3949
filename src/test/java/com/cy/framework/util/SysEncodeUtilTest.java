/*
 * Checks SysEncodeUtil's charset repairs: ISO2GBK and GBK2ISO convert between GBK text and its
 * ISO-8859-1 misreading. The con methods apply a conversion to every String property of a bean, or
 * to every value of a Map, in place and skip nulls.
 */
package com.cy.framework.util;

import static org.junit.Assert.*;

import com.cy.framework.TestBean;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class SysEncodeUtilTest {

	@Test
	public void gbkReadAsIsoIsTurnedBack() throws Exception {
		// ISO-8859-1 maps each byte to one char, so reading GBK bytes this way loses nothing and
		// can be reversed.
		String garbled = new String("中文".getBytes("GBK"), "ISO-8859-1");
		assertEquals("中文", SysEncodeUtil.ISO2GBK(garbled));
		assertEquals(garbled, SysEncodeUtil.GBK2ISO("中文"));

		TestBean bean = new TestBean(garbled, "A", null, null, 0);
		SysEncodeUtil.conISO2GBK(bean);
		assertEquals("中文", bean.getName());
		assertEquals("A", bean.getCode());
		assertNull(bean.getTotal());
	}

	@Test
	public void mapValuesAreUrlDecoded() throws Exception {
		Map map = new HashMap();
		map.put("name", "%E4%B8%AD%E6%96%87+1");
		map.put("none", null);
		SysEncodeUtil.conMapUTF82GBK(map);
		// Values are URL-decoded as UTF-8, so "+" becomes a space.
		assertEquals("中文 1", map.get("name"));
		assertNull(map.get("none"));

		TestBean bean = new TestBean("%E4%B8%AD", null, null, null, 0);
		SysEncodeUtil.conUTF2GBK(bean);
		assertEquals("中", bean.getName());
	}
}
