/*
 * Builds a HashMap that indexes an array of objects, either by a key made from one or more of
 * their fields or by the objects themselves. Every getMap overload passes its arguments on to the
 * four-argument version, which builds each key in getKeyValue by reading field values through
 * SysReflectUtil.
 */
package com.cy.framework.util;

import java.util.HashMap;
import java.util.Map;

/**
 * 把对象数组转换一个根据某个字段组织的Map数据结构。
 */

public class Array2MapUtil
{
    /**
     * Created by the first call to getInstance and then reused.
     */
    private static Array2MapUtil instance = null;

    private Array2MapUtil()
    {
    }

    public static Array2MapUtil getInstance()
    {
        if (null == instance)
        {
            instance = new Array2MapUtil();
        }
        return instance;
    }
    
    /*
     * 根据传过来的对象数组，转换成根据key值映射的一个Map对象，
     * 可以传一个字段参数，或者多个字段联合作为一个Key；
     * 不传字段时，以对象本身作为Key。
    */    
    public Map getMap(Object[] arrays) throws Exception
    {
    	return getMap(arrays,null,null);
    }
    
    public Map getMap(Object[] arrays,String keyField) throws Exception
    {
    	return getMap(arrays,new String[]{keyField},null);
    }
    
    public Map getMap(Object[] arrays,String[] keyFields) throws Exception
    {
    	return getMap(arrays,keyFields,null);
    }
    
    
    public Map getMap(Object[] arrays,String[] keyFields,String keyFieldsSplitChar) throws Exception
    {
        HashMap hm = new HashMap();

        // A null array gives an empty map instead of an exception.
        if (null != arrays)
        {
            for (int i = 0; i < arrays.length; i++)
            {
                if(null!=keyFields){//设置Map的键值
                    String keyValue = getKeyValue(arrays[i],keyFields,keyFieldsSplitChar);
                    // Objects with equal keys overwrite each other, so the last one in the array
                    // wins.
                    hm.put(keyValue,arrays[i]);
                }else{//默认使用对象作为键值
                	hm.put(arrays[i],arrays[i]);
                }
            }
        }
        return hm;
    }
    
    
    private String getKeyValue(Object pObject,String[] keyFields,String keyFieldsSplitChar) throws Exception{
    	String value="";
        for(int i=0;i<keyFields.length;i++){
        	// Each value is preceded by the separator. Fields a and b with values 1 and 2 and
        	// separator "-" give "-1-2"; with no separator they give "12". A null value shows up
        	// as the text null.
        	value +=(null==keyFieldsSplitChar?"":keyFieldsSplitChar)+SysReflectUtil.getFieldValue(pObject,keyFields[i]);
        }
    	return value;
    }
    
}
