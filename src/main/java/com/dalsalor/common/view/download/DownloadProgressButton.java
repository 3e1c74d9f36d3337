/*
 * Fields are public, and setState, setProgress, setOnCustomStyle and setButtonColors each end in
 * invalidate(), so a change repaints on the next frame. onDraw reads the state through
 * showsProgress() to choose between a one-colour background and a two-layer progress bar. setState
 * and setOnCustomStyle both call the style hook, so a style attached after the state was set still
 * matches it, and a style that calls setButtonColors replaces the colours initButton chose.
 * setState, setProgress and setCurrentText are its DownloadView methods.
 */
package com.dalsalor.common.view.download;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.dalsalor.huli.R;

import app.download.callback.DownloadView;

/**
 * Text button that shows a download: a rounded background, filled from the left by the progress
 * while a download is running or paused, and the current text on top. The state is the download
 * record's status; an optional style recolours the button for each state.
 */
public class DownloadProgressButton extends AppCompatTextView implements DownloadView {

    /**
     * Restyles the button whenever its state changes.
     */
    public interface OnCustomStyle {
        void onStyle(DownloadProgressButton button, int state);
    }

    /**
     * Only the values showsProgress accepts switch onDraw to the progress bar; any other value
     * draws the plain background.
     */
    public int state;

    /**
     * 0 to 100.
     */
    public float progress;

    public int backgroundColor;

    public int progressBackgroundColor;

    public int progressColor;

    public float radius;

    public OnCustomStyle customStyle;

    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RectF rect = new RectF();

    public DownloadProgressButton(Context context) {
        this(context, null);
    }

    public DownloadProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initButton(context);
    }

    public DownloadProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initButton(context);
    }

    private void initButton(Context context) {
        backgroundColor = ContextCompat.getColor(context, R.color.appColor);
        progressBackgroundColor = ContextCompat.getColor(context, R.color.color_dadada);
        progressColor = backgroundColor;
        // 4 dp in pixels; density 2.0 gives 8px.
        radius = context.getResources().getDisplayMetrics().density * 4;
        setGravity(Gravity.CENTER);
        setTextColor(ContextCompat.getColor(context, R.color.white));
        // onDraw paints the rounded background itself, and a view background drawn behind it would
        // show at the corners.
        setBackground(null);
    }

    @Override
    public void setState(int state) {
        this.state = state;
        // The style runs before invalidate, so colours it sets are used by the next draw.
        if (customStyle != null) {
            customStyle.onStyle(this, state);
        }
        invalidate();
    }

    public int getState() {
        return state;
    }

    @Override
    public void setProgress(float progress) {
        // Clamped to 0..100 so the fill never passes the right edge; 120 becomes 100 and -5
        // becomes 0.
        this.progress = Math.max(0f, Math.min(100f, progress));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    @Override
    public void setCurrentText(CharSequence text) {
        setText(text);
    }

    public void setOnCustomStyle(OnCustomStyle style) {
        this.customStyle = style;
        // Applying the style at once keeps colours in step with a state set before the style was
        // attached.
        if (style != null) {
            style.onStyle(this, state);
        }
        invalidate();
    }

    public void setButtonColors(int backgroundColor, int progressBackgroundColor, int progressColor) {
        this.backgroundColor = backgroundColor;
        this.progressBackgroundColor = progressBackgroundColor;
        this.progressColor = progressColor;
        invalidate();
    }

    /**
     * Running (1), paused (7) and network-paused (14) downloads show their progress.
     */
    public boolean showsProgress() {
        return state == 1 || state == 7 || state == 14;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        if (showsProgress()) {
            paint.setColor(progressBackgroundColor);
            canvas.drawRoundRect(rect, radius, radius, paint);
            if (progress > 0) {
                canvas.save();
                // The full rounded rect is drawn again under a clip ending at the progress
                // fraction, so the fill keeps the left corners' rounding; at width 200 and
                // progress 30 the clip ends at 60.
                canvas.clipRect(0, 0, getWidth() * progress / 100f, getHeight());
                paint.setColor(progressColor);
                canvas.drawRoundRect(rect, radius, radius, paint);
                canvas.restore();
            }
        } else {
            paint.setColor(backgroundColor);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
        // Text is drawn last, over both background layers.
        super.onDraw(canvas);
    }
}
