/*
 * Fills a grid of life-service shortcuts, each an icon loaded by ImageLoader from iconMaxUrl with
 * its name below. A tap opens MapActivity for the entry named 我的位置 and BottomLifeWebView for every
 * other entry, passing the entry's linkUrl either way.
 */
package com.teltavia.dianjiang.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.teltavia.dianjiang.R;
import com.teltavia.dianjiang.activity.webview.BottomLifeWebView;
import com.teltavia.dianjiang.activity.welcome.MapActivity;
import com.teltavia.dianjiang.dataclass.ConvenienceDataClass;

import java.util.List;

/**
 * 生活服务GridView
 *
 */
public class MyGridViewAdapter extends BaseAdapter
{
	private Context mContext;
	
	private LayoutInflater inflater;
	
	private List<ConvenienceDataClass.ConvenienceInfo> list;
	
	public MyGridViewAdapter(Context mContext, List<ConvenienceDataClass.ConvenienceInfo> list)
	{
		super();
		this.mContext = mContext;
		this.list = list;
		inflater = LayoutInflater.from(mContext);
	}
	
	@Override
	public int getCount()
	{
		return list.size();
	}

	@Override
	public Object getItem(int position)
	{
		// Returns null for an empty list rather than indexing it.
		return list != null && list.size() > 0 ? list.get(position) : null;
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		ConvenienceHolder holder;
		if (convertView == null)
		{
			holder = new ConvenienceHolder();
			convertView = inflater.inflate(R.layout.item_convenience, null);
			holder.desTextView = (TextView) convertView.findViewById(R.id.tv_item_gridview_convenience);
			holder.iconImageView = (ImageView) convertView.findViewById(R.id.iv_item_gridview_convenience);
			convertView.setTag(holder);
		}
		else
		{
			holder = (ConvenienceHolder) convertView.getTag();
		}
		if(list != null && list.size() > 0){
			ImageLoader.getInstance().displayImage(list.get(position).iconMaxUrl, holder.iconImageView);
			holder.desTextView.setText(list.get(position).name);
		}
		
		// Set on every bind so the handler reads the entry at this call's position, even on a
		// recycled cell.
		convertView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The map screen is chosen by exact match on the display name, so an entry with
				// any other name, even a near spelling, goes to the web view instead.
				if("我的位置".equals(list.get(position).name)){
					Intent intent = new Intent(mContext, MapActivity.class);
					intent.putExtra("url", list.get(position).linkUrl);
					mContext.startActivity(intent);
				}else{
					Intent intent = new Intent(mContext, BottomLifeWebView.class);
					intent.putExtra("location", list.get(position).name);
					// The web view gets the name under location and the link under the key
					// MyGridViewAdapter2; the receiving activity must read that same key.
					intent.putExtra("MyGridViewAdapter2", list.get(position).linkUrl);
					mContext.startActivity(intent);
				}
			}
		});
		return convertView;
	}
	
	public class ConvenienceHolder
	{
		TextView desTextView;
		
		ImageView iconImageView;
	}
}
