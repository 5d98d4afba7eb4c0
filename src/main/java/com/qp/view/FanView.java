/*
 * A custom view that draws its first bitmap as a top-left button and, when that corner is tapped,
 * grows to four times its initial width while fanning the remaining bitmaps out along a quarter
 * circle; tapping again or tapping an item shrinks it back. The collapsed size and layout params
 * are captured on the first onDraw, then EnterAnimation and ExitAnimation rewrite them and the
 * shared proportion scale every frame for onDraw to read. Touch events are forwarded to a Listen
 * callback, which also learns which item was tapped and when collapsing ends.
 */
package com.qp.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.util.List;

public class FanView extends View {

	private Paint paint;
	private  List<Bitmap> bitmaps;
	/**
	 * Collapsed width taken from the first onDraw; max_width and widthDelta derive from it, so a
	 * width of 100 gives 400 and 300.
	 */
	private int fist_width;
	private int max_width;
	private int widthDelta;
	private ViewGroup.LayoutParams layoutParams;
	private Animation amplification;
	private Animation narrow;
	private Listen listen;
    /**
     * Item scale and radius factor, from 0 when collapsed to 1 when fully expanded.
     */
    private float proportion;


	/**
	 * True only while fully expanded: set when the expand animation ends and cleared as soon as
	 * collapsing starts.
	 */
	private boolean is_click = false;

	private  boolean amplification_start = false;
	private boolean narrow_start = false;

	private float down_x,down_y;


	public FanView(Context context) {
		super(context);
		init();

	}



	public FanView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public FanView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init() {
		paint = new Paint();
		paint.setStrokeWidth(1);
		paint.setAntiAlias(true);
		//初始化 展开动画
		amplification = new EnterAnimation();
		amplification.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				amplification_start =true;
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				amplification_start =false;
				is_click =true;
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});

		//初始化收缩动画
		narrow = new ExitAnimation();
		narrow.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				narrow_start = true;
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				if (listen!= null){
					listen.narrowed();
				}
				narrow_start=false;
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});

	}

	private void toggle() {
		// Taps during either animation are ignored, so the two animations never overlap.
		if (!narrow_start && !amplification_start){
			if (is_click) {
				startAnimation(narrow);
				is_click = false;
			} else {
				startAnimation(amplification);

			}
		}

	}

	public List<Bitmap> getBitmaps() {
		return bitmaps;
	}

	public Listen getListen() {
		return listen;
	}


	/**
	 * 展开动画
	 */
	private class EnterAnimation extends Animation{
		public EnterAnimation(){
			setDuration(300);
		}

		@Override
		protected void applyTransformation(float interpolatedTime, Transformation t) {
            // Grows both sides from fist_width to max_width over 300 ms; with width 100, halfway
            // through the size is 250 and proportion 0.5.
            proportion = interpolatedTime;
            layoutParams.height = (int) (fist_width + widthDelta * interpolatedTime);
            layoutParams.width = (int) (fist_width + widthDelta * interpolatedTime);
			setLayoutParams(layoutParams);
		}
	}

	/**
	 * 收缩动画
	 */
	private class ExitAnimation extends Animation{
		public ExitAnimation() {
			setDuration(300);
		}

		@Override
		protected void applyTransformation(float interpolatedTime, Transformation t) {
            // Mirror of the expand step: size falls from max_width to fist_width while proportion
            // drops from 1 to 0.
            proportion = 1 - interpolatedTime;
            layoutParams.height = (int) (max_width - widthDelta * interpolatedTime);
            layoutParams.width = (int) (max_width - widthDelta * interpolatedTime);
            setLayoutParams(layoutParams);
		}
	}

	@Override
	@SuppressLint("DrawAllocation")
	protected void onDraw(Canvas canvas) {

		// Runs once, on the first draw, so the animations cannot size the view before it has been
		// drawn.
		if (fist_width <=0 ){
			fist_width = getWidth();
			max_width = fist_width * 4;
			widthDelta = fist_width * 3;
            layoutParams = getLayoutParams();
		}


		super.onDraw(canvas);
		if (bitmaps ==null){
			return;
		}
		// Two bitmaps would leave a single item, making the arc step a division by zero.
		if (bitmaps.size() == 2){
			return;
		}
		int width = getWidth();
		//透明背景色
		canvas.drawARGB(0, 0, 0, 0);
        canvas.drawBitmap(bitmaps.get(0), 0, 0, paint);
        //计算 展开以后半径
         float radius = width - proportion* fist_width ;
        // The radius works out to max_width minus fist_width when fully expanded, matching the hit
        // test in onTouchEvent; items spread evenly from 0 to 90 degrees, so three items sit at 0,
        // 45 and 90 degrees.
        int size =  bitmaps.size() -1;
        //弧度/90度
        double angle_step =  (Math.PI/2 ) / ( size -1 );
		//图片缩放比率
		Matrix matrix = new Matrix();
		for (int i=0 ; i<size ; i++){

			double angle = i * angle_step ;
			//计算绘画点原点x
			float x = (float) (radius * Math.cos( angle ));
            //计算绘画点原点y
            float y = (float) (radius* Math.sin( angle));
            // Scales each item by proportion and translates it to its point on the arc.
            matrix.setValues(new float[]{proportion,0,x, 0,proportion,y, 0,0,1.0f});
            canvas.drawBitmap(bitmaps.get(i + 1), matrix, paint);
        }

	}



	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()){
			case MotionEvent.ACTION_DOWN:
				down_x = event.getX();
				down_y = event.getY();
				if ( listen != null ){
					listen.down(event);
					return true;
				}
				break;
			case MotionEvent.ACTION_MOVE:
				if (listen != null){
					listen.move(event);
				}
				break;
			case MotionEvent.ACTION_UP:

				if ( listen != null ){
					listen.up(event);
				}

				// A tap is recognised only when the finger lifts at exactly the point where it
				// went down; any movement skips toggling and item hits.
				if (!(down_x == event.getX() && down_y == event.getY()) ){
					break;
				}


				// The top-left fist_width square acts as the button and toggles expansion.
				if (down_x <= fist_width && down_y <= fist_width){
					toggle();
					return true;
				}
				//判断是否点击后展开状态
				if ( is_click && listen != null && bitmaps != null ){
					// Item squares of side fist_width are tested at the fully expanded radius; a
					// hit reports index i, which is bitmap i + 1, then collapses the view.
					int size =  bitmaps.size() -1;
					//计算 展开以后半径
					float radius = max_width - fist_width;
					//弧度/90度
					double angle_step =  (Math.PI/2 ) / ( size -1 );
					for (int i=0 ; i<size ; i++){

						double angle = i * angle_step ;
						float x = (float) (radius * Math.cos( angle ));
						float y = (float) (radius* Math.sin( angle));
						if (( down_x >x && down_x <x+fist_width ) && ( down_y >y && down_y <y+fist_width )){
							listen.click(i);
							toggle();
							return true;
						}
					}
				}
		}
		return true;
	}

	public void setBitmaps(List<Bitmap> bitmaps){
		// Null or two-element lists are ignored, keeping the previous bitmaps.
		if (bitmaps != null && bitmaps.size() != 2){
			this.bitmaps = bitmaps;
			invalidate();
		}
	}



	public void setListen(Listen listen) {
		this.listen = listen;
	}

	public interface Listen{

		void click(int index);
		void down(MotionEvent event);
		void up(MotionEvent event);
		void move(MotionEvent event);
		/**
		 * Called when the collapse animation ends.
		 */
		void narrowed();
	}

}
