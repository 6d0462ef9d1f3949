/*
 * Sums chosen numeric properties over a group of beans and returns a new bean of a given class
 * that holds each total. For each property name, getOnePropertyTotal calls the matching getter on
 * every element and adds the values as BigDecimal. setOnePropertyTotal then converts the total to
 * the requested type and passes it to the matching setter on the result. The Class constants name
 * the types that this conversion recognises.
 */
package com.cy.framework.util;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.Collection;

public class ComputeHjUtil {
   
    public static final Class STRING = String.class; 
    public static final Class BIGDECIMAL = BigDecimal.class;
    public static final Class INTEGER = Integer.class;
    public static final Class LONG = Long.class;
    public static final Class DOUBLE = Double.class;
    public static final Class FLOAT = Float.class;
    /**
     * These hold primitive classes because getMethod matches a setter's declared parameter type
     * exactly, so an int setter is found only with int.class.
     */
    public static final Class Int = int.class;
    public static final Class Long = long.class;
    public static final Class Double = double.class;
    public static final Class Float = float.class;

    public static Object compute(Object[] objs,Class clazz,String[] properties,Class propertyType) throws Exception  {
        // The result class needs a public no-argument constructor, and properties that are not
        // summed keep whatever it sets.
        Object result = clazz.getConstructor().newInstance();
        for(int i=0;i<properties.length;i++){
            BigDecimal total = getOnePropertyTotal(objs,properties[i]);
            setOnePropertyTotal(result,properties[i],total,propertyType);
        }
        return result;
    }

    /**
     * propertyTypeS pairs with properties by index, so it needs at least as many entries.
     */
    public static Object compute(Object[] objs,Class clazz,String[] properties,Class[] propertyTypeS) throws Exception  {
    	Object result = clazz.getConstructor().newInstance();
      for(int i=0;i<properties.length;i++){
          BigDecimal total = getOnePropertyTotal(objs,properties[i]);
          setOnePropertyTotal(result,properties[i],total,propertyTypeS[i]);
      }
      return result;
    } 

    
    /**
     * Copies the collection into an array and uses the same type for every property.
     */
    public static Object compute(Collection collection,Class clazz,String[] properties,Class propertyType) throws Exception  {
        Object[] objs = new Object[collection.size()];
        collection.toArray(objs);
        return compute(objs,clazz,properties,propertyType);
    } 
    
    private static void setOnePropertyTotal(Object result,String property,BigDecimal total,Class propertyType) throws Exception {
        // A property named amount becomes setAmount; an empty name makes substring throw.
        String setMethodName = "set"+property.substring(0,1).toUpperCase()+property.substring(1) ;
        Class newClass = result.getClass();
        Method method = newClass.getMethod(setMethodName,new Class[]{propertyType});
        // String and BigDecimal get half-up rounding to 2 places, e.g. 1.005 becomes 1.01. The int
        // and long types cut off the fraction, e.g. 2.7 becomes 2. For any other propertyType the
        // setter is found but never invoked, so that property keeps its constructor value.
        if(propertyType==STRING){
            method.invoke(result,new Object[]{total.setScale(2,BigDecimal.ROUND_HALF_UP).toString()});
        }else if(propertyType==BIGDECIMAL){
            method.invoke(result,new Object[]{total.setScale(2,BigDecimal.ROUND_HALF_UP)});
        }else if(propertyType==INTEGER||propertyType==Int){
            method.invoke(result,new Object[]{new Integer(total.intValue())});
        }else if(propertyType==LONG||propertyType==Long){
            method.invoke(result,new Object[]{new Long(total.longValue())});
        }else if(propertyType==DOUBLE||propertyType==Double){
            method.invoke(result,new Object[]{new Double(total.doubleValue())});
        }else if(propertyType==FLOAT||propertyType==Float){
            method.invoke(result,new Object[]{new Float(total.floatValue())});
        }
    }
    
    private static BigDecimal getOnePropertyTotal(Object[] objs,String property) throws Exception {
        // An empty array leaves every total at zero.
        BigDecimal result = new BigDecimal(0);  
        for(int i=0;i<objs.length;i++){
            Class c = objs[i].getClass();
            String getMethodName = "get"+property.substring(0,1).toUpperCase()+property.substring(1);
            // The getter is looked up on each element's own class, so the elements can be of
            // different classes that share the getter.
            Method method = c.getMethod(getMethodName);
            Object retobj = method.invoke(objs[i]);
            if(retobj instanceof String){
                // The text must be a plain decimal number, or the BigDecimal constructor throws
                // NumberFormatException.
                result = result.add(new BigDecimal((String)retobj));
            }else if(retobj instanceof Integer){
                // An int converts to a double exactly, so the total stays exact.
                result = result.add(new BigDecimal(((Integer)retobj).doubleValue()));
            }else if(retobj instanceof Long){
                result = result.add(new BigDecimal(((Long)retobj).longValue()));
            }else if(retobj instanceof Double){
                // Double and Float values are added as their shortest decimal text, so a Double
                // 1.005 adds 1.005 rather than the binary value 1.00499999999999989...
                result = result.add(BigDecimal.valueOf(((Double)retobj).doubleValue()));
            }else if(retobj instanceof Float){
                result = result.add(new BigDecimal(((Float)retobj).toString()));
            }else if(retobj instanceof BigDecimal){
                result = result.add((BigDecimal)retobj);
            }else{
                // A null getter result also reaches this branch, since instanceof is false for
                // null.
                throw new Exception("对应的属性["+property+"]不是数值类型，请检查！");
            }
        }
        return result;
    } 

}
