/*
 * Holds one process-wide SdkManager that sits between a game and a platform-specific GameDock.
 * init builds it from the Application: it reads the QP_SUPER_ID meta-data as the game id, starts
 * the HTTP engine and registers an SDKBroadcast receiver for each listener's result actions. geApi
 * then hands the instance out. activity_creat must run before login, pay and the lifecycle calls,
 * because it chooses the GameDock class by platform through reflection. The mIslogin and
 * mUpdate_role flags gate game_infor, logout and pay, and area_id/area_name fill in blank area or
 * service fields before a request reaches the dock.
 */
package com.mellerel.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;

import com.mellerel.broadcast.SDKBroadcast;
import com.mellerel.dock.GameDock;
import com.mellerel.entity.GameInfor;
import com.mellerel.entity.MellerelPay;
import com.mellerel.listen.CancellationListen;
import com.mellerel.listen.GameInforListen;
import com.mellerel.listen.LoginListen;
import com.mellerel.listen.LogoutGameListen;
import com.mellerel.listen.LogoutListen;
import com.mellerel.listen.PayListen;
import com.mellerel.listen.RegisterListen;
import com.mellerel.util.Constant;
import com.mellerel.util.ManifestManage;
import com.mellerel.util.PlatformUtil;
import com.mellerel.util.PlatformUtil.Platform;
import com.mellerel.util.SdkRManager;
import com.qp.http.HttpManager;
import com.qp.util.ToastUtil;
import com.qp.util.Util;
import com.qp.util.XHLog;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

/**
 * SDK的整体管理类
 */
public class SdkManager implements ActivityManage {

	/**
	 * The single instance; set by init and cleared by appcation_destroy, so a later init builds a
	 * fresh one.
	 */
	private static SdkManager sdk;
	private Messenger messenger;
	private List<Message> messages;
	private Application application;
	/**
	 * Set through mLogin; logout, logout(listen) and a confirmed logout_game reset it. While it is
	 * false, game_infor, logout and pay only show a toast.
	 */
	private boolean mIslogin=false;
	/**
	 * Set through Update_role; pay needs it as well as mIslogin, and every logout path clears both
	 * together.
	 */
	private boolean mUpdate_role=false;
	private Context mContext;

	private Activity activity;
	/**
	 * Created in activity_creat or given through setGameDock; each forwarding method dereferences
	 * it, so one of these must run first.
	 */
	private GameDock gameDock;
	private ManifestManage manage;
	/**
	 * One receiver for all listener actions; the register_* methods and listener overloads change
	 * which listener it notifies.
	 */
	private SDKBroadcast broadcast;
	private String game_id;
	/**
	 * Defaults stored by login_game or the setters, copied into GameInfor or MellerelPay when
	 * their own pair is blank.
	 */
	private String area_id;
	private String area_name;

	/**
	 * 初始化 SdkManager,并且打开 XHLog 的debug日志输出 建议尽早调用<br>
	 * <font color=#666666>初始化SdkManager</font><br>
	 * <font color=#ff0000>(推荐)</font>
	 * 
	 * @param application
	 *            在GameAppcation的onCreate中调用
	 */
	public static SdkManager init(Application application) {
		// This overload always turns debug logging on, even when the instance already exists.
		XHLog.is_debug=true;
		// Only the first call builds the instance; later calls return the existing one unchanged.
		if (sdk == null) {
			synchronized (SdkManager.class.getName()) {
				sdk = new SdkManager(application);
			}
		}
		return sdk;
	}

	/**
	 * 初始化 SdkManager,是否打开 XHLog 的debug日志输出 建议尽早调用<br>
	 * <font color=#666666>初始化SdkManager</font><br>
	 * <font color=#ff0000>(推荐)</font>
	 * 
	 * @param application
	 *            在GameAppcation的onCreate中调用
	 * @param is_debug
	 *            是否打开 XHLog 的debug日志输出
	 */
	public static SdkManager init(Application application, boolean is_debug) {

		// The flag is applied on every call, so calling again changes logging for the existing
		// instance.
		XHLog.is_debug=is_debug;
		if (sdk == null) {
			synchronized (SdkManager.class.getName()) {
				sdk = new SdkManager(application);
			}
		}
		return sdk;
	}

	/**
	 * 初始化 SdkManager
	 * 
	 * @param application
	 *            在GameAppcation的onCreate中调用
	 * @param game_id
	 *            (新版已过期，可不传，不常用，)此参数可在meta-data中
	 */
	@Deprecated
	public static SdkManager init(Application application, String game_id) {
		// The game_id argument is not used here; the id comes from meta-data in the constructor,
		// and the logging flag is left as it was.
		if (sdk == null) {
			synchronized (SdkManager.class.getName()) {
				sdk = new SdkManager(application);
			}
		}
		return sdk;
	}

	/**
	 * 获得 SdkManager对象
	 */
	public static SdkManager geApi() {

		// Throws instead of returning null, so init must have run first.
		if (sdk == null) {
			throw new RuntimeException("未初始化");
		}
		return sdk;
	}

	private SdkManager(Application application) {
		mContext=application.getApplicationContext();
		if(application!=null){
			manage = ManifestManage.init(application);
			// When the meta-data is absent a toast is shown, but construction goes on with a null
			// id that is later passed to the GameDock.
			game_id = manage.meta_data("QP_SUPER_ID");
			if (game_id == null) {
				ToastUtil.showToast(application.getApplicationContext(),"请先初始化");
			}
			SdkRManager.set_context(application);
			this.application = application;
			// 初始化网络引擎
			HttpManager.init(3);

			//// 注册各种监听广播接口
			broadcast = new SDKBroadcast();
			// Three actions (success, defeat, no network) for each of six listener types, eighteen
			// in all, routed to the one receiver.
			List<String> actions=new ArrayList<String>();
			actions.add(CancellationListen.ACTION_SUCCESS);
			actions.add(CancellationListen.ACTION_DEFEAT);
			actions.add(CancellationListen.ACTION_NOT_NETWORK);
		
			actions.add(GameInforListen.ACTION_SUCCESS);
			actions.add(GameInforListen.ACTION_DEFEAT);
			actions.add(GameInforListen.ACTION_NOT_NETWORK);
			
			
			actions.add(LoginListen.ACTION_SUCCESS);
			actions.add(LoginListen.ACTION_DEFEAT);
			actions.add(LoginListen.ACTION_NOT_NETWORK);
			
			actions.add(LogoutListen.ACTION_SUCCESS);
			actions.add(LogoutListen.ACTION_DEFEAT);
			actions.add(LogoutListen.ACTION_NOT_NETWORK);
			
			actions.add(PayListen.ACTION_SUCCESS);
			actions.add(PayListen.ACTION_DEFEAT);
			actions.add(PayListen.ACTION_NOT_NETWORK);
			
			actions.add(RegisterListen.ACTION_SUCCESS);
			actions.add(RegisterListen.ACTION_DEFEAT);
			actions.add(RegisterListen.ACTION_NOT_NETWORK);
			// Registered on the Application; appcation_destroy unregisters it.
			Util.register_broadcast(application, broadcast, actions);
		}
	}

	/**
	 * Resolves the current Platform, uses its name as the key into Constant.platforms to get a
	 * GameDock class, and calls its constructor that takes an Activity. A missing key or
	 * constructor throws, and activity_creat wraps that.
	 */
	private void creat_gameDock(Activity activity) throws Exception {
		Platform platform = PlatformUtil.get_platform(activity);
		Constructor<?> construct = Constant.platforms.get(platform.getPlat_form()).getConstructor(Activity.class);
		gameDock = (GameDock) construct.newInstance(activity);
		
		// The dock gets the game id and package name before any lifecycle call reaches it.
		gameDock.set_game_id(game_id);
		gameDock.set_package_name(activity.getPackageName());
	}

	/**
	 * 设置，用户是否进行了登录
	 */
	public void mLogin(boolean mIslogin){
		this.mIslogin=mIslogin;
	}
	/**
	 * 设置，用户，进行更新角色信息 的调用标志
	 */
	public void Update_role(boolean mUpdate_role){
		this.mUpdate_role=mUpdate_role;
	}

	/**
	 * 游戏获得登陆的信息
	 */
	public void login() {
		// Unlike the listener overload, this leaves the receiver's login listener unchanged.
		gameDock.login();
	}

	/**
	 * 角色登陆游戏
	 */
	public void game_infor(GameInfor game_infor) {
		if(!mIslogin){
			ToastUtil.showToast(mContext,"supersdk请先进行登录");
		}else{
			// If either area field is blank, both are replaced. For example, area_id "3" with an
			// empty name becomes the stored pair, so the "3" is overwritten too.
			if (Util.isEmpty(game_infor.getArea_id()) || Util.isEmpty(game_infor.getArea_name())) {
				game_infor.setArea_id(area_id);
				game_infor.setArea_name(area_name);
			}
			gameDock.game_info(game_infor);
		}
		
	}

	/**
	 * 游戏注销
	 */
	public void logout() {
		if(!mIslogin){
			ToastUtil.showToast(mContext,"supersdk暂未登录");
		}else{
			// The toast and the flag reset follow right after the dock call returns, not when the
			// logout result broadcast arrives.
			gameDock.logout();
			ToastUtil.showToast(mContext,"注销成功");
			mIslogin=false;
			mUpdate_role=false;
		}
	}

	/**
	 * 游戏支付
	 * @param pay
	 */
	public void pay(MellerelPay pay) {
		if(!mIslogin){
			ToastUtil.showToast(mContext,"supersdk请先进行登录");
		}else if(!mUpdate_role){
			ToastUtil.showToast(mContext,"supersdk请先调用角色信息接口(game_infor)");
		}
		else{
			// Same fallback as game_infor, applied to the service id/name pair.
			if (Util.isEmpty(pay.getService_id()) || Util.isEmpty(pay.getService_name())) {
				pay.setService_id(area_id);
				pay.setService_name(area_name);
			}
			gameDock.pay(pay);
		}

	}

	/**
	 * 游戏获得登陆的信息
	 */
	public void login(LoginListen loginListen) {
		// The listener is set before the dock call, so the result broadcast of this login reaches
		// it.
		broadcast.setLoginListen(loginListen);
		gameDock.login();
	}

	/**
	 * 角色登陆游戏
	 */
	public void game_infor(GameInfor game_infor,GameInforListen gameInforListen) {
		if(!mIslogin){
			ToastUtil.showToast(mContext,"supersdk请先进行登录");
		}else {
			if (Util.isEmpty(game_infor.getArea_id()) || Util.isEmpty(game_infor.getArea_name())) {
				game_infor.setArea_id(area_id);
				game_infor.setArea_name(area_name);
			}
			// The listener is replaced only when the login check passes; a rejected call keeps the
			// previous one.
			broadcast.setGameInforListen(gameInforListen);
			gameDock.game_info(game_infor);
		}
	}

	/**
	 * 游戏注销
	 */
	public void logout(LogoutListen logoutListen) {
		if(!mIslogin){
			ToastUtil.showToast(mContext,"supersdk暂未登录");
		}else{
			// Listener set before the dock call; flags are then cleared at once, as in logout().
			broadcast.setLogoutListen(logoutListen);
			gameDock.logout();
			ToastUtil.showToast(mContext,"注销成功");
			mIslogin=false;
			mUpdate_role=false;
		}

	}

	/**
	 * 游戏登出(提示)
	 */
	public void logout_game(final LogoutGameListen logoutGameListen) {
		// Wraps the caller's listener so that a confirmed logout also clears both flags; cancel
		// leaves them as they were.
		gameDock.logout_game(new com.mellerel.listen.LogoutGameListen() {
			@Override
			public void cancel() {
				logoutGameListen.cancel();
			}

			@Override
			public void confirm() {
				logoutGameListen.confirm();
				mIslogin=false;
				mUpdate_role=false;
			}
		});
	}

	/**
	 * 游戏支付
	 */
	public void pay(MellerelPay pay, PayListen payListen) {
		if(!mIslogin){
			ToastUtil.showToast(mContext,"supersdk请先进行登录");
		}else if(!mUpdate_role){
			ToastUtil.showToast(mContext,"supersdk请先调用角色信息接口(game_infor)");
		}
		else{

			if (Util.isEmpty(pay.getService_id()) || Util.isEmpty(pay.getService_name())) {
				pay.setService_id(area_id);
				pay.setService_name(area_name);
			}
			// Set only after both gate checks pass, just before the dock call.
			broadcast.setPayListen(payListen);

			gameDock.pay(pay);
		}
	}

	/**
	 * 调用 login_game 方法后设置游戏角色信息，如果传了game_infor角色信息可以不调用
	 */
	public void login_game(String area_id, String area_name) {
		// Only stores the defaults used when GameInfor or MellerelPay arrive with blank area
		// fields; nothing is sent to the dock.
		this.area_id = area_id;
		this.area_name = area_name;
	}

	/**
	 * Unlike logout, no login flag is checked; the result goes to whichever cancellation listener
	 * the receiver already holds.
	 */
	public void cancellation() {
		gameDock.cancellation();
	}

	public void cancellation(CancellationListen cancellationListen) {
		broadcast.setCancellationListen(cancellationListen);
		gameDock.cancellation();
	}


	/**
	 * 注册登录广播接收器
	 */
	public SdkManager register_loginListen(LoginListen listen) {
		// Returns the singleton so the register calls can be chained.
		this.broadcast.setLoginListen(listen);
		return sdk;
	}

	/**
	 * 注册注销广播接收器
	 */
	public SdkManager register_logoutListen(LogoutListen listen) {
		this.broadcast.setLogoutListen(listen);
		return sdk;
	}

	/**
	 * 注册付款广播接收器
	 */
	public SdkManager register_payListen(PayListen listen) {
		this.broadcast.setPayListen(listen);
		return sdk;
	}

	/**
	 * 注册取消广播接收器
	 */
	public SdkManager register_cancellationListen(CancellationListen listen) {
		this.broadcast.setCancellationListen(listen);
		return sdk;
	}
	/**
	 * 注册角色信息广播接收器
	 */
	public SdkManager register_gameInforListen(GameInforListen listen) {
		this.broadcast.setGameInforListen(listen);
		return sdk;
	}

	/**
	 * 销毁MyApplication.onTerminate
	 */
	public void appcation_destroy() {
		// Tells the dock its Activity is destroyed, unregisters the receiver and drops the
		// singleton, so geApi throws until init runs again.
		gameDock.activity_destroy();
		// 反注册广播
		Util.un_register_broadcast(application, broadcast);
		sdk = null;
	}

	/**
	 * 在 {@link android.app.Activity#onCreate(Bundle savedInstanceState)}中调用
	 */
	public void activity_creat(Activity activity, Bundle savedInstanceState) {
		try {
			// When no Application is stored, the constructor's setup is repeated from the
			// Activity's Application, without the meta-data game id lookup.
			if(application==null){
				application=activity.getApplication();
				SdkRManager.set_context(application);
				HttpManager.init(3);
				broadcast = new SDKBroadcast();
				List<String> actions=new ArrayList<String>();
				actions.add(CancellationListen.ACTION_SUCCESS);
				actions.add(CancellationListen.ACTION_DEFEAT);
				actions.add(CancellationListen.ACTION_NOT_NETWORK);

				actions.add(GameInforListen.ACTION_SUCCESS);
				actions.add(GameInforListen.ACTION_DEFEAT);
				actions.add(GameInforListen.ACTION_NOT_NETWORK);


				actions.add(LoginListen.ACTION_SUCCESS);
				actions.add(LoginListen.ACTION_DEFEAT);
				actions.add(LoginListen.ACTION_NOT_NETWORK);

				actions.add(LogoutListen.ACTION_SUCCESS);
				actions.add(LogoutListen.ACTION_DEFEAT);
				actions.add(LogoutListen.ACTION_NOT_NETWORK);

				actions.add(PayListen.ACTION_SUCCESS);
				actions.add(PayListen.ACTION_DEFEAT);
				actions.add(PayListen.ACTION_NOT_NETWORK);

				actions.add(RegisterListen.ACTION_SUCCESS);
				actions.add(RegisterListen.ACTION_DEFEAT);
				actions.add(RegisterListen.ACTION_NOT_NETWORK);
				Util.register_broadcast(application, broadcast, actions);
			}
			this.activity = activity;
			// A new GameDock is made on every activity_creat, replacing any earlier one, including
			// one set through setGameDock.
			creat_gameDock(activity);
			gameDock.activity_creat(activity,savedInstanceState);
		} catch (Exception e) {
			// Reflection or dock failures become an unchecked exception, so the calling onCreate
			// fails.
			throw new RuntimeException(e);
		}
	}

	/**
	 * Each lifecycle hook from here on is forwarded unchanged to the current GameDock.
	 */
	@Override
	public void activity_start() {
		gameDock.activity_start();
	}

	@Override
	public void activity_resume() {
		gameDock.activity_resume();
	}

	@Override
	public void activity_pause() {
		gameDock.activity_pause();
	}

	@Override
	public void activity_stop() {
		gameDock.activity_stop();
	}

	@Override
	public void activity_destroy() {
		gameDock.activity_destroy();
	}

	@Override
	public void activity_restart() {
		gameDock.activity_restart();
	}

	@Override
	public void activity_restore_instance_state(Bundle savedInstanceState) {
		gameDock.activity_restore_instance_state(savedInstanceState);
	}

	@Override
	public void activity_save_instance_state(Bundle outState) {
		gameDock.activity_save_instance_state(outState);
	}

	public String getPlatform() {
		// Resolves the platform again from the stored Activity on each call, so activity_creat or
		// setActivity must have run.
		return PlatformUtil.get_platform(activity).getPlat_form();
	}

	public GameDock getGameDock() {
		return gameDock;
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public void setGame_id(String game_id) {
		this.game_id = game_id;
	}

	public String getGame_id() {
		return game_id;
	}

	public Activity getActivity() {
		return activity;
	}

	/**
	 * 获得全局 Context 有可能为null
	 */
	public Context getContext() {
		// Falls back to the last Activity when no Application is stored; returns null if neither
		// is set.
		return application == null ? activity : application;
	}

	/**
	 * 设置 GameDock 为其子类
	 */
	public void setGameDock(GameDock gameDock) {
		// A dock set here is replaced by the next activity_creat.
		this.gameDock = gameDock;
	}

	/**
	 * 设置好游戏的角色后，调用 game_infor(game_info)
	 */
	@Deprecated
	public SdkManager setArea_id(String area_id) {
		// Same stored default that login_game sets; returns the singleton for chaining.
		this.area_id = area_id;
		return sdk;
	}

	/**
	 * 设置好游戏的角色后，调用 game_infor(game_info)
	 */
	@Deprecated
	public SdkManager setArea_name(String area_name) {
		// Stores the default area name used by the blank-field fallback in game_infor and pay.
		this.area_name = area_name;
		return sdk;
	}

	public String getArea_id() {
		return area_id;
	}

	public String getArea_name() {
		return area_name;
	}

}
