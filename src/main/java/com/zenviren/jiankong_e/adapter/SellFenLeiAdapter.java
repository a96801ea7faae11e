/*
 * Inflates one sell_fenlei_item row per product, with its name, its price prefixed by "￥", and its
 * logo. The logo comes from the adapter's own AsyncImageLoader. The ImageView is tagged with the
 * URL it is waiting for, so a picture that arrives late is shown only if the row still belongs to
 * that product.
 */
package com.zenviren.jiankong_e.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenviren.jiankong_e.R;
import com.zenviren.jiankong_e.bean.sell.GetSellFenLeiList;
import com.zenviren.jiankong_e.util.AsyncImageLoader;

import java.util.List;

/**
 * 商城分类下的商品：图片、名称、价格
 */
public class SellFenLeiAdapter extends BaseAdapter {
	Context context;
	List<GetSellFenLeiList> list;
	/**
	 * One loader per adapter, so its cache lasts as long as this adapter does.
	 */
	private AsyncImageLoader asyncImageLoader = new AsyncImageLoader();

	public SellFenLeiAdapter(Context context, List<GetSellFenLeiList> list) {
		super();
		this.context = context;
		this.list = list;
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
	public View getView(int position, View view, ViewGroup group) {
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.sell_fenlei_item, null);
		}
		GetSellFenLeiList item = list.get(position);
		((TextView) view.findViewById(R.id.name)).setText(item.getName());
		((TextView) view.findViewById(R.id.price)).setText("￥" + item.getPrice());
		final ImageView logo = (ImageView) view.findViewById(R.id.logo);
		// A product with no logo gets a null URL, which leaves the image empty and skips loading.
		String url = item.getLogo() == null ? null : item.getLogo().getUrl_location();
		// the row may show another product when the picture arrives
		logo.setTag(url);
		// Clears the picture a recycled row still shows from its previous product while the new
		// one loads.
		logo.setImageDrawable(null);
		if (url != null && url.length() > 0) {
			// A non-null return is shown at once below; otherwise the picture arrives later
			// through the callback.
			Drawable cached = asyncImageLoader.loadDrawable(url, new AsyncImageLoader.ImageCallback() {
				@Override
				public void imageLoaded(Drawable imageDrawable, String imageUrl) {
					// A null drawable is ignored, and the tag check drops pictures meant for a
					// product the row no longer shows.
					if (imageDrawable != null && imageUrl.equals(logo.getTag())) {
						logo.setImageDrawable(imageDrawable);
					}
				}
			});
			if (cached != null) {
				logo.setImageDrawable(cached);
			}
		}
		return view;
	}
}
