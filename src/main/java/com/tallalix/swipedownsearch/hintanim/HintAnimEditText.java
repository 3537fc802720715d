package com.tallalix.swipedownsearch.hintanim;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.PathInterpolator;
import android.widget.EditText;

import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.utils.LogUtil;

import java.util.List;

/**
 * Search box field that draws its own hint in onDraw and, every 5 seconds, swaps it for the next
 * entry of a list (the hot words) with a shrink-and-fade animation.
 */
public class HintAnimEditText extends EditText {
    public static final String TAG = "HintAnimEditText";

    public CharSequence currentHint = "";
    public CharSequence defaultHint;

    public TextPaint hintPaint;
    public int defaultAlpha;
    public float defaultTextSize;
    public float hintWidth;

    public ValueAnimator animator;
    public int hintIndex = 0;
    public List<String> hints;

    // Plays the hint switch animation every 5 seconds while the view is visible
    public Runnable hintRotateTask = new Runnable() {
        @Override
        public void run() {
            if (isVisibleLocal()) {
                animator.start();
            }
            postDelayed(this, 5000);
        }
    };

    public HintAnimEditText(Context context) {
        super(context);
        initPaint();
    }

    public HintAnimEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public HintAnimEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public final void initAnimator() {
        if (animator != null) return;

        // Runs 100 to 90 and back (REVERSE, one repeat). The hint shrinks and fades out, is
        // swapped at the repeat, then grows and fades back in. One cycle is 30 + 2 × 250 = 530 ms,
        // well inside the 5 s period.
        animator = ValueAnimator.ofFloat(100.0f, 90.0f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // Example: at value 95 the size is 95% of defaultTextSize and alpha is half of
                // defaultAlpha. At 90 the hint is fully transparent.
                float size = defaultTextSize * (value / 100);
                float alpha = (value - 90) / 10 * defaultAlpha;

                hintPaint.setTextSize(size);
                hintPaint.setAlpha((int) alpha);
                invalidate();
            }
        });
        animator.setInterpolator(new PathInterpolator(0.3F, 0.0F, 0.7F, 1.0F));
        animator.setDuration(250);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(1);
        animator.setStartDelay(30);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (TextUtils.isEmpty(currentHint)) {
                    hintWidth = 0;
                } else {
                    hintWidth = getPaint().measureText(currentHint.toString());
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The list may have been refilled with fewer entries since the last cycle, hence
                // the bounds check.
                if (hintIndex < hints.size()) {
                    currentHint = hints.get(hintIndex);
                }

                hintIndex++;

                if (hintIndex >= hints.size()) {
                    hintIndex = 0;
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                hintIndex = 0;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                // Midpoint of the cycle, where the hint is invisible. The new text is swapped in
                // and remeasured here so the reverse half fades it in.
                if (hintIndex < hints.size()) {
                    currentHint = hints.get(hintIndex);
                }

                if (TextUtils.isEmpty(currentHint)) {
                    hintWidth = 0;
                } else {
                    hintWidth = getPaint().measureText(currentHint.toString());
                }
            }
        });
    }

    public final void initPaint() {
        hintPaint = new TextPaint();
        hintPaint.setAntiAlias(true);
        hintPaint.setColor(getHintTextColors().getDefaultColor());
        hintPaint.setAlpha((int) getAlpha());
        // setColor also sets alpha from the color, so defaultAlpha ends up as the resource color's
        // alpha.
        hintPaint.setColor(getResources().getColor(R.color.hint_text_color));
        hintPaint.setTextSize(getTextSize());
        hintPaint.setTextAlign(Paint.Align.CENTER);

        defaultTextSize = getTextSize();
        defaultAlpha = hintPaint.getAlpha();
    }

    /**
     * Colour of the drawn hint; its alpha becomes the alpha the fade returns to.
     */
    public void setPaintColor(int color) {
        hintPaint.setColor(color);
        defaultAlpha = hintPaint.getAlpha();
        invalidate();
    }

    public CharSequence getAnimHintString() {
        // While the default hint shows, callers get an empty string instead of the placeholder
        // text.
        if (TextUtils.equals(currentHint, defaultHint)) {
            return "";
        } else {
            return currentHint;
        }
    }

    public boolean isVisibleLocal() {
        boolean isVisible = false;
        try {
            Rect rect = new Rect();
            getLocalVisibleRect(rect);
            // Counts as visible only when the top edge is not clipped, so a partly scrolled-off
            // view is treated as hidden.
            if (rect.top == 0) {
                isVisible = true;
            }
        } catch (Exception e) {
            LogUtil.d(TAG, TAG + " e:" + e);
        }

        return isVisible;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draw custom hint
        if (TextUtils.isEmpty(getText().toString()) && currentHint != null) {
            String hint = currentHint.toString();

            // True only for +0.0, meaning the width was never measured or was reset by an empty
            // hint.
            if (Float.floatToRawIntBits(hintWidth) == 0) {
                hintWidth = getPaint().measureText(hint);
            }

            float left = getCompoundPaddingLeft();
            hint = (String) TextUtils.ellipsize(hint, hintPaint, getMeasuredWidth(), TextUtils.TruncateAt.END);
            // hintPaint is centre-aligned, so x is the middle of the full-size hint width. The
            // hint stays anchored at the padding and shrinks about its centre. Example: padding 40
            // and hintWidth 200 give x = 140. y is the baseline of the first line.
            canvas.drawText(hint, left + Math.min(getMeasuredWidth(), hintWidth) / 2, getLineBounds(0, null), hintPaint);
        }
    }

    public void setDefaultHintString(CharSequence hint) {
        this.defaultHint = hint;
        setHintString(hint);
    }


    /**
     * Shows the hint at once, without animating. A null hint draws nothing.
     */
    public void setHintString(CharSequence hint) {
        currentHint = hint;
        if (currentHint != null) {
            hintWidth = getPaint().measureText(currentHint.toString());
        } else {
            hintWidth = 0;
        }
        invalidate();
    }

    /**
     * The list is kept by reference, so later changes by the caller reach the next cycles.
     * Removing the pending task first stops repeated calls from stacking timers. The first cycle
     * starts 5 seconds later.
     */
    public void startAnim(List<String> hints) {
        initAnimator();

        this.hints = hints;

        if (animator != null) {
            int time = 5000;
            removeCallbacks(hintRotateTask);
            postDelayed(hintRotateTask, time);
        }
    }

    /**
     * Only cancels future cycles; a cycle already running finishes.
     */
    public void stopAnim() {
        if (animator != null) {
            removeCallbacks(hintRotateTask);
        }
    }

    private void setHints(List<String> hints) {
        this.hints = hints;
    }
}
