/*
 * Lets the user draw strokes over a photo and exports the result with a watermark. setImage fits a
 * picture into a screen-sized area, turning wide or flagged ones by 90° and setting landscape, and
 * keeps it as baseBitmap; strokes go into the working bitmap through the shared canvas. Each touch
 * sequence builds a Path that onDraw shows live and that is committed to savedPaths when the
 * finger lifts. undo, redo and clear move records between savedPaths and undoneRecords and rebuild
 * bitmap from baseBitmap. rotateImage stamps time, location, pin and logo, then, in landscape
 * without turn, rotates bitmap by -90°.
 */
package com.dy.com.dyapp.untils.photo;

import app.util.DensityUtils;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Environment;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.dy.com.dyapp.MyApplication;
import com.dy.com.dyapp.R;
import com.dy.com.dyapp.util.AppUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TuyaView extends View {
    private OnChangeListener changeListener;
    private String location = "";// 定位
    /**
     * Captured once when the view is created; setTime replaces it.
     */
    private String time = AppUtils.formatDateShort(new Date());// 时间
    private int viewWidth; // 屏幕宽度
    private int viewHeight; // 屏幕高度
    /**
     * Picture without strokes; redrawPaths starts over from it each time.
     */
    private Bitmap baseBitmap = null;
    private Bitmap bitmap; //用于保存画布上bitmap
    /**
     * setImage, redrawPaths and rotateImage repoint this canvas, so committed strokes and the
     * watermark always land in the current bitmap.
     */
    private Canvas canvas; // 画布，用于绘制bitmap   //因为需要绘制Bitmap，所以还是需要一个画布
    private Path currentPath; // 当前画笔Path
    private StrokeRecord currentRecord;
    private Paint pathPaint; // 当前画笔
    private Paint bitmapPaint; // 用于绘制bitmap 画笔
    /**
     * A move shorter than 4px on both axes is dropped, which thins the points fed into the curve.
     */
    private static final float MIN_MOVE_DISTANCE = 4;
    private float lastX, lastY;
    private boolean drawEnabled;
    /**
     * landscape is set when setImage turned the picture; turned holds the caller's turn flag, and
     * watermark layout and rotateImage act only when landscape is true and turned is false, that
     * is, for pictures turned only because they were wider than tall.
     */
    private boolean landscape = false;
    private boolean turned = false;
    //保存所有被绘制过的Path，及其对应画笔，用于撤销时列表删除

    private List<StrokeRecord> savedPaths;
    //画笔路径撤销列表
    private ArrayList<StrokeRecord> undoneRecords;

    /**
     * 压缩
     */
    private Bitmap compressBitmap(Bitmap image) {
        // Repeats JPEG compression at lower quality until the data is at most 500 KB after integer
        // division, which means it stops only below 513024 bytes (501 × 1024).
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        // This first pass at quality 100 only measures the size; the loop then starts again at 100
        // and drops by 10 each round (100, 90, 80 and so on).
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        while (baos.toByteArray().length / 1024 > 500) { // 循环判断如果压缩后图片是否大于500kb,大于继续压缩
            baos.reset();//重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;//每次都减少10
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());//把压缩后的数据baos存放到ByteArrayInputStream中
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);//把ByteArrayInputStream数据转换成Bitmap
        return bitmap;
    }

    /**
     * Each instance keeps its own savedPaths and undoneRecords.
     */
    private void init() {
        // The drawing area is sized to the whole display, not to the view's layout size, and both
        // bitmaps start blank at that size.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // 1.获取屏幕密度
        float density = dm.density;
        // 2.获取屏幕宽度，像素为单位
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        viewWidth = screenWidth;
        viewHeight = screenHeight;

        // RGB_565 has no alpha and uses 2 bytes per pixel, so a 1080×1920 screen costs about 4 MB
        // per bitmap.
        baseBitmap = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.RGB_565);
        bitmap = Bitmap.createBitmap(baseBitmap); //获取baseBitmap，是可修改的
        canvas = new Canvas(bitmap);
        bitmapPaint = new Paint(Paint.DITHER_FLAG);
//初始化路径画笔
        pathPaint = new Paint();
        pathPaint.setAntiAlias(true);
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeJoin(Paint.Join.ROUND);
        pathPaint.setStrokeCap(Paint.Cap.ROUND);
        pathPaint.setColor(Color.RED);
        // Default stroke is red, 10px wide, with round joins and caps; setPaint swaps in a
        // different Paint object.
        pathPaint.setStrokeWidth(10.0f);
//初始化Path列表
        savedPaths = new ArrayList<>();
//初始化撤销列表
        undoneRecords = new ArrayList<>(); // 撤销
    }

    public TuyaView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * 从保存的路径列表Path重新绘制到画布上
     */
    //绘制内容
    private void redrawPaths() {
        // Rebuilds from the background alone, so a watermark drawn earlier, which is not in
        // savedPaths, is lost here.
        bitmap = Bitmap.createBitmap(baseBitmap); //获取baseBitmap，是可修改的
        canvas.setBitmap(bitmap);
        //遍历所有路径，逐一绘制到画布
        for (StrokeRecord paths : savedPaths) {
            // Each record uses the Paint stored at its touch-down, so strokes keep their own style
            // after setPaint.
            canvas.drawPath(paths.path, paths.paint); //此处不需要绘制背景了，因为baseBitmap已经有底图了
        }
        invalidate();
    }

    /**
     * 获取图片保存目录
     *
     * @return 目录不存在且创建失败时返回null
     */
    public static File getDestDir() {
        File image;
        File destDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "dyapp");
        if (destDir.exists() || destDir.mkdirs()) {
            image = destDir;
        } else {
            image = null;
        }
        return image;
    }

    /**
     * 画板是否可以绘制
     */
    public void setCanTu(boolean canTu) {
        // Controls only whether onDraw shows the stroke in progress; onTouchEvent still records
        // strokes and touchUp still commits them when this is false.
        this.drawEnabled = canTu;
    }

    /**
     * 更改画笔
     *
     * @param paint 新画笔
     */
    public void setPaint(Paint paint) {
        // Takes effect from the next touch-down, because saved records hold a reference to the
        // Paint they started with.
        this.pathPaint = paint;
        invalidate(); //重绘
    }

    /**
     * 撤销绘制
     */
    public void undo() {
        if (savedPaths != null && savedPaths.size() > 0) {
            // Undo removes only the most recent stroke; the removed stroke is kept in
            // undoneRecords so redo can restore it.
            StrokeRecord needUndo = savedPaths.remove(savedPaths.size() - 1);//从savedPaths中移除并返回最后一条记录
            undoneRecords.add(needUndo);  //将最后一条记录添加到undoneRecords中
            redrawPaths();			  //重绘
            if (changeListener != null) {
                changeListener.chang(undoneRecords.size());
            }
        }
    }

    /**
     * 回收bitmap
     */
    public void recycleBitmaps() {
        // Call this only when the view will not draw again, since onDraw draws bitmap whenever the
        // field is non-null.
        if (bitmap != null && !bitmap.isRecycled())
            bitmap.recycle();
        if (baseBitmap != null && !baseBitmap.isRecycled())
            baseBitmap.recycle();
        Log.e("TuyaView", "bitmap recycle 回收");
    }

    private void touchMove(float eventX, float eventY) {
        float dx = Math.abs(eventX - lastX);
        float dy = Math.abs(lastY - eventY);

        // Either axis reaching 4px is enough; a move that is too short leaves lastX and lastY in
        // place, so the next move is measured from the older point.
        if (dx >= MIN_MOVE_DISTANCE || dy >= MIN_MOVE_DISTANCE) {
            // Uses the previous point as the control point and the midpoint as the end point, so
            // segments join smoothly; from (0,0) a move to (10,0) adds a curve ending at (5,0).
            currentPath.quadTo(lastX, lastY, (eventX + lastX) / 2, (eventY + lastY) / 2);
            lastX = eventX;
            lastY = eventY;
        }
    }

    /**
     * 恢复绘制
     */
    public void redo() {
        // 恢复的绘制路径列表不能为空
        if (undoneRecords != null && undoneRecords.size() > 0) {
            // Strokes drawn after an undo do not empty undoneRecords, so redo can append an older
            // stroke after newer ones.
            savedPaths.add(undoneRecords.remove(undoneRecords.size() - 1));
            redrawPaths();
            if (changeListener != null) {
                changeListener.chang(savedPaths.size());
            }
        }
    }

    /**
     * 清空绘制
     */
    public void clear() {
        // 清空绘制路径列表不为空
        if (savedPaths != null && savedPaths.size() > 0) {
            // Cleared strokes are not moved to undoneRecords, so redo cannot bring them back;
            // existing undoneRecords entries stay.
            savedPaths.clear();//清空栈
            redrawPaths();
            if (changeListener != null) {
                changeListener.chang(savedPaths.size());
            }
        }
    }

    public void setChangeView(OnChangeListener changeView) {
        this.changeListener = changeView;
    }

    /**
     * Draws onto the current canvas, so the marks become part of bitmap; rotateImage calls this
     * before any rotation.
     */
    public void drawWatermark() {
        TextPaint tp = new TextPaint();
        tp.setColor(Color.WHITE);
        tp.setAntiAlias(true);
        tp.setTextSize(DensityUtils.dpToPx(MyApplication.context, 12));
        Rect bound = new Rect();
        tp.getTextBounds(time, 0, time.length(), bound);
        int timeheight = bound.height();
        int timeWidth = bound.width();
        Rect bound2 = new Rect();
        if (!AppUtils.isEmpty(location)) {
            // Locations longer than 30 characters become the first 25 plus "...", so a
            // 40-character location ends up with 28 characters, and the field itself is changed.
            if (location.length() > 30) {
                location = location.substring(0, 25) + "...";
            }
            tp.getTextBounds(location, 0, location.length(), bound2);

        }
        // With an empty location bound2 stays all zero, so these widths and heights add nothing to
        // the offsets below.
        int locaheight = bound2.height();
        int loactionWidth = bound2.width();
        int height = canvas.getHeight();
        int width = canvas.getWidth();
        // In this layout each text is drawn with the canvas turned 90° about its own start point
        // and then turned back, so it runs down the left edge and reads upright once rotateImage
        // turns the bitmap by -90°.
        if (landscape && !turned) {
            // Pivot and draw origin are the same point, so the location starts 15dp from the left
            // and ends 15dp above the bottom; with height 1920 and text width 300 it starts at y =
            // 1920 - 15dp - 300.
            canvas.rotate(90, (float) (DensityUtils.dpToPx(MyApplication.context, 15)),
                    (float) ((height - DensityUtils.dpToPx(MyApplication.context, 15)) - loactionWidth));
            canvas.drawText(location, (float) (DensityUtils.dpToPx(MyApplication.context, 15)),
                    (float) ((height - DensityUtils.dpToPx(MyApplication.context, 15)) - loactionWidth), tp);
            canvas.rotate(-90, (float) (DensityUtils.dpToPx(MyApplication.context, 15)),
                    (float) ((height - DensityUtils.dpToPx(MyApplication.context, 15)) - loactionWidth));
            // The time line sits 30dp plus the location's text height from the left, which places
            // it beside the location line in the turned layout.
            canvas.rotate(90, (float) locaheight + DensityUtils.dpToPx(MyApplication.context, 30),
                    (float) (height - DensityUtils.dpToPx(MyApplication.context, 15)) - timeWidth);
            canvas.drawText(time, (float) (DensityUtils.dpToPx(MyApplication.context, 30) + locaheight),
                    (float) ((height - DensityUtils.dpToPx(MyApplication.context, 15)) - timeWidth), tp);
            canvas.rotate(-90, (float) locaheight + DensityUtils.dpToPx(MyApplication.context, 30),
                    (float) (height - DensityUtils.dpToPx(MyApplication.context, 15)) - timeWidth);
            if (!AppUtils.isEmpty(location)) {
                Bitmap ditu = BitmapFactory.decodeResource(this.getResources(), R.mipmap.dingwei);
                Matrix matrix1 = new Matrix();
                matrix1.postRotate(90);
                // postRotate(90) about the origin puts the pin at x from -h to 0, so adding 15dp +
                // h moves its left edge to 15dp; its bottom ends 5dp before the location text
                // starts.
                matrix1.postTranslate(DensityUtils.dpToPx(MyApplication.context, 15) + ditu.getHeight(),
                        (float) ((height - DensityUtils.dpToPx(MyApplication.context, 20)) - loactionWidth) - ditu.getWidth());
                canvas.drawBitmap(ditu, matrix1, null);
            }

            Bitmap logo = BitmapFactory.decodeResource(this.getResources(), R.mipmap.dyrslog);
            Matrix matrix = new Matrix();
            matrix.postRotate(90);
            // After the same rotation the logo spans x from -h to 0, so translating by width -
            // 15dp puts its right edge 15dp from the right and its top 15dp from the top.
            matrix.postTranslate((float) (width - DensityUtils.dpToPx(MyApplication.context, 15)),
                    (float) DensityUtils.dpToPx(MyApplication.context, 15));
            canvas.drawBitmap(logo, matrix, null);
            canvas.save();
            canvas.save();
        } else {
            // In the portrait layout the location is right-aligned 15dp from the right with its
            // baseline 15dp above the bottom; the time sits above it by the location height plus
            // 30dp.
            canvas.drawText(location, width - loactionWidth - DensityUtils.dpToPx(MyApplication.context, 15),
                    (float) (height - DensityUtils.dpToPx(MyApplication.context, 15)), tp);
            canvas.drawText(time, (float) ((width - timeWidth) - DensityUtils.dpToPx(MyApplication.context, 15)),
                    (float) (height - locaheight) - DensityUtils.dpToPx(MyApplication.context, 30), tp);
            if (!AppUtils.isEmpty(location)) {
                Bitmap ditu = BitmapFactory.decodeResource(this.getResources(), R.mipmap.dingwei);
                Matrix matrix1 = new Matrix();
                // The pin sits 20dp plus its own width left of the location text, with its top at
                // the top of the location line.
                matrix1.postTranslate((width - loactionWidth - DensityUtils.dpToPx(MyApplication.context, 20)
                                - ditu.getWidth()),
                        (float) ((height - locaheight - DensityUtils.dpToPx(MyApplication.context, 15))));
                canvas.drawBitmap(ditu, matrix1, null);
            }


            Bitmap logo = BitmapFactory.decodeResource(this.getResources(), R.mipmap.dyrslog);
            Matrix matrix = new Matrix();
            // In portrait the logo goes unrotated at the top-left corner, 15dp in on each side.
            matrix.postTranslate(DensityUtils.dpToPx(MyApplication.context, 15),
                    DensityUtils.dpToPx(MyApplication.context, 15));
            canvas.drawBitmap(logo, matrix, null);
            canvas.save();
        }

    }

    /**
     * 设置定位
     */
    public void setLoction(String loction) {
        // Must be set before drawWatermark to appear; if drawWatermark shortens it, getLoction
        // returns the shortened text afterwards.
        this.location = loction;
    }

    /**
     * 定位
     */
    public String getLoction() {
        return location;
    }

    /**
     * 获取时间
     */
    public String getTime() {
        return this.time;
    }

    /**
     * bitmap
     */
    public Bitmap getmBitmap() {
        // Returns the field itself; redrawPaths, setImage and rotateImage later replace the field,
        // so a reference taken earlier may no longer be the one on screen.
        return this.bitmap;
    }

    /**
     * 旋转
     */
    public void rotateImage() {
        // The watermark is stamped on every call and the rotation runs on every
        // landscape-without-turn call, so call this once, after drawing is done.
        drawWatermark();
        if (landscape && !turned) {
            Matrix matrix = new Matrix();
            matrix.postRotate(-90);
            // bitmap becomes a new rotated copy, and canvas is moved onto it.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            canvas.setBitmap(bitmap);
        }

    }

    /**
     * 设置时间
     */
    public void setTime(String time) {
        this.time = time;
    }

    public static class FitInfo {
        /**
         * Copies each rect and the point into its own instances, so later changes to the arguments
         * do not reach this object.
         */
        public FitInfo(RectF rect, RectF img, RectF widget, RectF base, PointF point, float scale, float degrees, ImageView.ScaleType scaleType) {
            this.rect.set(rect);
            this.img.set(img);
            this.widget.set(widget);
            this.scale = scale;
            this.scaleType = scaleType;
            this.degrees = degrees;
            this.base.set(base);
            this.screenCenter.set(point);
        }

        RectF rect = new RectF();
        RectF img = new RectF();
        RectF widget = new RectF();
        RectF base = new RectF();
        PointF screenCenter = new PointF();
        float scale;
        float degrees;
        ImageView.ScaleType scaleType;
    }

    /**
     * 添加图片至底图
     */
    public void setImage(Bitmap bitmap, boolean turn) {
        // Wide images, or any with turn set, are fitted to a height×width box and turned 90°.
        // landscape is set for these and cleared otherwise.
        turned = turn;
        Log.i("width-height", bitmap.getWidth() + "--" + bitmap.getHeight());
        if (bitmap.getWidth() > bitmap.getHeight() || turn) {
            // The target box is swapped to viewHeight wide by viewWidth tall because the result is
            // turned afterwards; on 1080×1920 a 4000×3000 photo scales by min(0.48, 0.36) = 0.36
            // to 1440×1080, then turns to 1080×1440.
            baseBitmap = scaleBitmap(bitmap, viewHeight, viewWidth).copy(Bitmap.Config.RGB_565, true);
            Matrix matrix = new Matrix();
            matrix.postRotate(90);
            baseBitmap = Bitmap.createBitmap(baseBitmap, 0, 0, baseBitmap.getWidth(), baseBitmap.getHeight(), matrix, true);
            this.bitmap = Bitmap.createBitmap(baseBitmap); //获取baseBitmap，是可修改的
            landscape = true;
        } else {
            baseBitmap = scaleBitmap(bitmap, viewWidth, viewHeight).copy(Bitmap.Config.RGB_565, true);
            this.bitmap = Bitmap.createBitmap(baseBitmap); //获取baseBitmap，是可修改的
            landscape = false;
        }

        // A new canvas wraps the new bitmap; savedPaths and undoneRecords are not cleared, so a
        // later undo or redo redraws earlier strokes over this picture.
        canvas = new Canvas(this.bitmap);
        invalidate();
    }

    /**
     * Keeps the aspect ratio by applying the smaller of the two ratios to both axes, so the whole
     * picture fits inside newWidth×newHeight; both ratios above 1 enlarge the picture.
     */
    public Bitmap scaleBitmap(Bitmap bitmap, double newWidth, double newHeight) {
        // 获得图片的宽，高
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        // 计算缩放比例
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        Matrix matrix = new Matrix();
        if (scaleWidth > scaleHeight) {
            matrix.postScale(scaleHeight, scaleHeight);
        } else {
            matrix.postScale(scaleWidth, scaleWidth);
        }

        // 按缩放matrix生成新图片
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height, matrix, true);
        // 得到新的图片
        return bitmap;
    }


    /**
     * * 重绘过程
     */
    @Override
    public void onDraw(Canvas canvas) {
        // 将前面已经画过得显示出来
        canvas.drawColor(0xffaaaaaa);
        // The grey fill set just above shows wherever the bitmap is smaller than the view.
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, bitmapPaint); //主要是这3行，将bitmap绘制到画布上
        }
        // Only the stroke in progress is drawn here; finished strokes are already in bitmap.
        if (currentPath != null && drawEnabled) {
            // 实时的显示
            canvas.drawPath(currentPath, pathPaint);
        }

    }

    /**
     * * 触屏事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY(); //获取点击坐标

        // Returning true claims the gesture so move and up events keep arriving; other actions are
        // ignored.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                currentPath = new Path(); //新建path路径，用于记录划线路径
                currentRecord = new StrokeRecord();
                currentRecord.path = currentPath;
                // The record shares the current Paint object rather than a copy of it.
                currentRecord.paint = pathPaint;
                touchDown(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                touchMove(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                touchUp();
                invalidate();// 重新绘制
                break;
        }
        return true;
    }

    private void touchUp() {
        // Ends at the last accepted point rather than where the finger lifted, because touchUp
        // receives no coordinates and touchMove updates lastX and lastY only past the threshold.
        currentPath.lineTo(lastX, lastY);
        // Commits the stroke into bitmap through the shared canvas; nulling currentPath below
        // stops onDraw from drawing it live a second time.
        canvas.drawPath(currentPath, pathPaint);

        savedPaths.add(currentRecord);
        currentPath = null;
        if (changeListener != null) {
            changeListener.chang(savedPaths.size());
        }
    }

    private void touchDown(float x, float y) {
        currentPath.moveTo(x, y); //把收到的坐标指过来
        lastX = x;
        lastY = y;
    }

    /**
     * Receives a stroke count after each change: the size of savedPaths after a stroke, redo or
     * clear, but the size of undoneRecords after undo.
     */
    public interface OnChangeListener {
        void chang(int size);
    }

    /**
     * One finished or in-progress stroke with the Paint it started with, replayed by redrawPaths.
     */
    private class StrokeRecord {
        public Paint paint;
        public Path path;
    }

}
