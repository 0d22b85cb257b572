/*
 * Formats the time elapsed since a start Date as zero-padded HH:mm:ss and stores the result in the
 * shared static totalTime before returning it. A null start resets the text to zero and sets
 * QuestionireActivity.startingTime to the current time, so later calls that pass that field count
 * from this moment.
 */
package com.pelnodor.util;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.CountDownTimer;

import com.pelnodor.app.QuestionireActivity;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

@TargetApi(9)
@SuppressLint("NewApi")
public class LoggedInTime extends Thread {

	static CountDownTimer countDownTimertotal = null;
	/**
	 * Holds the last formatted result and is shared by all callers.
	 */
	static String totalTime = "00:00:00";

	/**
	 * Returns elapsed time since startTime as HH:mm:ss; hours do not wrap at 24, e.g. 90061000 ms
	 * gives "25:01:01".
	 */
	public static String getTotalTime(Date startTime)
	{
		if (startTime != null) 
		{
		      Date now = Calendar.getInstance().getTime();
		        long timeElapsed = now.getTime() - startTime.getTime();
		        
		        // Each field is the total in its unit minus what the larger unit covers: 3725000
		        // ms gives 1 hour, 62 − 60 = 2 minutes and 3725 − 3720 = 5 seconds, so "01:02:05".
		        String totalhms  = String.format(
		                            "%02d:%02d:%02d", 
		                              TimeUnit.MILLISECONDS.toHours(timeElapsed),
		                              TimeUnit.MILLISECONDS.toMinutes(timeElapsed) - 
		                              TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(timeElapsed)), 
		                              TimeUnit.MILLISECONDS.toSeconds(timeElapsed) - 
		                              TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(timeElapsed)));
		        
		        System.out.println("Total Time : "+totalhms);
		          totalTime = totalhms;
			}else{
			totalTime = "00:00:00";
			// Starts the clock here, so a first call with no start returns zero.
			QuestionireActivity.startingTime = Calendar.getInstance().getTime();
		}
		return totalTime;
	}

}
