/*
 * Shows a draggable floating ball by turning this dialog's own window into a small overlay
 * anchored at the top left, and moves it by rewriting its window attributes. set_context builds
 * the layout params, loads the ball image, attaches touch handling and creates the hide timer, in
 * that order, and the touch handlers rely on all four steps having run. A press cancels the timer,
 * drags update layoutParams.x and y, and release snaps the ball to the nearer screen edge,
 * restarts the timer and opens the SDK menu if the finger never moved. When the timer expires, the
 * ball slides half its height off that edge until it is touched again. The view, window manager
 * and timer are static, so removeAllWindow acts on the latest instance.
 */
package com.qp.dialog;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.qp.QPSdkManager;
import com.qp.annotation.Annotation;
import com.qp.base.BaseDialog;
import com.qp.util.MResource;
import com.qp.util.QPGameSDKUtil;
import com.qp.view.FanView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class FloatDialog extends BaseDialog implements android.os.Handler.Callback,FanView.Listen,View.OnTouchListener{
	private static final String TAG = FloatDialog.class.getName();

	@Annotation(id = "qp_float_ceshi") private static ImageView qp_float_ceshi;// 当前显示的悬浮窗口
	private static WindowManager wManager = null;// 窗口管理器
	/**
	 * Shared three-second timer, started on release and cancelled on press, so the ball only tucks
	 * away after being left alone that long.
	 */
	private static CountDownTimer mHideTimer;
	private android.view.WindowManager.LayoutParams layoutParams;//布局
	private Window window = getWindow();//窗口
	/**
	 * Ball size in dp until init_float converts it to pixels; init_timer halves the converted
	 * value, so it must run after init_float.
	 */
	private int viewHeight = 40;
	private int screenWidth;//得到屏幕的宽度
	/**
	 * Hide offset in pixels, half of viewHeight; for example, 40dp at density 2 gives 80px and an
	 * offset of 40.
	 */
	private int length ;
	private float xInScreen;// 当前悬浮球在屏幕的X坐标
	private float yInScreen;// 当前悬浮球在屏幕的Y坐标
	private float xDownInScreen; // 手指按下位置对应在屏幕的X坐标
	private float yDownInScreen;// 手指按下位置对应在屏幕的Y坐标
	private float xInView; // 手指按下位置对应在按钮的X位置
	private float yInView; // 手指按下位置对应在按钮的Y位置
	private static View parent_view;
	/**
	 * Edge markers stored in mHint_location; float_event_up sets the value and the timer reads it
	 * to choose the slide direction.
	 */
	private int LEFT=0;
	private int RIGHT=1;
	private int mHint_location=LEFT;
	private boolean mDotStatue;
	/**
	 * Subtracted from the raw touch y so that finger positions share the frame of layoutParams.y;
	 * init_float forces it to 0 when the window is fullscreen.
	 */
	private static int statusBarHeight;
	private View.OnTouchListener mListener;
	//处理程序
	private Handler handler=new Handler(this);

    @SuppressLint("RtlHardcoded")
	public FloatDialog(Context context) {
		super(context, true);
	}
    /**
     * Opens the system page where the user grants draw-over-other-apps for this package. The
     * action string is read through reflection, so on platform levels without the constant the
     * field lookup throws and is only logged. NEW_TASK is needed because the context may not be an
     * Activity.
     */
    @SuppressLint("NewApi") private void ask_permission(){
    	try {              
            Field field = Settings.class.getDeclaredField("ACTION_MANAGE_OVERLAY_PERMISSION");              
            Intent intent = new Intent(field.get(null).toString());              
            Log.i("FLAG_ACTIVITY_NEW_TASK", "Jane-Doe");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse("package:" + context.getPackageName()));              
            context.startActivity(intent);              
        } catch (Exception e) {              
            Log.e("Exception", "permission "+e.getMessage());  
        }
    }
    /**
     * Reports whether the overlay operation is allowed for the calling uid by invoking
     * AppOpsManager.checkOp reflectively. Only a MODE_ALLOWED result yields true; a missing
     * service, a failed lookup or any exception from the call gives false.
     */
    @SuppressLint("NewApi") public static boolean getAppOps(Context context){
	    	boolean isAllowed = true;
			try {
				Object object = context.getSystemService(Context.APP_OPS_SERVICE);
				if (object == null){
					isAllowed = false;
				}else{
					Class opsClass = object.getClass();
					Class[] paramTypes = new Class[3];
					paramTypes[0] = Integer.TYPE;
					paramTypes[1] = Integer.TYPE;
					paramTypes[2] = String.class;
					Method method = opsClass.getMethod("checkOp", paramTypes);
					if (method == null){
						isAllowed = false;
					}else{
						// 24 为悬浮窗权限对应的操作码
						Object[] args = new Object[3];
						args[0] = Integer.valueOf(24);
						// Outside an incoming binder call, this is the app's own uid.
						args[1] = Integer.valueOf(Binder.getCallingUid());
						args[2] = context.getPackageName();
						int mode = ((Integer)method.invoke(object, args)).intValue();
						if (mode != AppOpsManager.MODE_ALLOWED) {
							isAllowed = false;
						}
					}
				}
			} catch (Exception ex) {
				isAllowed = false;
			}
			return isAllowed;
	}
    /**
     * Installs the ball's touch listener, which routes press, move and release to the float_event
     * methods and consumes every event. It also adds a click listener that restarts the
     * zero-offset animation and reapplies the window position.
     */
    @SuppressLint({ "ClickableViewAccessibility", "ClickableViewAccessibility" }) private void float_btn_event(){
    	mListener=new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						float_event_down(event);
						break;
					case MotionEvent.ACTION_MOVE:
						float_event_move(event);
						break;
					case MotionEvent.ACTION_UP:
						float_event_up();
						break;
					default:
						break;
				}
				// 消费事件
				return true;
			}
		};
    	qp_float_ceshi.setOnTouchListener(mListener);
		qp_float_ceshi.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(mHint_location==LEFT){
					// Starting a zero-offset animation replaces any fill-after offset left by the
					// hide animation, which puts the ball back in full view.
					TranslateAnimation animation_close = new TranslateAnimation(0, 0, 0, 0);
					animation_close.setDuration(10000);
					animation_close.setFillAfter(true);
					qp_float_ceshi.startAnimation(animation_close);
					qp_float_ceshi.setOnTouchListener(mListener);
					
				}else{
					TranslateAnimation animation_close = new TranslateAnimation(0, 0, 0, 0);
					animation_close.setDuration(10000);
					animation_close.setFillAfter(true);
					qp_float_ceshi.startAnimation(animation_close);
					qp_float_ceshi.setOnTouchListener(mListener);
					
				}
				updateViewPosition();
				qp_float_ceshi.setOnTouchListener(mListener);
			}
		});
    }
    /**
     * Records the press point both inside the ball and on screen. The down and current positions
     * start out equal, which float_event_up uses to tell a tap from a drag. The pressed icon is
     * shown and the pending hide is cancelled, so mHideTimer must already exist.
     */
    protected void float_event_down(MotionEvent event) {
		// 手指按下时记录必要数据,纵坐标的值都要减去状态栏高度
		xInView = event.getX();
		yInView = event.getY();
		xDownInScreen = event.getRawX();
		yDownInScreen = event.getRawY() - statusBarHeight;
		xInScreen = event.getRawX();
		yInScreen = event.getRawY() - statusBarHeight;
		qp_float_ceshi.setBackgroundResource(MResource.getIdByName(context, "drawable", "qp_float_btn_hide_icon"));
		mHideTimer.cancel();
	}
    
    /**
     * Moves the window so the finger keeps its original offset inside the ball; for example, a
     * press 20px into the ball followed by a move to raw x 350 puts the window at x 330.
     */
    private void float_event_move(MotionEvent event) {
		// 记录手指当前在屏幕的坐标
		xInScreen = event.getRawX();
		yInScreen = event.getRawY() - statusBarHeight;
		// 手指移动的时候更新悬浮球位置
		layoutParams.x = (int) (xInScreen - xInView);
		layoutParams.y = (int) (yInScreen - yInView);
		updateViewPosition();
	}
	
	/**
	 * Snaps to the nearer edge by comparing the last finger x with half the screen width: on a
	 * 1080px screen, a release at 400 goes left to x 0 and one at 700 goes right to x 1180.
	 */
	private void float_event_up() {
		// 手指离开屏幕时,如果当前悬浮球位置偏向屏幕左边,则悬浮球靠向屏幕左侧,否则悬浮球靠向屏幕右侧
		if (xInScreen < screenWidth / 2) {
			layoutParams.x = 0;
			mHint_location=LEFT;
		} else {
			layoutParams.x = screenWidth+100;
			mHint_location=RIGHT;
		}
		qp_float_ceshi.setBackgroundResource(MResource.getIdByName(context, "drawable", "qp_float_btn_show_icon"));
		mHideTimer.start();
		updateViewPosition();
		// Exact equality holds only when no move event has changed xInScreen or yInScreen since
		// the press.
		if (xInScreen == xDownInScreen && yInScreen == yDownInScreen) {
			// 如果不是滑动相关事件,则认为是点击悬浮球事件
			QPSdkManager.get_sdk_manager().menuDialog();
			}
	}
	/**
	 * Converts the ball size to pixels, keeps the dialog's decor view as the view that
	 * removeAllWindow detaches, and shows the resting icon.
	 */
	private void init_float(){
    	// 将按钮高度从dp转换为px
		viewHeight = QPGameSDKUtil.dip2px(context, viewHeight);
		parent_view = window.getDecorView();// 悬浮球就是对话框自己的窗口
		new BitmapFactory();
		qp_float_ceshi.setBackgroundResource(MResource.getIdByName(context, "drawable", "qp_float_btn_show_icon"));
		// A fullscreen window has no status bar to offset, so touch y is used unchanged.
		if((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN)==WindowManager.LayoutParams.FLAG_FULLSCREEN){
			statusBarHeight = 0;
		}
    }
    
    /**
     * Builds window attributes anchored at the top left, so x and y are distances from the
     * screen's left and top edges; the ball starts at the right edge, half way down the screen.
     * The later type assignment overrides the first one, and FLAG_NOT_FOCUSABLE leaves key input
     * with the window behind.
     */
    private void init_float_window_manage(){
		wManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		screenWidth=wManager.getDefaultDisplay().getWidth();
		int mScreenHeight =wManager.getDefaultDisplay().getHeight();
		layoutParams = new WindowManager.LayoutParams();
		// 设置type,format,flags,gravity,位置和宽高
		layoutParams.format = PixelFormat.RGBA_8888;
		layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
		layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
		layoutParams.x = screenWidth;
		layoutParams.y = mScreenHeight/2;
		layoutParams.width = android.widget.LinearLayout.LayoutParams.WRAP_CONTENT;
		layoutParams.height = android.widget.LinearLayout.LayoutParams.WRAP_CONTENT;
		layoutParams.type=WindowManager.LayoutParams.TYPE_PHONE;
		window.setAttributes(layoutParams);
    }
    /**
     * Creates the one-shot hide timer; because the tick interval equals the duration, only
     * onFinish does any work.
     */
    private void init_timer(){
    	length=viewHeight/2;
    	mHideTimer = new CountDownTimer(3 * 1000, 3 * 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
			}

			@Override
			public void onFinish() {
				// On expiry the ball shifts length pixels toward its edge. On the left it slides
				// by minus length; on the right it rotates 180 degrees almost instantly and slides
				// by plus length. Both are held by fill-after.
				if(!mDotStatue){
					
					if(mHint_location==LEFT){
						TranslateAnimation animation_close = new TranslateAnimation(-length, -length,0, 0);
						animation_close.setDuration(10000);
						animation_close.setFillAfter(true);
						qp_float_ceshi.startAnimation(animation_close);
						// The replacement listener restarts a zero-offset animation on each event,
						// pulling the ball back into view before the usual drag handling.
						qp_float_ceshi.setOnTouchListener(
								new View.OnTouchListener() {
									
									@Override
									public boolean onTouch(View v, MotionEvent event) {
										switch (event.getAction()) {
											case MotionEvent.ACTION_DOWN:
												refresh_round_float_view_background();
												float_event_down(event);
												break;
											case MotionEvent.ACTION_MOVE:
												refresh_round_float_view_background();
												float_event_move(event);
												break;
											case MotionEvent.ACTION_UP:
												refresh_round_float_view_background();
												float_event_up();
												break;
											default:
												break;
										}
										// 消费事件
										return true;
									}
								});
						updateViewPosition();
						
					}else{
						AnimationSet animationset =new AnimationSet(true); 
						RotateAnimation myRotateAnim = new RotateAnimation(0f, 180f,Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,0.5f);
						myRotateAnim.setDuration(1);
						TranslateAnimation animation_close = new TranslateAnimation(length, length, 0,0);
						animation_close.setDuration(1000);
						animationset.setFillAfter(true);
						animationset.addAnimation(myRotateAnim);
						animationset.addAnimation(animation_close);
						qp_float_ceshi.startAnimation(animationset);
						qp_float_ceshi.setOnTouchListener(
								new View.OnTouchListener() {
									
									@Override
									public boolean onTouch(View v, MotionEvent event) {
										switch (event.getAction()) {
											case MotionEvent.ACTION_DOWN:
												refresh_round_float_view_background();
												float_event_down(event);
												break;
											case MotionEvent.ACTION_MOVE:
												refresh_round_float_view_background();
												float_event_move(event);
												break;
											case MotionEvent.ACTION_UP:
												refresh_round_float_view_background();
												float_event_up();
												break;
											default:
												break;
										}
										// 消费事件
										return true;
									}
								});
						updateViewPosition();
					}
					
				}
			}
		};
    }
	/**
	 * Detaches the floating window through the static window manager and does nothing before the
	 * ball view exists. Exceptions, such as removing a view that is not attached, are swallowed.
	 */
	public static void removeAllWindow() {
		if (qp_float_ceshi != null) {
			try {
				mHideTimer.cancel();
				wManager.removeViewImmediate(parent_view);
			} catch (Exception e) {
			}
		}
	}

	@Override
	public String layout() {
		return "qp_float_layout";
	}

	@SuppressLint("RtlHardcoded") @Override
	public void set_context(Bundle savedInstanceState) {
		layoutParams = new android.view.WindowManager.LayoutParams();
		init_float_window_manage();
		init_float();
		float_btn_event();
        init_timer();
	}
	
	/**
	 * Applies the current layoutParams to the dialog window; every position change goes through
	 * here.
	 */
	private void updateViewPosition() {
		window.setAttributes(layoutParams);
	}
	
	/**
	 * Replaces any running or filled-after hide animation with a zero offset held for ten seconds.
	 */
	private void refresh_round_float_view_background(){
		TranslateAnimation animation_close = new TranslateAnimation(0, 0, 0, 0);
		animation_close.setDuration(10000);
		animation_close.setFillAfter(true);
		qp_float_ceshi.startAnimation(animation_close);
	}

	/**
	 * Callback for the handler field; it marks every message as handled without acting on it.
	 */
	@Override public boolean handleMessage(Message msg) {
		return true;
	}
	@Override protected void start_animation() {
		
	}

	@Override protected void stop_animation() {
	}
	
	/**
	 * Dismisses while holding this dialog's monitor, which serialises it with other code
	 * synchronized on the same instance.
	 */
	@Override
	public void dismiss() {
		synchronized (this) {
			super.dismiss();
		}
	}

	/**
	 * FanView.Listen callbacks; only move acts, forwarding to the same drag logic as the ball's
	 * own listener.
	 */
	@Override
	public void down(MotionEvent event) {
		
	}

	@Override
	@SuppressLint("RtlHardcoded")
	public void move(MotionEvent event) {
		float_event_move(event);
	}

	@Override
	@SuppressLint("RtlHardcoded")
	public void up(MotionEvent event) {
		
	}

	@Override
	public void narrowed() {
		
	}

	@Override
	public void click(int position) {
		
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		return false;
	}

}
