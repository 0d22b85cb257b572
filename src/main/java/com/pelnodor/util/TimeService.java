package com.pelnodor.util;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.pelnodor.app.QuestionireActivity;

import java.util.Date;

public class TimeService extends Service {
	IBinder mBinder;
	boolean mAllowRebind;
	int mStartMode;
	Date mystartingTime = null;

	@Override
	public void onCreate() {
		// The service is being created
		mystartingTime =QuestionireActivity.startingTime;
	}
	
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Each start command recomputes the elapsed time from the current shared start.
		QuestionireActivity.LoggedintimeValue = LoggedInTime
				.getTotalTime(QuestionireActivity.startingTime);
		
		return mStartMode;
	}

	@Override
	public IBinder onBind(Intent intent) {
		// A client is binding to the service with bindService()
		return mBinder;
	}

	@Override
	public boolean onUnbind(Intent intent) {
		// All clients have unbound with unbindService()
		stopSelf();
		return mAllowRebind;
	}

	@Override
	public void onRebind(Intent intent) {
		// A client is binding to the service with bindService(),
		// after onUnbind() has already been called
	}

	@Override
	public void onDestroy() {
		this.mystartingTime = null;
	}

	@Override
	public boolean stopService(Intent name) {
		return super.stopService(name);
	}

	@Override
	@Deprecated
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
	}

}
