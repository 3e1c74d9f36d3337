/*
 * Builds a title bar entirely in code. It has a back key at the start, a bold single-line title
 * centred between two 56dp margins, and a right-hand text/icon button. The right button stays
 * hidden until the rightText attribute, setRightIcon/setRightText or showRightText reveals it.
 * Clicks on the back key and the right button go to whichever of the two listener types was set
 * last, because each setter clears the other. With no listener, the back key walks the context
 * chain to its activity and finishes it, and the right button does nothing.
 */
package com.dalsalor.zero.custom;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.dalsalor.huli.R;

/**
 * 标题栏：左侧返回键，居中标题，右侧可选的文字/图标按钮。
 * Without a listener the back key finishes the hosting activity.
 */
public class TitleLayout extends FrameLayout {

    /**
     * Back is the one required action; the right-side actions are optional.
     */
    public interface OnTitleListener {
        void onBackClick();

        default void onRightClick() {
        }

        default void onRecordsClick() {
        }

        default void onLeftClick() {
        }
    }

    /**
     * Listener that names the back key the left action.
     */
    public interface TitleListener {
        void onLeftClick();

        void onRightClick();
    }

    private final ImageView backView;
    private final TextView titleView;
    private final TextView rightView;

    /**
     * At most one of these two fields is non-null, because each setOnTitleListener overload nulls
     * the other; onBack and onRight test onTitleListener first.
     */
    @Nullable
    private OnTitleListener onTitleListener;
    @Nullable
    private TitleListener titleListener;

    public TitleLayout(Context context) {
        this(context, null);
    }

    public TitleLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // dp() truncates the scaled float: at density 2.75, dp(12) gives 33 px and dp(48) gives
        // 132 px.
        int padding = dp(12);

        backView = new ImageView(context);
        backView.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        backView.setImageTintList(ColorStateList.valueOf(Color.parseColor("#1B2226")));
        backView.setPadding(padding, padding, padding, padding);
        addView(backView, new LayoutParams(dp(48), dp(48), Gravity.START | Gravity.CENTER_VERTICAL));

        titleView = new TextView(context);
        titleView.setTextColor(Color.parseColor("#1B2226"));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setSingleLine(true);
        titleView.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        // Equal margins on both sides keep the title centred over the whole bar while staying
        // clear of the 48dp back key.
        titleParams.leftMargin = dp(56);
        titleParams.rightMargin = dp(56);
        addView(titleView, titleParams);

        rightView = new TextView(context);
        rightView.setTextColor(Color.parseColor("#1B2226"));
        rightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        rightView.setGravity(Gravity.CENTER);
        rightView.setCompoundDrawablePadding(dp(4));
        rightView.setPadding(padding, 0, padding, 0);
        rightView.setVisibility(GONE);
        addView(rightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));

        // The super constructor has already applied any minHeight from the layout or style, so the
        // 48dp default is used only when none was given.
        if (getMinimumHeight() == 0) {
            setMinimumHeight(dp(48));
        }

        backView.setOnClickListener(v -> onBack());
        rightView.setOnClickListener(v -> onRight());

        // A layout whose screen uses the right action names it with app:rightText; one whose code sets no title, with app:titleText.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleLayout);
        // Both attributes are read before recycle(), after which the TypedArray must not be
        // touched. An absent titleText sets null, which the TextView shows as empty.
        CharSequence right = a.getText(R.styleable.TitleLayout_rightText);
        titleView.setText(a.getText(R.styleable.TitleLayout_titleText));
        a.recycle();
        if (right != null) {
            // Icon 0 means no drawable, so the attribute alone gives a text-only button.
            setRightText(0, right);
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void onBack() {
        if (onTitleListener != null) {
            onTitleListener.onBackClick();
        } else if (titleListener != null) {
            titleListener.onLeftClick();
        } else {
            // findActivity returns null when no Activity is in the wrapper chain, and then the
            // back click has no effect.
            Activity activity = findActivity(getContext());
            if (activity != null) {
                activity.finish();
            }
        }
    }

    /**
     * The right button reports both as a right click and as a records click; a listener overrides
     * the one it uses.
     */
    private void onRight() {
        if (onTitleListener != null) {
            onTitleListener.onRightClick();
            onTitleListener.onRecordsClick();
        } else if (titleListener != null) {
            titleListener.onRightClick();
        }
    }

    @Nullable
    private static Activity findActivity(Context context) {
        // Activity is itself a ContextWrapper, so it is caught inside the loop; unwrapping stops
        // at the first context that is not a wrapper, giving null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Replaces any TitleListener; passing null leaves no listener, so the back key falls back to
     * finishing the activity.
     */
    public void setOnTitleListener(OnTitleListener listener) {
        this.onTitleListener = listener;
        this.titleListener = null;
    }

    public void setOnTitleListener(TitleListener listener) {
        this.titleListener = listener;
        this.onTitleListener = null;
    }

    public void setTitleText(@Nullable CharSequence text) {
        titleView.setText(text);
    }

    public void setTitleText(@StringRes int resId) {
        titleView.setText(resId);
    }

    /**
     * Shows the right button with an icon left of [text]; an empty text leaves only the icon.
     */
    public void setRightIcon(int iconRes, @Nullable CharSequence text) {
        // Icon 0 clears any previous start drawable, since each call replaces all four compound
        // drawables.
        rightView.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        rightView.setText(text);
        rightView.setVisibility(VISIBLE);
    }

    /**
     * Shows the right button with [text]; an icon of 0 means none.
     */
    public void setRightText(int iconRes, @Nullable CharSequence text) {
        setRightIcon(iconRes, text);
    }

    public void setRightTextColor(int color) {
        rightView.setTextColor(color);
    }

    public void showRightText() {
        rightView.setVisibility(VISIBLE);
    }

    /**
     * Background colour of the bar.
     */
    public void setBackground(int color) {
        // Overloads View.setBackground(Drawable) by parameter type; an int argument picks this one
        // and sets a solid colour.
        setBackgroundColor(color);
    }

    /**
     * Light style for bars on a coloured background: white back key, title and right text.
     */
    public void initTitleStyle() {
        // Replaces the colours set at construction; a later setRightTextColor still overrides the
        // right text.
        backView.setImageTintList(ColorStateList.valueOf(Color.WHITE));
        titleView.setTextColor(Color.WHITE);
        rightView.setTextColor(Color.WHITE);
    }
}
