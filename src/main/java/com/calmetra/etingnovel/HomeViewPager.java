package com.calmetra.etingnovel;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager whose swiping is off until setSwipeEnabled(true) is called. Pages can still be
 * changed in code.
 */
public class HomeViewPager extends ViewPager {  
    //true if swiping between pages is enabled, false otherwise  
    private boolean swipeEnabled = false;  
  
    public HomeViewPager(final Context context) {  
        super(context);  
    }  
  
    public HomeViewPager(final Context context, final AttributeSet attrs) {  
        super(context, attrs);  
    }  
    /**
     * Returning false passes touches on to child views, so taps on page content still work while
     * swiping is off.
     */
    @Override  
    public boolean onInterceptTouchEvent(final MotionEvent event) {  
        //Call super.onInterceptTouchEvent only when swiping is enabled,  
        //else we do nothing.  
        return swipeEnabled ? super.onInterceptTouchEvent(event) : false;  
    }  
      
    @Override  
    public boolean onTouchEvent(final MotionEvent event) {  
        return swipeEnabled ? super.onTouchEvent(event) : false;  
    }  
  
    public boolean getSwipeEnabled() {  
        return swipeEnabled;  
    }  
  
    /**
     * Turns swiping on or off. getSwipeEnabled reads the same flag.
     */
    public void setSwipeEnabled(final boolean enabled) {  
        swipeEnabled = enabled;  
    }  
}
