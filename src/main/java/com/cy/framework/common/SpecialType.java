/*
 * Marker object placed in a head or data cell instead of a plain value. SimpleXlsCreator reads
 * only its code and compares it with the constants, so markers with equal codes behave alike and
 * one instance can fill many cells.
 */
package com.cy.framework.common;

/**
 * SimpleXlsCreator中的特殊单元格
 */
public class SpecialType {

	/** 写空引用（Java null） */
	public static final int CODE_JAVA_NULL = 0;

	/** 与上方单元格合并 */
	public static final int CODE_VERTICAL_MERGE = 1;

	/** 与左侧单元格合并 */
	public static final int CODE_HORIZONTAL_MERGE = 2;

	/** 写数据库空引用（DB null） */
	public static final int CODE_DB_NULL = 3;

	/** 写回车符 */
	public static final int CODE_NEXT_LINE = 4;

	private int typeCode;

	/**
	 * @param value 附加值，SimpleXlsCreator不读取，按Javadoc的写法传null
	 */
	public SpecialType(int typeCode, Object value) {
		this.typeCode = typeCode;
	}

	public int getTypeCode() {
		return typeCode;
	}
}
