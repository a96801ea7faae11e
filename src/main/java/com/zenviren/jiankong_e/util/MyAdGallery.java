/*
 * Gallery-based banner that cycles through a list of drawables and marks the current one with a
 * row of dots. start fills listImgs, and init then attaches the adapter and both listeners, builds
 * the dots and starts a main-looper timer. When start gets image addresses, each slot first holds
 * a default drawable, and a background thread per address later swaps in the decoded bitmap. Each
 * timer tick calls showNext to move the selection, and the selection callback recolours the dots
 * to match. Detaching the view from its window cancels the timer.
 */
package com.zenviren.jiankong_e.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * 自动切换的广告图片，下方带导航点
 */
@SuppressWarnings("deprecation")
public class MyAdGallery extends Gallery implements AdapterView.OnItemClickListener,
        AdapterView.OnItemSelectedListener {

    /**
     * 点击图片的回调
     */
    public interface MyOnItemClickListener {
        void onItemClick(int curIndex);
    }

    /**
     * Null until setMyOnItemClickListener is called; clicks are then ignored.
     */
    private MyOnItemClickListener mMyOnItemClickListener;
    /** 图片 */
    protected List<Drawable> listImgs = new ArrayList<Drawable>();
    /** 导航点所在的布局 */
    private LinearLayout mOvalLayout;
    /** 切换时间（毫秒） */
    protected int mSwitchTime;
    /**
     * Reads listImgs directly, so any change to the list must be followed by notifyDataSetChanged
     * (as loadImage does) or a fresh setAdapter (as init does) before the gallery shows it.
     */
    private AdAdapter adapter = new AdAdapter();
    /**
     * Bound to the main looper so each tick changes the selection on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself after each step, so one posting keeps the cycle going until stopTimer removes
     * it; mSwitchTime is read again at every tick.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            showNext();
            handler.postDelayed(this, mSwitchTime);
        }
    };

    public MyAdGallery(Context context) {
        super(context);
    }

    public MyAdGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyAdGallery(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setMyOnItemClickListener(MyOnItemClickListener listener) {
        mMyOnItemClickListener = listener;
    }

    /**
     * 开始显示
     *
     * @param context    上下文
     * @param mris       图片地址（http 地址或本地文件路径），为空时显示 mAdsId
     * @param mAdsId     默认图片的资源id（图片未加载时也显示第一张）
     * @param switchTime 切换时间（毫秒），0 不自动切换
     * @param ovalLayout 导航点所在的布局，可为null
     */
    public void start(Context context, String[] mris, int[] mAdsId, int switchTime,
                      LinearLayout ovalLayout) {
        // Clearing first makes a repeated start replace the images rather than append to them.
        listImgs.clear();
        // With addresses, the list gets one slot per address at once, so the count and the dots
        // match mris.length before any load finishes; e.g. 3 addresses and ids {a, b} give three
        // slots that all show a until their bitmaps arrive.
        if (mris != null && mris.length > 0) {
            for (int i = 0; i < mris.length; i++) {
                listImgs.add(mAdsId != null && mAdsId.length > 0
                        ? getResources().getDrawable(mAdsId[0]) : null);
                // Called after the slot is added, so the index the thread later writes to already
                // exists.
                loadImage(i, mris[i]);
            }
        } else if (mAdsId != null) {
            // Without addresses, each id becomes its own slot; if both arrays are null or empty
            // the list stays empty and no dots are drawn.
            for (int id : mAdsId) {
                listImgs.add(getResources().getDrawable(id));
            }
        }
        init(switchTime, ovalLayout);
    }

    /**
     * Must run after listImgs is filled, because setAdapter and initOvalLayout read its size;
     * startTimer cancels any earlier schedule first, so calling start twice does not make two
     * timers run.
     */
    protected void init(int switchTime, LinearLayout ovalLayout) {
        mSwitchTime = switchTime;
        mOvalLayout = ovalLayout;
        setSpacing(0);
        setSoundEffectsEnabled(false);
        setAdapter(adapter);
        setOnItemClickListener(this);
        setOnItemSelectedListener(this);
        initOvalLayout();
        startTimer();
    }

    /** 后台线程读取图片 */
    private void loadImage(final int index, final String src) {
        // One thread per image keeps network and file reads off the UI thread; any exception is
        // logged and leaves the default drawable in place.
        new Thread() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {
                    // Any address starting with "http" (https included) is opened as a URL with
                    // 5000 ms connect and read timeouts; everything else is opened as a local file
                    // path.
                    if (src.startsWith("http")) {
                        HttpURLConnection conn = (HttpURLConnection) new URL(src).openConnection();
                        conn.setConnectTimeout(5000);
                        conn.setReadTimeout(5000);
                        InputStream in = conn.getInputStream();
                        bitmap = BitmapFactory.decodeStream(in);
                        in.close();
                    } else {
                        InputStream in = new FileInputStream(src);
                        bitmap = BitmapFactory.decodeStream(in);
                        in.close();
                    }
                } catch (Exception e) {
                    LogWriter.getInstance().printE("MyAdGallery", "loadImage -> " + src + " " + e);
                }
                final Bitmap result = bitmap;
                // decodeStream gives null for data it cannot decode, which also keeps the default
                // drawable.
                if (result != null) {
                    // post moves the update onto the UI thread, where listImgs and the adapter are
                    // used; the size check skips the write if a later start has left fewer slots
                    // than this index.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (index < listImgs.size()) {
                                listImgs.set(index, new BitmapDrawable(getResources(), result));
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
                }
            }
        }.start();
    }

    /** 导航点 */
    private void initOvalLayout() {
        // With no dot layout, the dots are simply skipped.
        if (mOvalLayout == null) {
            return;
        }
        mOvalLayout.removeAllViews();
        // 8 dp in pixels; e.g. a density of 2.0 gives 16 px dots with 8 px margins on each side,
        // so 16 px between neighbouring dots.
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < listImgs.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(size / 2, 0, size / 2, 0);
            dot.setLayoutParams(lp);
            mOvalLayout.addView(dot);
        }
        // Highlights whichever item the gallery has selected at this point.
        updateOval(getSelectedItemPosition());
    }

    /**
     * Creates a new oval for every dot on each call; a selected index outside the dot range leaves
     * all of them grey.
     */
    private void updateOval(int selected) {
        if (mOvalLayout == null) {
            return;
        }
        for (int i = 0; i < mOvalLayout.getChildCount(); i++) {
            GradientDrawable oval = new GradientDrawable();
            oval.setShape(GradientDrawable.OVAL);
            // Opaque white marks the current image; the others get a translucent grey.
            oval.setColor(i == selected ? 0xFFFFFFFF : 0x88888888);
            mOvalLayout.getChildAt(i).setBackgroundDrawable(oval);
        }
    }

    /** 切换到下一张 */
    protected void showNext() {
        // With 0 or 1 images there is nothing to switch to; the modulo wraps the last image back
        // to the first, e.g. with 3 images position 2 gives (2 + 1) % 3 = 0.
        if (listImgs.size() > 1) {
            setSelection((getSelectedItemPosition() + 1) % listImgs.size(), true);
        }
    }

    /**
     * Cancelling first keeps at most one pending tick; a switch time of 0 or below turns automatic
     * switching off.
     */
    protected void startTimer() {
        stopTimer();
        if (mSwitchTime > 0) {
            handler.postDelayed(runnable, mSwitchTime);
        }
    }

    public void stopTimer() {
        handler.removeCallbacks(runnable);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the self-reposting runnable so it does not keep stepping a view that has left the
        // window.
        stopTimer();
        super.onDetachedFromWindow();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mMyOnItemClickListener != null) {
            // The adapter position equals the index in listImgs.
            mMyOnItemClickListener.onItemClick(position);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Fires for both timer steps and user swipes, so the dots follow either.
        updateOval(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Serves listImgs by position, with the position doubling as the item id.
     */
    private class AdAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return listImgs.size();
        }

        @Override
        public Object getItem(int position) {
            return listImgs.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the recycled view when it is an ImageView; the scale type and layout params
            // are set on every call, so a reused view is reset too, and FIT_XY stretches each
            // image to fill the gallery whatever its aspect ratio.
            ImageView iv = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(getContext());
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            iv.setLayoutParams(new Gallery.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            iv.setImageDrawable(listImgs.get(position));
            return iv;
        }
    }
}
