/*
 * Builds and immediately shows a bottom-anchored, full-width dialog with three action buttons and
 * a cancel button, optionally cut to two. Construction inflates the layout, reads the stored
 * setting with id 1 to tint the background for day or night style, then sizes, positions and shows
 * the window. The two-argument constructor hides the third button afterwards. No listener is
 * installed by default, so callers wire every button, cancel included, through the listener
 * methods.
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
public class BottomDiaogThreeButton extends Dialog {
	// 打开Dialog的Activity
	private Activity context;

	private Button button1;

	private Button button2;

	private Button button3;

	private Button buttonCancel;

	public BottomDiaogThreeButton(Activity context) {
		super(context, R.style.transparentFrameWindowStyle);
		this.context = context;
		setDialogView();
	}

	/**
	 * Only number equal to 2 changes anything; every other value leaves all three buttons visible.
	 */
	public BottomDiaogThreeButton(Activity context, int number) {
		super(context, R.style.transparentFrameWindowStyle);
		this.context = context;
		setDialogView();
		// GONE also removes the third button's space, so the dialog wraps to two buttons; this
		// runs after show, on the already visible dialog.
		if (number == 2) {
			button3.setVisibility(View.GONE);
		}
	}

	private void setDialogView() {
		// 加载Dialog布局
		View view = this.getLayoutInflater().inflate(
				R.layout.dialog_bottom_threebutton, null);
		button1 = (Button) view.findViewById(R.id.btn_1);
		button2 = (Button) view.findViewById(R.id.btn_2);
		button3 = (Button) view.findViewById(R.id.btn_3);
		buttonCancel = (Button) view.findViewById(R.id.btn_cancel);
		// Exceptions from reading the setting, such as a null result, are printed and ignored,
		// leaving the layout's default background.
		try {
			SettingDao mSettingDao = new SettingDao(context);
			SettingClass mSettingClass = mSettingDao.queryForId(1);
			// 0 means day style and makes the container transparent; any other value tints it
			// black at alpha 0x99 to dim it.
			if (mSettingClass.isNightStyle == 0) {// 现正处于白天模式中
				LinearLayout mLinearLayout = ((LinearLayout) view.findViewById(R.id.lldaynighmode));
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
		// Using the full display height as the y offset moves the window to the bottom of the
		// screen.
		wl.y = context.getWindowManager().getDefaultDisplay().getHeight();
		wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
		wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		// 设置窗口属性
		super.onWindowAttributesChanged(wl);
		// Touching outside cancels the dialog even before any listener is attached.
		super.setCanceledOnTouchOutside(true);
		super.show();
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
