/*
 * Base for fragments: offers a toast helper through BaseTools and a progress dialog that
 * subclasses create and this class only dismisses.
 */
package com.teltavia.dianjiang.activity;

import android.app.ProgressDialog;
import android.support.v4.app.Fragment;

import com.teltavia.dianjiang.util.BaseTools;

/**
 * 所有Fragment的基类
 */
public class BaseFragement extends Fragment {

	protected ProgressDialog progressDialog;

	public void showToast(String msg) {
		BaseTools.getInstance().showToast(getActivity(), msg);
	}

	public void dismissProgressDialog() {
		// Does nothing when no dialog was created or it is not showing.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}
}
