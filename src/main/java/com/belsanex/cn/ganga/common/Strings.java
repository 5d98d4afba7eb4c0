/*
 * Holds each SDK task's log label as bytes in the platform default charset; LoginTask turns LOGIN
 * back into text before logging it.
 */
package com.belsanex.cn.ganga.common;

/**
 * 各任务的日志名
 */
public final class Strings {

	public static final byte[] INIT = "init".getBytes();
	public static final byte[] LOGIN = "login".getBytes();
	public static final byte[] LOGOUT = "logout".getBytes();
	public static final byte[] PAY = "pay".getBytes();
	public static final byte[] CHARGE = "charge".getBytes();
	public static final byte[] EXIT = "exit".getBytes();
	public static final byte[] RESUME = "resume".getBytes();
	public static final byte[] PAUSE = "pause".getBytes();
	public static final byte[] STOP = "stop".getBytes();
	public static final byte[] DESTROY = "destroy".getBytes();
}
