/*
 * Lists community shops, each with its name, main business, phone number and a logo fetched
 * through AsyncImageLoader. Each bind stores the logo URL as the image view's tag. When a logo
 * arrives, the callback searches the ListView given at construction for the view with that tag.
 * This way the image lands in whichever row shows that URL at that moment, not in a row that has
 * since been reused.
 */
package com.zenviren.jiankong_e.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenviren.jiankong_e.R;
import com.zenviren.jiankong_e.bean.shequ.GetSheQuXingList;
import com.zenviren.jiankong_e.util.AsyncImageLoader;
import com.gdog.GLibrary;

import java.util.List;

public class SheQuXiangAdapter extends BaseAdapter {
    static {
        GLibrary.getLibrary().i1("MzIy");
    }

    List<GetSheQuXingList> list = null;
    Context context;
    LayoutInflater inflater;
    private AsyncImageLoader asyncImageLoader;
    /**
     * Searched by tag when a logo arrives, because by then the row that asked for it may show
     * another shop.
     */
    private ListView listView;
    static Bitmap bitmap;

    public SheQuXiangAdapter(Context context, List<GetSheQuXingList> list,
                             ListView listview) {
        super();
        this.list = list;
        this.context = context;
        asyncImageLoader = new AsyncImageLoader();
        this.inflater = LayoutInflater.from(context);
        this.listView = listview;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int pos, View view, final ViewGroup group) {
        ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.shequ_xiang_item, null);
            holder = new ViewHolder();
            holder.txt_name = (TextView) view.findViewById(R.id.txt_name);
            holder.mainbusinesses = (TextView) view.findViewById(R.id.mainbusinesses);
            holder.telephone = (TextView) view.findViewById(R.id.telephone);
            holder.img_url_location = (ImageView) view.findViewById(R.id.img_url_location);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        GetSheQuXingList item = list.get(pos);
        holder.txt_name.setText(item.getName());
        // Both fields get a Chinese label prefix, and a null value appears as the text "null"
        // after the label.
        holder.mainbusinesses.setText("主营：" + item.getMainbusinesses());
        holder.telephone.setText("电话：" + item.getTelephone());
        // The logo is found again by its URL when it arrives, as the row may be reused by then.
        String url = item.getLogo() == null ? null : item.getLogo().getUrl_location();
        // The tag is replaced on every bind, so a reused view no longer matches a URL requested
        // for its previous shop.
        holder.img_url_location.setTag(url);
        // Cleared so a reused row does not show the previous shop's logo while the new one loads.
        holder.img_url_location.setImageDrawable(null);
        // A null or empty URL starts no load, and the image stays blank.
        if (url != null && url.length() > 0) {
            Drawable cached = asyncImageLoader.loadDrawable(url, new AsyncImageLoader.ImageCallback() {
                @Override
                public void imageLoaded(Drawable imageDrawable, String imageUrl) {
                    ImageView imageView = (ImageView) listView.findViewWithTag(imageUrl);
                    // The search finds nothing when no row in the list still carries that URL as
                    // its tag, and in that case the image is dropped.
                    if (imageView != null && imageDrawable != null) {
                        imageView.setImageDrawable(imageDrawable);
                    }
                }
            });
            // A non-null return is shown at once, and otherwise the callback sets the image when
            // it arrives.
            if (cached != null) {
                holder.img_url_location.setImageDrawable(cached);
            }
        }
        return view;
    }

    /**
     * The image view is public, while the text fields are package-private.
     */
    public class ViewHolder {
        TextView txt_name, mainbusinesses, telephone;
        public ImageView img_url_location;
    }

    private int selectItem = -1; // 选中的位置

    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }
}
