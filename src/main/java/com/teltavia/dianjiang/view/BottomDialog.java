/*
 * Builds a bottom-anchored, full-width dialog from a layout with two buttons and a cancel button,
 * and shows it as soon as it is constructed. The constructor inflates the layout, keeps the three
 * buttons in fields, sizes and positions the window, then calls show. Callers afterwards attach
 * click handlers through the listener methods or fetch the buttons through the getters. No handler
 * is installed by default, so any button, cancel included, does nothing until a listener is given.
 */
package com.teltavia.dianjiang.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.teltavia.dianjiang.R;

/**
 * 
 ***********************************
 * <p>
 * 功能描述:自定义底半屏按钮弹出框
 * </p>
 ***********************************
 */
public class BottomDialog extends Dialog {
	// 打开Dialog的Activity
	private Activity context;

	private Button button1;

	private Button button2;

	private Button buttonCancel;

	public BottomDialog(Activity context) {
		super(context, R.style.transparentFrameWindowStyle);
		this.context = context;
		// setDialogView ends by showing the dialog, so constructing one is enough to display it.
		setDialogView();
	}

	private void setDialogView() {
		// 加载Dialog布局
		View view = this.getLayoutInflater().inflate(
				R.layout.dialog_bottom_choose, null);
		button1 = (Button) view.findViewById(R.id.btn_1);
		button2 = (Button) view.findViewById(R.id.btn_2);
		buttonCancel = (Button) view.findViewById(R.id.btn_cancel);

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
		// Using the full display height as the y offset moves the window toward the bottom edge of
		// the screen.
		wl.y = context.getWindowManager().getDefaultDisplay().getHeight();
		wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
		wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		// 设置窗口属性
		super.onWindowAttributesChanged(wl);
		// Touching outside the window cancels the dialog even though the cancel button has no
		// handler yet.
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
		// The dialog is already visible when this runs; a later call replaces the listener set
		// here.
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
	 * 取消按钮事件
	 * 
	 * @return void
	 */
	public void btn_cancel_Listener(android.view.View.OnClickListener listener) {
		buttonCancel.setOnClickListener(listener);
	}
}
