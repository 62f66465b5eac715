/*
 * Keeps an interval as minutes after midnight and converts to and from HH:MM text, e.g. "08:15"
 * and "09:00" give 495 and 540, printed back as 08:15-09:00.
 */
package pl.sydalio.two2007.to.pwesolek;

public class TimeWindow {
	public int startMin;
	public int endMin;
	
	/**
	 * Per-instance buffer, cleared at the start of each toString call.
	 */
	private final StringBuffer sb= new StringBuffer();

	public TimeWindow(int startMin, int endMin) {
		this.startMin= startMin;
		this.endMin= endMin;
	}
	
	public static TimeWindow fromTimeStrings(String from, String to)
	{	return new TimeWindow(timeStringToMin(from), timeStringToMin(to));
	}
	/**
	 * Expects hours and minutes split by a colon; "7:30" gives 450.
	 */
	private static int timeStringToMin(String time)
	{	String[] hm= time.split(":");
		
		return Integer.parseInt(hm[0]) * 60 + Integer.parseInt(hm[1]);
	}
	/**
	 * Pads both parts to two digits: 65 becomes "01:05".
	 */
	private static String minToTimeString(int tm)
	{	StringBuffer sb= new StringBuffer();
		int hour, min;
		hour= tm / 60;
		min= tm % 60;
		if(hour < 10)
			sb.append('0');
		sb.append(hour);
		sb.append(':');
		if(min < 10)
			sb.append('0');
		sb.append(min);
		return sb.toString();
	}

	public String toString()
	{	sb.setLength(0);
		return sb.append(minToTimeString(startMin)).append('-').append(minToTimeString(endMin)).toString();
	}
}
