/*
 * Formats millisecond durations as zero-padded clock text, with Locale.ENGLISH keeping the digits
 * ASCII whatever the default locale.
 */
package app.audio2;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class TimeFormatter {
	
	private static final SimpleDateFormat DATE_FORMAT_DMY = new SimpleDateFormat("dd.MM.yyyy HH.mm.ss", Locale.getDefault());
	private static final SimpleDateFormat DATE_FORMAT_MDY = new SimpleDateFormat("MM-dd-yyyy hh.mm.ssaa", Locale.getDefault());
	private static final SimpleDateFormat DATE_FORMAT_YMD = new SimpleDateFormat("yyyy-MM-dd HH.mm.ss", Locale.getDefault());
	
	/**
	 * Hours appear only when nonzero, and minutes and seconds wrap at 60: 125,000 ms gives 02:05
	 * and 3,725,000 ms gives 01:02:05.
	 */
	public static String formatDuration(long millis) {
	long hours = TimeUnit.MILLISECONDS.toHours(millis);
	long minutes = TimeUnit.MILLISECONDS.toMinutes(millis);
	long seconds = TimeUnit.MILLISECONDS.toSeconds(millis);
	if(hours == 0)
	return String.format(Locale.ENGLISH, "%02d:%02d", minutes, seconds % 60);
	else
	return String.format(Locale.ENGLISH, "%02d:%02d:%02d", hours, minutes % 60, seconds % 60);
	}
	/**
	 * Never shows hours, so minutes keep counting past 59: 3,725,000 ms gives 62:05.
	 */
	public static String formatShortDuration(long millis) {
	long minutes = TimeUnit.MILLISECONDS.toMinutes(millis);
	long seconds = TimeUnit.MILLISECONDS.toSeconds(millis);
	return String.format(Locale.ENGLISH, "%02d:%02d", minutes, seconds % 60);
	}
	
	
}
