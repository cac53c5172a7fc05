/*
 * Shows a "Loading..." progress dialog from a thread started in the constructor and keeps it up
 * until Stop clears the running flag; then the same thread dismisses it.
 */
package com.synoza.resident;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Looper;

public class ProgressDialogTest implements Runnable{

	private Context context;
	private ProgressDialog progressDialog;
	/**
	 * Volatile so that the loop in run sees the write made by Stop from another thread.
	 */
	private volatile boolean running = true;
	
	public ProgressDialogTest(Context ctx) {
		context = ctx;
		Thread thr = new Thread(this);
		thr.start();
	}
	
	public void Stop() {
		running = false;
	}
	
	public void run() {
		// Gives this thread the Looper that creating a dialog requires.
		Looper.prepare();
		progressDialog = ProgressDialog.show(context, "", "Loading...");
		while(running) {
			
		}
		progressDialog.dismiss();
	}

}
