package com.pelnodor.app;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

/**
 * Countdown driven by a Handler. The no-argument Handler binds to the looper of the thread that
 * creates this object, so onTick and onFinish run on that thread. Duration and interval can be
 * changed through setters.
 */
public abstract class MyCountDownTimer {

	private long mMillisInFuture;

	/*
	 * The interval in millis that the user receives callbacks
	 */
	private long mCountdownInterval;

	private long mStopTimeInFuture;

	private boolean mCancelled = false;

	/*
	 * @param millisInFuture The number of millis in the future from the call to {@link #start()} until the countdown is done and {@link #onFinish()} is called. 
	 * @param countDownInterval The interval along the way to receive {@link #onTick(long)} callbacks.
	 */
	public MyCountDownTimer(long millisInFuture, long countDownInterval) {
		mMillisInFuture = millisInFuture;
		mCountdownInterval = countDownInterval;


	}
	/**
	 * Takes effect on the next start(). A running countdown keeps the stop time fixed when it
	 * started.
	 */
	public void setMillisInFuture(long millisInFuture) {
		mMillisInFuture = millisInFuture;
	}
	public void setCountdownInterval(long countdownInterval) {
		mCountdownInterval = countdownInterval;
	}


	/*
	 *  Cancel the countdown.
	 */
	public synchronized final void cancel() {
		// Drops the pending message, and the flag stops a running onTick from queuing the next,
		// so no further onTick or onFinish calls follow.
		mCancelled = true;
		mHandler.removeMessages(MSG);
	}

	/*
	 * Start the countdown.
	 */
	public synchronized final MyCountDownTimer start() {
		mCancelled = false;
		// A zero or negative duration calls onFinish at once, on the calling thread, with no
		// ticks.
		if (mMillisInFuture <= 0) {
			onFinish();
		} 
		else {
			mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture;
			mHandler.sendMessage(mHandler.obtainMessage(MSG));
		}
		return this;
	}


	/*
	 * Callback fired on regular interval.
	 */
	public abstract void onTick(long millisUntilFinished);

	/*
	 * Callback fired when the time is up.
	 */
	public abstract void onFinish();


	private static final int MSG = 1;


	// handles counting down
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			synchronized (MyCountDownTimer.this) {
				if (mCancelled) {
					return;
				}

				// The time left is measured against a fixed stop time, so late messages do not add
				// up to drift. When less than one interval remains, no further tick fires; only
				// onFinish follows.
				final long millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime();

				if (millisLeft <= 0) {
					onFinish();
				} else if (millisLeft < mCountdownInterval) {
					// no tick, just delay until done
					sendMessageDelayed(obtainMessage(MSG), millisLeft);
				} else {
					// Example: interval 1000, onTick takes 2300. The delay is 1000 - 2300 = -1300;
					// adding 1000 twice gives 700, so the next tick comes 700 ms later and missed
					// ticks are skipped.
					long lastTickStart = SystemClock.elapsedRealtime();
					onTick(millisLeft);

					// take into account user's onTick taking time to execute
					long delay = lastTickStart + mCountdownInterval - SystemClock.elapsedRealtime();

					// special case: user's onTick took more than interval to complete, skip to next
					// interval
					while (delay < 0) delay += mCountdownInterval;

					sendMessageDelayed(obtainMessage(MSG), delay);
				}
			}
		}
	};

}
