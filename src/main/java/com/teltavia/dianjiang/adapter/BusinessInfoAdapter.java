/*
 * Binds a list of shop information items to rows of busniess_listview_item, reusing inflated rows
 * through a ViewHolder kept in each row's tag. Each bind sizes the cover image to a 16:9 strip
 * across the screen, shows the label and pinned badge only when their fields call for it, and
 * loads the cover through ImageLoader. Tapping a row copies the item's fields into a
 * NewListItemDataClass.NewListInfo and opens NewDetailActivity with it, passing along the
 * columnsId given to the constructor.
 */
package com.teltavia.dianjiang.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.teltavia.dianjiang.R;
import com.teltavia.dianjiang.activity.NewDetailActivity;
import com.teltavia.dianjiang.dataclass.NewListItemDataClass;
import com.teltavia.dianjiang.dataclass.ShopInfoDataclass;
import com.teltavia.dianjiang.util.ScreenUtils;

import java.util.ArrayList;

public class BusinessInfoAdapter extends BaseAdapter
{
	private Context context;

	private LayoutInflater inflater;

	/**
	 * Held by reference as passed to the constructor, so changes made by the caller show after
	 * notifyDataSetChanged; getItem and getView read positions straight from it.
	 */
	private ArrayList<ShopInfoDataclass.ShopInfoDataInfo> mShopInfoDataInfo;

	/**
	 * Column id forwarded unchanged to NewDetailActivity as the columnsId extra on every row tap.
	 */
	private String columnsId;

	public BusinessInfoAdapter(Context context, ArrayList<ShopInfoDataclass.ShopInfoDataInfo> mShopInfoDataInfo, String columnsId)
	{
		super();
		this.mShopInfoDataInfo = mShopInfoDataInfo;
		this.context = context;
		this.columnsId = columnsId;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount()
	{
		return mShopInfoDataInfo.size();
	}

	@Override
	public Object getItem(int position)
	{
		return mShopInfoDataInfo.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder;
		// A null convertView means there is no row to recycle, so a new one is inflated and its
		// child views are looked up once and stored in the tag.
		if (convertView == null)
		{
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.busniess_listview_item, null);
			/* 关联布局里面的控件 */
			holder.buniess_listview_item_image = (ImageView) convertView.findViewById(R.id.buniess_listview_item_image);
			holder.buniess_listview_item_shopname = (TextView) convertView.findViewById(R.id.buniess_listview_item_shopname);
			holder.buniess_listview_item_add = (TextView) convertView.findViewById(R.id.buniess_listview_item_add);
			holder.buniess_listview_item_comments = (TextView) convertView.findViewById(R.id.buniess_listview_item_comments);
			holder.tvSetTop = (TextView) convertView.findViewById(R.id.tvSetTop);
			holder.tvinfoLabel = (TextView) convertView.findViewById(R.id.tvinfoLabel);
			convertView.setTag(holder);
		} else
		{
			holder = (ViewHolder) convertView.getTag();
		}

		/* 按屏幕宽度16:9设置图片高度 */
		RelativeLayout.LayoutParams picParam = (RelativeLayout.LayoutParams) holder.buniess_listview_item_image.getLayoutParams();
		// Integer division runs before the multiply, so a 1080 px wide screen gives 1080 / 16 =
		// 67, then 67 * 9 = 603 px rather than 607.
		picParam.height = ScreenUtils.getScreenWidth(context) / 16 * 9;
		holder.buniess_listview_item_image.setLayoutParams(picParam);
		// Both text and visibility are set on every bind, because a recycled row may still show
		// the previous item's label.
		if (!TextUtils.isEmpty(mShopInfoDataInfo.get(position).label))
		{
			holder.tvinfoLabel.setText(mShopInfoDataInfo.get(position).label);
			holder.tvinfoLabel.setVisibility(View.VISIBLE);
		} else
		{
			holder.tvinfoLabel.setVisibility(View.GONE);
		}

		// The pinned badge shows only when topType is exactly "1"; an empty, null or any other
		// value hides it.
		if (!TextUtils.isEmpty(mShopInfoDataInfo.get(position).topType) && mShopInfoDataInfo.get(position).topType.equals("1"))
		{
			holder.tvSetTop.setVisibility(View.VISIBLE);
		} else
		{
			holder.tvSetTop.setVisibility(View.GONE);

		}

		if (TextUtils.isEmpty(mShopInfoDataInfo.get(position).coverImg))
		{
			ImageLoader.getInstance().displayImage("drawable://" + R.drawable.shop_pic_default, holder.buniess_listview_item_image);
		} else
		{
			ImageLoader.getInstance().displayImage(mShopInfoDataInfo.get(position).coverImg, holder.buniess_listview_item_image);
		}
		holder.buniess_listview_item_shopname.setText(mShopInfoDataInfo.get(position).name);
		holder.buniess_listview_item_add.setText(mShopInfoDataInfo.get(position).address);
		holder.buniess_listview_item_comments.setText(mShopInfoDataInfo.get(position).replyCount + " 评论");

		// The listener is replaced on every bind so it captures this call's position, not that of
		// the item the recycled row showed before.
		convertView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{

				NewListItemDataClass.NewListInfo mNewListInfo = new NewListItemDataClass.NewListInfo();

				// The shop id fills both id and informationId of the detail item.
				mNewListInfo.id = mShopInfoDataInfo.get(position).id;
				mNewListInfo.informationId = mShopInfoDataInfo.get(position).id;
				mNewListInfo.replyCount = mShopInfoDataInfo.get(position).replyCount;
				mNewListInfo.url = mShopInfoDataInfo.get(position).url;
				mNewListInfo.images = mShopInfoDataInfo.get(position).coverImg;
				mNewListInfo.shareUrl = mShopInfoDataInfo.get(position).shareUrl;
				mNewListInfo.detailViewType = mShopInfoDataInfo.get(position).detailViewType;
				mNewListInfo.sourceType = mShopInfoDataInfo.get(position).sourceType;
				mNewListInfo.title = mShopInfoDataInfo.get(position).title;
				mNewListInfo.synopsis = mShopInfoDataInfo.get(position).synopsis;
				mNewListInfo.commentType = mShopInfoDataInfo.get(position).commentType;
				Intent intent = new Intent(context, NewDetailActivity.class);
				intent.putExtra("fromactivity", "商情");
				intent.putExtra("columnsId", columnsId);
				Bundle mBundle = new Bundle();
				// The item travels as a Serializable extra under newscontent, so NewListInfo must
				// stay Serializable.
				mBundle.putSerializable("newscontent", mNewListInfo);
				intent.putExtras(mBundle);
				context.startActivity(intent);
			}
		});
		return convertView;
	}

	/**
	 * 自定义ViewHolder，关联每个选项里面的布局
	 */
	private class ViewHolder
	{

		ImageView buniess_listview_item_image;
		TextView buniess_listview_item_shopname;
		TextView buniess_listview_item_add;
		TextView buniess_listview_item_comments;
		TextView tvSetTop;
		TextView tvinfoLabel;
	}
}
