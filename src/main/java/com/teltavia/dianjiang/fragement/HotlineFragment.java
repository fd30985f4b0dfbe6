/*
 * Fetches hotline entries from the server and shows them in a list whose adapter also receives the
 * phone-number overlays and the confirm button from this layout. onCreateView reuses a cached view
 * but runs initControl every time, which finds the views again, builds a new adapter over the same
 * list, reads the stored session id and token, and posts the request. CallBack.onSuccess replaces
 * the list contents only when the reply carries a non-empty data list. onPause hides both
 * overlays, and onResume only reloads the credentials.
 */
package com.teltavia.dianjiang.fragement;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.teltavia.dianjiang.R;
import com.teltavia.dianjiang.activity.BaseFragement;
import com.teltavia.dianjiang.adapter.HotlineListAdapter;
import com.teltavia.dianjiang.config.Configs;
import com.teltavia.dianjiang.dao.UserDao;
import com.teltavia.dianjiang.dataclass.HotlineDataClass;
import com.teltavia.dianjiang.dataclass.UserClass;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 功能：首页——热线
 */
public class HotlineFragment extends BaseFragement{

    private String sessionId = "";
    private String token = "";
    private String tokenParams;
    /**
     * Nothing in this class assigns it again, so the request always sends an empty hotline type
     * id.
     */
    private String hotlineTypeId = "";
    private View mViewHotline;

    /**
     * Shared with the adapter, which is rebuilt around this same list on each view creation, so
     * entries survive until a later reply replaces them.
     */
    private List<HotlineDataClass.HotlineInfo> list = new ArrayList<HotlineDataClass.HotlineInfo>();

    private ListView  listviewHotlineFragment;
    private HotlineListAdapter adapter;
    private UserClass user;
    private LinearLayout layout;
    private LinearLayout layoutSingle;
    private TextView tv_phone_num1;
    private TextView tv_phone_num2;
    private TextView tv_phone_num3;
    private TextView tv_phone_num4;
    private TextView tv_single_num;
    private TextView tv_confirm;
    private TextView tv_cancle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    @Override
    public void onPause() {
        super.onPause();
        // Both overlays close when the fragment pauses so neither is still open on return; layout
        // is set by initControl, which has already run in onCreateView.
        layout.setVisibility(View.GONE);
        layoutSingle.setVisibility(View.GONE);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mViewHotline == null) {
            mViewHotline = LayoutInflater.from(getActivity()).inflate(R.layout.hotline_fragment, null);
        }
        //缓存的mViewHotline需要判断是否已经被加过parent，如果有parent需要从parent删除，要不然会发生这个mViewHotline已经有parent的错误。
        ViewGroup parent = (ViewGroup) mViewHotline.getParent();
        if (parent != null) {
            parent.removeView(mViewHotline);
        }
        // Unlike the inflation above, this runs on every onCreateView, so each return to the view
        // fetches the hotlines again.
        initControl();
        return mViewHotline;
    }

    /**
     * 功能：初始化
     */
    private void initControl() {
        layout = (LinearLayout) mViewHotline.findViewById(R.id.tv_phone_parent);
        layoutSingle = (LinearLayout) mViewHotline.findViewById(R.id.tv_single_phone_parent);
        tv_phone_num1 = (TextView) mViewHotline.findViewById(R.id.tv_phone_num1);
        tv_phone_num2 = (TextView) mViewHotline.findViewById(R.id.tv_phone_num2);
        tv_phone_num3 = (TextView) mViewHotline.findViewById(R.id.tv_phone_num3);
        tv_phone_num4 = (TextView) mViewHotline.findViewById(R.id.tv_phone_num4);
        tv_single_num = (TextView) mViewHotline.findViewById(R.id.tv_single_num_notice);
        tv_confirm = (TextView) mViewHotline.findViewById(R.id.tv_confirm);
        tv_cancle = (TextView) mViewHotline.findViewById(R.id.tv_cancle);
        listviewHotlineFragment=(ListView) mViewHotline.findViewById(R.id.listview_hotline_fragment);
        // The adapter gets the overlays, number fields and confirm button; cancel is wired here
        // instead and closes only the single-number overlay.
        adapter=new HotlineListAdapter(getActivity(),list,layout,layoutSingle,tv_phone_num1,tv_phone_num2,tv_phone_num3
                ,tv_phone_num4,tv_single_num,tv_confirm);
        listviewHotlineFragment.setAdapter(adapter);
        getSessionIdAndToken();
        // 获取热线
        getHotline();
        // A click listener makes the overlay consume taps, so touches on its background do not
        // reach the list beneath.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layout.requestFocus();
            }
        });
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutSingle.setVisibility(View.GONE);
            }
        });
        layoutSingle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutSingle.requestFocus();
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        dismissProgressDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the credentials without refetching, so only the next request uses them.
        getSessionIdAndToken();
    }

    /**
     * 功能：获取热线
     */
    private void getHotline() {
        // initControl loads sessionId and token just before this first call.
        RequestParams requestParamCom = new RequestParams(Configs.serverUrl + "hotline.html");
        //加入token
        requestParamCom.addBodyParameter("appId", Configs.appId);
        requestParamCom.addBodyParameter("sessionId", sessionId);
        requestParamCom.addBodyParameter("token", token);
        requestParamCom.addBodyParameter("hotlineTypeId", hotlineTypeId);
        // flag 1 selects the hotline parsing branch in onSuccess.
        x.http().post(requestParamCom, new CallBack(1,null, null,null));
    }

    /**
     * 功能：访问服务器回调函数
     */
    private class CallBack implements Callback.ProgressCallback<String> {
        private ImageView imageView;
        private TextView textView;
        private LinearLayout linearLayout;
        private int flag ;

        public CallBack(int flag, ImageView imageView, TextView textView, LinearLayout linearLayout) {
            this.flag = flag;
            this.imageView = imageView;
            this.textView = textView;
            this.linearLayout = linearLayout;
        }


        @Override
        public void onStarted() {

        }

        @Override
        public void onWaiting() {

        }

        @Override
        public void onCancelled(Callback.CancelledException e) {
            if (flag  == 2 && linearLayout != null) {
                linearLayout.setEnabled(true);
            }
        }

        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            // A network failure only shows a toast; the current list stays as it was.
            showToast("当前网络不佳");
            if (flag  == 2 && linearLayout != null) {
                linearLayout.setEnabled(true);
            }
        }

        @Override
        public void onSuccess(String response) {
            if (flag == 1) {
                HotlineDataClass dc = new HotlineDataClass();
                dc.getDataClassFromStr(response);
                // A reply with a non-empty list replaces the current entries: code "0" refills
                // them, and any other code leaves the list empty and shows msg. For example, code
                // "1" with three items clears the list, while code "0" with no items leaves the
                // old entries untouched.
                if (dc.data != null && dc.data.dataList.size()>0) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                    if (dc.code != null &&dc.code.equals("0")  &&  dc.data.dataList.size()>0) {
                        list.addAll(dc.data.dataList);
                        adapter.notifyDataSetChanged();
                    } else {
                        if (!TextUtils.isEmpty(dc.msg)) {
                            showToast(dc.msg);
                        }
                    }
                }
            }
        }

        @Override
        public void onLoading(long total, long current, boolean isDownloading) {

        }

        @Override
        public void onFinished() {
            if (flag  == 2 && linearLayout != null) {
                linearLayout.setEnabled(true);
            }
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
            // Builds a quoted JSON-style string; with session id s and token t it reads
            // '{"sessionId":"s","token":"t"}', including the leading space and the single quotes.
            tokenParams =  " '{\"sessionId\":\""+sessionId+"\",\"token\":\""+token+"\"}'";
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
