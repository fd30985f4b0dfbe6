/*
 * Fetches convenience entries from the server, groups them by typeName and hands the groups to a
 * pull-to-refresh list adapter. onCreateView inflates and wires the view once; initControl reads
 * the stored session id and token and posts the first request, and a pull-down posts again with
 * isAdd false. CallBack.onSuccess fills the flat list and the ordered type names, then getdata
 * builds the grouped list the adapter shows, while onFinished ends the list indicators after each
 * request.
 */
package com.teltavia.dianjiang.fragement;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltavia.dianjiang.R;
import com.teltavia.dianjiang.activity.BaseFragement;
import com.teltavia.dianjiang.adapter.MyListViewFragmentConvenienceAdapter;
import com.teltavia.dianjiang.config.Configs;
import com.teltavia.dianjiang.dao.UserDao;
import com.teltavia.dianjiang.dataclass.ConvenienceDataClass;
import com.teltavia.dianjiang.dataclass.UserClass;
import com.teltavia.dianjiang.view.XListView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ConvenienceFragment extends BaseFragement implements View.OnClickListener {

    /**
     * Both start empty and are overwritten by getSessionIdAndToken; a missing value is sent to the
     * server as an empty string.
     */
    private String sessionId = "";
    private String token = "";
    private List<ConvenienceDataClass.ConvenienceInfo> list = new ArrayList<ConvenienceDataClass.ConvenienceInfo>();
    private View mViewConvenience;
    private XListView  listview_fragment_convenience2;
    private  MyListViewFragmentConvenienceAdapter adapter;
    private  List<ConvenienceDataClass.ConvenienceDataInfo>  list1;
    private List<String> listclassification;
    private ConvenienceDataClass.ConvenienceDataInfo convenienceDataInfo;
    private  UserClass user;
    private  ArrayList<ArrayList<ConvenienceDataClass.ConvenienceInfo>> mItemList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated once and kept in a field, so initControl, and with it the first
        // request, runs only on the first call for this fragment instance.
        if (mViewConvenience == null) {
            mViewConvenience = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_convenience, null);
            listview_fragment_convenience2=(XListView) mViewConvenience.findViewById(R.id.listview_fragment_convenience2);
            initControl();
        }
        //缓存的mViewConvenience需要判断是否已经被加过parent，如果有parent需要从parent删除，要不然会发生这个mViewConvenience已经有parent的错误。
        ViewGroup parent = (ViewGroup) mViewConvenience.getParent();
        if (parent != null) {
            parent.removeView(mViewConvenience);
        }
        return mViewConvenience;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Reloads the credentials each time the fragment resumes so the next request uses the
        // current user row; it does not fetch data by itself.
        getSessionIdAndToken();
    }
    /**
     * 功能：暂停加载与刷新
     */
    private void stopLoadAndRefresh() {
        // Ends both the refresh and load-more indicators and hides the footer, so the footer does
        // not stay visible after a request or a pull-up.
        listview_fragment_convenience2.stopLoadMore();
        listview_fragment_convenience2.stopRefresh();
        listview_fragment_convenience2.mFooterView.hide();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        dismissProgressDialog();
    }

    /**
     * 功能：初始化
     */
    private void initControl() {
        listview_fragment_convenience2.setPullRefreshEnable(true);
        listview_fragment_convenience2.setPullLoadEnable(true);
        listview_fragment_convenience2.mFooterView.hide();
        listview_fragment_convenience2.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                //下拉刷新
                getconvenience(false);
            }

            // No paging request exists, so a pull-up only ends the indicators at once.
            @Override
            public void onLoadMore() {
                //上拉加载更多
                stopLoadAndRefresh();
            }
        });
        // The lists and adapter must exist before the first callback clears and fills them, and
        // the credentials are read here because onResume only runs after onCreateView.
        listclassification=new ArrayList<String>();
        list1 =new ArrayList<ConvenienceDataClass.ConvenienceDataInfo> ();
        adapter=new MyListViewFragmentConvenienceAdapter (getActivity(),list1);
        listview_fragment_convenience2.setAdapter(adapter);
        getSessionIdAndToken();
        getconvenience(true);
    }


    /**
     * 功能：获取便民数据
     */
    private void getconvenience(boolean isAdd) {
        mItemList = new ArrayList<>();
        RequestParams requestParamCom = new RequestParams(Configs.serverUrl + "convenience.html");
        //加入token
        requestParamCom.addBodyParameter("appId", Configs.appId);
        requestParamCom.addBodyParameter("sessionId", sessionId);
        requestParamCom.addBodyParameter("token", token);
        // With isAdd true the clear step is skipped, which suits the first load while all lists
        // are empty; flag 1 selects the parsing branch in onSuccess.
        x.http().post(requestParamCom, new CallBack(isAdd,1,null, null,null));
    }


    @Override
    public void onClick(View v) {

    }
    /**
     * 功能：访问服务器回调函数
     */
    private class CallBack implements Callback.ProgressCallback<String> {
        private ImageView imageView;
        private TextView textView;
        private LinearLayout linearLayout;
        private boolean isAdd;
        private int flag ;

        public CallBack(boolean isAdd) {
            this.isAdd = isAdd;
        }

        public CallBack(boolean isAdd, int flag, ImageView imageView, TextView textView, LinearLayout linearLayout) {
            this.flag = flag;
            this.imageView = imageView;
            this.textView = textView;
            this.linearLayout = linearLayout;
            this.isAdd = isAdd;
        }


        @Override
        public void onStarted() {

        }

        @Override
        public void onWaiting() {

        }

        @Override
        public void onCancelled(Callback.CancelledException e) {
           // Cancel and error show the same network toast and leave the lists as they were;
           // onFinished still ends the indicators.
           showToast("当前网络不佳");

        }

        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            showToast("当前网络不佳");

        }

        @Override
        public void onSuccess(String response) {
            if (flag == 1) {
                ConvenienceDataClass dc = new ConvenienceDataClass();
                dc.getDataClassFromStr(response);
                // A refresh (isAdd false) empties all three lists and redraws before the reply is
                // checked, so old groups never sit beside new ones.
                if(!isAdd){
                    list.clear();
                    list1.clear();
                    listclassification.clear();
                    adapter.notifyDataSetChanged();
                }
                // Data is added only when the code is "0" and dataList is non-empty. On any other
                // response the lists keep whatever the clear step left.
                if (dc.data != null  && dc.data.dataList!= null  && dc.code != null &&dc.code.equals("0")  &&  dc.data.dataList.size()>0) {
                    list.addAll(dc.data.dataList);
                    if(list!=null&&list.size()>0){
                        // Collects distinct type names in first-seen order; for types A, B, A, C
                        // the result is A, B, C.
                        for (int i=0;i<list.size();i++){
                            String string=list.get(i).typeName;
                            boolean ishave=false;
                            for (int j=0;j<listclassification.size();j++){
                                if (string.equals(listclassification.get(j))){
                                    ishave=true;
                                    break;
                                }
                            }
                            if(!ishave){
                                listclassification.add(list.get(i).typeName);
                            }
                        }
                    }
                    // Grouping runs only after every type name is collected, since each group is
                    // built by one pass over the flat list.
                    getdata();
                    if (!TextUtils.isEmpty(dc.msg)) {
                        showToast(dc.msg);
                    }
                }
            }
        }

        @Override
        public void onLoading(long total, long current, boolean isDownloading) {

        }

        @Override
        public void onFinished() {
            stopLoadAndRefresh();
        }
    }


    private void getSessionIdAndToken() {
        try {
            // Reads user row 1 and turns a null or empty session id or token into an empty string.
            // Any exception, including one from a null row, is printed and leaves the previous
            // values in place.
            user = new UserDao(getActivity()).queryForId(1);
            if (TextUtils.isEmpty(user.getSessionId())) {
                sessionId = "";
            } else {
                sessionId = user.getSessionId();
            }
            if (TextUtils.isEmpty(user.getToken())) {
                token = "";
            } else {
                token = user.getToken();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //按typeName将数据分组，每个分类一组
    private  void getdata(){
      // Builds one group per type name by scanning the whole flat list for each; with entries A1,
      // B1, A2 and names A, B, this appends [A1, A2] and then [B1] to list1.
      if(list!=null){
          for (int j=0;j<listclassification.size();j++){
              String s=listclassification.get(j);
              convenienceDataInfo=new ConvenienceDataClass.ConvenienceDataInfo();
              convenienceDataInfo.dataList=new ArrayList<ConvenienceDataClass.ConvenienceInfo>();
              for (int i=0;i<list.size();i++){
                  if (s.equals(list.get(i).typeName)){
                      convenienceDataInfo.dataList.add(list.get(i));
                  }
              }
              // list1 is only appended to here; the isAdd false branch in onSuccess is what keeps
              // a reload from repeating earlier groups.
              list1.add(convenienceDataInfo);
          }
      }
        adapter.notifyDataSetChanged();
    }
}
