/*
 * Callbacks for an account cancellation result, plus action names built from the interface name.
 */
package com.mellerel.listen;

public interface CancellationListen extends LinkNetworkDefeat {

	String TAG = CancellationListen.class.getName();
	/**
	 * Each action is the class name plus a suffix, e.g.
	 * com.mellerel.listen.CancellationListen_success.
	 */
	String ACTION_SUCCESS = TAG + SUCCESS;
	String ACTION_DEFEAT = TAG + DEFEAT;
	String ACTION_NOT_NETWORK = TAG + NOT_NETWORK;

	public void cancellation_success(String info);

	public void cancellation_defeat(String info);
}
