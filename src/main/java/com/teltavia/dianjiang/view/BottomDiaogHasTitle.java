/*
 * Builds and immediately shows a bottom-anchored, full-width dialog with a title button, three
 * action buttons and a cancel button. During construction it inflates the layout, wires cancel to
 * dismiss the dialog, and reads the stored setting with id 1 to tint the background for day or
 * night style. It then sizes, positions and shows the window. Callers attach handlers through the
 * listener methods, or reach the buttons through the public fields or the getters.
 */
package com.teltavia.dianjiang.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.teltavia.dianjiang.R;
import com.teltavia.dianjiang.dao.SettingDao;
import com.teltavia.dianjiang.dataclass.SettingClass;

/**
 * 
 ***********************************
 * <p>
 * 功能描述:自定义底半屏按钮弹出框
 * </p>
 ***********************************
 */
public class BottomDiaogHasTitle extends Dialog {
	// 打开Dialog的Activity
	private Activity context;

	public Button buttonTitle;

	public Button button1;

	public Button button2;

	public Button button3;

	public Button buttonCancel;

	public BottomDiaogHasTitle(Activity context) {
		super(context, R.style.transparentFrameWindowStyle);
		this.context = context;
		setDialogView();
	}

	private void setDialogView() {
		// 加载Dialog布局
		View view = this.getLayoutInflater().inflate(
				R.layout.dialog_scheme_webview, null);
		buttonTitle = (Button) view.findViewById(R.id.btn_title);
		button1 = (Button) view.findViewById(R.id.btn_1);
		button2 = (Button) view.findViewById(R.id.btn_2);
		button3 = (Button) view.findViewById(R.id.btn_3);
		buttonCancel = (Button) view.findViewById(R.id.btn_cancel);

		// Default cancel behaviour closes the dialog. btn_cancel_Listener replaces this listener,
		// so a replacement must dismiss the dialog itself if it should still close.
		buttonCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				BottomDiaogHasTitle.this.dismiss();
			}
		});

		// Any exception while reading the setting, including a NullPointerException if queryForId
		// returns null, is printed and skipped, so the dialog still shows with the layout's own
		// background.
		try {
			SettingDao mSettingDao = new SettingDao(context);
			SettingClass mSettingClass = mSettingDao.queryForId(1);
			// isNightStyle 0 means day style and makes the container fully transparent; any other
			// value tints it black at alpha 0x99 to dim the backdrop.
			if (mSettingClass.isNightStyle == 0) {// 现正处于白天模式中
				LinearLayout mLinearLayout = ((LinearLayout) view.findViewById(R.id.lldaynighmode));
				// Without this container in the layout, no tint is applied.
				if (mLinearLayout != null) {
					mLinearLayout.setBackgroundColor(Color.parseColor("#00000000"));
				}
			} else{
				LinearLayout mLinearLayout = ((LinearLayout) view.findViewById(R.id.lldaynighmode));
				if (mLinearLayout != null) {
					mLinearLayout.setBackgroundColor(Color.parseColor("#99000000"));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// 把自定义布局设置给dialog
		super.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		// 获得dialog的window窗口
		Window window = super.getWindow();
		// 设置window窗口的属性
		window.setWindowAnimations(R.style.main_menu_animstyle);
		// 获得window窗口的属性
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.x = 0;
		// Using the full display height as the y offset moves the window to the bottom edge.
		wl.y = context.getWindowManager().getDefaultDisplay().getHeight();
		wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
		wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		// 设置窗口属性
		super.onWindowAttributesChanged(wl);
		super.setCanceledOnTouchOutside(true);
		super.show();
	}

	/**
	 * 
	 * 获取标题按钮
	 * 
	 * @return View
	 */
	public View getButtonTitle() {
		return buttonTitle;
	}

	/**
	 * 
	 * 获取第一个按钮
	 * 
	 * @return View
	 */
	public View getButton1() {
		return button1;
	}

	/**
	 * 
	 * 获取第二个按钮
	 * 
	 * @return View
	 */
	public View getButton2() {
		return button2;
	}

	/**
	 * 
	 * 获取第三个按钮
	 * 
	 * @return View
	 */
	public View getButton3() {
		return button3;
	}

	/**
	 * 
	 * 获取取消按钮
	 * 
	 * @return View
	 */
	public View getButtonCancel() {
		return buttonCancel;
	}

	/**
	 * 
	 * 标题按钮事件
	 * 
	 * @return void
	 */
	public void btn_Title_Listener(android.view.View.OnClickListener listener) {
		// The buttons are public fields as well, so handlers may also be set on them directly.
		buttonTitle.setOnClickListener(listener);
	}

	/**
	 * 
	 * 第一个按钮事件
	 * 
	 * @return void
	 */
	public void btn_1_Listener(android.view.View.OnClickListener listener) {
		button1.setOnClickListener(listener);
	}

	/**
	 * 
	 * 第二个按钮事件
	 * 
	 * @return void
	 */
	public void btn_2_Listener(android.view.View.OnClickListener listener) {
		button2.setOnClickListener(listener);
	}

	/**
	 * 
	 * 第三个按钮事件
	 * 
	 * @return void
	 */
	public void btn_3_Listener(android.view.View.OnClickListener listener) {
		button3.setOnClickListener(listener);
	}

	/**
	 * 
	 * 取消按钮事件
	 * 
	 * @return void
	 */
	public void btn_cancel_Listener(android.view.View.OnClickListener listener) {
		buttonCancel.setOnClickListener(listener);
	}
}
