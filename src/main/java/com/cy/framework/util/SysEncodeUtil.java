/*
 * Re-encodes text by taking each string's bytes in one charset and reading them in another, or by
 * URL-decoding it as UTF-8. convertEncode and decodeURL work on one object by reflection,
 * rewriting each public String getter that has a public String setter of the same name. The array,
 * List and Map methods repeat that step for each element or value, and the single-string helpers
 * return new strings instead. Objects and maps are changed in place, so callers see the result
 * through what they passed in.
 */
package com.cy.framework.util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 此类实现字符编码的转换,用于本系统
 */
public class SysEncodeUtil {
 	/**
		 * ISO-8859-1
		 */
		private static String ISO_8859_1 = "ISO-8859-1";	
		/**
		 * GBK
		 */
		private static String GBK = "GBK";

    /**
		 * UTF-8
		 */
		private static String UTF8 = "UTF-8";
		/**
		 * CP850
		 */
		private static String CP850 = "Cp850";
		/**
		 * 将GBK字符全部转换为ISO-8859-1
		 * @param baseEntity
		 * @throws Exception
		 */
		public static void conGBK2ISO(Object baseEntity)throws Exception{
			// Each String property is encoded to GBK bytes, and those bytes are read back as
			// ISO-8859-1, one character per byte.
			convertEncode(GBK,ISO_8859_1,baseEntity);
		}

     /**
		 * 将UTF8字符全部转换为ISO-8859-1
		 * @param baseEntity 已编码的UTF8字符
		 * @throws Exception
		 */
		public static void conUTF82ISO(Object baseEntity)throws Exception{
			// The order matters: values are URL-decoded first, and convertEncode then re-encodes
			// the decoded text.
			decodeURL(baseEntity);
			convertEncode(GBK,ISO_8859_1,baseEntity);
		}

		public static void conISO2GBK(Object baseEntity)throws Exception{
			convertEncode(ISO_8859_1,GBK,baseEntity);
		}

     /**
		 * 将UTF8字符全部转换为GBK
		 * @param baseEntity 已编码的UTF8字符
		 * @throws Exception
		 */
		public static void conUTF2GBK(Object baseEntity)throws Exception{
			// URL decoding already produces Java strings, so no further charset step follows.
			decodeURL(baseEntity);
		}


		public static void conISO2GBK(Object[] baseObjects)throws Exception{
			if(baseObjects == null)
			  return;
			int i = 0;
			while(i<baseObjects.length){
				// Null elements are allowed; convertEncode returns immediately for them.
				convertEncode(ISO_8859_1,GBK,baseObjects[i]);
				i++;
			}
		}

		public static void conISO2GBK(List baseList) throws Exception{
			if (baseList==null) return;
			Iterator iter = baseList.iterator();
			while(iter.hasNext()){
				convertEncode(ISO_8859_1,GBK,iter.next());
			}
		}
		/**
		 * 将集合里的GBK转换为Iso
		 * @param baseList
		 * @throws Exception
		 */
		public static void conGBK2ISO(List baseList) throws Exception{
			if (baseList==null) return;
			Iterator iter = baseList.iterator();
			while(iter.hasNext()){
				convertEncode(GBK,ISO_8859_1,iter.next());
			}
		}
		public static void conISO2Cp850(Object baseEntity)throws Exception{
			convertEncode(ISO_8859_1,CP850,baseEntity);
		}

     public static void conCp8502GBK(Object baseEntity) throws Exception{
           	convertEncode(CP850,GBK,baseEntity);
     }

		public static void convertEncode(String source,String to,Object object) throws Exception{
		    if(null == object){
		      return ;
		    }
		    Class clazz = object.getClass();
		    // getMethods lists public methods only, including inherited ones, so non-public
		    // properties are never touched.
		    Method[] methods = clazz.getMethods();

		    Method setMethod = null;
		    for (int i = 0; i < methods.length; i++) {
		      if (methods[i].getReturnType().equals(String.class) && methods[i].getName().substring(0, 3).equals("get")) {
		       	try {
		       			String value = (String) methods[i].invoke(object);
		       			// A getter without a public String setter of the same name is read-only
		       			// and skipped. Only exceptions raised inside a getter or setter are
		       			// wrapped; other reflection errors propagate unchanged.
		       			setMethod = clazz.getMethod("set" + methods[i].getName().substring(3), new Class[] {String.class });
		       			if(value != null){
		       				// The property is rewritten only when it is non-null. For example, an
		       				// ISO-8859-1 string holding the two bytes of one GBK character becomes
		       				// that single character under ISO to GBK.
		       				setMethod.invoke(object, new Object[]{new String(value.getBytes(source),to)});
		       			}
		        }
		       	catch (NoSuchMethodException readOnly) {
		       	}
		       	catch (InvocationTargetException ite) {
		     		throw new Exception("编码转换时产生异常!",ite);
		     	}
		    	}
		    }
	}
	//解码
	public static void decodeURL(Object object) throws Exception{
		    if(null == object){
		      return ;
		    }
		    Class clazz = object.getClass();

		    Method[] methods = clazz.getMethods();

		    Method setMethod = null;
		    for (int i = 0; i < methods.length; i++) {
		      if (methods[i].getReturnType().equals(String.class) && methods[i].getName().substring(0, 3).equals("get")) {
		       	try {
		       			String value = (String) methods[i].invoke(object);

		       			setMethod = clazz.getMethod("set" + methods[i].getName().substring(3), new Class[] {String.class });
                        // URLDecoder turns "+" into a space and %XX escapes into UTF-8 bytes, so
                        // "a%20b+c" becomes "a b c".
                        if(value != null)
		       			  setMethod.invoke(object, new Object[]{URLDecoder.decode(value,UTF8)});
		        }
		       	catch (NoSuchMethodException readOnly) {
		       	}
		       	catch (InvocationTargetException ite) {
		     		throw new Exception("解码时产生异常!",ite);
		     	}
		    	}
		    }
	}
	
	/**
	 * 将对像转换为GBK
	 * @param str
	 * @return　GBK
	 */
	public static String ISO2GBK(String str)
	{
	    if(str == null)
	     return null;
	    else
	    {
	      try
	      {
	          // On failure the method returns a fixed message text instead of throwing.
	          return new String(str.getBytes(ISO_8859_1),GBK);
	      }catch(Exception ex)
	      {
	           return "编码转换错误!";
	      }
	    }
	}
	
	/**
	 * 将对像转换为Trim(GBK)
	 * @param str
	 * @return　Trim(GBK)
	 */
	public static String ISO2GBKWithTrim(String str)
	{
	    if(str == null)
	     return null;
	    else
	    {
	      try
	      {
	          // Surrounding whitespace is removed before re-encoding.
	          return new String(str.trim().getBytes(ISO_8859_1),GBK);
	      }catch(Exception ex)
	      {
	           return "编码转换错误!";
	      }
	    }
	}
	
	public static String GBK2ISO(String str)
	{
		if(str == null)
		  return null;
		else{
		  try
		  {
		    return new String(str.getBytes(GBK),ISO_8859_1);
		  }
		  catch(Exception ex)
		  {
		    return "编码转换错误!";
		  }
		}
	}
	
	public static String UTF82ISO(String str){
			if(str == null)
		  return null;
		else{
		  try
		  {
		  	// The value is URL-decoded as UTF-8 first, and the decoded text is then passed through
		  	// GBK2ISO.
		  	return GBK2ISO(URLDecoder.decode(str,UTF8));
		  }
		  catch(Exception ex)
		  {
		    // A value that is not URL-encoded, such as "100%", is kept undecoded.
		    return GBK2ISO(str);
		  }
		}
	}

     public static String UTF82GBK(String str){
					if(str == null)
		  return null;
		else{
		  try
		  {
		    // Text that cannot be URL-decoded is returned as it was given.
		    return URLDecoder.decode(str,UTF8);
		  }
		  catch(Exception ex)
		  {
		    return str;
		  }
		}
	 }

		public static void conMapISO2GBK(Map result) throws Exception{
			if(result==null) return ;
			Iterator iter = result.keySet().iterator();
			while(iter.hasNext()){
				Object key = iter.next();
				// Only the values are converted; the keys are left as they are.
				convertEncode(ISO_8859_1,GBK,result.get(key));
			}

		}

		public static void conMapGBK2ISO(Map result) throws Exception{
			if(result==null) return ;
			Iterator iter = result.keySet().iterator();
			while(iter.hasNext()){
				Object key = iter.next();
				convertEncode(GBK,ISO_8859_1,result.get(key));
			}
		}

     public static void conMapUTF82GBK(Map result) throws Exception{
               	if(result==null) return ;
			Iterator iter = result.keySet().iterator();
			while(iter.hasNext()){
				Object key = iter.next();
				Object obj = result.get(key);
				// Each value is cast to String, so a non-String value throws ClassCastException.
				// Putting back under an existing key changes no map structure, so the key
				// iteration can continue.
				result.put(key,UTF82GBK((String)obj));
			}
     }

     public static void conMapUTF82ISO(Map result) throws Exception{
		if(result==null) return ;
		Iterator iter = result.keySet().iterator();
		while(iter.hasNext()){
			Object key = iter.next();
			Object obj = result.get(key);
			// Null values stay null, because UTF82ISO returns null for null.
			result.put(key,UTF82ISO((String)obj));
		}
     }

}
