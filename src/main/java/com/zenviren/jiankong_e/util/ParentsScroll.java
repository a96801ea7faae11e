/*
 * ScrollView subclass with the three standard constructors used from code and XML inflation.
 * Because it never intercepts touch events, touches inside it go first to its child views.
 */
package com.zenviren.jiankong_e.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class ParentsScroll extends ScrollView {
    public ParentsScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ParentsScroll(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ParentsScroll(Context context) {
        super(context);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return false;//返回false，事件交给子view处理去
    }
}
