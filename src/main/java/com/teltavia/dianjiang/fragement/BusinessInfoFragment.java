/*
 * Reuses NewListFragement's fetch and pull-to-refresh, changing only the endpoint, the adapter and
 * the parsing. createAdapter binds BusinessInfoAdapter to this class's own shop list. setList
 * refills that list only on code "0" with data and dataList present, and otherwise keeps the old
 * items.
 */
package com.teltavia.dianjiang.fragement;

import android.widget.BaseAdapter;

import com.teltavia.dianjiang.adapter.BusinessInfoAdapter;
import com.teltavia.dianjiang.dataclass.DataClass;
import com.teltavia.dianjiang.dataclass.ShopInfoDataclass;

import java.util.ArrayList;

/**
 * 功能：商家栏目列表，与新闻列表同样加载、刷新
 */
public class BusinessInfoFragment extends NewListFragement {

    private ArrayList<ShopInfoDataclass.ShopInfoDataInfo> list = new ArrayList<ShopInfoDataclass.ShopInfoDataInfo>();

    public BusinessInfoFragment() {
        // Set in the constructor, before onCreateView calls getList, so every request posts to
        // shoplist.html.
        listName = "shoplist.html";
    }

    @Override
    protected BaseAdapter createAdapter(String columnsId) {
        return new BusinessInfoAdapter(getActivity(), list, columnsId);
    }

    @Override
    protected DataClass setList(String response) {
        ShopInfoDataclass dc = new ShopInfoDataclass();
        dc.getDataClassFromStr(response);
        if ("0".equals(dc.code) && dc.data != null && dc.data.dataList != null) {
            list.clear();
            list.addAll(dc.data.dataList);
        }
        return dc;
    }
}
