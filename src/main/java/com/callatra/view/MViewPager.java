/*
 * A ViewPager whose swiping can be switched off and which, when given no height, sizes itself to
 * its tallest page. With paging disabled, both touch methods return false without passing the
 * event to ViewPager. An IllegalArgumentException from ViewPager's touch handling is printed and
 * treated the same way.
 */
package com.callatra.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 *
 * MViewPager swipe 기능을 막는 MViewPager
 */
@SuppressWarnings ("unused")
public class MViewPager extends ViewPager
{
    // Starts true, so the pager swipes normally until setPagingEnabled(false) is called.
    private boolean pagingEnabled = true;

    public MViewPager(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);
    }

    /**
     * Swipe 기능이 유효할때만 swipe 기능을 반응하게 한다.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent)
    {
        try
        {
            if (pagingEnabled)
                return super.onInterceptTouchEvent(motionEvent);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

        // Returning false leaves the gesture to the pages' own views.
        return false;
    }

    @Override
    protected void onMeasure(
            int widthMeasureSpec,
            int heightMeasureSpec) {
        // A positive height from the parent is used as is; only a zero height spec triggers the
        // child measuring below.
        if (MeasureSpec.getSize(heightMeasureSpec) > 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int maxChildHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each child is measured with the pager's width spec and unbounded height to find its
            // natural height.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int childHeight = child.getMeasuredHeight();
            if (childHeight > maxChildHeight) {
                maxChildHeight = childHeight;
            }
        }
        // The spec size is zero here, so any positive tallest height wins. With pages 120 and 300
        // pixels tall, the pager is measured at exactly 300. With no children, or only zero-height
        // ones, the original spec is passed on.
        if (maxChildHeight > 0 && MeasureSpec.getSize(heightMeasureSpec) < maxChildHeight) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxChildHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Swipe 기능이 유효할때만 swipe 기능을 반응하게 한다.
     */
    @Override
    public boolean onTouchEvent (MotionEvent motionEvent)
    {
        try
        {
            if (pagingEnabled)
                return super.onTouchEvent(motionEvent);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Swipe 기능을 활성화 비활성화 한다.
     *
     * @param pagingEnabled boolean
     */
    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }
}
