/*
 * Resolves bean getters by property name. getMethods builds each getter name and looks it up among
 * the class's public methods, and getFieldValue invokes the getter for one property; reflection
 * exceptions reach the caller.
 */
package com.cy.framework.util;

import java.lang.reflect.Method;

/**
 * 反射工具，按属性名称调用读取方法（"get"+首字母大写的属性名）
 */
public class SysReflectUtil {

	/**
	 * 取得对象指定属性的值
	 */
	public static Object getFieldValue(Object object, String fieldName) throws Exception {
		return getMethods(object.getClass(), new String[] { fieldName })[0].invoke(object);
	}

	/**
	 * 按顺序取得各属性的读取方法
	 * 
	 * @throws NoSuchMethodException
	 *             当某属性没有读取方法时
	 */
	public static Method[] getMethods(Class clazz, String[] fieldNames) throws NoSuchMethodException {
		Method[] methods = new Method[fieldNames.length];
		for (int i = 0; i < fieldNames.length; i++) {
			// Only get-prefixed public methods match, so "count" finds getCount, a boolean isX
			// getter is not found, and an empty name throws StringIndexOutOfBoundsException.
			methods[i] = clazz.getMethod("get" + fieldNames[i].substring(0, 1).toUpperCase()
					+ fieldNames[i].substring(1));
		}
		return methods;
	}
}
