/*
 * Checks CnToSpellUtil's initials and full spelling in upper case; digits, punctuation and Latin
 * letters stay in place, and Latin letters are upper-cased.
 */
package com.cy.framework.util;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class CnToSpellUtilTest {

	@Test
	public void initialsAndFullSpellingKeepOtherCharacters() {
		assertEquals("HZ1H，A", CnToSpellUtil.getFirstSpell("杭州1号，a"));
		assertEquals("PINYIN2。", CnToSpellUtil.getFullSpell("拼音2。"));
		// The vowel ü is written as V, so 绿色 becomes LVSE.
		assertEquals("LVSE", CnToSpellUtil.getFullSpell("绿色"));
	}

	@Test
	public void mainPrintsTheSamples() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// System.out is swapped for a UTF-8 buffer and restored in finally, so main's printed
		// samples can be checked without the redirect leaking into other tests.
		System.setOut(new PrintStream(buffer, true, "UTF-8"));
		try {
			CnToSpellUtil.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		assertTrue(buffer.toString("UTF-8").startsWith("Spell=LIMING101PUJIANGXIYU"));
	}
}
