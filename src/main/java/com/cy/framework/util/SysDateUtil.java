/*
 * Converts between java.util.Date, java.sql.Date, Timestamp and date strings, and works out
 * calendar boundaries such as the first and last day of a month, quarter, half-year or year. Most
 * string results use the yyyy-MM-dd pattern, and parse and format fall back to that pattern when
 * given null. The boundary methods are built from getIntervalDate, parse and toDateString rather
 * than their own calendar code. Several end-of-period results step to the first day of the next
 * period and then subtract one day. Each call creates its own SimpleDateFormat and
 * GregorianCalendar, so no formatter is shared between calls.
 */
package com.cy.framework.util;

import java.sql.Date;
import java.sql.Timestamp;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.apache.commons.lang.StringUtils;

public final class SysDateUtil {
	/**
	 * 日期格式化格式
	 */
	public static final String DATEFORMAT = "yyyy-MM-dd";
	
	/**
	 * 日期格式化格式
	 */
	public static final String TIME_DATETIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
	
	private static long intervalSecs = 0L;
	
	/** 每小时毫秒数 */
    private static final long milisPerHour = 3600000L;
    
	/**
	 * 获取当前日期
	 * 返回:sql.Date
	 */	
	 public static Date getSqlDate() throws Exception {
     	java.util.Date	currentDate = new java.util.Date();
     	// Formatting to yyyy-MM-dd and reading it back with valueOf drops the time of day, so the
     	// result is midnight in the local zone of the current date.
     	return java.sql.Date.valueOf(format(currentDate,DATEFORMAT));
     }
	
	
	/**
	 * @param date 原日期
	 * 返回:java.sql.Date
	 */	
	 public static Date getSqlDate(java.util.Date date) throws Exception {
		 if(date == null )
		 return null;
	   // Same truncation as the no-argument version: a date at 2024-05-17 15:30 becomes the SQL
	   // date 2024-05-17.
	   return java.sql.Date.valueOf(format(date,DATEFORMAT));
     }
	 
     /**
      * 格式化方法:以指定模式对日期对象格式化并返回
      * @param pattern 格式化日期模式
      * @return  字符串
      */
    public static String format(java.util.Date date, String pattern) throws Exception{
		// A null date yields an empty string, whereas toDateString returns null for the same
		// input.
		if(date == null)
			return "";
		// With the fallback, format(d) and format(d, null) give identical results.
		if(pattern == null)
		    pattern = DATEFORMAT;	
    	SimpleDateFormat sdf = new SimpleDateFormat(pattern);
    
    	return sdf.format(date);
    }
    
    /**
     * 格式化方法:以默认模式对日期对象格式化并返回
     * @return  字符串 
     */
   public static String format(java.util.Date date) throws Exception{
   	   return format(date,null);
   }
   
   
   /**
    * 获取指定位移日
    * 方法名称:getIntervalDate取指定位移日
    * 方法描述:取指定位移日
    * @param date 基 准 日
    * @param calendarParam java.util.GregorianCalendar 的常量 例：java.util.GregorianCalendar.DAY_OF_MONTH 
    * @param interval 	正 负 整 数 日
    @return 日期字符串
    */
   public static String getIntervalDate(java.util.Date date, int calendarParam, int interval) throws Exception{
   		try{
   			// GregorianCalendar.add carries over into higher fields and clamps the day of month,
   			// so 2024-01-31 plus one MONTH gives 2024-02-29.
   			GregorianCalendar gc = new GregorianCalendar();
  	    	SimpleDateFormat df = new SimpleDateFormat(DATEFORMAT);
  	    	gc.setTime(date);
  	    	gc.add(calendarParam,interval);
  	    	// The result is always yyyy-MM-dd whatever field was shifted, so shifting by HOUR only
  	    	// shows up if it crosses midnight.
  	    	return df.format(gc.getTime());
  	   }catch(Exception ex){
   			throw new Exception("获取间隔日期时产生异常",ex); 
   		}
     }
   

    /**
	 * 格式化日期格式:将日期字符以指定的格式转换为日期类型并返回
	 * 	 DATAFORMAT
	 */	
	 public static java.util.Date parse(String dateString, String pattern) throws Exception {
    
	   try {
			if(pattern == null)
			pattern = DATEFORMAT;
			SimpleDateFormat sdf = new SimpleDateFormat(pattern);

			// SimpleDateFormat is lenient by default and ignores text after a match. "2024-02-30"
			// therefore parses as 2024-03-01, and "2024-01-15 10:30" with the default pattern
			// parses as 2024-01-15.
			return sdf.parse(dateString);
	    }
	    catch (java.lang.Exception ex) {
			// Any failure, including unparsable text or a null string, is rethrown as a checked
			// Exception with the cause attached.
			throw new Exception("格式化日期产生异常",ex);
	    }catch (java.lang.Throwable t) {
			throw new Exception("格式化日期产生异常",t);
		}
	  }

	/**
	 * 格式化日期格式:将日期字符以默认的格式转换为日期类型并返回
	 * 	 DATAFORMAT
	 */	
	 public static java.util.Date parse(String dateString)throws Exception {
	 	return parse(dateString,null);
	 }
	 
 /**
  * 获取指定位移日
  * 方法名称:getIntervalDate取指定位移日
  * 方法描述:取指定位移日
  * @param dateStr 基 准 日(yyyy-mm-dd)
  * @param calendarParam java.util.GregorianCalendar 的常量 例：java.util.GregorianCalendar.DAY_OF_MONTH 
  * @param interval 	正 负 整 数 日
  @return 日期字符串
  */
 public static String getIntervalDate(String dateStr,int calendarParam, int interval)throws Exception{
		 
		 try{
			GregorianCalendar gc = new GregorianCalendar();
	    	SimpleDateFormat df = new SimpleDateFormat(DATEFORMAT);
	    	// The ParsePosition form of parse returns null instead of throwing on bad input.
	    	// gc.setTime(null) then fails, and that failure lands in the catch below.
	    	java.util.Date date = df.parse(dateStr,new ParsePosition(0));
	    	gc.setTime(date);
	    	gc.add(calendarParam,interval);
	    	// Example: ("2024-12-31", DAY_OF_MONTH, 1) gives "2025-01-01".
	    	return df.format(gc.getTime());
	   }catch(java.lang.Exception ex){
			throw new Exception("获取间隔日期时产生异常",ex);
		}catch(Throwable t){
			throw new Exception("获取间隔日期时产生异常",t);
		}
 }
 
 /**
  * 获取指定位移日
  * 方法名称:getIntervalDate取指定位移日
  * 方法描述:取指定位移日
  * @param dateStr 基 准 日
  * @param format 日期格式,为空时使用yyyy-MM-dd
  * @param calendarParam java.util.GregorianCalendar 的常量 例：java.util.GregorianCalendar.DAY_OF_MONTH 
  * @param interval 	正 负 整 数 日
  @return 日期字符串
  */
 public static String getIntervalDate(String dateStr,String format,int calendarParam, int interval)throws Exception{
		 
		 try{
		 	if(format == null)
		 	  format = DATEFORMAT;
					 	
			GregorianCalendar gc = new GregorianCalendar();
	    	SimpleDateFormat df = new SimpleDateFormat(format);
	    	// Input and output share the same pattern. For example, "20240131" with "yyyyMMdd",
	    	// DAY_OF_MONTH and 1 gives "20240201".
	    	java.util.Date date = df.parse(dateStr,new ParsePosition(0));
	    	gc.setTime(date);
	    	gc.add(calendarParam,interval);
	    	return df.format(gc.getTime());
	   }catch(java.lang.Exception ex){
			throw new Exception("获取间隔日期时产生异常",ex);
		}catch(Throwable t){
			throw new Exception("获取间隔日期时产生异常",t);
		}
 }
 
 /**
 * 取当月第一天
 * @return 日期字符串
 */
 public static String getFirstDayMonth()throws Exception{
 	
 	try{
	    GregorianCalendar gc = new GregorianCalendar();
    	SimpleDateFormat df = new SimpleDateFormat(DATEFORMAT);	    	
    	gc.setTime(new java.util.Date());
    	// substring(0,8) keeps the "yyyy-MM-" prefix of the ten-character date and "01" replaces
    	// the day, so 2024-05-17 becomes "2024-05-01".
    	return df.format(gc.getTime()).substring(0,8).concat("01");
	}catch(Exception ex){
		throw new Exception("获取当月的第一天时产生异常",ex); 
	}catch(Throwable t){
		throw new Exception("获取当月的第一天时产生异常",t); 
	}
}

/**
 * 取指定日期所在月的第一天
 * @return 日期字符串
 */
public static String getFirstDayMonth(String date)throws Exception{
	
	try{
		GregorianCalendar gc = new GregorianCalendar();
   	SimpleDateFormat df = new SimpleDateFormat(DATEFORMAT);	    	
   	// The argument is read with the default yyyy-MM-dd pattern before the same prefix cut is
   	// applied.
   	gc.setTime(parse(date));
   	return df.format(gc.getTime()).substring(0,8).concat("01");
	}catch(Exception ex){
		throw new Exception("获取当月的第一天时产生异常",ex); 
	}catch(Throwable t){
		throw new Exception("获取当月的第一天时产生异常",t); 
	}
}


/**
 * 取指定当月的下个月份的第一天
 * @return 日期字符串
 */
public static String getFirstDayNextMonth(String date)throws Exception{
	
	try{
		GregorianCalendar gc = new GregorianCalendar();
	   	SimpleDateFormat df = new SimpleDateFormat(DATEFORMAT);	    	
	   	// Adding one month first lets the calendar handle year rollover and short months.
	   	// "2024-01-31" becomes "2024-02-29", which is then cut to "2024-02-01", and "2024-12-10"
	   	// ends as "2025-01-01".
	   	String nextDate = getIntervalDate(date,Calendar.MONTH,1); 
	   	gc.setTime(parse(nextDate));
	   	return df.format(gc.getTime()).substring(0,8).concat("01");
	}catch(Exception ex){
		throw new Exception("获取当月的下个月份的第一天时产生异常",ex); 
	}catch(Throwable t){
		throw new Exception("获取当月的下个月份的第一天时产生异常",t); 
	}
}

/**
 * 取相关日期的月份的最后一天
 * @return 日期字符串
 */
 public static String getLastDayOfMonth(String date)throws Exception{
 	try{
	    // Month length is never computed directly. For "2024-02-10" the first of the next month is
	    // "2024-03-01", and one day earlier is "2024-02-29".
	    String nextDayOfMonth = getFirstDayNextMonth(date); 
	    return  getIntervalDate(nextDayOfMonth,Calendar.DAY_OF_MONTH,(-1));
    }catch(Exception ex){
		throw new Exception("获取当月的最后一天时产生异常",ex); 
	}catch(Throwable t){
		throw new Exception("获取当月的最后一天时产生异常",t); 
	}
 }


/**
* 将传入日期字符串做成YYYY-MM-DD格式
*
* @param rq String 已传入日期
* @return String 返回日期
*/
public static String getYyyyMmdd(String rq) throws Exception {
	// Only null and the exact empty string short-circuit. A whitespace-only value reaches parse
	// and fails there.
	if (null == rq || "".equals(rq)) {
	    return "";
	}
	// Parsing and reformatting normalises the layout, so "2024-1-5" becomes "2024-01-05".
	return toDateString(parse(rq));
}


/**
* 将传入日期字符串做成YYYY-MM-DD HH24:MI:SS格式
*
* @param rq String 已传入日期
* @return String 返回日期
*/
public static String getYyyyMmddHhMmSs(String rq) throws Exception {
	if (null == rq || "".equals(rq)) {
	    return "";
	}
	// The input must carry a time part: a bare "2024-01-05" does not match the datetime pattern
	// and parse throws.
	return toDateString(parse(rq, TIME_DATETIME_FORMAT), TIME_DATETIME_FORMAT);
}


/**
* 将日期按默认格式生成日期字符串
*
* @param date 指定的日期
* @return 得到的日期的字符串
* @throws IllegalArgumentException 日期转换失败时抛出
*/
public static String toDateString(java.util.Date date) throws Exception {
	
	// Null passes through as null here, unlike format, which returns an empty string.
	if (date == null) {
	   return null;
	}
	try {
		return toDateString(date, DATEFORMAT);
	}
	catch (Exception e) {
		// The failure is turned into an unchecked exception. Only the cause's text is copied into
		// the message.
		throw new IllegalArgumentException("日期转换成字符串失败:"
										   + e);
	}
}

    /**
     * toDateString用于将Date转换成规定格式的String
     * @param date 指定的日期
     * @return 得到的日期的字符串
     */
    public static String toDateString(java.util.Date date, String toFormat) throws Exception {
      
      GregorianCalendar gc = new GregorianCalendar();
      SimpleDateFormat df = new SimpleDateFormat(toFormat);

      // The formatter's zone is set to the calendar's default zone, so the output reflects the
      // JVM's local time zone.
      df.setTimeZone(gc.getTimeZone());
      return df.format(date);
     
    }


	/**
	* 获取系统当前时间
	*
	* @return int 年
	*/
	public static int getCurYear() {
	       GregorianCalendar gc = new GregorianCalendar();
	       gc.setTime(new java.util.Date());
	       return gc.get(Calendar.YEAR);
	}

	/**
	* 获取系统当前时间
	*
	* @return int 月(从0开始)
	*/
	public static int getCurMonth() {
	       GregorianCalendar gc = new GregorianCalendar();
	       gc.setTime(new java.util.Date());
	       // Calendar months are zero-based, so May returns 4.
	       return gc.get(Calendar.MONTH);
	}

	/**
	* 获取系统当前时间
	*
	* @return int 日
	*/
	public static int getCurDay() {
	       GregorianCalendar gc = new GregorianCalendar();
	       gc.setTime(new java.util.Date());
	       return gc.get(Calendar.DAY_OF_MONTH);
	}

    /**
     *  dateCompare判断两个日期大小，如reqDate>baseDate，则返回true，否则返回false
     *
     * @param baseDate Date 用于比较的基准,为空时取当前时间
     * @param reqDate Date 比较的的目标
     * @return 合理的返回true否则返回false
     */
    public static boolean dateCompare(java.util.Date baseDate, java.util.Date reqDate) throws Exception {
      boolean theFlag = false;
      // A null base means "now", including the current time of day.
      if (baseDate == null) {
        baseDate = new java.util.Date();
      }
      // The comparison is strict, so two equal instants return false.
      if (reqDate.getTime() > baseDate.getTime()) {
        theFlag = true;
      }
      return theFlag;
    }


    /**
     *  dateCompareMethod判断两个日期大小，如reqDate>=baseDate，则返回true，否则返回false
     *
     * @param baseDate Date 用于比较的基准,为空时取当前时间
     * @param reqDate Date 比较的的目标
     * @return 合理的返回true否则返回false
     */
    public static boolean dateCompareMethod(java.util.Date baseDate, java.util.Date reqDate) throws Exception {
    	boolean theFlag = false;
    	if (baseDate == null) {
    		baseDate = new java.util.Date();
    	}
    	// Unlike dateCompare, equal instants count as true here.
    	if (reqDate.getTime() >= baseDate.getTime()) {
    		theFlag = true;
    	}
    	return theFlag;
    }


    /**
     *  dateCompare判断两个日期大小，如reqDate>baseDate，则返回true，否则返回false
     *
     * @param baseDate String 用于比较的基准,为空时取当前时间
     * @param reqDate String 比较的的目标
     * @return 合理的返回true否则返回false
     */
    public static boolean dateCompare(String baseDate, String reqDate) throws Exception {
	    java.util.Date bDate = null;
	    // A null, empty or whitespace-only base falls back to the current instant.
	    if (baseDate != null && !baseDate.trim().equals("")) {
	      bDate = parse(baseDate);
	    }else {
	       bDate = new java.util.Date();
	    }
	   
	    // reqDate is read as a date only, so it stands for midnight. Comparing today's date string
	    // against a blank base therefore returns false, because midnight is earlier than the
	    // current instant.
	    java.util.Date rDate = parse(reqDate);
	    return dateCompare(bDate, rDate);
     }

    /**
     *  取得系统当前日期
     *
     * @return 日期格式:YYYY-MM-DD
     */
    public static String getCurrentDate() throws Exception {
      java.util.Date currentDay = new java.util.Date();
      //日期格式:yyyy-MM-dd
      return toDateString(currentDay, DATEFORMAT);
    }
    /**
     *  取得系统当前时间
     *
     * @return 当前时间的Timestamp
     */
    public static Timestamp getCurrentTime() throws Exception {
    	return new Timestamp(System.currentTimeMillis());
    }
    
    
    /**
     * 将一个字符串的时间转成Timestamp型
     * @param dateStr 日期字符串，长度为10时其中的时间部分补0点0分0秒
     * @throws Exception
     */
    public static Timestamp getTimestampTime(String dateStr) throws Exception {
    	// A ten-character string is treated as a bare yyyy-MM-dd date, so "2024-03-05" becomes
    	// "2024-03-05 00:00:00". Any other non-blank string must already match the full datetime
    	// pattern.
    	if (StringUtils.isNotBlank(dateStr) && dateStr.length() == 10) {
    		dateStr += " 00:00:00";
    	}
    	
    	return new Timestamp(parse(dateStr, TIME_DATETIME_FORMAT).getTime());
    }

    /**
     *
     *取特定日期所在的季度的第一天
     * @param dateStr String
     * @throws Exception
     * @return String
     */
   public static String getFirstOfQuarter(String dateStr) throws Exception {
   	try{
    GregorianCalendar gc = new GregorianCalendar();
    gc.setTime(parse(dateStr));

    // Each month maps to the first month of its quarter. For example, 2024-08-20 has month AUGUST,
    // which maps to JULY, giving "2024-07-01".
    int i = gc.get(Calendar.MONTH);
    switch (i) {
    	case GregorianCalendar.JANUARY:
    	case GregorianCalendar.FEBRUARY:
    	case GregorianCalendar.MARCH:
    		i = GregorianCalendar.JANUARY;
    		break;
    	case GregorianCalendar.APRIL:
    	case GregorianCalendar.MAY:
    	case GregorianCalendar.JUNE:
    		i = GregorianCalendar.APRIL;
    		break;
    	case GregorianCalendar.JULY:
    	case GregorianCalendar.AUGUST:
    	case GregorianCalendar.SEPTEMBER:
    		i = GregorianCalendar.JULY;
    		break;
    	case GregorianCalendar.OCTOBER:
    	case GregorianCalendar.NOVEMBER:
    	case GregorianCalendar.DECEMBER:
    		i = GregorianCalendar.OCTOBER;
    		break;
    }
    
    // set keeps the parsed time of day, but toDateString drops it, so only the date is returned.
    gc.set(gc.get(Calendar.YEAR), i, 1);
    return toDateString(gc.getTime(), DATEFORMAT);
   	}catch(Exception e){
   		throw new Exception("获取First Day Of Quarter出现异常",e);
   	}
  }
  

  /**
     *
     *取特定日期所在的季度的最后一天
     * @param dateStr String
     * @throws Exception
     * @return String
     */
   public static String getLastOfQuarter(String dateStr) throws Exception {
   	try{
   		GregorianCalendar gc = new GregorianCalendar();
    	gc.setTime(parse(dateStr));
    
    	// Each month maps to the first month of the next quarter. The end of the current quarter
    	// is then one day before that.
    	int i = gc.get(Calendar.MONTH);
    	switch (i) {
    			case GregorianCalendar.JANUARY:
    			case GregorianCalendar.FEBRUARY:
    			case GregorianCalendar.MARCH:
    				i = GregorianCalendar.APRIL;
    				break;
    			case GregorianCalendar.APRIL:
    			case GregorianCalendar.MAY:
    			case GregorianCalendar.JUNE:
    				i = GregorianCalendar.JULY;
    				break;
    			case GregorianCalendar.JULY:
    			case GregorianCalendar.AUGUST:
    			case GregorianCalendar.SEPTEMBER:
    				i = GregorianCalendar.OCTOBER;
    				break;
    			case GregorianCalendar.OCTOBER:
    			case GregorianCalendar.NOVEMBER:
    			case GregorianCalendar.DECEMBER:
    				i = GregorianCalendar.JANUARY;
    				break;
    	}
    
    	// The October to December quarter rolls into January of the following year. Without the
    	// +1, 2024-11-05 would produce 2024-01-01 and then 2023-12-31.
    	if (i == GregorianCalendar.JANUARY) {
    		gc.set(gc.get(Calendar.YEAR)+1, i, 1);
    	}else {
    		gc.set(gc.get(Calendar.YEAR), i, 1);
    	}
    	String firstDayOfNextQuarter = toDateString(gc.getTime(), DATEFORMAT);
    	// Example: 2024-11-05 gives "2025-01-01" and then "2024-12-31". 2024-05-10 gives
    	// "2024-07-01" and then "2024-06-30".
    	return getIntervalDate(firstDayOfNextQuarter,Calendar.DAY_OF_MONTH,(-1));
  	}catch(Exception e){
  		throw new Exception("获取First Day Of Quarter出现异常",e);
  	}
   }
   

  /**
   *
   *取特定日期所在的季度的第一天
   * @param date java.util.Date
   * @throws Exception
   * @return String
   */
 public static String getFirstOfQuarter(java.util.Date date) throws Exception {
 	try{
	    GregorianCalendar gc = new GregorianCalendar();
	    gc.setTime(date);
	    // Same quarter mapping as the String overload, but the Date is used directly without
	    // parsing.
	    int i = gc.get(Calendar.MONTH);
	    switch (i) {
		    case GregorianCalendar.JANUARY:
		    case GregorianCalendar.FEBRUARY:
		    case GregorianCalendar.MARCH:
		    	i = GregorianCalendar.JANUARY;
		    	break;
		    case GregorianCalendar.APRIL:
		    case GregorianCalendar.MAY:
		    case GregorianCalendar.JUNE:
		    	i = GregorianCalendar.APRIL;
		    	break;
		    case GregorianCalendar.JULY:
		    case GregorianCalendar.AUGUST:
		    case GregorianCalendar.SEPTEMBER:
		    	i = GregorianCalendar.JULY;
		    	break;
		    case GregorianCalendar.OCTOBER:
		    case GregorianCalendar.NOVEMBER:
		    case GregorianCalendar.DECEMBER:
		    	i = GregorianCalendar.OCTOBER;
		    	break;
	    }
	    
	    gc.set(gc.get(Calendar.YEAR), i, 1);
	    return toDateString(gc.getTime(), DATEFORMAT);
 	}catch(Exception e){
 		throw new Exception("获取First Day Of Quarter出现异常",e);
 	}
 }

  /**
  *
  *取特定日期所在的季度的最后一天
  * @param date java.util.Date
  * @throws Exception
  * @return String
  */
	public static String getLastOfQuarter(java.util.Date date) throws Exception {
		String first = getFirstOfQuarter(date);
		// The quarter start plus three months, minus one day, gives the last day. For example,
		// "2024-04-01" becomes "2024-07-01" and then "2024-06-30".
		return getIntervalDate(getIntervalDate(first,Calendar.MONTH,3),Calendar.DAY_OF_MONTH,(-1));
	}


/**
* 方法名称:getFirstOfHalfYear获取半年内第一天
* 方法描述:获取半年内第一天
* @param date
* @return 半年内第一天字符串
* @throws Exception
*/
public static String getFirstOfHalfYear(java.util.Date date) throws Exception {
	// The year comes from the formatted yyyy-MM-dd string, and the half is chosen from the
	// zero-based month.
	String result = format(date, null);
	GregorianCalendar gc=new GregorianCalendar();
	gc.setTime(date);
	
	int month = gc.get(Calendar.MONTH);
    
    String temp ="-01-01";
    // Months 0 to 5 are January to June. For example, 2024-09-10 has month 8 and yields
    // "2024-07-01".
    if (month<6)
    	temp ="-01-01";
    else
    	temp ="-07-01";
	return result.substring(0,4).concat(temp);
}

/**
* 方法名称:getLastOfHalfYear获取半年内最后一天
* 方法描述:获取半年内最后一天
* @param date
* @return 半年内最后一天字符串
* @throws Exception
*/
public static String getLastOfHalfYear(java.util.Date date) throws Exception {
	String result = format(date, null);
	GregorianCalendar gc=new GregorianCalendar();
	gc.setTime(date);

	int month = gc.get(Calendar.MONTH);

	String temp ="-06-30";
	// Both half-year ends fall on fixed dates, June 30 and December 31, so no calendar arithmetic
	// is needed. For example, 2024-03-01 yields "2024-06-30".
	if (month<6)
		temp ="-06-30";
	else
		temp ="-12-31";
	return result.substring(0,4).concat(temp);
}

/**
* 方法名称:getFirstOfYear获取年内第一天
* 方法描述:获取年内第一天
* @param date
* @return 年内第一天字符串
* @throws Exception
*/
public static String getFirstOfYear(java.util.Date date) throws Exception {
	String result = format(date, null);

	// The first four characters of the yyyy-MM-dd text are the year.
	return result.substring(0,4).concat("-01-01");
}

/**
* 方法名称:getLastOfYear获取年内最后一天
* 方法描述:获取年内最后一天
* @param date
* @return 年内最后一天字符串
* @throws Exception
*/
public static String getLastOfYear(java.util.Date date) throws Exception {
	String result = format(date, null);

	return result.substring(0,4).concat("-12-31");
}

  public static String[] getYearList()
  {
    // The list is centred on the current calendar year.
    return getYearList(getCurYear());
  }

  public static String[] getYearList(int year)
  {
    // The default span of 5 produces ten entries.
    return getYearList(year, 5);
  }

  private static String[] getYearList(int year, int span)
  {
    // The array holds 2*span years in descending order, from year+span down to year-span+1. For
    // year 2024 and span 5 it runs from "2029" to "2020".
    String[] years = new String[span * 2];

    int firstYear = year + span;
    for (int j = 0; j < span * 2; j++) {
      years[j] = (firstYear - j + "");
    }
    return years;
  }
  
  
  /**
   * 计算两个时间点之间相隔的天数
   * @param dateStart 时间1
   * @param dateEnd 时间2
   * @return 相隔的天数
   * @throws Exception
   */
   public static int dateDiff(String dateStart, String dateEnd) throws Exception
   {
       try
       {                                           
    	 
           java.util.Date dStart = parse(dateStart);
           java.util.Date dEnd = parse(dateEnd);
           
           long diff = dEnd.getTime() - dStart.getTime();
           // A day is 86,400,000 ms, and the span is rounded to whole days, so a day of 23 or 25
           // hours at a daylight-saving change still counts as one. A span of 259,200,000 ms gives
           // 3, and an end before the start gives a negative count. Both inputs use the default
           // pattern, so any time part is ignored.
           return (int)Math.round(diff/(1000.0*60*60*24));//毫秒级
       } catch (Exception e)
       {
           // A parse failure on either argument is rethrown as a checked Exception with the cause
           // attached.
           throw new Exception("获取日期之间的天数",e);
       }
       
   }

}
