/*
 * Builds SQL IN-clause text from string parameters. Values are deduplicated, single quotes are
 * doubled, and the result is a quoted, comma-separated list in parentheses. Large arrays are split
 * into chunks of at most MAX_LENGTH, or a size the caller gives, and joined as "attribute IN (...)
 * OR attribute IN (...)". filterSameElement feeds both the list builder and the splitter, so
 * output order follows HashSet iteration whenever duplicates were removed.
 */
package com.cy.framework.util;

import java.util.HashSet;
import java.util.Set;

public class SysSqlInUtil {
	/** 每个in子句中参数的最大个数 */
	private static final int MAX_LENGTH = 500;

	/**
	 * 拼接in查询的sql片段，返回类似 ('参数1','参数2'...)，重复项会被删除
	 * 
	 * @param parameters
	 *            需要执行带in的查询参数
	 * @return 查询字符串('参数1','参数2'...)
	 */
	public static String getParameterArray(String[] parameters) {
		return getParameterArray(parameters, Integer.MAX_VALUE);
	}

	/**
	 * 按分隔符（正则表达式）拆分字符串后拼接in查询的sql片段
	 * 
	 * @param values
	 *            需要拆分的参数串
	 * @param splitChar
	 *            分隔符
	 * @return 查询字符串('参数1','参数2'...)
	 */
	public static String getParameterArray(String values, String splitChar) {
		// String.split treats splitChar as a regex and drops trailing empty strings, so "a,b,"
		// split on "," gives ["a","b"]. A null values throws NullPointerException here.
		String parameters[] = values.split(splitChar);
		return getParameterArray(parameters, Integer.MAX_VALUE);
	}

	/**
	 * 拼接in查询的sql片段，返回类似 ('参数1','参数2'...)
	 * 
	 * @param parameters
	 *            -- 需要执行带in的查询参数
	 * @param maxLength
	 *            -- 只拼接in的查询的最大长度。超出忽略。
	 * @return 查询字符串('参数1','参数2'...)
	 */
	private static String getParameterArray(String[] parameters, int maxLength) {
		if (parameters == null || parameters.length < 1) {
			// Empty input gives a quoted empty literal rather than "()", so the fragment still
			// parses as a valid IN list.
			return "('')";
		}
		StringBuffer pStringBuffer = new StringBuffer("(");
		/**
		 * 删除重复项
		 */
		parameters = filterSameElement(parameters);
		for (int i = 0; i < parameters.length; i++) {
			if (i < maxLength) {
				// The element at index maxLength-1, or the last element, closes the list with
				// "')". With the public callers' Integer.MAX_VALUE, only the last one does, so
				// ["a","b"] becomes "('a','b')".
				if (i != maxLength - 1 && i != parameters.length - 1) {
					pStringBuffer = pStringBuffer.append("'").append(escapeSql(parameters[i])).append("',");
				} else {
					pStringBuffer = pStringBuffer.append("'").append(escapeSql(parameters[i])).append("')");
				}
			}
		}
		return pStringBuffer.toString();
	}

	/**
	 * 将单引号转义为两个单引号，使参数在sql字符串字面量中保持原值
	 */
	private static String escapeSql(String value) {
		if (value == null) {
			return null;
		}
		// Doubling quotes turns O'Neil into 'O''Neil' once wrapped. A null element returns null,
		// and StringBuffer appends it as the text "null".
		return value.replace("'", "''");
	}

	/**
	 * 删除重复项后，将查询参数集合拆分成多组，每组最多 {@link #MAX_LENGTH} 个
	 * 
	 * @param queryParameters
	 *            需要拆分的数组
	 * @see #splitQueryParameters(String[], int)
	 * @return 拆分后的二维数组
	 */
	public static String[][] splitQueryParameters(String[] queryParameters) {
		if (queryParameters == null || queryParameters.length == 0) {
			return new String[0][0];
		}
		/**
		 * 删除重复项
		 */
		queryParameters = filterSameElement(queryParameters);
		// Worked example: 1200 unique values give m=200 and n=2, then n becomes 3. The chunks hold
		// 500, 500 and 200 values.
		int m = queryParameters.length % MAX_LENGTH; // 要进行in查询的大小超过指定值的拼in串，组合了多个in，in里内容不够指定值的个数
		int n = queryParameters.length / MAX_LENGTH; // 要进行in查询的大小超过指定值的拼in串，in里内容能等于指定值的个数
		n = (m != 0) ? n + 1 : n; // 如果余数不为0，则拼in串个数加1
		String[][] results = new String[n][];
		for (int i = 0; i < n; i++) {
			int size = MAX_LENGTH; // 每次复制的数量为每个in内参数个数MAX_LENGTH所值的大小
			if (i == n - 1 && (m != 0)) {
				size = m; // 如果余数不为0，则最后一个集合内容个数为余数
			}
			results[i] = new String[size];
			// Chunk i starts at offset i*MAX_LENGTH. Only the last chunk is shortened to the
			// remainder.
			System.arraycopy(queryParameters, 0 + i * MAX_LENGTH, results[i], 0, size);
		}

		return results;
	}

	/**
	 * 删除重复项后，将查询参数集合拆分成多组，每组最多 subStringLength 个
	 * 
	 * @param queryParameters
	 *            拆分in的数组
	 * @param subStringLength
	 *            每个子数组的大小
	 * @return 拆分后的二维数组
	 */
	public static String[][] splitQueryParameters(String[] queryParameters, int subStringLength) {
		// subStringLength must be positive. Zero throws ArithmeticException at the modulo below.
		if (queryParameters == null || queryParameters.length == 0) {
			return new String[0][0];
		}
		/**
		 * 删除重复项
		 */
		queryParameters = filterSameElement(queryParameters);
		int m = queryParameters.length % subStringLength; // 要进行in查询的大小超过指定值的拼in串，组合了多个in，in里内容不够指定值的个数
		int n = queryParameters.length / subStringLength; // 要进行in查询的大小超过指定值的拼in串，in里内容能等于指定值的个数
		n = (m != 0) ? n + 1 : n; // 如果余数不为0，则拼in串个数加1
		String[][] results = new String[n][];
		for (int i = 0; i < n; i++) {
			int size = subStringLength; // 每次复制的数量为subStringLength
			if (i == n - 1 && (m != 0)) {
				size = m; // 如果余数不为0，则最后一个集合内容个数为余数
			}
			results[i] = new String[size];
			System.arraycopy(queryParameters, 0 + i * subStringLength, results[i], 0, size);
		}

		return results;
	}

	/**
	 * 删除重复项
	 * 
	 * @param queryParameters
	 *            原数组
	 * @return 无重复项的数组，没有重复项时返回原数组
	 */
	public static String[] filterSameElement(String[] queryParameters) {
		if (queryParameters == null || queryParameters.length < 1) {
			return new String[0];
		}
		Set<String> set = new HashSet<String>();
		for (int i = 0; i < queryParameters.length; i++) {
			set.add(queryParameters[i]);
		}
		// Equal sizes mean no duplicates, so the caller's own array is returned in its original
		// order. Otherwise the order comes from the HashSet.
		if (set.size() == queryParameters.length) {
			return queryParameters;
		}
		String[] results = new String[set.size()];
		set.toArray(results);
		return results;
	}

	/**
	 * 拼接按 {@link #MAX_LENGTH} 分组、以 OR 连接的in查询sql片段
	 * 
	 * @param parameters
	 *            -- 需要执行带in的查询参数
	 * @param attribute
	 *            -- in查询的字段名
	 * @return 查询字符串( 字段 IN ('参数1',...) OR 字段 IN (...) )
	 */
	public static String getParameterArray(String[] parameters, String attribute) {
		if (parameters == null || parameters.length < 1) {
			// This empty case returns no outer parentheses. The non-empty path wraps its result in
			// "( ... )".
			return attribute + " IN ('')";
		}
		// Chunks are already unique, so the second deduplication inside
		// getParameterArray(String[]) keeps each chunk as it is.
		String[][] parametersArray = splitQueryParameters(parameters);
		StringBuffer inWhereTemp = new StringBuffer("( ");
		inWhereTemp = inWhereTemp.append(attribute).append(" IN ");
		for (int i = 0; i < parametersArray.length; i++) {
			// Every chunk except the last is followed by " OR attribute IN ". For 1200 values this
			// gives "( col IN (...) OR col IN (...) OR col IN (...) )".
			if (parametersArray.length > 1 && i < parametersArray.length - 1) {
				inWhereTemp = inWhereTemp.append(getParameterArray(parametersArray[i])).append(" OR ").append(attribute)
						.append(" IN ");
			} else {
				inWhereTemp = inWhereTemp.append(getParameterArray(parametersArray[i]));
			}
		}
		inWhereTemp = inWhereTemp.append(" )");
		return inWhereTemp.toString();
	}

}
