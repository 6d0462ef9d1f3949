/*
 * Converts Chinese text to pinyin with the pinyin4j library, either as initials or as full
 * spelling, working one char at a time. Both methods take the first listed reading of each Chinese
 * character, copy every other char unchanged and upper-case the whole result. main prints sample
 * conversions.
 */
package com.cy.framework.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class CnToSpellUtil{
	//获取汉字的拼音首字母   例如：杭州  获取结果是  HZ
	public static String getFirstSpell(String cnStr) {
		// Null, empty or all-blank input is returned as given, without trimming.
		if(null == cnStr || "".equals(cnStr.trim())) return cnStr;
		char[] chars = cnStr.toCharArray();
		StringBuffer retuBuf = new StringBuffer() ;
		int len = chars.length;
		for (int i = 0; i < len; i++) {
			// With the default format each reading ends in a tone digit, as in hang2, so only its
			// first char, a letter, is used. For a character with several readings, only the first
			// reading counts.
			String[] pinyinArray = PinyinHelper.toHanyuPinyinStringArray(chars[i]);
			if (pinyinArray != null) {
				retuBuf.append(pinyinArray[0].charAt(0));
			} else {
				// pinyin4j returns null for a char that is not a Chinese character, so digits and
				// punctuation pass through unchanged: 杭州1 gives HZ1.
				retuBuf.append(chars[i]);
			}
		}
		return retuBuf.toString().toUpperCase() ;
	}

	//获取汉字的拼音全拼   例如：拼音   获取结果是   PINYIN
	public static String getFullSpell(String cnStr) {
		if(null == cnStr || "".equals(cnStr.trim())) return cnStr;
		char[] chars = cnStr.toCharArray();
		StringBuffer retuBuf = new StringBuffer() ;
		int len = chars.length;
		for (int i = 0; i < len; i++) {
			// Tones are dropped, so a reading like "pin1" becomes "pin" before upper-casing, and
			// the u-umlaut is written as v, so "lu:4" becomes "lv".
			HanyuPinyinOutputFormat output = new HanyuPinyinOutputFormat();
			output.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
			output.setVCharType(HanyuPinyinVCharType.WITH_V);
			String[] pinyinArray = null;
			try {
				// If the format is rejected, the stack trace is printed, the array stays null and
				// the char is copied unchanged below.
				pinyinArray = PinyinHelper.toHanyuPinyinStringArray(chars[i], output);
			} catch (BadHanyuPinyinOutputFormatCombination e) {
				e.printStackTrace();
			}
			if (pinyinArray != null) {
				retuBuf.append(pinyinArray[0]);
			} else {
				retuBuf.append(chars[i]);
			}
		}
		return retuBuf.toString().toUpperCase() ;
	}

	/**
	 * Prints sample conversions of mixed Chinese, digits and punctuation to standard output.
	 */
	public static void main(String[] args) {
		String str = null;
		str = "李明101普降喜雨" ;
		System.out.println("Spell=" + CnToSpellUtil.getFullSpell(str)) ;
		str = "示例数据工作室，" ;
		System.out.println("Spell=" + CnToSpellUtil.getFullSpell(str)) ;
		str = "猪油，猪八戒。" ;
		System.out.println("Spell=" + CnToSpellUtil.getFullSpell(str)) ;
		str = "猪油，猪八戒。" ;
		System.out.println("Spell=" + CnToSpellUtil.getFirstSpell(str)) ;
		str = "示例数据工作室" ;
		System.out.println("Spell=" + CnToSpellUtil.getFirstSpell(str)) ;
	}
	
}
