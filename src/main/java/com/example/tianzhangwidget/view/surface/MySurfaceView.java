/*
 * Animated dot network on a SurfaceView. surfaceCreated starts a background thread that seeds 216
 * Dots at random positions, then redraws every 20 ms until surfaceDestroyed clears isDrawing. Each
 * frame moves every dot, turns its heading when it reaches an edge, and links each pair of dots
 * within 100 pixels with a line that fades and thins as the distance nears 100. The dots array,
 * mCanvas and isDrawing are shared between the UI-thread callbacks and the drawing thread. Touches
 * only record their last coordinates in AN_x and AN_y.
 */
package com.example.tianzhangwidget.view.surface;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.example.tianzhangwidget.R;

public class MySurfaceView extends SurfaceView implements SurfaceHolder.Callback, Runnable {

    private SurfaceHolder mSurfaceHolder;
    private Canvas mCanvas;
    private boolean isDrawing;
    private Paint paint;
    private Dot[] dots;
    private int radius =50;
    private int rate = 3;

    public MySurfaceView(Context context) {
        this(context,null);
    }

    public MySurfaceView(Context context, AttributeSet attrs) {
        this(context,attrs,0);

    }

    public MySurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }


    private void init() {
        mSurfaceHolder = getHolder();
        mSurfaceHolder.addCallback(this);

        setFocusable(true);
        setFocusableInTouchMode(true);
        //设置常亮

        setKeepScreenOn(true);
        //初始化画笔
        paint = new Paint();
        paint.setColor(getContext().getResources().getColor(R.color.black));
        paint.setAntiAlias(true);
        paint.setStrokeWidth(2.687f);
        paint.setStyle(Paint.Style.STROKE);

        // The slots stay null until run() fills them. drawing() dereferences all 216, so this size
        // must match the loop bounds in run and drawing.
        dots = new Dot[216];


    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A new drawing thread starts each time the surface is created.
        new Thread(this).start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The loop in run exits after the frame in progress finishes.
        isDrawing = false;
    }

    @Override
    public void run() {
        //开始绘制
        isDrawing = true;
        try {
            //获取画布
            mCanvas = mSurfaceHolder.lockCanvas();
            // If no canvas is available, run returns before the loop, so no animation runs and
            // dots stays unfilled.
            if (mCanvas == null)return;
            //绘制背景白色
            mCanvas.drawColor(getResources().getColor(R.color.white));

            for (int i = 0; i < 216; i++) {
            // Angles fall between 1 and 361, but Dot uses them as radians.
            dots[i] = new Dot((int)(Math.random()*mCanvas.getWidth()),(int)(Math.random()*(mCanvas.getHeight())), Math.random()*360+1);

                mCanvas.drawPoint(dots[i].getX(),dots[i].getY(),paint);
            }

        } finally {
            if (mCanvas != null) {
                mSurfaceHolder.unlockCanvasAndPost(mCanvas);
            }
        }

        // The thread holds this view's monitor for as long as it keeps drawing.
        synchronized (this) {
            while (isDrawing) {
                drawing();
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }


    }

    /**
     * Last touch position, written by onTouchEvent on the UI thread.
     */
    int AN_x= 0,AN_y=0;

    /**
     * 正式开始绘制
     */
    private void drawing() {

        try {
             mCanvas = mSurfaceHolder.lockCanvas();
            if (mCanvas == null) return;

            //绘制背景颜色
            mCanvas.drawColor(getResources().getColor(R.color.white));


            //绘制点
            for (int i = 0; i < 216; i++) {
                dots[i].moveTo(dots[i].getX(),dots[i].getY());

                paint.setStrokeWidth(2.687f);
                paint.setColor(getContext().getResources().getColor(R.color.black));
                mCanvas.drawPoint(dots[i].getX(),dots[i].getY(),paint);

                // The dot reaches or passes a vertical edge: the heading turns by 45 to 90 units,
                // after getCurve drops the fractional part.
                if(dots[i].getX() <=0 ||dots[i].getX() >= mCanvas.getWidth()){
                    dots[i].setCurve(dots[i].getCurve()+ 45 +(Math.random()*45));
                }
                // Horizontal edges turn the heading by 45 to 168 units.
                if(dots[i].getY() <=0 ||dots[i].getY() >= mCanvas.getHeight()){
                    dots[i].setCurve(dots[i].getCurve()+ 45 +(Math.random()*123));
                }

            }


            for (int i = 0; i < 216; i++) {
                Dot node = dots[i];
                // Every pair is visited twice, once as (i, j) and once as (j, i), so each link
                // line is drawn twice.
                for (int j = 0; j < 216; j++) {
                    if(i == j)continue;
                    Dot node2 = dots[j];
                    // Squared distance compared with 100 squared (10000), which avoids a square
                    // root.
                    double c = Math.pow(node.getX() - node2.getX(),2) + Math.pow(node.getY() - node2.getY(),2);
                    if(c <= Math.pow(100,2)){
                        // Example: dots 60 apart give c = 3600 and op = 0.36, so the stroke is
                        // 0.64 and the alpha is 64 out of 255.
                        float op = (float) (c / Math.pow(100,2));
                        paint.setStrokeWidth(1.0f-op);
                        paint.setColor(getContext().getResources().getColor(R.color.black));
                        paint.setAlpha((int)((1.0f-op) * 100));

                        mCanvas.drawLine(node.getX(),node.getY(),node2.getX(),node2.getY(),paint);
                    }
                }
            }

        } finally {
            if (mCanvas != null) {
                mSurfaceHolder.unlockCanvasAndPost(mCanvas);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

         // Coordinates are stored for every action type, before the switch.
         AN_x = (int) event.getX();
         AN_y = (int) event.getY();

        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN :
                break;
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_MOVE:
                break;

        }
        // Returning true consumes the gesture, so the later MOVE and UP events keep arriving here.
        return true;
    }
}
