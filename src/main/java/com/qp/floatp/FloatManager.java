/*
 * Shows and hides one FloatDialog built from the Application, and tracks visibility in the show
 * flag so that repeated show or dismiss calls do nothing.
 */
package com.qp.floatp;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Handler;
import android.os.Message;

import com.qp.base.BaseDialog;
import com.qp.dialog.FloatDialog;

public class FloatManager {
	private static final String TAG = FloatManager.class.getName();
	private BaseDialog dialog;
	private static final int SHOW = 0;
	public FloatManager(Application app) {
		dialog = new FloatDialog(app);
	}
	private boolean show = false;
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case SHOW:
				dialog.show();
				break;
			}
		}
	};
	public void dismiss(){
		if(show){
			// Drops a SHOW message that is still queued, so the dialog cannot appear after dismiss
			// returns.
			handler.removeMessages(SHOW);
			dialog.dismiss();
			show = false;
		}
		
	}
	public void show(){
		if(!show){
			show = true;
			handler.sendEmptyMessage(SHOW);
		}
		
	}
}
