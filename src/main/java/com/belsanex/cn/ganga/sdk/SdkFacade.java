/*
 * Acts as the single shared entry point of the channel framework. Each public lifecycle, login,
 * pay, charge and exit call wraps its arguments in a task object and posts it to a Handler on the
 * main looper. The work therefore runs later on the main thread in posting order, even when the
 * call already comes from that thread. Tasks call back into the package-private getters, which
 * lazily create one adapter factory by reflection from a name in ResourceNames and then take the
 * activity stub, charger, user manager, exiter or extension from it. The facade is also a login
 * listener and forwards each login result to the listener the game set.
 */
package com.belsanex.cn.ganga.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.belsanex.cn.ganga.base.IActivityStub;
import com.belsanex.cn.ganga.base.IAdapterFactory;
import com.belsanex.cn.ganga.base.ICharger;
import com.belsanex.cn.ganga.base.IExiter;
import com.belsanex.cn.ganga.base.IExtend;
import com.belsanex.cn.ganga.base.IUserManager;
import com.belsanex.cn.ganga.base.IUtils;
import com.belsanex.cn.ganga.base.PayInfo;
import com.belsanex.cn.ganga.helper.SFOnlineExitListener;
import com.belsanex.cn.ganga.helper.SFOnlineInitListener;
import com.belsanex.cn.ganga.helper.SFOnlineLoginListener;
import com.belsanex.cn.ganga.helper.SFOnlineUser;
import com.belsanex.cn.ganga.maiyou.config.ResourceNames;

/**
 * 框架的核心：按名字加载渠道适配器，把调用作为任务放到主线程执行，并把渠道的登录结果转给游戏
 */
public final class SdkFacade implements SFOnlineLoginListener {

	/**
	 * Created on the first getInstance call; the synchronized method keeps two threads from
	 * building two facades.
	 */
	private static SdkFacade instance;

	final String logTag = "sfonline";

	/**
	 * Bound to the main looper whichever thread builds the facade, so every posted task runs on
	 * the UI thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * Created by factory() on first use and then reused by every getter.
	 */
	private IAdapterFactory factory;

	/**
	 * Stays null until setLoginListener is called; while it is null, login results are dropped.
	 */
	private SFOnlineLoginListener loginListener;

	public static synchronized SdkFacade getInstance() {
		if (instance == null) {
			instance = new SdkFacade();
		}
		return instance;
	}

	private IAdapterFactory factory() {
		if (factory == null) {
			try {
				// The class name is stored as bytes and is turned into text before loading. Any
				// failure to find, cast or instantiate the class becomes an unchecked exception
				// that carries the cause. The field stays null in that case, so the next call
				// tries again.
				factory = (IAdapterFactory) Class.forName(IUtils.bytesToString(ResourceNames.lookupName))
						.newInstance();
			} catch (Exception e) {
				throw new RuntimeException("don't find the channel adapter", e);
			}
		}
		return factory;
	}

	/**
	 * Each getter goes through factory(), so the first getter called loads the adapter.
	 */
	IActivityStub getActivityStub(Context context) {
		return factory().activityStub();
	}

	ICharger getCharger(Context context) {
		return factory().charger();
	}

	IUserManager getUserManager(Context context) {
		return factory().userManager();
	}

	IExiter getExiter(Context context) {
		return factory().exiter();
	}

	public IExtend getExtend(Context context) {
		return factory().extend();
	}

	/**
	 * Forwards to the activity stub's applicationInit; unloadPlugin does the same with
	 * applicationDestroy.
	 */
	void loadPlugin(Activity activity) {
		getActivityStub(activity).applicationInit(activity);
	}

	void unloadPlugin(Activity activity) {
		getActivityStub(activity).applicationDestroy(activity);
	}

	/**
	 * @return 渠道是否自己回报初始化结果；这里的渠道不回报，由 InitTask 回报成功
	 */
	boolean setInitListener(Context context, SFOnlineInitListener listener) {
		return false;
	}

	public void setLoginListener(SFOnlineLoginListener listener) {
		this.loginListener = listener;
	}

	public void onCreate(Activity activity) {
		// Posting instead of running at once defers the work until the current main-thread message
		// ends and keeps lifecycle calls in the order they were made.
		handler.post(new CreateTask(this, activity));
	}

	public void init(Activity activity, SFOnlineInitListener listener) {
		handler.post(new InitTask(this, activity, listener));
	}

	public void onRestart(Activity activity) {
		handler.post(new RestartTask(this, activity));
	}

	public void onResume(Activity activity) {
		handler.post(new ResumeTask(this, activity));
	}

	public void onPause(Activity activity) {
		handler.post(new PauseTask(this, activity));
	}

	public void onStop(Activity activity) {
		handler.post(new StopTask(this, activity));
	}

	public void onDestroy(Activity activity) {
		handler.post(new DestroyTask(this, activity));
	}

	/**
	 * The argument goes unchanged to the user manager's login.
	 */
	public void login(Activity activity, Object argument) {
		handler.post(new LoginTask(this, activity, argument));
	}

	public void logout(Activity activity, Object argument) {
		handler.post(new LogoutTask(this, activity, argument));
	}

	/**
	 * Pay and charge take a Context instead of an Activity, and each queues its own task with the
	 * PayInfo.
	 */
	public void pay(Context context, PayInfo payInfo) {
		handler.post(new PayTask(this, context, payInfo));
	}

	public void charge(Context context, PayInfo payInfo) {
		handler.post(new ChargeTask(this, context, payInfo));
	}

	public void exit(Activity activity, SFOnlineExitListener listener) {
		handler.post(new ExitTask(this, activity, listener));
	}

	@Override
	public void onLoginSuccess(SFOnlineUser user, Object argument) {
		// Results that arrive before a listener is set are lost, not kept for later.
		if (loginListener != null) {
			loginListener.onLoginSuccess(user, argument);
		}
	}

	@Override
	public void onLoginFailed(String reason, Object argument) {
		if (loginListener != null) {
			loginListener.onLoginFailed(reason, argument);
		}
	}

	@Override
	public void onLogout(Object argument) {
		if (loginListener != null) {
			loginListener.onLogout(argument);
		}
	}
}
