/*
 * Shows life-service groups as list rows, each with a title and a nested grid. For every bound row
 * with a non-empty dataList, it takes the title from the first entry's typeName and gives the grid
 * a new MyGridViewAdapter over that group's entries, which then handles icons and taps.
 */
package com.teltavia.dianjiang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.teltavia.dianjiang.R;
import com.teltavia.dianjiang.dataclass.ConvenienceDataClass;
import com.teltavia.dianjiang.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 生活服务ListView
 *
 */
public class MyListViewFragmentConvenienceAdapter extends BaseAdapter
{
	private Context context;
	
	private LayoutInflater inflater;
	
	private List<ConvenienceDataClass.ConvenienceInfo> list;
	
	/**
	 * The empty list here is replaced by the caller's list in the constructor; that reference is
	 * kept, so the caller's later changes appear after notifyDataSetChanged.
	 */
	private List<ConvenienceDataClass.ConvenienceDataInfo> list1 = new ArrayList<ConvenienceDataClass.ConvenienceDataInfo>();
	
	/**
	 * Only holds the grid adapter made for the most recently bound row; each row's grid keeps its
	 * own.
	 */
	private MyGridViewAdapter adapter;  //GridView的Adapter
	
	private String classification = "";
	
	private ConvenienceDataClass.ConvenienceDataInfo convenienceDataInfo;
	
	private ConvenienceDataClass.ConvenienceDataInfo convenienceDataInfo1;
	
	private ConvenienceDataClass.ConvenienceDataInfo convenienceDataInfo2;
	
	private boolean flag1 = true;
	
	private boolean flag2 = false;
	
	private boolean flag3 = false;
	
	public MyListViewFragmentConvenienceAdapter(Context context,List<ConvenienceDataClass.ConvenienceDataInfo> lists){
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.list1 = lists;
		
		convenienceDataInfo = new ConvenienceDataClass.ConvenienceDataInfo();
		convenienceDataInfo.dataList = new ArrayList<ConvenienceDataClass.ConvenienceInfo>();
		
		convenienceDataInfo1 = new ConvenienceDataClass.ConvenienceDataInfo();
		convenienceDataInfo1.dataList = new ArrayList<ConvenienceDataClass.ConvenienceInfo>();
		
		convenienceDataInfo2 = new ConvenienceDataClass.ConvenienceDataInfo();
		convenienceDataInfo2.dataList = new ArrayList<ConvenienceDataClass.ConvenienceInfo>();
	}
	
	@Override
	public int getCount()
	{
		return list1.size();
	}

	@Override
	public Object getItem(int position)
	{
		return list1 != null && list1.size() > 0 ? list1.get(position) : null;
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ItemListViewConvenienceHolder holder;
		// Rows are recycled through the holder in the tag, so the title and grid views are found
		// only once per inflated row.
		if(convertView == null){
			holder = new ItemListViewConvenienceHolder();
			convertView = inflater.inflate(R.layout.item_adapter_listview_convenience, null);
			holder.tvItemListViewConvenience = (TextView) convertView.findViewById(R.id.tv_item_adapter_listview_convenience);
			holder.gridViewItemListViewConvenience = (MyGridView) convertView.findViewById(R.id.mygridview_item_adapter_listview_convenience);
			convertView.setTag(holder);
		}else{
			holder = (ItemListViewConvenienceHolder) convertView.getTag();
		}
		
		// Only rows whose dataList has at least one entry get a title and a grid. Other rows are
		// cleared, so a recycled view shows nothing of the row it last showed.
		if(list1 != null && list1.size() > 0 && list1.get(position).dataList != null && list1.get(position).dataList.size() > 0){
			// Only entry 0's typeName is read, so a group whose entries differ in typeName is
			// titled by its first one.
			holder.tvItemListViewConvenience.setText(list1.get(position).dataList.get(0).typeName);
			// A new grid adapter per bind is needed because a recycled row must switch its grid to
			// this row's entries; for example, a row with 5 entries gets a grid adapter whose
			// getCount is 5.
			adapter = new MyGridViewAdapter(context, list1.get(position).dataList);
			holder.gridViewItemListViewConvenience.setAdapter(adapter);
		}else{
			holder.tvItemListViewConvenience.setText("");
			holder.gridViewItemListViewConvenience.setAdapter(null);
		}
		
		return convertView;
	}

	public class ItemListViewConvenienceHolder
	{
		TextView tvItemListViewConvenience;
		
		MyGridView gridViewItemListViewConvenience;
	}
}
