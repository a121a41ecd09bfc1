/*
 * Draws a barcode-scanning overlay above a camera preview: a translucent mask around the framing
 * rectangle from CameraManager, corner brackets, a hint line, a moving scan-line bitmap and a
 * tappable flashlight icon with a caption. onDraw draws nothing until setCameraManager has
 * supplied a manager whose framing rectangles are both non-null. After that, each draw schedules a
 * redraw of the frame area 10 ms later, which animates the scan line. Touches flip the
 * flashLightOn flag that onDraw reads to pick the icon, and report the new state to the registered
 * listener.
 */
package com.google.txing.client.android;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.google.txing.client.android.camera.CameraManager;
import com.google.txing.common.Config;
import com.google.zxing.R;

public class AutoScannerView extends View{

	private static final String TAG = AutoScannerView.class.getSimpleName();
	private CameraManager cameraManager;
	private final int maskColor = Color.parseColor("#60000000");
	private final int frameColor = Color.parseColor("#faa623");
	private final int laserColor = Color.parseColor("#FF0000");
	private final int textColor = Color.parseColor("#CCCCCC");
	/**
	 * These initializers call dpToPx, which works because the View super constructor has already
	 * set the context.
	 */
	private final int cornerLength = dpToPx(20);
	private final int cornerStrokeWidth = dpToPx(4);
	private final int textMargin = dpToPx(30);
	private int scanLineOffset = 0;
	//扫描区域
	private Rect scanFrame;
	/**
	 * Static, so every constructed instance overwrites it with its own display density.
	 */
	private static float density;		//屏幕密度
	//paint
	private Paint maskPaint;		//掩膜颜色
	private Paint cornerPaint;		//角框颜色
	private Paint scanLinePaint;	//红色激光线
	private Paint textPaint;		//文字颜色
	private Paint flashTextPaint;
	
	//图片
	private Bitmap flashOffBitmap;
	private Bitmap flashOnBitmap;
	//背景框
	private Rect flashOffRect;
	private Rect flashOnRect;

	private final static int FLASH_TEXT_SIZE_DP = 12;
	private float flashTextOffset;
	private float flashIconOffset;
	private int flashIconOffsetDp = 50;
	private int flashTextOffsetDp = 40;
	private String openFlashText;
	private String closeFlashText;
	
	private boolean flashLightOn;
	private FlashLightStateListener flashLightListener;
	
	public AutoScannerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		Resources resources = getResources();
		//屏幕密度
		density = context.getResources().getDisplayMetrics().density;

		//初始化画笔
		maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		maskPaint.setColor(maskColor);
		cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		cornerPaint.setColor(frameColor);
		cornerPaint.setStrokeWidth(cornerStrokeWidth);
		cornerPaint.setStyle(Paint.Style.STROKE);
		scanLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		scanLinePaint.setColor(laserColor);
		textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setColor(textColor);
		textPaint.setTextSize(dpToPx(14));
		//图片
		flashOffBitmap = ((BitmapDrawable)resources.getDrawable(R.drawable.scan_flashlight)).getBitmap();
		flashOnBitmap = ((BitmapDrawable)resources.getDrawable(R.drawable.scan_open_flashlight)).getBitmap();
		//背景框
		flashOffRect = new Rect();
		flashOnRect = new Rect();
		//默认文字
		openFlashText = "打开手电筒";
		closeFlashText = "关闭手电筒";
		flashTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		flashTextPaint.setColor(Color.WHITE);
		// COMPLEX_UNIT_PX returns the value unchanged, so the size is simply 12 dp scaled by
		// density, e.g. 24 px at density 2.0.
		flashTextPaint.setTextSize(TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_PX, FLASH_TEXT_SIZE_DP * density, 
						context.getResources().getDisplayMetrics()));
		
		flashIconOffset = TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_PX, flashIconOffsetDp * density, 
						context.getResources().getDisplayMetrics());
		
		flashTextOffset = TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_PX, flashTextOffsetDp * density, 
				context.getResources().getDisplayMetrics());
	}
	
	/**
	 * Rounds to the nearest pixel by adding 0.5 before truncating, e.g. 20 dp at density 1.5 gives
	 * 30.5, which becomes 30.
	 */
	private int dpToPx(int dp){
		return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
	}
	
	/**
	 * Tests the touch against the off-icon rectangle as last laid out by onDraw, widened by 10 px
	 * on each side so taps just outside the icon still count.
	 */
	private boolean isTouchInFlashlight(int x,int y){
		flashOffRect.left = flashOffRect.left - 10;
		flashOffRect.right = flashOffRect.right + 10;
		flashOffRect.top = flashOffRect.top - 10;
		flashOffRect.bottom = flashOffRect.bottom + 10;
		return flashOffRect.contains(x, y);
	}
	
	/**
	 * Schedules a redraw of only the scan frame region, so it does nothing before onDraw has
	 * stored a frame.
	 */
	public void refresh(){
		if(scanFrame != null){
			this.postInvalidateDelayed(10, scanFrame.left, scanFrame.top, scanFrame.right, scanFrame.bottom);			
		}
	}
	@Override
	protected void onDraw(Canvas canvas) {
		if(cameraManager == null){
			return;
		}
		// Fetched on every draw so the overlay follows any change in the camera's framing
		// rectangle.
		scanFrame = cameraManager.getFramingRect();
		Rect previewFrame = cameraManager.getFramingRectInPreview();
		if (scanFrame == null || previewFrame == null) {
			return;
		}

		int width = canvas.getWidth();
		int height = canvas.getHeight();

		//绘制遮罩层
		canvas.drawRect(0, 0, width, scanFrame.top, maskPaint);
		canvas.drawRect(0, scanFrame.top, scanFrame.left, scanFrame.bottom + 1, maskPaint);
		canvas.drawRect(scanFrame.right + 1, scanFrame.top, width, scanFrame.bottom + 1, maskPaint);
		canvas.drawRect(0, scanFrame.bottom + 1, width, height, maskPaint);

		
		String line1String = "将二维码/条码放入框内，即可自动扫描";
		// Centres the hint horizontally by taking half of the width left over after measuring the
		// text.
		float textStartX = (width - textPaint.measureText(line1String))/2;
		
		canvas.drawText(line1String, textStartX, scanFrame.bottom + textMargin, textPaint);

		//闪光灯
		if(Config.flashSupported && !flashLightOn){
			// The icon is centred horizontally, with its bottom flashIconOffset above the frame
			// bottom, so it sits inside the lower part of the frame.
			flashOffRect.left = (width - flashOffBitmap.getWidth())/2;
			flashOffRect.right = (width + flashOffBitmap.getWidth())/2;
			flashOffRect.bottom = (int) (scanFrame.bottom - flashIconOffset);
			flashOffRect.top = (int) (scanFrame.bottom - flashIconOffset - flashOffBitmap.getHeight());
			canvas.drawBitmap(flashOffBitmap, null, flashOffRect, textPaint);
			
			Rect flashrect = new Rect();
			flashrect.left = (int)((width - flashTextPaint.measureText(openFlashText))/2);
			flashrect.right = (int)((width + flashTextPaint.measureText(openFlashText))/2);
			flashrect.bottom = (int) (scanFrame.bottom - flashTextOffset);
			flashrect.top = (int) (flashrect.bottom - 5);
			// The caption is centred by its measured width, and its baseline is 50 px below the
			// icon's bottom edge.
			canvas.drawText(openFlashText, flashrect.left, flashOffRect.bottom + 50, flashTextPaint);
		}
		// Drawn whenever the light is on, without the flashSupported check used for the off icon.
		if(flashLightOn){
			flashOnRect.left = (width - flashOnBitmap.getWidth())/2;
			flashOnRect.right = (width + flashOnBitmap.getWidth())/2;
			flashOnRect.bottom = (int) (scanFrame.bottom - flashIconOffset);
			flashOnRect.top = (int) (scanFrame.bottom - flashIconOffset - flashOnBitmap.getHeight());
			canvas.drawBitmap(flashOnBitmap, null, flashOnRect, textPaint);
			
			Rect flashrect = new Rect();
			flashrect.left = (int) ((width - flashTextPaint.measureText(closeFlashText))/2);
			flashrect.right = (int)((width + flashTextPaint.measureText(closeFlashText))/2);
			flashrect.bottom = (int) (scanFrame.bottom - flashTextOffset);
			flashrect.top = (int) (flashrect.bottom - 5);
			canvas.drawText(closeFlashText, flashrect.left, flashOnRect.bottom + 50, flashTextPaint);
		}
		
		//绘制角框
		Path leftTop = new Path();
		// Each bracket is inset by half the stroke width so the thick stroke stays inside the
		// frame rather than straddling its edge.
		leftTop.moveTo(scanFrame.left + cornerLength, scanFrame.top + cornerStrokeWidth / 2);
		leftTop.lineTo(scanFrame.left + cornerStrokeWidth / 2, scanFrame.top + cornerStrokeWidth / 2);
		leftTop.lineTo(scanFrame.left + cornerStrokeWidth / 2, scanFrame.top + cornerLength);
		canvas.drawPath(leftTop, cornerPaint);

		Path rightTop = new Path();
		rightTop.moveTo(scanFrame.right - cornerLength, scanFrame.top + cornerStrokeWidth / 2);
		rightTop.lineTo(scanFrame.right - cornerStrokeWidth / 2, scanFrame.top + cornerStrokeWidth / 2);
		rightTop.lineTo(scanFrame.right - cornerStrokeWidth / 2, scanFrame.top + cornerLength);
		canvas.drawPath(rightTop, cornerPaint);

		Path leftBottom = new Path();
		leftBottom.moveTo(scanFrame.left + cornerStrokeWidth / 2, scanFrame.bottom - cornerLength);
		leftBottom.lineTo(scanFrame.left + cornerStrokeWidth / 2, scanFrame.bottom - cornerStrokeWidth / 2);
		leftBottom.lineTo(scanFrame.left + cornerLength, scanFrame.bottom - cornerStrokeWidth / 2);
		canvas.drawPath(leftBottom, cornerPaint);

		Path rightButton = new Path();
		rightButton.moveTo(scanFrame.right - cornerLength, scanFrame.bottom - cornerStrokeWidth / 2);
		rightButton.lineTo(scanFrame.right - cornerStrokeWidth / 2, scanFrame.bottom - cornerStrokeWidth / 2);
		rightButton.lineTo(scanFrame.right - cornerStrokeWidth / 2, scanFrame.bottom - cornerLength);
		canvas.drawPath(rightButton, cornerPaint);
		
		// The line moves down 6 px per draw until its offset passes the frame height minus the 10
		// dp line height; that draw resets it to 0 and draws no line. With a 600 px frame at
		// density 2, the limit is 580.
		if (scanLineOffset > scanFrame.bottom - scanFrame.top - dpToPx(10)) {
			scanLineOffset = 0;
		}else{
			scanLineOffset += 6;
			Rect rect = new Rect();
			rect.left = scanFrame.left;
			rect.top = scanFrame.top + scanLineOffset;
			rect.right = scanFrame.right;
			rect.bottom = scanFrame.top + dpToPx(10) + scanLineOffset;
			// The scan-line bitmap is stretched to the full frame width and a 10 dp tall band.
			canvas.drawBitmap(((BitmapDrawable)getResources().getDrawable(R.drawable.scanline)).getBitmap(), null, rect, scanLinePaint);
		}
		//直接重绘整个ScanFrame区域
		this.postInvalidateDelayed(10, scanFrame.left, scanFrame.top, scanFrame.right, scanFrame.bottom);
			
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Handles every touch action that reaches the view, so a down, move and up each notify the
		// listener.
		int x = (int)event.getX();
		int y = (int)event.getY();
		// While off, the light turns on only for a touch inside the icon area; while on, any touch
		// turns it off.
		if(!flashLightOn){
			flashLightOn = isTouchInFlashlight(x, y);
		}else{
			flashLightOn = false;
		}
		if(flashLightListener != null){
			flashLightListener.onFlashLightStateChanged(flashLightOn);
		}
		return super.onTouchEvent(event);
	}
	/**
	 * 设置CameraManager用来获取扫描区域，图像预览框大小等
	 */
	public void setCameraManager(CameraManager manager) {
		// Invalidating makes onDraw run again now that frame rectangles can be read.
		this.cameraManager = manager;
		invalidate();
	}
	/**
	 * 设置手电筒监听器
	 */
	public void setOnFlashLightStateChangeListener(FlashLightStateListener flashLightListener) {
		this.flashLightListener = flashLightListener;
	}
	public interface FlashLightStateListener {
		public void onFlashLightStateChanged(boolean on);
	}
}
