/*
 * Lists hotline entries as "name: phone" rows and drives a dialing panel whose views the caller
 * owns and passes in. Tapping a row splits its phone field on commas: two or three numbers fill
 * the text views of the multi-number layout and show it, while a number without a comma is stored
 * in callPhoneNumber and shown as a question in layoutSingle. Each getView call also reattaches
 * click listeners on those shared views, so the number views and tv_phone_num6 open the dialer and
 * tv_phone_num4 hides the multi-number layout.
 */
package com.teltavia.dianjiang.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltavia.dianjiang.R;
import com.teltavia.dianjiang.dataclass.HotlineDataClass;

import java.util.ArrayList;
import java.util.List;

/**
 * 热线列表
 *
 */
public class HotlineListAdapter extends BaseAdapter
{
	private Context context;
	
	private LayoutInflater inflater;
	
	private List<HotlineDataClass.HotlineInfo> list;
	
	private List<String> phones = new ArrayList<String>();
	
	private LinearLayout layout;
	
	private LinearLayout layoutSingle;
	
	private TextView tv_phone_num1,tv_phone_num2,tv_phone_num3,tv_phone_num4,tv_phone_num5,tv_phone_num6;
	
	/**
	 * Number for the single-number confirm view; set only when a tapped row has no comma, and
	 * reset to an empty string on every row tap before that.
	 */
	private String callPhoneNumber = "";
	
	public HotlineListAdapter(Context context,List<HotlineDataClass.HotlineInfo> list,LinearLayout layout,LinearLayout layoutSingle,TextView tv_phone_num1,TextView tv_phone_num2,
			TextView tv_phone_num3,TextView tv_phone_num4,TextView tv_phone_num5,TextView tv_phone_num6){
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.list = list;
		this.layout = layout;
		this.tv_phone_num1 = tv_phone_num1;
		this.tv_phone_num2 = tv_phone_num2;
		this.tv_phone_num3 = tv_phone_num3;
		this.tv_phone_num4 = tv_phone_num4;
		this.tv_phone_num5 = tv_phone_num5;
		this.tv_phone_num6 = tv_phone_num6;
		this.layoutSingle = layoutSingle;
	}
	
	@Override
	public int getCount()
	{
		return list.size();
	}

	@Override
	public Object getItem(int position)
	{
		// Returns null when the list is empty.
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
		HotlineHolder holder;
		if (convertView == null)
		{
			holder = new HotlineHolder();
			convertView = inflater.inflate(R.layout.item_hotline, null);
			holder.itemHotlineContent = (TextView) convertView.findViewById(R.id.item_hotline_content);
			convertView.setTag(holder);
		}
		else
		{
			holder = (HotlineHolder) convertView.getTag();
		}
		if(list != null && list.size() > 0){
			holder.itemHotlineContent.setText(list.get(position).name + ":    " + list.get(position).phone);
		}
		
		
		convertView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Guards against a position past the end if the list shrank after this row was
				// bound.
				if(list.size() > position){
					callPhoneNumber = "";
					if(list.get(position).phone.contains(",")){
						// String.split drops trailing empty parts, so "111,222," gives two
						// numbers, shown in tv_phone_num1 and tv_phone_num3 with tv_phone_num2
						// hidden; "111,222,333" fills all three.
						String [] phonesString = list.get(position).phone.split(",");
						if(phonesString.length >  0){
							if(phonesString.length == 2){
								tv_phone_num1.setText(phonesString[0]);
								tv_phone_num3.setText(phonesString[1]);
								tv_phone_num1.setVisibility(View.VISIBLE);
								tv_phone_num2.setVisibility(View.GONE);
								tv_phone_num3.setVisibility(View.VISIBLE);
								layout.setVisibility(View.VISIBLE);
							}else if(phonesString.length == 3){
								tv_phone_num1.setText(phonesString[0]);
								tv_phone_num2.setText(phonesString[1]);
								tv_phone_num3.setText(phonesString[2]);
								tv_phone_num1.setVisibility(View.VISIBLE);
								tv_phone_num2.setVisibility(View.VISIBLE);
								tv_phone_num3.setVisibility(View.VISIBLE);
								layout.setVisibility(View.VISIBLE);
							}
						}
						
					}else{
						// Single-number path: shows the confirm panel and leaves the actual dial
						// to tv_phone_num6.
						layoutSingle.setVisibility(View.VISIBLE);
						callPhoneNumber = list.get(position).phone;
						tv_phone_num5.setText("您确定拨打" + list.get(position).phone +"吗?");
					}
				}
			}
		});
		
		// These views belong to the caller and are shared by all rows, so each getView call
		// replaces their listeners; every handler reads the views' current text or callPhoneNumber
		// rather than a row, so which binding set it does not change the result.
		tv_phone_num1.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// ACTION_DIAL opens the dialer with the number filled in but does not place the
				// call; FLAG_ACTIVITY_NEW_TASK lets context be a non-Activity context.
				Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tv_phone_num1.getText().toString().trim()));  
		        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  
		        context.startActivity(intent);
		        layout.setVisibility(View.GONE);
			}
		});
		
		tv_phone_num2.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tv_phone_num2.getText().toString().trim()));  
		        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  
		        context.startActivity(intent);
		        layout.setVisibility(View.GONE);
			}
		});
		
		tv_phone_num3.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tv_phone_num3.getText().toString().trim()));  
		        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  
		        context.startActivity(intent);
		        layout.setVisibility(View.GONE);
			}
		});
		
		tv_phone_num4.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Dismisses the multi-number layout without dialing.
				layout.setVisibility(View.GONE);
			}
		});
		
		tv_phone_num6.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Dials the number saved by the last single-number row tap.
				Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + callPhoneNumber));  
		        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  
		        context.startActivity(intent);
			}
		});
		return convertView;
	}

	public class HotlineHolder
	{
		TextView itemHotlineContent;
	}
}
