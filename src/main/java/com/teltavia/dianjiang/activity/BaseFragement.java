package com.teltavia.dianjiang.activity;

import android.app.ProgressDialog;
import android.support.v4.app.Fragment;

import com.teltavia.dianjiang.config.Configs;
import com.teltavia.dianjiang.dao.UserDao;
import com.teltavia.dianjiang.dataclass.UserClass;
import com.teltavia.dianjiang.util.BaseTools;

import org.xutils.http.RequestParams;

/**
 * 所有Fragment的基类
 */
public class BaseFragement extends Fragment {

	protected ProgressDialog progressDialog;

	public void showToast(String msg) {
		BaseTools.getInstance().showToast(getActivity(), msg);
	}

	public void dismissProgressDialog() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	/**
	 * 功能：服务器接口name的请求，带appId和用户的sessionId、token
	 */
	protected RequestParams getRequestParams(String name) {
		RequestParams requestParams = new RequestParams(Configs.serverUrl + name);
		UserClass user = new UserDao(getActivity()).queryForId(1);
		requestParams.addBodyParameter("appId", Configs.appId);
		requestParams.addBodyParameter("sessionId", user == null || user.getSessionId() == null ? "" : user.getSessionId());
		requestParams.addBodyParameter("token", user == null || user.getToken() == null ? "" : user.getToken());
		return requestParams;
	}
}
