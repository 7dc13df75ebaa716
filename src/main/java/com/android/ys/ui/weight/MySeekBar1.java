/*
 * Overlays a seek bar with a timeline of labelled circles joined by segments, plus an optional car
 * bitmap near the current circle. Each onDraw lays out circle x positions from the width, draws
 * circles, labels and links in index order, and records every circle centre. Everything up to the
 * current step is drawn filled and solid, and later circles outlined with dashed links. A finger
 * lift on a circle reports that circle's index to the listener. setPointStrings, setList and
 * setStep change the labels, step and car resource, and all but the empty-label case request a
 * redraw.
 */
package com.android.ys.ui.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.android.ys.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MySeekBar1 extends AppCompatSeekBar {
    /**
     * Progress as a label index, whose fraction draws a partial segment. setPointStrings and
     * setStep clamp it to the label count, while setList stores the position unclamped.
     */
    private float mStep = 0;
    private float mLineWidth;
    private int mCompleteColor;
    private int mCompleteTextColor;
    private int mNoCompleteColor;
    private int mNoCompleteTextColor;
    private List<String> pointStringList;
    private float mTextSize;
    private Paint mPaint;
    private Paint mPaintText;
    private Paint mPaintLine;
    private float mTextHeight;
    private int mTextColor;
    private float mRadius;
    private Float[] pointXArray;
    /**
     * Drawable resource id of the car; 0 draws no car.
     */
    private int carId;
    private Paint mPaintCar;
    /**
     * Centres appended while drawing, so a hit index equals a label index; empty before the first
     * draw.
     */
    List<CircleCenter> circleCenterList;
    OnTimeLineStepClickListener onTimeLineStepClickListener;

    public void setOnTimeLineStepChangeListener(OnTimeLineStepClickListener onTimeLineStepClickListener) {
        this.onTimeLineStepClickListener = onTimeLineStepClickListener;
    }

    public interface OnTimeLineStepClickListener {
        /**
         * click interface
         *
         * @param step current position
         */
        void onStepClick(float step);
    }

    public MySeekBar1(Context context) {
        this(context, null);
    }

    public MySeekBar1(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initAttr must precede init, since init copies the sizes and text colour into the paints.
     */
    public MySeekBar1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttr(attrs);
        init();
    }

    /**
     * Reads values by position in the MySeekBar styleable array, with defaults of 26, 16 and 5 px.
     * Without attrs, every field stays 0, including the radius and text size.
     */
    private void initAttr(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.MySeekBar);
            mTextSize = array.getDimension(6, 26);
            mRadius = array.getDimension(7, 16);
            mLineWidth = array.getDimension(5, 5);
            mCompleteColor = array.getColor(0, Color.parseColor("#F19B0B"));
            mCompleteTextColor = array.getColor(1, Color.parseColor("#F19B0B"));
            mNoCompleteColor = array.getColor(2, Color.parseColor("#F19B0B"));
            mNoCompleteTextColor = array.getColor(3, Color.parseColor("#F19B0B"));
            mTextColor = array.getColor(4, Color.parseColor("#777777"));
            array.recycle();
        }
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setTextSize(mTextSize);
        mPaint.setStrokeWidth(mLineWidth);

        mPaintText = new Paint();
        mPaintText.setAntiAlias(true);
        mPaintText.setTextSize(mTextSize);
        mPaintText.setStrokeWidth(mLineWidth);
        mPaintText.setColor(mTextColor);
        mPaintLine = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintLine.setAntiAlias(true);
        mPaintLine.setStrokeWidth(mLineWidth);
        mPaintCar = new Paint();
        mPaintCar.setAntiAlias(true);
        exPaint = new Paint();
        // measureHeight reserves two of these line heights in AT_MOST mode.
        mTextHeight = mPaint.descent() - mPaint.ascent();
        // An ArrayList, so entries could be replaced in place.
        pointStringList = new ArrayList<>();
        pointStringList.add("待接单");
        pointStringList.add("已接单");
        pointStringList.add("装货中");
        pointStringList.add("运输中");
        pointStringList.add("已卸货");
        circleCenterList = new ArrayList<>();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getSuggestedMinimumWidth();
        int height = getSuggestedMinimumHeight();
        width = measureWidth(width, widthMeasureSpec);
        height = measureHeight(height, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }


    private int measureWidth(int width, int measureSpec) {
        int specMode = View.MeasureSpec.getMode(measureSpec);
        int specSize = View.MeasureSpec.getSize(measureSpec);
        switch (specMode) {
            case View.MeasureSpec.AT_MOST:
                // AT_MOST takes the full width offered by the parent.
                width = specSize;
                break;
            case View.MeasureSpec.UNSPECIFIED:
                width = Math.max(width, specSize);
                break;
            case View.MeasureSpec.EXACTLY:
                width = specSize;
                break;
        }
        return width;
    }

    private int measureHeight(int height, int measureSpec) {
        int specMode = View.MeasureSpec.getMode(measureSpec);
        int specSize = View.MeasureSpec.getSize(measureSpec);
        switch (specMode) {
            case View.MeasureSpec.AT_MOST:
                // Diameter plus two text lines plus padding; for example, radius 16 and text
                // height 30 give 92 px before padding.
                height = (int) (mRadius * 2 + mTextHeight * 2) + getPaddingTop() + getPaddingBottom();
                break;
            case View.MeasureSpec.UNSPECIFIED:
                height = Math.max(height, specSize);
                break;
            case View.MeasureSpec.EXACTLY:
                height = specSize;
                break;
        }
        return height;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Reset each frame, since the previous frame may end with the paints in the unreached
        // colour, stroke style and dash.
        if (pointStringList.size() > 0) {
            mPaint.setColor(mCompleteColor);
            mPaint.setStyle(Paint.Style.FILL);
            mPaintLine.setColor(mCompleteColor);
            initViewsPos();
            circleCenterList.clear();
            boolean isDied = false;
            for (int i = 0; i < pointXArray.length; i++) {
                // i only increases, so after the first unreached circle all later circles and
                // their incoming links stay unreached; for example, mStep 1 with five labels
                // outlines circles 2–4.
                if (i > mStep) {
                    mPaint.setColor(mNoCompleteColor);
                    mPaintLine.setColor(mNoCompleteColor);
                    mPaint.setStyle(Paint.Style.STROKE);
                    DashPathEffect dashPathEffect = new DashPathEffect(new float[]{5, 5, 5, 5}, 1);
                    mPaintLine.setPathEffect(dashPathEffect);
                    setLayerType(View.LAYER_TYPE_SOFTWARE, mPaintLine);
                    isDied = true;
                } else {
                    // Clears the dash an earlier frame left on mPaintLine.
                    DashPathEffect dashPathEffect = new DashPathEffect(new float[]{0, 0, 0, 0}, 1);
                    mPaintLine.setPathEffect(dashPathEffect);
                }
                drawCirlceAndText(canvas, pointStringList.get(i), pointXArray[i]);
                // The link into circle i uses circle i's paint state, so it is dashed when circle
                // i is unreached.
                if (i >= 1) {
                    drawLine(canvas, pointXArray[i - 1], pointXArray[i]);
                }
            }
            if (isDied) {
                // Rounding mode 4 is half-up: for example, step 3.255 becomes 3.26 and its 0.26
                // fraction sizes the partial segment.
                bigDecimal = new BigDecimal(mStep);
                float floatv = bigDecimal.setScale(2, 4).floatValue();
                drawExtrasLine(canvas, floatv - (int) floatv);
            }

        } else {
            // With no labels, a red centred message replaces the timeline.
            mPaint.setColor(Color.RED);
            canvas.drawText("传入步数为0，请重新传入数据", (getWidth() / 2) - mPaint.measureText("传入步数为0，请重新传入数据") / 2, getHeight() - mRadius - 1, mPaint);

        }


    }

    /**
     * There is no case for more than five labels: every index from 4 up sits at width - 80, so
     * with six labels circles 4 and 5 share one x. For width 760 the five positions are 80, 180,
     * 320, 440 and 680.
     */
    private void initViewsPos() {
        int size = pointStringList.size();
        pointXArray = new Float[size];

        sectionLength = (getWidth() - 80.0f - 80.0f) / 6;
        for (int i = 0; i < size; i++) {
            if (i == 0) {
                pointXArray[i] = 80.0F;
            } else if (i == 1) {
                pointXArray[i] = sectionLength * i + 80.0F;
            } else if (i == 2 || i == 3) {
                // With fewer than five labels the last circle stays at this stretched spot, for
                // example x 320 for three labels at width 760.
                pointXArray[i] = (float) (sectionLength * i * 1.2) + 80.0F;

            } else {
                pointXArray[i] = getWidth() - 80.0f;
            }
        }
    }

    /**
     * Every label is centred under its circle using mPaint's width at the shared text size; the
     * circle centre is 2×radius + 30 px above the bottom.
     */
    private void drawCirlceAndText(Canvas canvas, String pointString, float x) {

        canvas.drawCircle(x, getHeight() - mRadius * 2 - 30, mRadius, mPaint);
        circleCenterList.add(new CircleCenter(x, getHeight() - mRadius * 2 - 30));
        canvas.drawText(pointString, x - mPaint.measureText(pointString) / 2, getHeight() - mRadius / 2, mPaintText);
    }

    float sectionLength;

    private void drawLine(Canvas canvas, float x, float stopX) {
        canvas.drawLine(x + mRadius, getHeight() - mRadius * 2 - 30, stopX - mRadius, getHeight() - mRadius * 2 - 30, mPaintLine);
        // The car is drawn once per segment, each time decoding the bitmap, 50 px left of the
        // current circle and 20 px from the top.
        if (carId > 0) {
            // A step at or beyond the last index pins the car to the last circle instead of
            // reading past the array.
            if (mStep > pointXArray.length - 1) {
                canvas.drawBitmap(BitmapFactory.decodeResource(getResources(), carId), pointXArray[pointXArray.length - 1] - 50, 20, mPaintCar);
            } else {
                canvas.drawBitmap(BitmapFactory.decodeResource(getResources(), carId), pointXArray[(int) mStep] - 50, 20, mPaintCar);
            }
        }
    }

    private Paint exPaint;

    /**
     * Extends solidly from the last reached circle by a fraction of sectionLength; for example,
     * width 760 and step 0.5 draw from 80 + r to 130 + r.
     */
    private void drawExtrasLine(Canvas canvas, float widthPrecent) {
        // Reached only when an index exceeds mStep, which keeps (int) mStep below the last index
        // for non-negative steps.
        float x = pointXArray[(int) mStep];
        exPaint.setColor(mCompleteColor);
        exPaint.setStrokeWidth(mLineWidth);
        canvas.drawLine(x + mRadius, getHeight() - mRadius * 2 - 30, x + mRadius + sectionLength * widthPrecent, getHeight() - mRadius * 2 - 30, exPaint);
    }

    private BigDecimal bigDecimal;

    /**
     * An empty array clears the labels and centres without a redraw. Otherwise the list is backed
     * by the caller's array and the step is clamped to the label count.
     */
    public void setPointStrings(String[] pointStrings, float step) {
        if (pointStrings.length == 0) {
            pointStringList = new ArrayList<>();
            circleCenterList.clear();
            mStep = 0;
        } else {
            pointStringList = Arrays.asList(pointStrings);
            mStep = Math.min(step, pointStringList.size());
            invalidate();
        }

    }

    /**
     * Leaves the labels as they are. A position at or past the label count marks every circle
     * reached and puts the car on the last circle; exceptions are logged rather than thrown.
     */
    public void setList(int position, String state, int carId) {
        try {
            if (pointStringList == null) return;
            mStep = position;

            this.carId = carId;
            invalidate();
        } catch (Exception e) {
            Log.e("TAG", "eeee" + e.toString());
        }
    }

    public void setStep(float step) {
        // Fractional steps draw a partial segment; larger values are capped at the label count.
        mStep = Math.min(step, pointStringList.size());
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float eventX = event.getX();
        float eventY = event.getY();
        // Coordinates are view-relative, so these checks reduce to eventX < width and eventY <
        // height.
        if (event.getAction() == MotionEvent.ACTION_UP && (getLeft() + eventX < getRight()) && (getTop() + eventY < getBottom())) {
            int i = isInTheCircles(eventX, eventY);
            if (i >= 0) {
                if (onTimeLineStepClickListener != null) {
                    onTimeLineStepClickListener.onStepClick(i);
                }
            }
        }
        return true;
    }

    /**
     * Mutable centre point; the outer class can call its private getters.
     */
    class CircleCenter {
        float x, y;

        private CircleCenter(float x, float y) {
            this.x = x;
            this.y = y;
        }

        private float getX() {
            return x;
        }

        public void setX(float x) {
            this.x = x;
        }

        private float getY() {
            return y;
        }

        public void setY(float y) {
            this.y = y;
        }
    }

    /**
     * First circle whose distance, truncated to int, is at most mRadius, or -1 if none. For
     * example, radius 16 and offsets 10 and 12 give 15.6 → 15, which is a hit.
     */
    private int isInTheCircles(float x, float y) {
        int location = -1;
        for (int i = 0; i < circleCenterList.size(); i++) {
            CircleCenter cc = circleCenterList.get(i);
            float dx = Math.abs(cc.getX() - x);
            float dY = Math.abs(cc.getY() - y);
            int distance = (int) Math.sqrt(Math.pow(dx, 2) + Math.pow(dY, 2));
            if (distance <= mRadius) {
                location = i;
                return location;
            }
        }
        return location;
    }
}
