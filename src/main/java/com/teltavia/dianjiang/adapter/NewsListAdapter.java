/*
 * Binds a list of records (title, dates, counts, labels, image URLs, live-status fields) to rows
 * in one of six layouts, which getItemViewType picks per row from the record's sourceType or
 * listViewType, the template code and the name of the hosting screen. getView inflates a row or
 * reuses a recycled one, recovers its per-layout holder from the view tag, and then binds that
 * layout. Binding sizes images from the stored screen width and shows live status, labels and view
 * counts; an edit-mode checkbox appears when a shared preference says so. Checking a box appends
 * the record's favoriteId and position to two adapter-held lists, which getIdsList and setIdsList
 * expose to the caller. Tapping a row goes through JumpEvent, which bumps the local view count,
 * publishes the list and position through a static field and preferences, and then starts a detail
 * activity picked from the record's type fields.
 */
package com.teltavia.dianjiang.adapter;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.teltavia.dianjiang.R;
import com.teltavia.dianjiang.activity.BaseActivity;
import com.teltavia.dianjiang.activity.BigPicActivity;
import com.teltavia.dianjiang.activity.ChainWebView;
import com.teltavia.dianjiang.activity.DirectSeedingActivity;
import com.teltavia.dianjiang.activity.NewDetailActivity;
import com.teltavia.dianjiang.activity.NewDetailZhuanTiActivity_AndroidCreate;
import com.teltavia.dianjiang.activity.SatinDetailActivity;
import com.teltavia.dianjiang.dao.SettingDao;
import com.teltavia.dianjiang.dataclass.NewListItemDataClass;
import com.teltavia.dianjiang.dataclass.SatinDataClass;
import com.teltavia.dianjiang.fragement.NewListFragement;
import com.teltavia.dianjiang.util.SPreferencesmyy;
import com.teltavia.dianjiang.util.ScreenUtils;

import java.util.ArrayList;

/**
 * The caller's record list is shared, not copied. Row taps and checkbox taps write viewCount and
 * isCheckState straight into its elements, and the two selection lists grow as boxes are checked.
 */
public class NewsListAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Backing data for every count, lookup and binding. Positions from getView and from the click
     * handlers index straight into it, so it must not be null.
     */
    private ArrayList<NewListItemDataClass.NewListInfo> mListArticleListInfo;
    /**
     * Screen width in pixels, read once when the adapter is built. Every image size and row width
     * below is derived from this stored value.
     */
    private int screenWidth;
    private boolean onePicFlag = true;// 是否可显示照片标志
    /**
     * Name of the hosting screen. It is compared against "MyCollection", "NewsSearchActivity" and
     * "源生专题" to change the chosen row layout.
     */
    private String columnitem;
    /**
     * Only forwarded as the "columnsId" extra to whichever activity a row tap opens through
     * JumpEvent.
     */
    private String columnsId;
    /**
     * The value "NEWS_NORMAL_NOTOP_PLF" forces the big-list layout in getItemViewType and switches
     * the badge, label and divider handling in the big-picture layouts.
     */
    private String templetCode;// 判断模板来显示不同的样式
    /**
     * favoriteId of each checked row, in check order. Unchecking removes the first equal entry,
     * and getIdsList hands out this same list object.
     */
    private ArrayList<String> mFavoriteIdList;// 获取选择的新闻id集合
    /**
     * Positions of checked rows, appended on each check. A row that is checked, unchecked and
     * checked again appears twice. setIdsList walks this list to clear isCheckState on those
     * records.
     */
    private ArrayList<Integer> mFavoriteIdRecordList;// 记录选中的index

    /**
     * item的种类
     */
    private final int TYPE_ITEM0 = 0;// no picture
    private final int TYPE_ITEM1 = 1;// one picture
    private final int TYPE_ITEM2 = 2;//  big picture
    private final int TYPE_ITEM3 = 3;// three pictures
    private final int TYPE_ITEM4 = 4; // big list picture
    /**
     * The six row kinds run 0 through 5 with no gap, because getItemViewType returns them directly
     * and the framework requires every view type to lie below getViewTypeCount.
     */
    private final int TYPE_ITEM5 = 5; // Satin

    /**
     * Keeps a reference to the caller's list, not a copy, so later changes to that list appear
     * once the list view refreshes. The context is also used for preferences, inflation, the
     * settings query and starting activities.
     */
    public NewsListAdapter(Context context, ArrayList<NewListItemDataClass.NewListInfo> mListArticleListInfo,
                           String columnitem, String columnsId, String templetCode) {
        this.mContext = context;
        this.mListArticleListInfo = mListArticleListInfo;
        this.columnitem = columnitem;
        this.columnsId = columnsId;
        // ScreenUtils.getScreenWidth is called only here, so any later width change leaves all row
        // sizes based on the value measured at construction.
        screenWidth = ScreenUtils.getScreenWidth(mContext);
        this.templetCode = templetCode;
        // Each adapter starts with empty selection lists; nothing carries over from another
        // adapter instance.
        mFavoriteIdList = new ArrayList<String>();
        mFavoriteIdRecordList = new ArrayList<Integer>();
    }

    @Override
    public int getCount() {
        // The row count equals the record list size; rows are neither filtered nor padded.
        return mListArticleListInfo.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the raw record, which callers must cast back to
        // NewListItemDataClass.NewListInfo.
        return mListArticleListInfo.get(position);
    }

    /**
     * Picks one of the six layouts. Collection rows whose sourceType is set and not "1" are
     * decided by sourceType alone. Other rows are decided by template, screen name and
     * listViewType, and anything unparseable or out of range becomes the no-picture layout.
     * Example: listViewType "3" on an ordinary screen gives 3, while "9" parses to 9 and the final
     * switch turns it into 0.
     */
    @Override
    public int getItemViewType(int position) { // 返回item布局尺寸类型；
        int item = TYPE_ITEM0;
        // Applies only on the collection screen, and only to records with a non-empty sourceType
        // other than "1". A record with sourceType "1", or with none, falls through to the
        // listViewType rules.
        if (!TextUtils.isEmpty(columnitem) && columnitem.equals("MyCollection")
                && !TextUtils.isEmpty(mListArticleListInfo.get(position).sourceType)
                && !mListArticleListInfo.get(position).sourceType.equals("1")) {
            // sourceType "5" selects the text-only satin layout. Any other value, such as "2",
            // gets the three-picture layout whatever its listViewType says.
            if (mListArticleListInfo.get(position).sourceType.equals("5")) {
                // 丝剪
                item = TYPE_ITEM5;
            } else {
                item = TYPE_ITEM3;
            }
        } else if (mListArticleListInfo.get(position) != null && !TextUtils.isEmpty(mListArticleListInfo.get(position).listViewType)) {
            try {
                // The template check comes first, so under "NEWS_NORMAL_NOTOP_PLF" every row with
                // a listViewType uses the big-list layout, whatever that value is.
                if (!TextUtils.isEmpty(templetCode) && templetCode.equals("NEWS_NORMAL_NOTOP_PLF")) {
                    item = TYPE_ITEM4;
                } else if (!TextUtils.isEmpty(columnitem)
                        && (columnitem.equals("MyCollection") || columnitem.equals("NewsSearchActivity") || columnitem.equals("源生专题")) && "4".equals(mListArticleListInfo.get(position).listViewType)) {
                    // On the collection, search and "源生专题" screens, a listViewType of "4" is shown
                    // as a single big picture instead of the big-list layout it maps to elsewhere.
                    item = TYPE_ITEM2;
                } else {
                    // Otherwise the record's listViewType is used as the type number directly,
                    // e.g. "1" for one picture or "3" for three pictures.
                    item = Integer.parseInt(mListArticleListInfo.get(position).listViewType);
                }

            } catch (NumberFormatException e) {
                e.printStackTrace();
                // Non-numeric values such as "big" land here and fall back to the no-picture
                // layout; the stack trace is only printed.
                item = TYPE_ITEM0;
            }
        }
        // Maps the number onto the declared constants. Any value outside 0..5, negatives included,
        // becomes the no-picture type, so the result always stays inside the range
        // getViewTypeCount declares.
        switch (item) {
            case 0:
                item = TYPE_ITEM0;
                break;
            case 1:
                item = TYPE_ITEM1;
                break;
            case 2:
                item = TYPE_ITEM2;
                break;
            case 3:
                item = TYPE_ITEM3;
                break;
            case 4:
                item = TYPE_ITEM4;
                break;
            case 5:
                item = TYPE_ITEM5;
                break;
            default:
                item = TYPE_ITEM0;
        }
        return item;
    }

    /**
     * Must stay one more than the largest type getItemViewType can return (5). The framework keeps
     * one recycled-view pool per type index below this count and requires every returned type to
     * fit.
     */
    @Override
    public int getViewTypeCount() { // 这里有多少item布局就返回多少;
        return 6;
    }

    /**
     * Ids are just positions, so they shift when rows are inserted or removed and do not stay tied
     * to one record.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Builds or reuses the row for one position in two passes. The first creates or recovers the
     * holder for the row's type; the second binds that type's fields, listeners and live-status
     * look. Most properties are written on both branches of each condition, because a recycled
     * view still carries whatever the previous record left on it.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The type is computed once and drives both switches, so holder creation and binding
        // always agree within this call.
        int type = getItemViewType(position);
        // Only the holder that matches the type gets assigned; the others stay null and are not
        // touched in that type's binding case.
        ViewHolderNo viewHolderNo = null;
        ViewHolderOne viewHolderOne = null;
        ViewHolderBig viewHolderBig = null;
        ViewHolderBigList viewHolderBigList = null;
        ViewHolderthree viewHolderthree = null;
        ViewHolderSatin viewHolderSatin = null;
        // No view to recycle: inflate the layout for this type and attach a new holder to it as
        // its tag.
        if (convertView == null) {
            switch (type) {
                case TYPE_ITEM0:
                    viewHolderNo = new ViewHolderNo();
                    // Inflating without a parent drops the root element's layout_ attributes; the
                    // list view supplies its own default layout params when it adds the row.
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_nopicture, null);
                    // The holder is tagged onto the view before BaseActivity.initComponents is
                    // called with the context, view and holder. Later calls for a recycled view
                    // read the holder back from this tag.
                    convertView.setTag(viewHolderNo);
                    BaseActivity.initComponents(mContext, convertView, viewHolderNo);
                    break;
                case TYPE_ITEM1:
                    viewHolderOne = new ViewHolderOne();
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_onepicture, null);
                    convertView.setTag(viewHolderOne);
                    BaseActivity.initComponents(mContext, convertView, viewHolderOne);
                    break;
                case TYPE_ITEM2:
                    viewHolderBig = new ViewHolderBig();
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_bigpicture, null);
                    convertView.setTag(viewHolderBig);
                    BaseActivity.initComponents(mContext, convertView, viewHolderBig);
                    break;
                case TYPE_ITEM3:
                    viewHolderthree = new ViewHolderthree();
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_threepicture, null);
                    convertView.setTag(viewHolderthree);
                    BaseActivity.initComponents(mContext, convertView, viewHolderthree);
                    break;
                case TYPE_ITEM4:
                    viewHolderBigList = new ViewHolderBigList();
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_bigpicturelist, null);
                    convertView.setTag(viewHolderBigList);
                    BaseActivity.initComponents(mContext, convertView, viewHolderBigList);
                    break;
                case TYPE_ITEM5:
                    viewHolderSatin = new ViewHolderSatin();
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_satin, null);
                    convertView.setTag(viewHolderSatin);
                    BaseActivity.initComponents(mContext, convertView, viewHolderSatin);
                    break;
                default:
                    // Mirrors the no-picture case as a fallback for any other type value.
                    viewHolderNo = new ViewHolderNo();
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_nopicture, null);
                    convertView.setTag(viewHolderNo);
                    BaseActivity.initComponents(mContext, convertView, viewHolderNo);
            }
        } else {
            // The cast relies on the framework passing back only a view that was created earlier
            // for the same type. That holds because the row's type came from getItemViewType and
            // the type count covers all six values.
            switch (type) {
                case TYPE_ITEM0:
                    viewHolderNo = (ViewHolderNo) convertView.getTag();
                    break;
                case TYPE_ITEM1:
                    viewHolderOne = (ViewHolderOne) convertView.getTag();
                    break;
                case TYPE_ITEM2:
                    viewHolderBig = (ViewHolderBig) convertView.getTag();
                    break;
                case TYPE_ITEM3:
                    viewHolderthree = (ViewHolderthree) convertView.getTag();
                    break;
                case TYPE_ITEM4:
                    viewHolderBigList = (ViewHolderBigList) convertView.getTag();
                    break;
                case TYPE_ITEM5:
                    viewHolderSatin = (ViewHolderSatin) convertView.getTag();
                    break;
                default:
                    viewHolderNo = (ViewHolderNo) convertView.getTag();
            }
        }

        // Binding pass: each case fills one holder from the record at this position and rebinds
        // its listeners, since the row may have shown a different record before.
        switch (type) {
            case TYPE_ITEM0:

                // An empty or null viewCount shows a count of zero instead of a bare caption. A
                // non-empty value is shown exactly as stored, with no number formatting.
                if (!TextUtils.isEmpty(mListArticleListInfo.get(position).viewCount))
                    viewHolderNo.tvnoviewCount.setText("浏览量  " + mListArticleListInfo.get(position).viewCount);
                else
                    viewHolderNo.tvnoviewCount.setText("浏览量  0");

                if (!TextUtils.isEmpty(mListArticleListInfo.get(position).infoSource)) {
                    viewHolderNo.tvinfosource.setText(mListArticleListInfo.get(position).infoSource);
                    viewHolderNo.tvinfosource.setVisibility(View.GONE);
                } else {
                    viewHolderNo.tvinfosource.setVisibility(View.GONE);
                }


                // Title, replyCount and onlineDate are shown as the raw strings from the record.
                viewHolderNo.tvnopicturetitle.setText(mListArticleListInfo.get(position).title);
                viewHolderNo.tvnopicturereplyCount.setText(
                        mListArticleListInfo.get(position).replyCount);
                viewHolderNo.tvnopictureonlineDate.setText(
                        mListArticleListInfo.get(position).onlineDate);

                // 宽度设定屏幕的全宽
                RelativeLayout.LayoutParams mLayoutParamsview = (RelativeLayout.LayoutParams) viewHolderNo.llonepictureview.getLayoutParams();
                // Forces the content area to the full stored screen width. The cast requires this
                // view's parent in item_nopicture to be a RelativeLayout.
                mLayoutParamsview.width = screenWidth;
                viewHolderNo.llonepictureview.setLayoutParams(mLayoutParamsview);

                // 数据复用的时候改变View的显示和隐藏
                if (!TextUtils.isEmpty(SPreferencesmyy.getData(mContext, "isdeleteitem", "").toString())
                        && SPreferencesmyy.getData(mContext, "isdeleteitem", "").equals("1")) {// 编辑状态
                    // Edit mode is a shared preference, not adapter state. When "isdeleteitem"
                    // reads "1", every row shows its checkbox, so switching edit mode needs only a
                    // redraw of the list.
                    viewHolderNo.cbisdelete.setVisibility(View.VISIBLE);
                } else {// 完成状态
                    // Outside edit mode the box is hidden and unchecked, although the isCheckState
                    // check further down can tick it again while it stays hidden.
                    viewHolderNo.cbisdelete.setChecked(false);
                    viewHolderNo.cbisdelete.setVisibility(View.GONE);
                }
                // 标签显示
                if (!TextUtils.isEmpty(mListArticleListInfo.get(position).infoLabel)) {
                    // 取第一个非空标签
                    String[] arrys = mListArticleListInfo.get(position).infoLabel.split(",");

                    // Picks the first non-empty comma-separated piece: ",Hot,Local" splits into
                    // "", "Hot" and "Local" and shows "Hot". A value made only of commas splits
                    // into no pieces, which leaves null, and the TextView shows that as empty
                    // text.
                    String infoLabelStr = null;
                    for (int i = 0; i < arrys.length; i++) {
                        if (!"".equals(arrys[i])) {
                            infoLabelStr = arrys[i];
                            break;
                        }
                    }
                    viewHolderNo.tvinfoLabel.setText(infoLabelStr);
                    viewHolderNo.tvinfoLabel.setVisibility(View.VISIBLE);
                } else {
                    viewHolderNo.tvinfoLabel.setVisibility(View.GONE);
                }

                // A new listener is set on every bind, so the captured position always matches the
                // record now shown in this recycled row.
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JumpEvent(position);
                    }
                });
                //new  adapter显示直播状态
                if (mListArticleListInfo != null && mListArticleListInfo.size() > position && !TextUtils.isEmpty(mListArticleListInfo.get(position).type)
                        && mListArticleListInfo.get(position).type.equals("4")) {
                    // type "4" marks a live item. The comment area and the date are hidden and the
                    // live-status strip is shown in their place, unless liveStatus turns out to be
                    // "-1".
                    viewHolderNo.llCommentViews.setVisibility(View.GONE);
                    viewHolderNo.tvnopictureonlineDate.setVisibility(View.GONE);
                    viewHolderNo.llDirectSeedingView.setVisibility(View.VISIBLE);
                    viewHolderNo.tvdirectSeedingMsg.setVisibility(View.VISIBLE);
                    // Resetting first strips the icons and colours that a recycled row may still
                    // carry from another live item. Statuses with no specific look therefore end
                    // up in the neutral style.
                    resetdirectSeedingStatus(viewHolderNo.tvDirectSeedingStatus);
                    // With an empty liveStatus the row stays in live mode with only the neutral
                    // look applied above.
                    if (!TextUtils.isEmpty(mListArticleListInfo.get(position).liveStatus)) {
                        // liveType "1" uses the plain live icons. Statuses "0", "1" and "2" each
                        // get their own caption, and setdirectSeedingStatus picks the icons and
                        // text colour for the same code.
                        if (!TextUtils.isEmpty(mListArticleListInfo.get(position).liveType) && "1".equals(mListArticleListInfo.get(position).liveType)) {
                            if (mListArticleListInfo.get(position).liveStatus.equals("0")) {
                                viewHolderNo.tvDirectSeedingStatus.setText("直播未开始" + "  ");
                                setdirectSeedingStatus(viewHolderNo.tvDirectSeedingStatus, mListArticleListInfo.get(position).liveStatus);
                                viewHolderNo.tvdirectSeedingMsg.setText("");
                            } else if (mListArticleListInfo.get(position).liveStatus.equals("1")) {
                                viewHolderNo.tvDirectSeedingStatus.setText("正在直播" + "  ");
                                setdirectSeedingStatus(viewHolderNo.tvDirectSeedingStatus, mListArticleListInfo.get(position).liveStatus);
                                viewHolderNo.tvdirectSeedingMsg.setText("");
                            } else if (mListArticleListInfo.get(position).liveStatus.equals("2")) {
                                viewHolderNo.tvDirectSeedingStatus.setText("直播结束" + "  ");
                                setdirectSeedingStatus(viewHolderNo.tvDirectSeedingStatus, mListArticleListInfo.get(position).liveStatus);
                                viewHolderNo.tvdirectSeedingMsg.setText("");
                            } else if (mListArticleListInfo.get(position).liveStatus.equals("-1")) {
                                viewHolderNo.llCommentViews.setVisibility(View.VISIBLE);
                                viewHolderNo.tvnopictureonlineDate.setVisibility(View.VISIBLE);
                                viewHolderNo.llDirectSeedingView.setVisibility(View.GONE);
                                viewHolderNo.tvdirectSeedingMsg.setVisibility(View.GONE);
                            }
                        }
                        //新闻预告的头图显示为预告和回看
                        else if (!TextUtils.isEmpty(mListArticleListInfo.get(position).liveType) && "2".equals(mListArticleListInfo.get(position).liveType)) {
                            // liveType "2" takes the same status codes but uses captions for
                            // preview, live and replay, and the video icon set from
                            // setdirectSeedingStatusVideo.
                            if (mListArticleListInfo.get(position).liveStatus.equals("0")) {
                                viewHolderNo.tvDirectSeedingStatus.setText("预告中" + "  ");
                                setdirectSeedingStatusVideo(viewHolderNo.tvDirectSeedingStatus, mListArticleListInfo.get(position).liveStatus);
                                viewHolderNo.tvdirectSeedingMsg.setText("");
                            } else if (mListArticleListInfo.get(position).liveStatus.equals("1")) {
                                viewHolderNo.tvDirectSeedingStatus.setText("正在直播" + "  ");
                                setdirectSeedingStatusVideo(viewHolderNo.tvDirectSeedingStatus, mListArticleListInfo.get(position).liveStatus);
                                viewHolderNo.tvdirectSeedingMsg.setText("");
                            } else if (mListArticleListInfo.get(position).liveStatus.equals("2")) {
                                viewHolderNo.tvDirectSeedingStatus.setText("回看" + "  ");
                                setdirectSeedingStatusVideo(viewHolderNo.tvDirectSeedingStatus, mListArticleListInfo.get(position).liveStatus);
                                viewHolderNo.tvdirectSeedingMsg.setText("");
                            } else if (mListArticleListInfo.get(position).liveStatus.equals("-1")) {
                                viewHolderNo.llCommentViews.setVisibility(View.VISIBLE);
                                viewHolderNo.tvnopictureonlineDate.setVisibility(View.VISIBLE);
                                viewHolderNo.llDirectSeedingView.setVisibility(View.GONE);
                                viewHolderNo.tvdirectSeedingMsg.setVisibility(View.GONE);
                            }
                        }
                    }

                } else {
                    // Non-live rows must restore these four views explicitly, because the recycled
                    // row may have been a live item the last time it was bound.
                    viewHolderNo.llCommentViews.setVisibility(View.VISIBLE);
                    viewHolderNo.tvnopictureonlineDate.setVisibility(View.VISIBLE);
                    viewHolderNo.llDirectSeedingView.setVisibility(View.GONE);
                    viewHolderNo.tvdirectSeedingMsg.setVisibility(View.GONE);
                }

                // 控制全选的全局变量
                if (!TextUtils.isEmpty(mListArticleListInfo.get(position).isCheckState) &&
                        mListArticleListInfo.get(position).isCheckState.equals("1")) {
                    // The record's isCheckState decides the tick, so ticks survive scrolling and
                    // recycling. "1" means checked; anything else, including null, means
                    // unchecked.
                    viewHolderNo.cbisdelete.setChecked(true);
                } else {
                    viewHolderNo.cbisdelete.setChecked(false);
                }

                // Held in a final local so the anonymous listener can read the box's state after
                // the click has toggled it.
                final CheckBox mBoxno = viewHolderNo.cbisdelete;
                viewHolderNo.cbisdelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A CheckBox toggles before its click listener runs, so isChecked() here
                        // is already the new state. Checking appends to both selection lists and
                        // marks the record; unchecking drops the id and clears the mark.
                        if (mBoxno.isChecked()) {
                            mFavoriteIdList.add(mListArticleListInfo.get(position).favoriteId);
                            mFavoriteIdRecordList.add(position);
                            mListArticleListInfo.get(position).setIsCheckState("1");
                        } else {
                            // ArrayList.remove(Object) deletes only the first equal favoriteId, so
                            // each uncheck removes exactly one entry even if the same id was added
                            // more than once.
                            mFavoriteIdList.remove(mListArticleListInfo.get(position).favoriteId);
                            mListArticleListInfo.get(position).setIsCheckState("");
                        }
                    }
                });
                break;
            case TYPE_ITEM1:
                // The thumbnail is a third of the screen wide with a 14:9 ratio. With screenWidth
                // 1080 it is 360 wide and 360*9/14 = 231 high, because integer division truncates
                // 231.4.
                LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) viewHolderOne.ivonpictureimages.getLayoutParams();
                mLayoutParams.width = screenWidth / 3;
                mLayoutParams.height = screenWidth / 3 * 9 / 14;
                viewHolderOne.ivonpictureimages.setLayoutParams(mLayoutParams);

                RelativeLayout.LayoutParams mLayoutParamsviewone = (RelativeLayout.LayoutParams) viewHolderOne.llonepictureview.getLayoutParams();
                // Same full-width rule as the no-picture row; the parent here must also be a
                // RelativeLayout for the cast to succeed.
                mLayoutParamsviewone.width = screenWidth;
                viewHolderOne.llonepictureview.setLayoutParams(mLayoutParamsviewone);

                if (!TextUtils.isEmpty(mListArticleListInfo.get(position).infoSource)) {
                    viewHolderOne.tvinfosource.setText(mListArticleListInfo.get(position).infoSource);
                    viewHolderOne.tvinfosource.setVisibility(View.GONE);
                } else {
                    viewHolderOne.tvinfosource.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(mListArticleListInfo.get(position).viewCount))
                    viewHolderOne.tvoneviewCount.setText("浏览量  " + mListArticleListInfo.get(position).viewCount);
                else
                    viewHolderOne.tvoneviewCount.setText("浏览量  0");

                //new  adapter显示直播状态
                if (mListArticleListInfo != null && mListArticleListInfo.size() > position && !TextUtils.isEmpty(mListArticleListInfo.get(position).type)
                        && mListArticleListInfo.get(position).type.equals("4")) {
                    // Same live-status handling as the no-picture row, applied to this holder's
                    // views and its date field tvonpictureonlineDate.
                    viewHolderOne.llCommentViews.setVisibility(View.GONE);
                    viewHolderOne.tvonpictureonlineDate.setVisibility(View.GONE);
                    viewHolderOne.llDirectSeedingView.setVisibility(View.VISIBLE);
                    viewHolderOne.tvdirectSeedingMsg.setVisibility(View.VISIBLE);
                    resetdirectSeedingStatus(viewHolderOne.tvDirectSeedingStatus);
                    if (!TextUtils.isEmpty(mListArticleListInfo.get(position).liveStatus)) {
                        if (!TextUtils.isEmpty(mListArticleListInfo.get(position).liveType) && "1".equals(mListArticleListInfo.get(position).liveType)) {
                            if (mListArticleListInfo.get(position).liveStatus.equals("0")) {
                                viewHolderOne.tvDirectSeedingStatus.setText("直播未开始" + "  ");
                                setdirectSeedingStatus(viewHolderOne.tvDirectSeedingStatus, mListArticleListInfo.get(position).liveStatus);
                                // This explicit colour replaces the one setdirectSeedingStatus has
                                // just set, so for status "0" one-picture rows differ in text
                                // colour from the other layouts.
                                viewHolderOne.tvDirectSeedingStatus.setTextColor(0xff32cdf4);
                                viewHolderOne.tvdirectSeedingMsg.setText("");
                            } else if (mListArticleListInfo.get(position).liveStatus.equals("1")) {
                                viewHolderOne.tvDirectSeedingStatus.setText("正在直播" + "  ");
                                setdirectSeedingStatus(viewHolderOne.tvDirectSeedingStatus, mListArticleListInfo.get(position).liveStatus);
                                viewHolderOne.tvdirectSeedingMsg.setText("");
                            } else if (mListArticleListInfo.get(position).liveStatus.equals("2")) {
                                viewHolderOne.tvDirectSeedingStatus.setText("直播结束" + "  ");
                                setdirectSeedingStatus(viewHolderOne.tvDirectSeedingStatus, mListArticleListInfo.get(position).liveStatus);
                                viewHolderOne.tvdirectSeedingMsg.setText("");
                            } else if (mListArticleListInfo.get(position).liveStatus.equals("-1")) {
                                viewHolderOne.llCommentViews.setVisibility(View.VISIBLE);
                                viewHolderOne.tvonpictureonlineDate.setVisibility(View.VISIBLE);
                                viewHolderOne.llDirectSeedingView.setVisibility(View.GONE);
                                viewHolderOne.tvdirectSeedingMsg.setVisibility(View.GONE);
                            }

                        }
                        //新闻预告的头图显示为预告和回看
                        else if (!TextUtils.isEmpty(mListArticleListInfo.get(position).liveType) && "2".equals(mListArticleListInfo.get(position).liveType)) {
                            if (mListArticleListInfo.get(position).liveStatus.equals("0")) {
                                viewHolderOne.tvDirectSeedingStatus.setText("预告中" + "  ");
                                setdirectSeedingStatusVideo(viewHolderOne.tvDirectSeedingStatus, mListArticleListInfo.get(position).liveStatus);
                                viewHolderOne.tvdirectSeedingMsg.setText("");
                            } else if (mListArticleListInfo.get(position).liveStatus.equals("1")) {
                                viewHolderOne.tvDirectSeedingStatus.setText("正在直播" + "  ");
                                setdirectSeedingStatusVideo(viewHolderOne.tvDirectSeedingStatus, mListArticleListInfo.get(position).liveStatus);
                                viewHolderOne.tvdirectSeedingMsg.setText("");
                            } else if (mListArticleListInfo.get(position).liveStatus.equals("2")) {
                                viewHolderOne.tvDirectSeedingStatus.setText("回看" + "  ");
                                setdirectSeedingStatusVideo(viewHolderOne.tvDirectSeedingStatus, mListArticleListInfo.get(position).liveStatus);
                                viewHolderOne.tvdirectSeedingMsg.setText("");
                            } else if (mListArticleListInfo.get(position).liveStatus.equals("-1")) {
                                viewHolderOne.llCommentViews.setVisibility(View.VISIBLE);
                                viewHolderOne.tvonpictureonlineDate.setVisibility(View.VISIBLE);
                                viewHolderOne.llDirectSeedingView.setVisibility(View.GONE);
                                viewHolderOne.tvdirectSeedingMsg.setVisibility(View.GONE);
                            }
                        }
                    }

                } else {
                    viewHolderOne.llCommentViews.setVisibility(View.VISIBLE);
                    viewHolderOne.tvonpictureonlineDate.setVisibility(View.VISIBLE);
                    viewHolderOne.llDirectSeedingView.setVisibility(View.GONE);
                    viewHolderOne.tvdirectSeedingMsg.setVisibility(View.GONE);
                }

                //图片显示
                if (TextUtils.isEmpty(mListArticleListInfo.get(position).images)) {
                    ImageLoader.getInstance().displayImage(
                            "drawable://" + R.drawable.news_pic_default_small, viewHolderOne.ivonpictureimages);
                } else {
                    try {
                        // Each bind creates a new SettingDao and reads the settings row with id 1.
                        // getIsNoPic() == 0 loads the real image; any other value loads the
                        // placeholder instead.
                        if (new SettingDao(mContext).queryForId(1).getIsNoPic() == 0) {
                            ImageLoader.getInstance().displayImage(mListArticleListInfo.get(position).images,
                                    viewHolderOne.ivonpictureimages);
                        } else {
                            ImageLoader.getInstance().displayImage(
                                    "drawable://" + R.drawable.news_pic_default_small, viewHolderOne.ivonpictureimages);
                        }
                    } catch (Exception e) {
                        // If the settings lookup or the load call throws, the trace is printed and
                        // the view keeps whatever image it already had.
                        e.printStackTrace();
                    }

                }

                // 标签显示
                if (!TextUtils.isEmpty(mListArticleListInfo.get(position).infoLabel)) {
                    // 取第一个非空标签
                    String[] arrys = mListArticleListInfo.get(position).infoLabel.split(",");

                    // Same first-non-empty label rule as the no-picture row.
                    String infoLabelStr = null;
                    for (int i = 0; i < arrys.length; i++) {
                        if (!"".equals(arrys[i])) {
                            infoLabelStr = arrys[i];
                            break;
                        }
                    }
                    viewHolderOne.tvinfoLabel.setText(infoLabelStr);
                    viewHolderOne.tvinfoLabel.setVisibility(View.VISIBLE);
                } else {
                    viewHolderOne.tvinfoLabel.setVisibility(View.GONE);
                }

                viewHolderOne.tvonpicturetitle.setText(mListArticleListInfo.get(position).title);
                viewHolderOne.tvonpicturereplyCount.setText(
                        mListArticleListInfo.get(position).replyCount);
                viewHolderOne.tvonpictureonlineDate.setText(
                        mListArticleListInfo.get(position).onlineDate);

                // 数据复用的时候改变View的显示和隐藏
                if (!TextUtils.isEmpty(SPreferencesmyy.getData(mContext, "isdeleteitem",
                        "").toString())
                        && SPreferencesmyy.getData(mContext, "isdeleteitem", "").equals(
                        "1")) {
                    // Same edit-mode rule as the no-picture row, driven by the "isdeleteitem"
                    // preference.
                    viewHolderOne.cbisdelete.setVisibility(View.VISIBLE);
                } else {
                    viewHolderOne.cbisdelete.setChecked(false);
                    viewHolderOne.cbisdelete.setVisibility(View.GONE);
                }

                // Row taps go through JumpEvent, as in every layout except satin.
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JumpEvent(position);
                    }
                });

                // 控制全选的全局变量
                if (!TextUtils.isEmpty(mListArticleListInfo.get(position).isCheckState) &&
                        mListArticleListInfo.get(position).isCheckState.equals("1")) {
                    viewHolderOne.cbisdelete.setChecked(true);
                } else {
                    viewHolderOne.cbisdelete.setChecked(false);
                }

                // Same selection bookkeeping as the no-picture row: check appends the id and
                // position, uncheck removes the id.
                final CheckBox mBox = viewHolderOne.cbisdelete;
                viewHolderOne.cbisdelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mBox.isChecked()) {
                            mFavoriteIdList.add(mListArticleListInfo.get(position).favoriteId);
                            mFavoriteIdRecordList.add(position);
                            mListArticleListInfo.get(position).setIsCheckState("1");
                        } else {
                            mFavoriteIdList.remove(mListArticleListInfo.get(position).favoriteId);
                            mListArticleListInfo.get(position).setIsCheckState("");
                        }
                    }
                });

                break;
            case TYPE_ITEM2:
                // 大图尺寸
                FrameLayout.LayoutParams mLayoutParamsBig = (FrameLayout.LayoutParams) viewHolderBig.ivbigpicture.getLayoutParams();
                // The big picture keeps a 7:3 ratio to the screen width, so 1080 * 3 / 7 gives
                // 462. Multiplying first loses less than dividing first: for 1000 this gives 428
                // instead of 426.
                mLayoutParamsBig.height = screenWidth * 3 / 7;
                viewHolderBig.ivbigpicture.setLayoutParams(mLayoutParamsBig);

                RelativeLayout.LayoutParams mLayoutParamsviewbig = (RelativeLayout.LayoutParams) viewHolderBig.llonepictureview.getLayoutParams();
                mLayoutParamsviewbig.width = screenWidth;
                viewHolderBig.llonepictureview.setLayoutParams(mLayoutParamsviewbig);

                if (!TextUtils.isEmpty(mListArticleListInfo.get(position).infoSource)) {
                    viewHolderBig.tvinfosource.setText(mListArticleListInfo.get(position).infoSource);
                    viewHolderBig.tvinfosource.setVisibility(View.GONE);
                } else {
                    viewHolderBig.tvinfosource.setVisibility(View.GONE);
                }
                // The image-count badge appears for contextType "1" or under the
                // "NEWS_NORMAL_NOTOP_PLF" template, and only when multipleImgCount is not "0". A
                // count of "6" shows as "6图".
                if ("1".equals(mListArticleListInfo.get(position).contextType) || "NEWS_NORMAL_NOTOP_PLF".equals(templetCode)) {
                    if (!"0".equals(mListArticleListInfo.get(position).multipleImgCount)) {
                        viewHolderBig.img_num.setText(mListArticleListInfo.get(position).multipleImgCount + "图");
                        viewHolderBig.multpicture.setVisibility(View.VISIBLE);
                        viewHolderBig.img_num.setVisibility(View.VISIBLE);
                    } else {
                        viewHolderBig.multpicture.setVisibility(View.GONE);
                        viewHolderBig.img_num.setVisibility(View.GONE);
                    }
                } else {
                    viewHolderBig.multpicture.setVisibility(View.GONE);
                    viewHolderBig.img_num.setVisibility(View.GONE);
                }

                // The play overlay shows for contextType "5", or for contextType "2" when the
                // title contains "视频". Otherwise it is INVISIBLE, which still reserves its space
                // in the layout.
                if ("5".equals(mListArticleListInfo.get(position).contextType)) {
                    viewHolderBig.news_more_play.setVisibility(View.VISIBLE);
                } else if ("2".equals(mListArticleListInfo.get(position).contextType) && mListArticleListInfo.get(position).title.contains("视频")) {
                    viewHolderBig.news_more_play.setVisibility(View.VISIBLE);
                } else {
                    viewHolderBig.news_more_play.setVisibility(View.INVISIBLE);
                }

                if (!TextUtils.isEmpty(mListArticleListInfo.get(position).viewCount)) {
                    viewHolderBig.tvbigviewCount.setText("浏览量  " + mListArticleListInfo.get(position).viewCount);
                } else {
                    viewHolderBig.tvbigviewCount.setText("浏览量  0");
                }
                //new  adapter显示直播状态
                if (mListArticleListInfo != null && mListArticleListInfo.size() > position && !TextUtils.isEmpty(mListArticleListInfo.get(position).type)
                        && mListArticleListInfo.get(position).type.equals("4")) {
                    // Same live-status handling as the no-picture row; in this layout the date
                    // view hidden in live mode is tvbigtime.
                    viewHolderBig.llCommentViews.setVisibility(View.GONE);
                    viewHolderBig.tvbigtime.setVisibility(View.GONE);
                    viewHolderBig.llDirectSeedingView.setVisibility(View.VISIBLE);
                    viewHolderBig.tvdirectSeedingMsg.setVisibility(View.VISIBLE);
                    resetdirectSeedingStatus(viewHolderBig.tvDirectSeedingStatus);
                    if (!TextUtils.isEmpty(mListArticleListInfo.get(position).liveStatus)) {
                        if (!TextUtils.isEmpty(mListArticleListInfo.get(position).liveType) && "1".equals(mListArticleListInfo.get(position).liveType)) {
                            if (mListArticleListInfo.get(position).liveStatus.equals("0")) {
                                viewHolderBig.tvDirectSeedingStatus.setText("直播未开始" + "  ");
                                setdirectSeedingStatus(viewHolderBig.tvDirectSeedingStatus, mListArticleListInfo.get(position).liveStatus);
                                viewHolderBig.tvdirectSeedingMsg.setText("");
                            } else if (mListArticleListInfo.get(position).liveStatus.equals("1")) {
                                viewHolderBig.tvDirectSeedingStatus.setText("正在直播" + "  ");
                                setdirectSeedingStatus(viewHolderBig.tvDirectSeedingStatus, mListArticleListInfo.get(position).liveStatus);
                                viewHolderBig.tvdirectSeedingMsg.setText("");
                            } else if (mListArticleListInfo.get(position).liveStatus.equals("2")) {
                                viewHolderBig.tvDirectSeedingStatus.setText("直播结束" + "  ");
                                setdirectSeedingStatus(viewHolderBig.tvDirectSeedingStatus, mListArticleListInfo.get(position).liveStatus);
                                viewHolderBig.tvdirectSeedingMsg.setText("");
                            } else if (mListArticleListInfo.get(position).liveStatus.equals("-1")) {
                                viewHolderBig.llCommentViews.setVisibility(View.VISIBLE);
                                viewHolderBig.tvbigtime.setVisibility(View.VISIBLE);
                                viewHolderBig.llDirectSeedingView.setVisibility(View.GONE);
                                viewHolderBig.tvdirectSeedingMsg.setVisibility(View.GONE);
                            }
                        }
                        //新闻预告的头图显示为预告和回看
                        else if (!TextUtils.isEmpty(mListArticleListInfo.get(position).liveType) && "2".equals(mListArticleListInfo.get(position).liveType)) {
                            if (mListArticleListInfo.get(position).liveStatus.equals("0")) {
                                viewHolderBig.tvDirectSeedingStatus.setText("预告中" + "  ");
                                setdirectSeedingStatusVideo(viewHolderBig.tvDirectSeedingStatus, mListArticleListInfo.get(position).liveStatus);
                                viewHolderBig.tvdirectSeedingMsg.setText("");
                            } else if (mListArticleListInfo.get(position).liveStatus.equals("1")) {
                                viewHolderBig.tvDirectSeedingStatus.setText("正在直播" + "  ");
                                setdirectSeedingStatusVideo(viewHolderBig.tvDirectSeedingStatus, mListArticleListInfo.get(position).liveStatus);
                                viewHolderBig.tvdirectSeedingMsg.setText("");
                            } else if (mListArticleListInfo.get(position).liveStatus.equals("2")) {
                                viewHolderBig.tvDirectSeedingStatus.setText("回看" + "  ");
                                setdirectSeedingStatusVideo(viewHolderBig.tvDirectSeedingStatus, mListArticleListInfo.get(position).liveStatus);
                                viewHolderBig.tvdirectSeedingMsg.setText("");
                            } else if (mListArticleListInfo.get(position).liveStatus.equals("-1")) {
                                viewHolderBig.llCommentViews.setVisibility(View.VISIBLE);
                                viewHolderBig.tvbigtime.setVisibility(View.VISIBLE);
                                viewHolderBig.llDirectSeedingView.setVisibility(View.GONE);
                                viewHolderBig.tvdirectSeedingMsg.setVisibility(View.GONE);
                            }
                        }
                    }

                } else {
                    viewHolderBig.llCommentViews.setVisibility(View.VISIBLE);
                    viewHolderBig.tvbigtime.setVisibility(View.VISIBLE);
                    viewHolderBig.llDirectSeedingView.setVisibility(View.GONE);
                    viewHolderBig.tvdirectSeedingMsg.setVisibility(View.GONE);
                }

                // 该模板下隐藏标签显示
                if ("NEWS_NORMAL_NOTOP_PLF".equals(templetCode)) {
                    viewHolderBig.tvinfoLabel.setVisibility(View.INVISIBLE);
                }
                // 无图时显示默认图片
                if (TextUtils.isEmpty(mListArticleListInfo.get(position).images)) {
                    ImageLoader.getInstance().displayImage(
                            "drawable://" + R.drawable.news_pic_default_big, viewHolderBig.ivbigpicture);
                } else {
                    try {
                        // Big rows use only the first image of a comma-separated list, so
                        // "a.jpg,b.jpg" shows a.jpg. A single URL with no comma is used as it
                        // stands.
                        if (new SettingDao(mContext).queryForId(1).getIsNoPic() == 0) {// 0为有图，1为无图
                            if (mListArticleListInfo.get(position).images.indexOf(",") != -1) {
                                String[] s = mListArticleListInfo.get(position).images.split(",");
                                // split drops trailing empty strings, so a value made only of
                                // commas gives an empty array and no load is started.
                                if (s.length > 0) {
                                    ImageLoader.getInstance().displayImage(s[0], viewHolderBig.ivbigpicture);
                                }
                            } else {
                                ImageLoader.getInstance().displayImage(mListArticleListInfo.get(position).images, viewHolderBig.ivbigpicture);
                            }

                        } else {
                            ImageLoader.getInstance().displayImage(
                                    "drawable://" + R.drawable.news_pic_default_big, viewHolderBig.ivbigpicture);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // 标签显示
                if (!TextUtils.isEmpty(mListArticleListInfo.get(position).infoLabel)) {
                    // 取第一个非空标签
                    String[] arrys = mListArticleListInfo.get(position).infoLabel.split(",");

                    String infoLabelStr = null;
                    for (int i = 0; i < arrys.length; i++) {
                        if (!"".equals(arrys[i])) {
                            infoLabelStr = arrys[i];
                            break;
                        }
                    }

                    if (!TextUtils.isEmpty(columnitem) && columnitem.equals("MyCollection")) {
                        viewHolderBig.tvinfoLabel.setVisibility(View.VISIBLE);
                        viewHolderBig.tvinfoLabel.setText(infoLabelStr);
                    } else {
                        viewHolderBig.tvinfoLabel.setText(infoLabelStr);
                        viewHolderBig.tvinfoLabel.setVisibility(View.VISIBLE);
                    }
                } else {
                    viewHolderBig.tvinfoLabel.setVisibility(View.GONE);
                }

                // Title, reply count and date are bound into this holder's own views, the same way
                // as in the other layouts.
                viewHolderBig.tvbigtitle.setText(mListArticleListInfo.get(position).title);
                viewHolderBig.tvbigcomment.setText(mListArticleListInfo.get(position).replyCount);
                viewHolderBig.tvbigtime.setText(mListArticleListInfo.get(position).onlineDate);

                // 数据复用的时候改变View的显示和隐藏
                if (!TextUtils.isEmpty(SPreferencesmyy.getData(mContext, "isdeleteitem",
                        "").toString())
                        && SPreferencesmyy.getData(mContext, "isdeleteitem", "").equals(
                        "1")) {
                    viewHolderBig.cbisdelete.setVisibility(View.VISIBLE);
                } else {
                    viewHolderBig.cbisdelete.setChecked(false);
                    viewHolderBig.cbisdelete.setVisibility(View.GONE);
                }

                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JumpEvent(position);
                    }
                });

                // 控制全选的全局变量
                if (!TextUtils.isEmpty(mListArticleListInfo.get(position).isCheckState) &&
                        mListArticleListInfo.get(position).isCheckState.equals("1")) {
                    viewHolderBig.cbisdelete.setChecked(true);
                } else {
                    viewHolderBig.cbisdelete.setChecked(false);
                }
                // Same selection bookkeeping as the no-picture row.
                final CheckBox mBoxbig = viewHolderBig.cbisdelete;
                viewHolderBig.cbisdelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mBoxbig.isChecked()) {
                            mFavoriteIdList.add(mListArticleListInfo.get(position).favoriteId);
                            mFavoriteIdRecordList.add(position);
                            mListArticleListInfo.get(position).setIsCheckState("1");
                        } else {
                            mFavoriteIdList.remove(mListArticleListInfo.get(position).favoriteId);
                            mListArticleListInfo.get(position).setIsCheckState("");
                        }
                    }
                });

                break;
            case TYPE_ITEM3:
                // 三图尺寸
                LinearLayout.LayoutParams mLayoutParamsthreel = (LinearLayout.LayoutParams) viewHolderthree.tvthreepictureone.getLayoutParams();
                // The first thumbnail is a third of the full width and the other two a third of
                // the width minus 20 pixels, all at 4:3. With 1080 the first is 360x270 and the
                // others are 353x264, because (1060/3 = 353) * 3 / 4 truncates to 264.
                mLayoutParamsthreel.height = (screenWidth / 3) * 3 / 4;
                mLayoutParamsthreel.width = (screenWidth / 3);
                viewHolderthree.tvthreepictureone.setLayoutParams(mLayoutParamsthreel);

                LinearLayout.LayoutParams mLayoutParamstwo = (LinearLayout.LayoutParams) viewHolderthree.tvthreepicturetwo.getLayoutParams();
                mLayoutParamstwo.height = (screenWidth - 20) / 3 * 3 / 4;
                mLayoutParamstwo.width = (screenWidth - 20) / 3;
                viewHolderthree.tvthreepicturetwo.setLayoutParams(mLayoutParamstwo);

                LinearLayout.LayoutParams mLayoutParamsthree = (LinearLayout.LayoutParams) viewHolderthree.tvthreepicturethree.getLayoutParams();
                mLayoutParamsthree.height = (screenWidth - 20) / 3 * 3 / 4;
                mLayoutParamsthree.width = (screenWidth - 20) / 3;
                viewHolderthree.tvthreepicturethree.setLayoutParams(mLayoutParamsthree);

                RelativeLayout.LayoutParams mLayoutParamsviewthree = (RelativeLayout.LayoutParams) viewHolderthree.llonepictureview.getLayoutParams();
                mLayoutParamsviewthree.width = screenWidth;
                viewHolderthree.llonepictureview.setLayoutParams(mLayoutParamsviewthree);

                if (!TextUtils.isEmpty(mListArticleListInfo.get(position).viewCount))
                    viewHolderthree.tvthreeviewCount.setText("浏览量  " + mListArticleListInfo.get(position).viewCount);
                else
                    viewHolderthree.tvthreeviewCount.setText("浏览量  0");

                //new  adapter显示直播状态
                if (mListArticleListInfo != null && mListArticleListInfo.size() > position && !TextUtils.isEmpty(mListArticleListInfo.get(position).type)
                        && mListArticleListInfo.get(position).type.equals("4")) {
                    // Same live handling as the no-picture row; here the hidden date view is
                    // tvthreepictureonlineDate.
                    viewHolderthree.llCommentViews.setVisibility(View.GONE);
                    viewHolderthree.tvthreepictureonlineDate.setVisibility(View.GONE);
                    viewHolderthree.llDirectSeedingView.setVisibility(View.VISIBLE);
                    viewHolderthree.tvdirectSeedingMsg.setVisibility(View.VISIBLE);
                    resetdirectSeedingStatus(viewHolderthree.tvDirectSeedingStatus);
                    if (!TextUtils.isEmpty(mListArticleListInfo.get(position).liveStatus)) {
                        if (!TextUtils.isEmpty(mListArticleListInfo.get(position).liveType) && "1".equals(mListArticleListInfo.get(position).liveType)) {
                            if (mListArticleListInfo.get(position).liveStatus.equals("0")) {
                                viewHolderthree.tvDirectSeedingStatus.setText("直播未开始" + "  ");
                                setdirectSeedingStatus(viewHolderthree.tvDirectSeedingStatus, mListArticleListInfo.get(position).liveStatus);
                                viewHolderthree.tvdirectSeedingMsg.setText("");
                            } else if (mListArticleListInfo.get(position).liveStatus.equals("1")) {
                                viewHolderthree.tvDirectSeedingStatus.setText("正在直播" + "  ");
                                setdirectSeedingStatus(viewHolderthree.tvDirectSeedingStatus, mListArticleListInfo.get(position).liveStatus);
                                viewHolderthree.tvdirectSeedingMsg.setText("");
                            } else if (mListArticleListInfo.get(position).liveStatus.equals("2")) {
                                viewHolderthree.tvDirectSeedingStatus.setText("直播结束" + "  ");
                                setdirectSeedingStatus(viewHolderthree.tvDirectSeedingStatus, mListArticleListInfo.get(position).liveStatus);
                                viewHolderthree.tvdirectSeedingMsg.setText("");
                            } else if (mListArticleListInfo.get(position).liveStatus.equals("-1")) {
                                viewHolderthree.llCommentViews.setVisibility(View.VISIBLE);
                                viewHolderthree.tvthreepictureonlineDate.setVisibility(View.VISIBLE);
                                viewHolderthree.llDirectSeedingView.setVisibility(View.GONE);
                                viewHolderthree.tvdirectSeedingMsg.setVisibility(View.GONE);
                            }
                        }
                        //新闻预告的头图显示为预告和回看
                        else if (!TextUtils.isEmpty(mListArticleListInfo.get(position).liveType) && "2".equals(mListArticleListInfo.get(position).liveType)) {
                            if (mListArticleListInfo.get(position).liveStatus.equals("0")) {
                                viewHolderthree.tvDirectSeedingStatus.setText("预告中" + "  ");
                                setdirectSeedingStatusVideo(viewHolderthree.tvDirectSeedingStatus, mListArticleListInfo.get(position).liveStatus);
                                viewHolderthree.tvdirectSeedingMsg.setText("");
                            } else if (mListArticleListInfo.get(position).liveStatus.equals("1")) {
                                viewHolderthree.tvDirectSeedingStatus.setText("正在直播" + "  ");
                                setdirectSeedingStatusVideo(viewHolderthree.tvDirectSeedingStatus, mListArticleListInfo.get(position).liveStatus);
                                viewHolderthree.tvdirectSeedingMsg.setText("");
                            } else if (mListArticleListInfo.get(position).liveStatus.equals("2")) {
                                viewHolderthree.tvDirectSeedingStatus.setText("回看" + "  ");
                                setdirectSeedingStatusVideo(viewHolderthree.tvDirectSeedingStatus, mListArticleListInfo.get(position).liveStatus);
                                viewHolderthree.tvdirectSeedingMsg.setText("");
                            } else if (mListArticleListInfo.get(position).liveStatus.equals("-1")) {
                                viewHolderthree.llCommentViews.setVisibility(View.VISIBLE);
                                viewHolderthree.tvthreepictureonlineDate.setVisibility(View.VISIBLE);
                                viewHolderthree.llDirectSeedingView.setVisibility(View.GONE);
                                viewHolderthree.tvdirectSeedingMsg.setVisibility(View.GONE);
                            }
                        }
                    }

                } else {
                    viewHolderthree.llCommentViews.setVisibility(View.VISIBLE);
                    viewHolderthree.tvthreepictureonlineDate.setVisibility(View.VISIBLE);
                    viewHolderthree.llDirectSeedingView.setVisibility(View.GONE);
                    viewHolderthree.tvdirectSeedingMsg.setVisibility(View.GONE);
                }

                viewHolderthree.tvthreepicturetitle.setText(mListArticleListInfo.get(position).title);
                viewHolderthree.tvthreepicturereplyCount.setText(
                        mListArticleListInfo.get(position).replyCount);
                viewHolderthree.tvthreepictureonlineDate.setText(
                        mListArticleListInfo.get(position).onlineDate);
                if (!TextUtils.isEmpty(mListArticleListInfo.get(position).infoSource)) {
                    viewHolderthree.tvinfosource.setText(mListArticleListInfo.get(position).infoSource);
                    viewHolderthree.tvinfosource.setVisibility(View.GONE);
                } else {
                    viewHolderthree.tvinfosource.setVisibility(View.GONE);
                }
                // 数据复用的时候改变View的显示和隐藏
                if (!TextUtils.isEmpty(SPreferencesmyy.getData(mContext, "isdeleteitem",
                        "").toString())
                        && SPreferencesmyy.getData(mContext, "isdeleteitem", "").equals(
                        "1")) {
                    viewHolderthree.cbisdelete.setVisibility(View.VISIBLE);
                } else {
                    viewHolderthree.cbisdelete.setChecked(false);
                    viewHolderthree.cbisdelete.setVisibility(View.GONE);
                }
                // 标签显示
                if (!TextUtils.isEmpty(mListArticleListInfo.get(position).infoLabel)) {
                    // 取第一个非空标签
                    String[] arrys = mListArticleListInfo.get(position).infoLabel.split(",");

                    String infoLabelStr = null;
                    for (int i = 0; i < arrys.length; i++) {
                        if (!"".equals(arrys[i])) {
                            infoLabelStr = arrys[i];
                            break;
                        }
                    }
                    viewHolderthree.tvinfoLabel.setText(infoLabelStr);
                    viewHolderthree.tvinfoLabel.setVisibility(View.VISIBLE);
                } else {
                    viewHolderthree.tvinfoLabel.setVisibility(View.GONE);
                }

                // strings stays null when the record has no images, and the checks below treat
                // that the same as an empty list.
                String[] strings = null;
                if (!TextUtils.isEmpty(mListArticleListInfo.get(position).images)) {
                    strings = mListArticleListInfo.get(position).images.split(",");
                }
                try {
                    // Fills the three slots from the first three URLs and uses the small
                    // placeholder for any slot left over, so "a,b" gives a, b and a placeholder.
                    // URLs after the third are ignored.
                    if (new SettingDao(mContext).queryForId(1).getIsNoPic() == 0) {
                        if (strings != null && strings.length > 2) {
                            ImageLoader.getInstance().displayImage(strings[0],
                                    viewHolderthree.tvthreepictureone);
                            ImageLoader.getInstance().displayImage(strings[1],
                                    viewHolderthree.tvthreepicturetwo);
                            ImageLoader.getInstance().displayImage(strings[2],
                                    viewHolderthree.tvthreepicturethree);
                        } else if (strings != null && strings.length > 1) {
                            ImageLoader.getInstance().displayImage(strings[0],
                                    viewHolderthree.tvthreepictureone);
                            ImageLoader.getInstance().displayImage(strings[1],
                                    viewHolderthree.tvthreepicturetwo);
                            ImageLoader.getInstance().displayImage(
                                    "drawable://" + R.drawable.news_pic_default_small,
                                    viewHolderthree.tvthreepicturethree);
                        } else if (strings != null && strings.length > 0) {
                            ImageLoader.getInstance().displayImage(strings[0],
                                    viewHolderthree.tvthreepictureone);
                            ImageLoader.getInstance().displayImage(
                                    "drawable://" + R.drawable.news_pic_default_small,
                                    viewHolderthree.tvthreepicturetwo);
                            ImageLoader.getInstance().displayImage(
                                    "drawable://" + R.drawable.news_pic_default_small,
                                    viewHolderthree.tvthreepicturethree);
                        } else {
                            // With no URLs at all, every slot shows the placeholder, so none of
                            // them keeps a recycled image.
                            ImageLoader.getInstance().displayImage(
                                    "drawable://" + R.drawable.news_pic_default_small,
                                    viewHolderthree.tvthreepictureone);
                            ImageLoader.getInstance().displayImage(
                                    "drawable://" + R.drawable.news_pic_default_small,
                                    viewHolderthree.tvthreepicturetwo);
                            ImageLoader.getInstance().displayImage(
                                    "drawable://" + R.drawable.news_pic_default_small,
                                    viewHolderthree.tvthreepicturethree);
                        }
                    } else {
                        // With the no-picture setting on, all three slots show placeholders
                        // whatever URLs the record has.
                        ImageLoader.getInstance().displayImage(
                                "drawable://" + R.drawable.news_pic_default_small,
                                viewHolderthree.tvthreepictureone);
                        ImageLoader.getInstance().displayImage(
                                "drawable://" + R.drawable.news_pic_default_small,
                                viewHolderthree.tvthreepicturetwo);
                        ImageLoader.getInstance().displayImage(
                                "drawable://" + R.drawable.news_pic_default_small,
                                viewHolderthree.tvthreepicturethree);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JumpEvent(position);
                    }
                });

                // 控制全选的全局变量
                if (!TextUtils.isEmpty(mListArticleListInfo.get(position).isCheckState) &&
                        mListArticleListInfo.get(position).isCheckState.equals("1")) {
                    viewHolderthree.cbisdelete.setChecked(true);
                } else {
                    viewHolderthree.cbisdelete.setChecked(false);
                }

                final CheckBox mBoxthree = viewHolderthree.cbisdelete;
                viewHolderthree.cbisdelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mBoxthree.isChecked()) {
                            mFavoriteIdList.add(mListArticleListInfo.get(position).favoriteId);
                            mFavoriteIdRecordList.add(position);
                            mListArticleListInfo.get(position).setIsCheckState("1");
                        } else {
                            // Unlike the other layouts, the mark is cleared before the id is
                            // removed; the outcome is the same because the two steps are
                            // independent.
                            mListArticleListInfo.get(position).setIsCheckState("");
                            mFavoriteIdList.remove(mListArticleListInfo.get(position).favoriteId);
                        }
                    }
                });
                break;
            case TYPE_ITEM4:
                // 大图尺寸
                FrameLayout.LayoutParams mLayoutParamsBiglist = (FrameLayout.LayoutParams) viewHolderBigList.ivbigpicture.getLayoutParams();
                // Same 7:3 height rule as the big-picture row.
                mLayoutParamsBiglist.height = screenWidth * 3 / 7;
                viewHolderBigList.ivbigpicture.setLayoutParams(mLayoutParamsBiglist);
                RelativeLayout.LayoutParams mLayoutParamsviewthreebiglist = (RelativeLayout.LayoutParams) viewHolderBigList.llonepictureview.getLayoutParams();
                mLayoutParamsviewthreebiglist.width = screenWidth;
                viewHolderBigList.llonepictureview.setLayoutParams(mLayoutParamsviewthreebiglist);
                // 数据复用的时候改变View的显示和隐藏
                if (!TextUtils.isEmpty(SPreferencesmyy.getData(mContext, "isdeleteitem",
                        "").toString())
                        && SPreferencesmyy.getData(mContext, "isdeleteitem", "").equals(
                        "1")) {
                    viewHolderBigList.cbisdelete.setVisibility(View.VISIBLE);
                } else {
                    viewHolderBigList.cbisdelete.setChecked(false);
                    viewHolderBigList.cbisdelete.setVisibility(View.GONE);
                }

                // Unlike the big-picture row, the badge here depends only on contextType "1" and a
                // count other than "0", not on the template.
                if ("1".equals(mListArticleListInfo.get(position).contextType) && !"0".equals(mListArticleListInfo.get(position).multipleImgCount)) {
                    viewHolderBigList.multpicture.setVisibility(View.VISIBLE);
                    viewHolderBigList.img_num.setVisibility(View.VISIBLE);
                    viewHolderBigList.img_num.setText(mListArticleListInfo.get(position).multipleImgCount + "图");
                } else {
                    viewHolderBigList.multpicture.setVisibility(View.GONE);
                    viewHolderBigList.img_num.setVisibility(View.GONE);
                }

                // Only contextType "5" shows the play overlay here, and the hidden state is GONE,
                // so the icon leaves no gap.
                if ("5".equals(mListArticleListInfo.get(position).contextType)) {
                    viewHolderBigList.news_more_play.setVisibility(View.VISIBLE);
                } else {
                    viewHolderBigList.news_more_play.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(mListArticleListInfo.get(position).viewCount))
                    viewHolderBigList.tvbigviewCount.setText("浏览量  " + mListArticleListInfo.get(position).viewCount);
                else
                    viewHolderBigList.tvbigviewCount.setText("浏览量 0");

                //new  adapter显示直播状态
                if (mListArticleListInfo != null && mListArticleListInfo.size() > position && !TextUtils.isEmpty(mListArticleListInfo.get(position).type)
                        && mListArticleListInfo.get(position).type.equals("4")) {
                    // This layout has a second comment area, llCommentViewsRight, which is hidden
                    // and shown together with llCommentViews.
                    viewHolderBigList.llCommentViews.setVisibility(View.GONE);
                    viewHolderBigList.llCommentViewsRight.setVisibility(View.GONE);
                    viewHolderBigList.llDirectSeedingView.setVisibility(View.VISIBLE);
                    viewHolderBigList.tvdirectSeedingMsg.setVisibility(View.VISIBLE);
                    resetdirectSeedingStatus(viewHolderBigList.tvDirectSeedingStatus);
                    if (!TextUtils.isEmpty(mListArticleListInfo.get(position).liveStatus)) {
                        if (!TextUtils.isEmpty(mListArticleListInfo.get(position).liveType) && "1".equals(mListArticleListInfo.get(position).liveType)) {
                            if (mListArticleListInfo.get(position).liveStatus.equals("0")) {
                                viewHolderBigList.tvDirectSeedingStatus.setText("直播未开始" + "  ");
                                setdirectSeedingStatus(viewHolderBigList.tvDirectSeedingStatus, mListArticleListInfo.get(position).liveStatus);
                                viewHolderBigList.tvdirectSeedingMsg.setText("");
                            } else if (mListArticleListInfo.get(position).liveStatus.equals("1")) {
                                viewHolderBigList.tvDirectSeedingStatus.setText("正在直播" + "  ");
                                setdirectSeedingStatus(viewHolderBigList.tvDirectSeedingStatus, mListArticleListInfo.get(position).liveStatus);
                                viewHolderBigList.tvdirectSeedingMsg.setText("");
                            } else if (mListArticleListInfo.get(position).liveStatus.equals("2")) {
                                viewHolderBigList.tvDirectSeedingStatus.setText("直播结束" + "  ");
                                setdirectSeedingStatus(viewHolderBigList.tvDirectSeedingStatus, mListArticleListInfo.get(position).liveStatus);
                                viewHolderBigList.tvdirectSeedingMsg.setText("");
                            } else if (mListArticleListInfo.get(position).liveStatus.equals("-1")) {
                                viewHolderBigList.llCommentViews.setVisibility(View.VISIBLE);
                                viewHolderBigList.llCommentViewsRight.setVisibility(View.VISIBLE);
                                viewHolderBigList.llDirectSeedingView.setVisibility(View.GONE);
                                viewHolderBigList.tvdirectSeedingMsg.setVisibility(View.GONE);
                            }
                        }
                        //新闻预告的头图显示为预告和回看
                        else if (!TextUtils.isEmpty(mListArticleListInfo.get(position).liveType) && "2".equals(mListArticleListInfo.get(position).liveType)) {
                            if (mListArticleListInfo.get(position).liveStatus.equals("0")) {
                                viewHolderBigList.tvDirectSeedingStatus.setText("预告中" + "  ");
                                setdirectSeedingStatusVideo(viewHolderBigList.tvDirectSeedingStatus, mListArticleListInfo.get(position).liveStatus);
                                viewHolderBigList.tvdirectSeedingMsg.setText("");
                            } else if (mListArticleListInfo.get(position).liveStatus.equals("1")) {
                                viewHolderBigList.tvDirectSeedingStatus.setText("正在直播" + "  ");
                                setdirectSeedingStatusVideo(viewHolderBigList.tvDirectSeedingStatus, mListArticleListInfo.get(position).liveStatus);
                                viewHolderBigList.tvdirectSeedingMsg.setText("");
                            } else if (mListArticleListInfo.get(position).liveStatus.equals("2")) {
                                viewHolderBigList.tvDirectSeedingStatus.setText("回看" + "  ");
                                setdirectSeedingStatusVideo(viewHolderBigList.tvDirectSeedingStatus, mListArticleListInfo.get(position).liveStatus);
                                viewHolderBigList.tvdirectSeedingMsg.setText("");
                            } else if (mListArticleListInfo.get(position).liveStatus.equals("-1")) {
                                viewHolderBigList.llCommentViews.setVisibility(View.VISIBLE);
                                viewHolderBigList.llCommentViewsRight.setVisibility(View.VISIBLE);
                                viewHolderBigList.llDirectSeedingView.setVisibility(View.GONE);
                                viewHolderBigList.tvdirectSeedingMsg.setVisibility(View.GONE);
                            }
                        }
                    }

                } else {
                    viewHolderBigList.llCommentViews.setVisibility(View.VISIBLE);
                    viewHolderBigList.llCommentViewsRight.setVisibility(View.VISIBLE);
                    viewHolderBigList.llDirectSeedingView.setVisibility(View.GONE);
                    viewHolderBigList.tvdirectSeedingMsg.setVisibility(View.GONE);
                }

                // 该模板下显示标签并使用宽分割线
                if ("NEWS_NORMAL_NOTOP_PLF".equals(templetCode)) {
                    // The template switches this layout to the wide divider and hides the fine
                    // one; any other template gets the opposite pair.
                    viewHolderBigList.tvinfoLabel.setVisibility(View.VISIBLE);
                    viewHolderBigList.viewline_fine.setVisibility(View.GONE);
                    viewHolderBigList.viewline_wide.setVisibility(View.VISIBLE);
                } else {
                    viewHolderBigList.viewline_fine.setVisibility(View.VISIBLE);
                    viewHolderBigList.viewline_wide.setVisibility(View.GONE);
                }
                // 无图时显示默认图片
                if (TextUtils.isEmpty(mListArticleListInfo.get(position).images)) {
                    ImageLoader.getInstance().displayImage(
                            "drawable://" + R.drawable.news_pic_default_big, viewHolderBigList.ivbigpicture);
                } else {
                    try {
                        if (new SettingDao(mContext).queryForId(1).getIsNoPic() == 0) {// 0为有图，1为无图
                            if (mListArticleListInfo.get(position).images.indexOf(",") != -1) {
                                String[] s = mListArticleListInfo.get(position).images.split(",");
                                if (s.length > 0) {
                                    ImageLoader.getInstance().displayImage(s[0],
                                            viewHolderBigList.ivbigpicture);
                                }
                            } else {
                                ImageLoader.getInstance().displayImage(
                                        mListArticleListInfo.get(position).images,
                                        viewHolderBigList.ivbigpicture);
                            }

                        } else {
                            ImageLoader.getInstance().displayImage(
                                    "drawable://" + R.drawable.news_pic_default_big, viewHolderBigList.ivbigpicture);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // The whole label list is shown with its commas removed, so "Hot,Local" becomes
                // "HotLocal" instead of only the first piece.
                if (!TextUtils.isEmpty(mListArticleListInfo.get(position).infoLabel)) {
                    // 标签显示
                    viewHolderBigList.tvinfoLabel.setText(mListArticleListInfo.get(position).infoLabel.replace(",", ""));
                    viewHolderBigList.tvinfoLabel.setVisibility(View.VISIBLE);
                } else {
                    viewHolderBigList.tvinfoLabel.setVisibility(View.GONE);
                }

                viewHolderBigList.tvbigtitle.setText(mListArticleListInfo.get(position).title);
                viewHolderBigList.tvbigcomment.setText(mListArticleListInfo.get(position).replyCount);
                viewHolderBigList.tvbigtime.setText(mListArticleListInfo.get(position).onlineDate);

                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JumpEvent(position);
                    }
                });

                // 控制全选的全局变量
                if (!TextUtils.isEmpty(mListArticleListInfo.get(position).isCheckState) &&
                        mListArticleListInfo.get(position).isCheckState.equals("1")) {
                    viewHolderBigList.cbisdelete.setChecked(true);
                } else {
                    viewHolderBigList.cbisdelete.setChecked(false);
                }

                final CheckBox mBoxbiglist = viewHolderBigList.cbisdelete;
                viewHolderBigList.cbisdelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mBoxbiglist.isChecked()) {
                            mFavoriteIdList.add(mListArticleListInfo.get(position).favoriteId);
                            mFavoriteIdRecordList.add(position);
                            mListArticleListInfo.get(position).setIsCheckState("1");
                        } else {
                            mFavoriteIdList.remove(mListArticleListInfo.get(position).favoriteId);
                            mListArticleListInfo.get(position).setIsCheckState("");
                        }
                    }
                });
                break;
            case TYPE_ITEM5:
                // Satin rows show the record's synopsis as their body text, hide the like/dislike
                // strip, and use the thin divider instead of the thick one.
                viewHolderSatin.item_satin_content.setText(mListArticleListInfo.get(position).synopsis);
                viewHolderSatin.llZanAndCaiView.setVisibility(View.GONE);
                viewHolderSatin.tvDivLineCrude.setVisibility(View.GONE);
                viewHolderSatin.tvDivLineThin.setVisibility(View.VISIBLE);
                // 数据复用的时候改变View的显示和隐藏
                if (!TextUtils.isEmpty(SPreferencesmyy.getData(mContext, "isdeleteitem",
                        "").toString())
                        && SPreferencesmyy.getData(mContext, "isdeleteitem", "").equals(
                        "1")) {
                    // Satin rows share the same edit-mode checkbox rule and selection bookkeeping
                    // as the picture layouts.
                    viewHolderSatin.cbisdelete.setVisibility(View.VISIBLE);
                } else {
                    viewHolderSatin.cbisdelete.setChecked(false);
                    viewHolderSatin.cbisdelete.setVisibility(View.GONE);
                }

                // 控制全选的全局变量
                if (!TextUtils.isEmpty(mListArticleListInfo.get(position).isCheckState) &&
                        mListArticleListInfo.get(position).isCheckState.equals("1")) {
                    viewHolderSatin.cbisdelete.setChecked(true);
                } else {
                    viewHolderSatin.cbisdelete.setChecked(false);
                }

                final CheckBox mBoxSatin = viewHolderSatin.cbisdelete;
                viewHolderSatin.cbisdelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mBoxSatin.isChecked()) {
                            mFavoriteIdList.add(mListArticleListInfo.get(position).favoriteId);
                            mFavoriteIdRecordList.add(position);
                            mListArticleListInfo.get(position).setIsCheckState("1");
                        } else {
                            mFavoriteIdList.remove(mListArticleListInfo.get(position).favoriteId);
                            mListArticleListInfo.get(position).setIsCheckState("");
                        }
                    }
                });

                // Satin taps bypass JumpEvent: there is no view-count bump, no preference write
                // and no static list. The detail screen receives a SatinInfo built from the
                // record.
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Copies the record field by field into the detail screen's own type. The
                        // record's priseCount fills praiseCount, and the synopsis fills both
                        // content and synopsis.
                        SatinDataClass.SatinInfo mSatin = new SatinDataClass.SatinInfo();
                        mSatin.id = mListArticleListInfo.get(position).id;
                        mSatin.content = mListArticleListInfo.get(position).synopsis;
                        mSatin.replyCount = mListArticleListInfo.get(position).replyCount;
                        mSatin.praiseCount = mListArticleListInfo.get(position).priseCount;
                        mSatin.onlineTime = mListArticleListInfo.get(position).onlineTime;
                        mSatin.isPraised = mListArticleListInfo.get(position).isPraised;
                        mSatin.url = mListArticleListInfo.get(position).url;
                        mSatin.shareUrl = mListArticleListInfo.get(position).shareUrl;
                        mSatin.detailViewType = mListArticleListInfo.get(position).detailViewType;
                        mSatin.sourceType = mListArticleListInfo.get(position).sourceType;
                        mSatin.title = mListArticleListInfo.get(position).title;
                        mSatin.synopsis = mListArticleListInfo.get(position).synopsis;
                        mSatin.commentType = mListArticleListInfo.get(position).commentType;
                        Intent intent = new Intent(mContext, SatinDetailActivity.class);
                        // Key and value are the same string, so the receiving activity can simply
                        // test whether the extra is present.
                        intent.putExtra("MyCollectionActivity", "MyCollectionActivity");
                        Bundle mBundle = new Bundle();
                        mBundle.putSerializable("SatinInfo", mSatin);
                        intent.putExtras(mBundle);
                        // Started with startActivity, so unlike JumpEvent no result comes back to
                        // the hosting activity.
                        mContext.startActivity(intent);
                    }
                });
                break;
            default:
                break;
        }
        return convertView;
    }

    // [begin] 数据编辑时相关函数
    public ArrayList<String> getIdsList() {
        // Returns the live selection list, not a copy. Callers see later checks and unchecks, and
        // setIdsList empties the very list they hold.
        return mFavoriteIdList;
    }

    /**
     * Clears the selected ids and resets isCheckState on every recorded position that is still
     * inside the list. A position at or beyond the current size, e.g. 7 when only 5 rows remain,
     * is skipped. The caller must redraw the list for the cleared ticks to show.
     */
    public void setIdsList() {
        mFavoriteIdList.clear();
        if (mFavoriteIdRecordList != null && mFavoriteIdRecordList.size() > 0) {
            for (int i = 0; i < mFavoriteIdRecordList.size(); i++) {
                // The size check guards against the record list having shrunk since the position
                // was recorded.
                if (mFavoriteIdRecordList != null && mFavoriteIdRecordList.size() > i
                        && mFavoriteIdRecordList.get(i) != null
                        && mListArticleListInfo != null && mListArticleListInfo.size() > mFavoriteIdRecordList.get(i)) {
                    mListArticleListInfo.get(mFavoriteIdRecordList.get(i)).setIsCheckState("");
                }
            }
        }
    }

    // [end]
    public void intentToSpecialNewsAct() {
    }

    // 页面跳转的方法
    private void JumpEvent(int position) {
        // Runs on a row tap. It bumps the local view count, stores the position and the list for
        // the next screen, then opens the picture viewer for contextType "1" or a detail activity
        // chosen from type, contextType and detailViewType.
        if (!TextUtils.isEmpty(mListArticleListInfo.get(position).viewCount)) {
            try {
                // The count is bumped in the shared record, so the row shows the new figure when
                // it is next bound: "12" becomes "13". A non-numeric count makes parseInt throw,
                // and the value is left unchanged.
                mListArticleListInfo.get(position).setViewCount("" + (Integer.parseInt(
                        mListArticleListInfo.get(position).viewCount) + 1));
            } catch (Exception e) {
            }
        }
        // contextType "1" records open BigPicActivity with informationId, columnsId and the whole
        // record, plus a custom transition animation.
        if (!TextUtils.isEmpty(mListArticleListInfo.get(position).contextType)
                && mListArticleListInfo.get(position).contextType.equals("1")) {
            // Both branches record in preferences that reply counts may have changed and which
            // position was opened, and publish the list through a static field, before the new
            // activity starts.
            SPreferencesmyy.setData(mContext,
                    "ischangereplycount", true);
            SPreferencesmyy.setData(mContext, "listdatatypeindex", position);
            // Assigns the same list object, so changes made through the static field are changes
            // to this adapter's data.
            NewListFragement.mListArticleListInfoTemp = mListArticleListInfo;
            Intent intentpictureinformation = new Intent(mContext,
                    BigPicActivity.class);
            intentpictureinformation.putExtra("informationId",
                    mListArticleListInfo.get(position).informationId);
            intentpictureinformation.putExtra("columnsId", columnsId);
            Bundle mBundle = new Bundle();
            mBundle.putSerializable("newscontent",
                    mListArticleListInfo.get(position));
            intentpictureinformation.putExtras(mBundle);
            // The transition call on the next statement casts mContext to Activity, so the adapter
            // must be built with an Activity context or this tap throws ClassCastException.
            mContext.startActivity(intentpictureinformation);
            ((Activity) mContext).overridePendingTransition(
                    R.anim.my_scale_action, R.anim.my_alpha_action);// Activity跳转动画效果
        } else {
            // [begin 直播跳转
            Intent intent;
            // The order of checks decides ties: a record with type "4" opens the live screen even
            // if its contextType or detailViewType is "3".
            if (mListArticleListInfo != null && mListArticleListInfo.size() > position
                    && mListArticleListInfo.get(position) != null && !TextUtils.isEmpty(mListArticleListInfo.get(position).type) && mListArticleListInfo.get(position).type.equals("4")) {
                intent = new Intent(mContext, DirectSeedingActivity.class);
            } else if (mListArticleListInfo != null && mListArticleListInfo.size() > position
                    && mListArticleListInfo.get(position) != null && !TextUtils.isEmpty(mListArticleListInfo.get(position).contextType)
                    && mListArticleListInfo.get(position).contextType.equals("3")) {
                // contextType "3" opens ChainWebView, unless the record was already claimed as a
                // live item.
                intent = new Intent(mContext, ChainWebView.class);
            } else if (mListArticleListInfo != null && mListArticleListInfo.size() > position
                    && mListArticleListInfo.get(position) != null && !TextUtils.isEmpty(mListArticleListInfo.get(position).detailViewType)
                    && mListArticleListInfo.get(position).detailViewType.equals("3")) {
                // 跳专题页
                intent = new Intent(mContext, NewDetailZhuanTiActivity_AndroidCreate.class);
            } else {
                // Every remaining record opens the standard detail screen.
                intent = new Intent(mContext, NewDetailActivity.class);
            }
            // end ]
            SPreferencesmyy.setData(mContext,
                    "ischangereplycount", true);
            SPreferencesmyy.setData(mContext, "listdatatypeindex", position);
            NewListFragement.mListArticleListInfoTemp = mListArticleListInfo;
            intent.putExtra("columnsId", columnsId);
            // Unlike the picture-viewer branch, this one passes the position as "newsIndex"
            // instead of informationId.
            intent.putExtra("newsIndex", position);
            Bundle mBundle = new Bundle();
            mBundle.putSerializable("newscontent", mListArticleListInfo.get(position));
            // type "2" records add an isHideComment flag set to true; for other types the key is
            // absent from the bundle.
            if ("2".equals(mListArticleListInfo.get(position).type)) {
                mBundle.putBoolean("isHideComment", true);
            }
            // Started for a result with request code 291 on the hosting activity, so that
            // activity's onActivityResult receives the outcome; the cast again requires an
            // Activity context.
            intent.putExtras(mBundle);
            ((Activity) mContext).startActivityForResult(intent, 291);
        }
    }

    //新闻列表的直播情况,来判断显示直播状态
    private void resetdirectSeedingStatus(TextView tvDirectSeedingStatus) {
        // Neutral look for the live-status label: the default background, a fixed text colour and
        // no icons, so nothing from a recycled row survives.
        tvDirectSeedingStatus.setBackgroundResource(R.drawable.shape_direct_seeding_bg);
        tvDirectSeedingStatus.setTextColor(Color.parseColor("#b3b3b3"));
        tvDirectSeedingStatus.setCompoundDrawables(null, null, null, null);
    }

    /**
     * 设置为源生名称下的按压状态
     */
    private void setdirectSeedingStatus(TextView tvDirectSeedingStatus) {
        // Loads a single right-hand live icon, using the theme-aware getDrawable on API 21 and
        // above and the older overload below it. It then applies a pressed-style background, 5
        // pixels of icon padding and a fixed text colour.
        Drawable drawableRight;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            drawableRight = mContext.getResources().getDrawable(R.drawable.icon_direct_seeding, null);
        } else {
            drawableRight = mContext.getResources().getDrawable(R.drawable.icon_direct_seeding);
        }
        // setCompoundDrawables uses each drawable's own bounds, so they must be set first; a
        // drawable with empty bounds would not appear.
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
        tvDirectSeedingStatus.setCompoundDrawables(null, null, drawableRight, null);
        tvDirectSeedingStatus.setBackgroundResource(R.drawable.shape_direct_seeding_press);
        tvDirectSeedingStatus.setCompoundDrawablePadding(5);
        tvDirectSeedingStatus.setTextColor(Color.parseColor("#ffffff"));
    }

    /**
     * 设置为源生名称下的按压状态
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void setdirectSeedingStatus(TextView tvDirectSeedingStatus, String str) {
        // Styles the label for a live status code. "0", "1" and "2" each get a left play icon, a
        // right status icon, the video-style pressed background, 12 pixels of padding and their
        // own text colour. A null or any other code leaves the neutral look from
        // resetdirectSeedingStatus.
        if (str != null) {
            Drawable drawableRight;
            Drawable drawableleft;
            if ("0".equals(str)) {
                // Both icons use the theme-aware loader on API 21 and above and the deprecated one
                // below it; the annotation only silences the lint check for the newer call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    drawableRight = mContext.getResources().getDrawable(R.drawable.icon_direct_seeding_trailer, null);
                } else {
                    drawableRight = mContext.getResources().getDrawable(R.drawable.icon_direct_seeding_trailer);
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    drawableleft = mContext.getResources().getDrawable(R.drawable.icon_direct_seeding_play_trailer, null);
                } else {
                    drawableleft = mContext.getResources().getDrawable(R.drawable.icon_direct_seeding_play_trailer);
                }
                // Bounds are set to each icon's minimum size so that setCompoundDrawables has a
                // non-empty area to draw.
                drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
                drawableleft.setBounds(0, 0, drawableleft.getMinimumWidth(), drawableleft.getMinimumHeight());
                tvDirectSeedingStatus.setCompoundDrawables(drawableleft, null, drawableRight, null);
                tvDirectSeedingStatus.setBackgroundResource(R.drawable.shape_direct_seeding_press_video);
                tvDirectSeedingStatus.setCompoundDrawablePadding(12);
                tvDirectSeedingStatus.setTextColor(Color.parseColor("#01c1f1"));
            } else if ("1".equals(str)) {
                // Status "1" swaps in the now-live icon pair and its own text colour; all other
                // steps match status "0".
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    drawableRight = mContext.getResources().getDrawable(R.drawable.icon_direct_seeding_now, null);
                } else {
                    drawableRight = mContext.getResources().getDrawable(R.drawable.icon_direct_seeding_now);
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    drawableleft = mContext.getResources().getDrawable(R.drawable.icon_direct_seeding_play_now, null);
                } else {
                    drawableleft = mContext.getResources().getDrawable(R.drawable.icon_direct_seeding_play_now);
                }
                drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
                drawableleft.setBounds(0, 0, drawableleft.getMinimumWidth(), drawableleft.getMinimumHeight());
                tvDirectSeedingStatus.setCompoundDrawables(drawableleft, null, drawableRight, null);
                tvDirectSeedingStatus.setBackgroundResource(R.drawable.shape_direct_seeding_press_video);
                tvDirectSeedingStatus.setCompoundDrawablePadding(12);
                tvDirectSeedingStatus.setTextColor(Color.parseColor("#d70908"));
            } else if ("2".equals(str)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Status "2" uses the lookback icon pair and its own text colour, with the
                    // same background and padding.
                    drawableRight = mContext.getResources().getDrawable(R.drawable.icon_direct_seeding_lookback, null);
                } else {
                    drawableRight = mContext.getResources().getDrawable(R.drawable.icon_direct_seeding_lookback);
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    drawableleft = mContext.getResources().getDrawable(R.drawable.icon_direct_seeding_play_lookback, null);
                } else {
                    drawableleft = mContext.getResources().getDrawable(R.drawable.icon_direct_seeding_play_lookback);
                }
                drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
                drawableleft.setBounds(0, 0, drawableleft.getMinimumWidth(), drawableleft.getMinimumHeight());
                tvDirectSeedingStatus.setCompoundDrawables(drawableleft, null, drawableRight, null);
                tvDirectSeedingStatus.setBackgroundResource(R.drawable.shape_direct_seeding_press_video);
                tvDirectSeedingStatus.setCompoundDrawablePadding(12);
                tvDirectSeedingStatus.setTextColor(Color.parseColor("#999999"));
            }
        }
    }

    /**
     * 设置为源生名称下的按压状态(预告直播一般作为视频来处理,)
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void setdirectSeedingStatusVideo(TextView tvDirectSeedingStatus, String str) {
        // Same structure as setdirectSeedingStatus, except that every status loads the video_ icon
        // variants. The background, the padding and the text colour for each code are identical to
        // that method.
        if (str != null) {
            Drawable drawableRight;
            Drawable drawableleft;
            if ("0".equals(str)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    drawableRight = mContext.getResources().getDrawable(R.drawable.icon_direct_seeding_video_trailer, null);
                } else {
                    drawableRight = mContext.getResources().getDrawable(R.drawable.icon_direct_seeding_video_trailer);
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    drawableleft = mContext.getResources().getDrawable(R.drawable.icon_direct_seeding_video_play_trailer, null);
                } else {
                    drawableleft = mContext.getResources().getDrawable(R.drawable.icon_direct_seeding_video_play_trailer);
                }
                drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
                drawableleft.setBounds(0, 0, drawableleft.getMinimumWidth(), drawableleft.getMinimumHeight());
                tvDirectSeedingStatus.setCompoundDrawables(drawableleft, null, drawableRight, null);
                tvDirectSeedingStatus.setBackgroundResource(R.drawable.shape_direct_seeding_press_video);
                tvDirectSeedingStatus.setCompoundDrawablePadding(12);
                tvDirectSeedingStatus.setTextColor(Color.parseColor("#01c1f1"));
            } else if ("1".equals(str)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    drawableRight = mContext.getResources().getDrawable(R.drawable.icon_direct_seeding_video_now, null);
                } else {
                    drawableRight = mContext.getResources().getDrawable(R.drawable.icon_direct_seeding_video_now);
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    drawableleft = mContext.getResources().getDrawable(R.drawable.icon_direct_seeding_video_play_now, null);
                } else {
                    drawableleft = mContext.getResources().getDrawable(R.drawable.icon_direct_seeding_video_play_now);
                }
                drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
                drawableleft.setBounds(0, 0, drawableleft.getMinimumWidth(), drawableleft.getMinimumHeight());
                tvDirectSeedingStatus.setCompoundDrawables(drawableleft, null, drawableRight, null);
                tvDirectSeedingStatus.setBackgroundResource(R.drawable.shape_direct_seeding_press_video);
                tvDirectSeedingStatus.setCompoundDrawablePadding(12);
                tvDirectSeedingStatus.setTextColor(Color.parseColor("#d70908"));
            } else if ("2".equals(str)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    drawableRight = mContext.getResources().getDrawable(R.drawable.icon_direct_seeding_video_lookback, null);
                } else {
                    drawableRight = mContext.getResources().getDrawable(R.drawable.icon_direct_seeding_video_lookback);
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    drawableleft = mContext.getResources().getDrawable(R.drawable.icon_direct_seeding_video_play_lookback, null);
                } else {
                    drawableleft = mContext.getResources().getDrawable(R.drawable.icon_direct_seeding_video_play_lookback);
                }
                drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
                drawableleft.setBounds(0, 0, drawableleft.getMinimumWidth(), drawableleft.getMinimumHeight());
                tvDirectSeedingStatus.setCompoundDrawables(drawableleft, null, drawableRight, null);
                tvDirectSeedingStatus.setBackgroundResource(R.drawable.shape_direct_seeding_press_video);
                tvDirectSeedingStatus.setCompoundDrawablePadding(12);
                tvDirectSeedingStatus.setTextColor(Color.parseColor("#999999"));
            }
        }
    }

    // 无图样式
    public static class ViewHolderNo {
        /**
         * Holder for the no-picture layout (item_nopicture). getView reads the checkbox, the text
         * views, the comment area and the live-status strip from it.
         */
        LinearLayout nopicture, llonepictureview;
        /**
         * The only public field, so the row's selection box can be reached from outside the
         * package.
         */
        public CheckBox cbisdelete; //是否删除标志位
        TextView tvnopicturetitle, tvnopicturereplyCount, tvnopictureonlineDate, tvinfosource, tvnoviewCount, tvinfoLabel;
        LinearLayout llCommentViews;  //评论区域View
        /**
         * The live-status strip that takes the place of llCommentViews and the date for type "4"
         * records.
         */
        LinearLayout llDirectSeedingView;
        TextView tvDirectSeedingStatus;//直播状态
        TextView tvdirectSeedingMsg;//直播状态
    }

    // 单图样式
    public static class ViewHolderOne {
        /**
         * Holder for the one-picture layout (item_onepicture): the no-picture fields plus a
         * thumbnail ImageView.
         */
        public CheckBox cbisdelete;  //是否删除标志位
        LinearLayout onepicture, llonepictureview;
        TextView tvonpicturetitle, tvonpicturereplyCount, tvonpictureonlineDate, tvinfosource, tvoneviewCount, tvinfoLabel;
        /**
         * getView sizes it to a third of the screen width at 14:9, through LinearLayout params.
         */
        ImageView ivonpictureimages;
        LinearLayout llCommentViews;  //评论区域View
        LinearLayout llDirectSeedingView;
        TextView tvDirectSeedingStatus;//直播状态
        TextView tvdirectSeedingMsg;//直播状态
    }

    // 大图样式
    public static class ViewHolderBig {
        /**
         * Holder for the big-picture layout (item_bigpicture). Besides the text fields it carries
         * the image, the image-count badge and the play overlay.
         */
        public CheckBox cbisdelete;  //是否删除标志位

        LinearLayout bigpicture;
        TextView tvbigtitle, tvbigcomment, tvbigtime, tvinfosource, tvinfoLabel;
        TextView tvbigviewCount;
        /**
         * Its layout params must be FrameLayout params, because getView casts them to that type to
         * set the height.
         */
        ImageView ivbigpicture;
        LinearLayout llonepictureview;
        /**
         * Shows the image count followed by "图" whenever the badge is visible.
         */
        TextView img_num;// 显示多少图的文本
        ImageView multpicture;// 多图背景
        ImageView news_more_play;// 视频播放图标
        LinearLayout llCommentViews;  //评论区域View
        LinearLayout llDirectSeedingView;
        TextView tvDirectSeedingStatus;//直播状态
        TextView tvdirectSeedingMsg;//直播状态
    }


    // 大图列表样式
    public static class ViewHolderBigList {
        /**
         * Holder for the big-list layout (item_bigpicturelist): like ViewHolderBig, plus a second
         * comment area and two dividers that the template chooses between.
         */
        public CheckBox cbisdelete;  //是否删除标志位
        LinearLayout bigpicture;
        TextView tvbigtitle, tvbigcomment, tvbigtime, tvinfoLabel, tvinfosource, tvbigviewCount;
        ImageView ivbigpicture;
        LinearLayout llonepictureview;
        TextView img_num;// 显示多少图的文本
        ImageView multpicture;// 多图背景
        ImageView news_more_play;// 视频播放图标
        /**
         * Exactly one of these two dividers is visible, selected by whether the template is
         * "NEWS_NORMAL_NOTOP_PLF".
         */
        View viewline_fine;// 控制分割线
        View viewline_wide;// 控制分割线
        LinearLayout ll_viewcount;
        LinearLayout llCommentViews;  //评论区域View
        LinearLayout llDirectSeedingView;
        /**
         * Hidden and shown together with llCommentViews whenever a row switches between live and
         * ordinary mode.
         */
        LinearLayout llCommentViewsRight;
        TextView tvDirectSeedingStatus;//直播状态
        TextView tvdirectSeedingMsg;//直播状态
    }

    // 三图样式
    public static class ViewHolderthree {
        /**
         * Holder for the three-picture layout (item_threepicture), also used for collection
         * records whose sourceType is neither "1" nor "5".
         */
        public CheckBox cbisdelete;  //是否删除标志位
        LinearLayout threepicture, llonepictureview;
        TextView tvthreepicturetitle, tvthreepicturereplyCount, tvthreepictureonlineDate, tvinfosource, tvthreeviewCount, tvinfoLabel;
        /**
         * The three image slots. The first is sized from the full screen width, the other two from
         * the width minus 20 pixels.
         */
        ImageView tvthreepictureone, tvthreepicturetwo, tvthreepicturethree;
        LinearLayout llCommentViews;  //评论区域View
        LinearLayout llDirectSeedingView;
        TextView tvDirectSeedingStatus;//直播状态
        TextView tvdirectSeedingMsg;//直播状态
    }

    // 丝剪样式
    public static class ViewHolderSatin {
        /**
         * Holder for the satin layout (item_satin), used for collection records with sourceType
         * "5".
         */
        public CheckBox cbisdelete;  //是否删除标志位

        TextView item_satin_content;
        TextView tvDivLineCrude;
        TextView tvDivLineThin;
        /**
         * Hidden on every bind in this adapter.
         */
        LinearLayout llZanAndCaiView; //点赞和踩的相关view 区域
        ImageView item_satin_zan;
        TextView item_satin_zan_count;
        ImageView item_satin_cai;
        TextView item_satin_cai_count;
        ImageView item_satin_comment;
        TextView item_satin_comment_count;
    }


}
