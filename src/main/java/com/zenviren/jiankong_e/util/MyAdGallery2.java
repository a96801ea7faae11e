/*
 * Banner variant fed bitmaps that are already decoded, so nothing is loaded in the background:
 * each bitmap is wrapped in a BitmapDrawable, or the resource ids are used when the list is null
 * or empty. Its timer lives in the public static handlermore and runnableRef, so code outside the
 * view can cancel it. startTimer builds a new pair on every call, and stopTimer removes only the
 * pair that is currently stored.
 */
package com.zenviren.jiankong_e.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.List;

/**
 * 启动页的广告图片，自动切换，下方带导航点。
 * 自动切换用静态的 handlermore / runnableRef，启动页跳过时在外部移除。
 */
public class MyAdGallery2 extends MyAdGallery {
    /**
     * Static, so all instances share one timer pair, and each startTimer call overwrites it.
     */
    public static Handler handlermore;
    public static Runnable runnableRef;

    public MyAdGallery2(Context context) {
        super(context);
    }

    public MyAdGallery2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyAdGallery2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 开始显示
     *
     * @param context    上下文
     * @param bitmaps    已读取的广告图片，为空时显示 mAdsId
     * @param mAdsId     默认图片的资源id
     * @param switchTime 切换时间（毫秒），0 不自动切换
     * @param ovalLayout 导航点所在的布局，可为null
     */
    public void start(Context context, List<Bitmap> bitmaps, int[] mAdsId, int switchTime,
                      LinearLayout ovalLayout) {
        listImgs.clear();
        // Bitmaps take priority; resource ids are used only when no bitmaps are given.
        if (bitmaps != null && !bitmaps.isEmpty()) {
            for (Bitmap bitmap : bitmaps) {
                listImgs.add(new BitmapDrawable(getResources(), bitmap));
            }
        } else if (mAdsId != null) {
            for (int id : mAdsId) {
                listImgs.add(getResources().getDrawable(id));
            }
        }
        init(switchTime, ovalLayout);
    }

    @Override
    protected void startTimer() {
        stopTimer();
        if (mSwitchTime <= 0) {
            return;
        }
        // The previous pair has just been cancelled by stopTimer, so replacing it cannot leave an
        // old tick running through these fields.
        handlermore = new Handler(Looper.getMainLooper());
        runnableRef = new Runnable() {
            @Override
            public void run() {
                // Checking handlermore lets outside code end the cycle by setting it to null, even
                // after a tick is already queued.
                if (handlermore != null) {
                    showNext();
                    handlermore.postDelayed(this, mSwitchTime);
                }
            }
        };
        handlermore.postDelayed(runnableRef, mSwitchTime);
    }

    @Override
    public void stopTimer() {
        // Before any startTimer, or when the switch time was 0, nothing is stored and there is
        // nothing to remove; the parent's onDetachedFromWindow calls this override, so detaching
        // cancels the static pair.
        if (handlermore != null && runnableRef != null) {
            handlermore.removeCallbacks(runnableRef);
        }
    }
}
