/*
 * Column page that posts to serverUrl plus listName and shows the parsed items in a
 * pull-to-refresh XListView. onCreateView builds the list, lets subclasses choose the adapter
 * through createAdapter, and starts the first fetch. Each pull-to-refresh calls getList again. On
 * success the overridable setList fills the adapter's backing list, the adapter is notified, and a
 * non-"0" code shows msg. The refresh indicator stops in onFinished.
 */
package com.teltavia.dianjiang.fragement;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.teltavia.dianjiang.activity.BaseFragement;
import com.teltavia.dianjiang.adapter.NewsListAdapter;
import com.teltavia.dianjiang.adapter.VideoAdapter;
import com.teltavia.dianjiang.config.Configs;
import com.teltavia.dianjiang.dao.UserDao;
import com.teltavia.dianjiang.dataclass.DataClass;
import com.teltavia.dianjiang.dataclass.NewListItemDataClass;
import com.teltavia.dianjiang.dataclass.UserClass;
import com.teltavia.dianjiang.view.XListView;

import java.util.ArrayList;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 功能：新闻栏目列表，下拉刷新
 * 参数：columnsId 栏目id，templetCode 栏目模板（NEWS_VIDEO_PLF为视频列表）
 */
public class NewListFragement extends BaseFragement {

    /**
     * 最近打开详情的列表，NewsListAdapter打开详情前设置
     */
    public static ArrayList<NewListItemDataClass.NewListInfo> mListArticleListInfoTemp;

    /**
     * Handed to the adapter by reference. setList changes it in place, so notifyDataSetChanged
     * shows the new items.
     */
    private ArrayList<NewListItemDataClass.NewListInfo> list = new ArrayList<NewListItemDataClass.NewListInfo>();
    private XListView xListView;
    private BaseAdapter adapter;
    //列表接口名
    protected String listName = "newslist.html";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        xListView = new XListView(getActivity());
        // Load-more is turned off. If it still fires, the footer is stopped without a fetch.
        xListView.setPullLoadEnable(false);
        xListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                getList();
            }

            @Override
            public void onLoadMore() {
                xListView.stopLoadMore();
            }
        });
        // Arguments must carry columnsId and templetCode, as BaseColumnsFragment.setColumn
        // provides.
        adapter = createAdapter(getArguments().getString("columnsId"));
        xListView.setAdapter(adapter);
        // The first load starts at once, and the list is empty until the response arrives.
        getList();
        return xListView;
    }

    protected BaseAdapter createAdapter(String columnsId) {
        // Example: templetCode "NEWS_VIDEO_PLF" gives VideoAdapter, and any other code, including
        // null, gives NewsListAdapter.
        if ("NEWS_VIDEO_PLF".equals(getArguments().getString("templetCode"))) {
            return new VideoAdapter(getActivity(), list);
        }
        return new NewsListAdapter(getActivity(), list, null, columnsId, getArguments().getString("templetCode"));
    }

    /**
     * 功能：解析返回数据，成功时用dataList替换列表
     */
    protected DataClass setList(String response) {
        NewListItemDataClass dc = new NewListItemDataClass();
        dc.getDataClassFromStr(response);
        // On a failure code or a missing dataList the old items stay, so a failed refresh keeps
        // the previous content.
        if ("0".equals(dc.code) && dc.data != null && dc.data.dataList != null) {
            list.clear();
            list.addAll(dc.data.dataList);
        }
        return dc;
    }

    /**
     * 功能：获取栏目列表，带appId和用户的sessionId、token
     */
    private void getList() {
        RequestParams requestParams = new RequestParams(Configs.serverUrl + listName);
        // User row 1 is read again on every fetch. With no user, or with null fields, empty
        // strings are sent.
        UserClass user = new UserDao(getActivity()).queryForId(1);
        requestParams.addBodyParameter("appId", Configs.appId);
        requestParams.addBodyParameter("sessionId", user == null || user.getSessionId() == null ? "" : user.getSessionId());
        requestParams.addBodyParameter("token", user == null || user.getToken() == null ? "" : user.getToken());
        requestParams.addBodyParameter("columnsId", getArguments().getString("columnsId"));
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String response) {
                DataClass dc = setList(response);
                adapter.notifyDataSetChanged();
                // Code "0" updates silently. Any other code shows msg when msg is non-empty.
                if (!"0".equals(dc.code) && !TextUtils.isEmpty(dc.msg)) {
                    showToast(dc.msg);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network errors only show a toast and leave the current list as it is.
                showToast("当前网络不佳");
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // onFinished follows success, error and cancel alike, so the pull-to-refresh
                // header closes after every request.
                xListView.stopRefresh();
            }
        });
    }
}
