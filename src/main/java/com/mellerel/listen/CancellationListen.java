package com.mellerel.listen;

public interface CancellationListen extends LinkNetworkDefeat {

	String TAG = CancellationListen.class.getName();
	String ACTION_SUCCESS = new StringBuilder(TAG).append("_success").toString();
	String ACTION_DEFEAT = new StringBuilder(TAG).append("_defeat").toString();
	String ACTION_NOT_NETWORK = new StringBuilder(TAG).append("_not_network").toString();

	public void cancellation_success(String info);

	public void cancellation_defeat(String info);
}
