/*
 * A finger-drawing view that shows a picture scaled to the screen and lets the user draw red
 * strokes on it while drawing is enabled. Touch events build a live Path, and on release each
 * stroke is painted into the working bitmap mBitmap and kept in savePath. undo and redo rebuild
 * mBitmap from the clean originalBitmap and replay the kept strokes. Saving stamps time and
 * location text onto mBitmap, and turns it back to the picture's own orientation when it was shown
 * rotated; callers then read it with getmBitmap.
 */
package com.dy.lib_common_view.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Environment;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import app.util.CommonUtils;
import app.util.DensityUtils;

import com.dy.lib_common_view.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TuyaView extends View {

    /**
     * Working image that onDraw shows and that strokes and text are painted into; it is replaced
     * whenever a picture is set, a redraw runs or a save rotates it.
     */
    private Bitmap mBitmap;

    private Canvas mCanvas;

    private Path mPath;

    private Paint mBitmapPaint;

    private Paint mPaint;

    private float mX, mY;

    /**
     * One finished stroke; paint holds a reference to mPaint as it was when the stroke began, so a
     * later setPaint only affects later strokes.
     */
    private class DrawPath {
        public Path path;

        public Paint paint;
    }


    private List<DrawPath> savePath;

    private DrawPath dp;

    private IChangeView mChangeView;

    public interface IChangeView {
        void chang(int num);
    }

    private boolean isCanTu;

    /**
     * Clean scaled picture with no strokes, used as the base each time redrawOnBitmap rebuilds
     * mBitmap.
     */
    private Bitmap originalBitmap = null;

    private static final float TOUCH_TOLERANCE = 4;

    private int screenHeight, screenWidth;
    /**
     * True when the picture is shown turned 90 degrees, which changes how redraws and saving treat
     * mBitmap.
     */
    private boolean isChange = false;
    private boolean isTurn = false;


    private Context context;

    private String loction = "";

    private String time = CommonUtils.formatDotDateMinute(new Date());

    public String getLoction() {
        return loction;
    }

    public String getTime() {
        return time;
    }

    public void setLoction(String loction) {
        this.loction = loction;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setChangeView(IChangeView ichangView) {
        mChangeView = ichangView;
    }

    public TuyaView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        //获取屏幕宽高
        initView();

    }

    private Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        image.compress(Bitmap.CompressFormat.JPEG, options, baos); //质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        while (baos.toByteArray().length / 1024 > 500) {  //循环判断如果压缩后图片是否大于500kb,大于继续压缩
            baos.reset();//重置baos即清空baos
            //第一个参数 ：图片格式 ，第二个参数： 图片质量，100为最高，0为最差  ，第三个参数：保存压缩后的数据的流
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;//每次都减少10
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());//把压缩后的数据baos存放到ByteArrayInputStream中
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);//把ByteArrayInputStream数据生成图片
        return bitmap;
    }

    /**
     * Starts with a blank bitmap the size of the screen, so the view can draw before
     * setOriginalBitmap is called; the screen size kept here is also the fitting bound for
     * pictures set later.
     */
    private void initView() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        float density = dm.density;        // 屏幕密度（0.75 / 1.0 / 1.5）
        int screenWidth = dm.widthPixels;  // 屏幕宽（像素，如：480px）
        int screenHeight = dm.heightPixels;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        originalBitmap = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.RGB_565);
        mBitmap = Bitmap.createBitmap(originalBitmap);
        mCanvas = new Canvas(mBitmap);
        mBitmapPaint = new Paint(Paint.DITHER_FLAG);

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);

        mPaint.setColor(Color.RED);
        mPaint.setStrokeWidth(10);

        savePath = new ArrayList<>();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Grey background shows around a picture that is smaller than the view.
        canvas.drawColor(0xFFAAAAAA);
        if (mBitmap != null)
            canvas.drawBitmap(mBitmap, 0, 0, mBitmapPaint);
        // Strokes are taken only while isCanTu is set.
        if (mPath != null && isCanTu) { //禁止画图
            canvas.drawPath(mPath, mPaint);
        }
    }

    /**
     * Stamps the time and, if set, the location with a pin icon near the bottom-right of mBitmap,
     * with the time line above the location line; the text is baked into the bitmap, so a later
     * undo or redo removes it.
     */
    public void drawTextAndLog() {
        TextPaint t = new TextPaint();
        t.setColor(Color.WHITE);
        t.setAntiAlias(true);
        t.setTextSize(DensityUtils.dp2px(context, 12));

        Rect ti = new Rect();
        t.getTextBounds(time, 0, time.length(), ti);
        int h = ti.height();
        int w = ti.width();
        Rect lc = new Rect();
        if (!CommonUtils.isBlank(loction)) {
            // Long locations are cut for good: a 40-character value becomes its first 25
            // characters plus "...", 28 in all.
            if (loction.length() > 30)
                loction = loction.substring(0, 25) + "...";
            t.getTextBounds(loction, 0, loction.length(), lc);
        }

        int h_lc = lc.height();
        int w_lc = lc.width();

        int cHeight = mCanvas.getHeight();
        int cWidth = mCanvas.getWidth();
        float j = 15;
        // For a picture shown rotated, text is drawn turned 90 degrees along the left edge, ending
        // near the bottom. After saveToSDCardDraw turns the bitmap by -90 degrees, it reads
        // horizontally near the bottom-right corner, as in the other branch.
        if (isChange && !isTurn) {
            float x = DensityUtils.dp2px(context, j);
            float y = DensityUtils.dp2px(context, j);
            float y_lc = (cHeight - w_lc - y);
            mCanvas.rotate(90, x, y_lc);
            mCanvas.drawText(loction, x, y_lc, t);
            mCanvas.rotate(-90, x, y_lc);
            float x_sj = h_lc + DensityUtils.dp2px(context, j + 15);
            float y_sj = (cHeight - w - y);
            mCanvas.rotate(90, x_sj, y_sj);
            mCanvas.drawText(time, x_sj, y_sj, t);
            mCanvas.rotate(-90, x_sj, y_sj);

            if (!CommonUtils.isBlank(loction)) {
                Bitmap bb = BitmapFactory.decodeResource(getResources(), R.mipmap.dingwei);
                Matrix m = new Matrix();
                m.postRotate(90);
                float x_dw = DensityUtils.dp2px(context, j) + bb.getHeight();
                float y_dw = cHeight - DensityUtils.dp2px(context, j + 5) - w_lc - bb.getWidth();
                m.postTranslate(x_dw, y_dw);
                mCanvas.drawBitmap(bb, m, null);
            }
            mCanvas.save();
        } else {
            // The location is right-aligned 15 dp from the right and bottom edges, and the time
            // sits h_lc plus 30 dp above the bottom; the icon goes 5 dp left of the location text.
            float x_lc = cWidth - w_lc - DensityUtils.dp2px(context, j);
            float y_lc = cHeight - DensityUtils.dp2px(context, j);
            mCanvas.drawText(loction, x_lc, y_lc, t);
            float x_sj = cWidth - w - DensityUtils.dp2px(context, j);
            float y_sj = cHeight - h_lc - DensityUtils.dp2px(context, j + 15);
            mCanvas.drawText(time, x_sj, y_sj, t);

            if (!CommonUtils.isBlank(loction)) {
                Bitmap bb = BitmapFactory.decodeResource(getResources(), R.mipmap.dingwei);
                Matrix m = new Matrix();
                float x_dw = cWidth - w_lc - DensityUtils.dp2px(context, j + 5) - bb.getWidth();
                float y_dw = cHeight - h_lc - DensityUtils.dp2px(context, j);
                m.postTranslate(x_dw, y_dw);
                mCanvas.drawBitmap(bb, m, null);
            }
            mCanvas.save();
        }
    }

    private void touch_start(float x, float y) {
        mPath.moveTo(x, y);
        mX = x;
        mY = y;
    }

    /**
     * Moves of less than 4 px on both axes are ignored. Otherwise the path curves through the last
     * point to the midpoint, e.g. last (0,0), touch (10,4): control (0,0), end (5,2), which
     * smooths the stroke.
     */
    private void touch_move(float x, float y) {
        float dx = Math.abs(x - mX);
        float dy = Math.abs(y - mY);

        if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
            mPath.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2);
            mX = x;
            mY = y;
        }
    }


    /**
     * Closes the stroke at the last accepted point and commits it to mBitmap. Setting mPath to
     * null stops onDraw from drawing it a second time as a live path. The listener then gets the
     * new stroke count.
     */
    private void touch_up() {
        mPath.lineTo(mX, mY);
        // commit the path to our offscreen
        mCanvas.drawPath(mPath, mPaint);
        // kill this so we don't double draw
        savePath.add(dp);
        mPath = null;
        if (mChangeView != null)
            mChangeView.chang(savePath.size());

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false while drawing is disabled leaves the gesture to other views; a move or
        // up event needs a prior down to have created mPath.
        if (!isCanTu) { //禁止画图
            return false;
        }

        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mPath = new Path();  //复原
                dp = new DrawPath();    //复原
                dp.path = mPath;
                dp.paint = mPaint;

                touch_start(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                touch_move(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                touch_up();
                invalidate();
                break;
        }
        return true;
    }

    public static File getDestDir() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "dyapp");
        // Returns null when the public Pictures subfolder neither exists nor can be created.
        return (dir.exists() || dir.mkdirs()) ? dir : null;
    }

    /**
     * Both bitmaps are unusable afterwards, so drawing, undo and redo cannot use them.
     */
    public void recycleBitmap() {
        if (mBitmap != null && !mBitmap.isRecycled()) {
            mBitmap.recycle();
        }
        if (originalBitmap != null && !originalBitmap.isRecycled()) {
            originalBitmap.recycle();
        }
        Log.e("TuyaView", "bitmap recycle 回收");
    }

    /**
     * Removes every stroke at once, not just one, and rebuilds the image from the clean picture.
     */
    public void redo() {
        if (savePath != null && savePath.size() > 0) {
            savePath.clear();
            redrawOnBitmap();
            if (mChangeView != null)
                mChangeView.chang(savePath.size());
        }
    }

    /**
     * Doesn't write a file: it stamps the text, then for a rotated display turns mBitmap back by
     * -90 degrees so it has the picture's own orientation. mCanvas still targets the previous
     * bitmap after that.
     */
    public void saveToSDCardDraw() {
        drawTextAndLog();

        try {
            if (isChange && !isTurn) {
                Matrix matrix = new Matrix();
                matrix.postRotate(-90);
                mBitmap = Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(), mBitmap.getHeight(), matrix, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setCanTu(boolean canTu) {
        this.isCanTu = canTu;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Also changes the brush that onDraw uses for the live stroke.
     */
    public void setPaint(Paint mPaint) {
        this.mPaint = mPaint;
        invalidate();
    }

    public Bitmap getmBitmap() {
        return mBitmap;
    }

    /**
     * Inputs with width <= height and no isTurn are fitted to the screen. All others are fitted to
     * the swapped screen size, rotated 90 degrees for display, and set isChange; the first kind
     * clears it.
     */
    public void setOriginalBitmap(Bitmap bitmap, boolean isTurn) {
        this.isTurn = isTurn;
        Log.i("width-height", bitmap.getWidth() + "--" + bitmap.getHeight());
        if (bitmap.getWidth() <= bitmap.getHeight() && !isTurn) {
            bitmap = zoomImage(bitmap, screenWidth, screenHeight);
            // The copy is a mutable RGB_565 bitmap, so mBitmap created from it can take strokes.
            originalBitmap = bitmap.copy(Bitmap.Config.RGB_565, true);
            mBitmap = Bitmap.createBitmap(originalBitmap);
            isChange = false;
        } else {
            // Fitted to the swapped screen size, then turned. For example, on a 1080x1920 screen a
            // 4000x3000 photo is scaled by min(1920/4000, 1080/3000) = 0.27 to 1080x810, then
            // rotated to 810x1080.
            originalBitmap = zoomImage(bitmap, screenHeight, screenWidth);
            originalBitmap = originalBitmap.copy(Bitmap.Config.RGB_565, true);
            Matrix matrix = new Matrix();
            matrix.postRotate(90);
            mBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.getWidth(), originalBitmap.getHeight(), matrix, true);
            isChange = true;
        }
        // A new canvas is needed because mBitmap was replaced and strokes must land on the new
        // one.
        mCanvas = new Canvas(mBitmap);
        invalidate();
    }

    /**
     * 撤销
     */
    public void undo() {
        if (savePath != null && savePath.size() > 0) {
            // Drops only the newest stroke; the bitmap has no per-stroke layers, so the rest are
            // replayed.
            savePath.remove(savePath.size() - 1);
            redrawOnBitmap();
            if (mChangeView != null)
                mChangeView.chang(savePath.size());
        }
    }

    /**
     * 重绘画板
     */
    private void redrawOnBitmap() {
        // Rebuilds with the same 90-degree turn used in setOriginalBitmap so that replayed strokes
        // line up with where they were drawn.
        if (isChange) {
            Matrix matrix = new Matrix();
            matrix.postRotate(90);
            mBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.getWidth(), originalBitmap.getHeight(), matrix, true);
        } else {
            mBitmap = Bitmap.createBitmap(originalBitmap);
        }
        mCanvas.setBitmap(mBitmap);// 重新设置画布，相当于清空画布
        for (DrawPath drawPath : savePath) {
            mCanvas.drawPath(drawPath.path, drawPath.paint);
        }
        invalidate();// 刷新
    }


    /**
     * Scales uniformly by the smaller of the two ratios, so the result fits inside newWidth by
     * newHeight and keeps its aspect ratio.
     */
    public Bitmap zoomImage(Bitmap bgimage, double newWidth, double newHeight) {
        // 获取这个图片的宽和高
        float width = bgimage.getWidth();
        float height = bgimage.getHeight();
        // 创建操作图片用的matrix对象
        Matrix matrix = new Matrix();
        // 计算宽高缩放率
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        if (scaleWidth > scaleHeight)
            matrix.postScale(scaleHeight, scaleHeight);
        else
            matrix.postScale(scaleWidth, scaleWidth);
        // 缩放图片动作
        Bitmap bitmap = Bitmap.createBitmap(bgimage, 0, 0, (int) width,
                (int) height, matrix, true);
        return bitmap;
    }
}
