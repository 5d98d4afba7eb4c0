/*
 * Declares the Activity lifecycle hooks a host Activity forwards to the SDK; SdkManager implements
 * them and passes each call on to its GameDock.
 */
package com.mellerel.sdk;

import android.app.Activity;
import android.os.Bundle;

public interface ActivityManage {
	void activity_creat(Activity activity,Bundle savedInstanceState);
	void activity_start();
	void activity_resume();
	void activity_pause();
	void activity_stop();
	void activity_destroy();
	void activity_restart();
	void activity_restore_instance_state(Bundle savedInstanceState);
	void activity_save_instance_state(Bundle outState);
}
