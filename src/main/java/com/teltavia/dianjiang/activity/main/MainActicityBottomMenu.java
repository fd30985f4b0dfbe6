/*
 * Hosts a four-tab bottom navigation bar whose tabs each lazily create one fragment inside a
 * shared content frame. Switching tabs hides every existing fragment and adds or shows the chosen
 * one in a single transaction. Tab icons and captions come from menu records read through MenuDao
 * on every switch: a record with a non-empty imageUrl gets remote images ("3.png" appended when
 * selected, "30.png" when not), otherwise bundled drawables are used. initViews must run before
 * setChioceItem, which first resets every tab through clearChioce and then highlights one. Back
 * presses finish the activity only on a second press within two seconds, and onResume tints an
 * overlay layout by the night-style setting.
 */
package com.teltavia.dianjiang.activity.main;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.teltavia.dianjiang.R;
import com.teltavia.dianjiang.activity.BaseActivity;
import com.teltavia.dianjiang.activity.firstpage.F1_firstf;
import com.teltavia.dianjiang.activity.fivepage.F5_fivef;
import com.teltavia.dianjiang.activity.fourpage.F4_fourf;
import com.teltavia.dianjiang.activity.secondpage.F2_secondf;
import com.teltavia.dianjiang.activity.threepage.F3_threef;
import com.teltavia.dianjiang.adapter.VideoAdapter;
import com.teltavia.dianjiang.application.XinhualongApplication;
import com.teltavia.dianjiang.dao.MenuDao;
import com.teltavia.dianjiang.dao.SettingDao;
import com.teltavia.dianjiang.dataclass.MenuClass;
import com.teltavia.dianjiang.dataclass.SettingClass;
import com.teltavia.dianjiang.fragement.NomalLinkFragment;
import com.teltavia.dianjiang.util.BaseTools;
import com.teltavia.dianjiang.util.SPreferencesmyy;

import java.util.ArrayList;

public class MainActicityBottomMenu extends BaseActivity implements View.OnClickListener{
	/**
	 * Set in onCreate and reset to null in onDestroy, so callers must check it for null before
	 * use.
	 */
	public static MainActicityBottomMenu instance;
	/**
	 * Not looked up in initViews; only the ID annotation names its view, and setMainBottomVisible
	 * and setMainBottomGone toggle it.
	 */
	@ID("llMainBottomMenu") public LinearLayout llMainBottomMenu;
	private ImageView iv_bottom_menu1,iv_bottom_menu2,iv_bottom_menu3,iv_bottom_menu4,iv_bottom_menu5;
	private TextView tv_bottom_menu1,tv_bottom_menu2,tv_bottom_menu3,tv_bottom_menu4,tv_bottom_menu5;
	private RelativeLayout rl_bottom_menu1,rl_bottom_menu2,rl_bottom_menu3,rl_bottom_menu4,rl_bottom_menu5;
	private LinearLayout mLinearLayout;
	//定义Fragment对象
	private F1_firstf fg1=null;
	private F2_secondf fg2=null;
	private F3_threef fg3=null;
	private F4_fourf fg4=null;
	private F5_fivef fg5=null;	
	/**
	 * Obtained in onCreate before setChioceItem(1), which begins its transaction from it.
	 */
	FragmentManager fManager;
	//定义一个布局
	private FrameLayout fl_mainbottom_content;
	/**
	 * Background of an unselected tab; the selected tab gets the ic_tabbar_bg_click drawable
	 * instead.
	 */
	private int whirt=0xfff5f5f5;
	/**
	 * Caption colours: grey for unselected tabs, red for the selected one.
	 */
	private int color_normal=0xff666666;
	private int color_pressed=0xffd33d3c;
	/**
	 * Time in milliseconds of the last back press that showed the exit hint; starting at 0 makes
	 * the first press always show the hint.
	 */
	private long exitTime=0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The tab fragments are created anew below, so none is restored from saved state: a
		// restored one would be missed by fg1..fg4 and overlap the new one.
		super.onCreate(null);
		setContentView(R.layout.main_bottommenu);
		fManager = getSupportFragmentManager();
		instance=this;
		initViews();//初始化控件
		// Must follow the fManager lookup and initViews, since it begins a fragment transaction
		// and touches the tab views; opens the first tab.
		setChioceItem(1);
		XinhualongApplication.getInstance().removeActivity(this);
		XinhualongApplication.getInstance().addActivity(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		JPushInterface.onResume(this);
		// Reads the settings record with id 1 on every resume, so a night-style change made
		// elsewhere takes effect when returning here.
		SettingClass setting=new SettingDao(getApplicationContext()).queryForId(1);
		// isNightStyle 0 leaves the overlay fully transparent; any other value gives it a black
		// tint with alpha 0x99, about 60% opacity.
		if(setting.isNightStyle==0){
			mLinearLayout.setBackgroundColor(Color.parseColor("#00000000"));
		}else{
			mLinearLayout.setBackgroundColor(Color.parseColor("#99000000"));
		}
	}
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		JPushInterface.onPause(this);
	}
	/**
	 * Looks up the four tab icons, captions and containers plus the day/night overlay; only the
	 * containers get click listeners.
	 */
	public void initViews(){
		iv_bottom_menu1=(ImageView) findViewById(R.id.iv_bottom_menu1);
		iv_bottom_menu2=(ImageView) findViewById(R.id.iv_bottom_menu2);
		iv_bottom_menu3=(ImageView) findViewById(R.id.iv_bottom_menu3);
		iv_bottom_menu4=(ImageView) findViewById(R.id.iv_bottom_menu4);
		tv_bottom_menu1=(TextView) findViewById(R.id.tv_bottom_menu1);
		tv_bottom_menu2=(TextView) findViewById(R.id.tv_bottom_menu2);
		tv_bottom_menu3=(TextView) findViewById(R.id.tv_bottom_menu3);
		tv_bottom_menu4=(TextView) findViewById(R.id.tv_bottom_menu4);
		rl_bottom_menu1=(RelativeLayout) findViewById(R.id.rl_bottom_menu1);
		rl_bottom_menu2=(RelativeLayout) findViewById(R.id.rl_bottom_menu2);
		rl_bottom_menu3=(RelativeLayout) findViewById(R.id.rl_bottom_menu3);
		rl_bottom_menu4=(RelativeLayout) findViewById(R.id.rl_bottom_menu4);
		rl_bottom_menu1.setOnClickListener(this);
		rl_bottom_menu2.setOnClickListener(this);
		rl_bottom_menu3.setOnClickListener(this);
		rl_bottom_menu4.setOnClickListener(this);
		mLinearLayout=(LinearLayout) findViewById(R.id.lldaynighmode);
	}

	@Override
	public void onClick(View v) {
		// Tab 1 reopens the voice of NomalLinkFragment and every other tab stops it; both paths
		// skip the call when no instance exists.
		if(v.getId()!=R.id.rl_bottom_menu1){
			if(NomalLinkFragment.instance!=null){
				NomalLinkFragment.instance.stopVoice();
			}
		}else{
			if(NomalLinkFragment.instance!=null){
				NomalLinkFragment.instance.openVoice();
			}
		}
		switch (v.getId()) {
		case R.id.rl_bottom_menu1:
			setChioceItem(1);
			break;
		case R.id.rl_bottom_menu2:
			setChioceItem(2);
			// Switching to tabs 2 to 4 also pauses video playback through VideoAdapter; tab 1 does
			// not.
			VideoAdapter.setVideoPause();
			break;
		case R.id.rl_bottom_menu3:
			setChioceItem(3);
			VideoAdapter.setVideoPause();
			break;
		case R.id.rl_bottom_menu4:
			setChioceItem(4);
			VideoAdapter.setVideoPause();
			break;
		default:
			break;
		}
	}
	/**
	 * index 1 to 4 selects a tab; any other value still resets every tab and hides every fragment,
	 * then commits, leaving the content frame blank.
	 */
	public void setChioceItem(int index){
		// Menu records are reread on every call; list positions 0 to 3 map to tabs 1 to 4.
		ArrayList<MenuClass> listMenu=(ArrayList<MenuClass>) new MenuDao(getApplicationContext()).queryForAll();
		FragmentTransaction transaction = fManager.beginTransaction();
		// The reset comes before highlighting, so the previously selected tab loses its pressed
		// look and only the new one keeps it.
		clearChioce();
		hideFragments(transaction);
		switch (index) {
		case 1:
			// Size and null checks come before indexing, so a list shorter than the tab number
			// falls back to the bundled pressed icon; in that fallback the caption keeps whatever
			// clearChioce set.
			if(listMenu!=null&&listMenu.size()>0&&listMenu.get(0)!=null&&!listMenu.get(0).imageUrl.equals("")){
				// Example: imageUrl "a/b" loads "a/b3.png" while selected, whereas clearChioce
				// loads "a/b30.png" for the unselected state.
				ImageLoader.getInstance().displayImage(listMenu.get(0).imageUrl+"3.png",iv_bottom_menu1);
				tv_bottom_menu1.setText(listMenu.get(0).name);
			}else{
				iv_bottom_menu1.setImageResource(R.drawable.icon1_pressed);
			}
			tv_bottom_menu1.setTextColor(color_pressed);
			rl_bottom_menu1.setBackgroundResource(R.drawable.ic_tabbar_bg_click);
			// A fragment is created and added only the first time its tab opens; later it is just
			// shown again, so it keeps its state between switches.
			if(fg1==null){
				fg1=new F1_firstf();
				transaction.add(R.id.fl_mainbottom_content,fg1);
			}else{
				transaction.show(fg1);
			}
			break;
		case 2:
			if(listMenu!=null&&listMenu.size()>1&&listMenu.get(1)!=null&&!listMenu.get(1).imageUrl.equals("")){
				ImageLoader.getInstance().displayImage(listMenu.get(1).imageUrl+"3.png",iv_bottom_menu2);
				tv_bottom_menu2.setText(listMenu.get(1).name);
			}else{
				iv_bottom_menu2.setImageResource(R.drawable.icon2_pressed);
			}
			tv_bottom_menu2.setTextColor(color_pressed);
			rl_bottom_menu2.setBackgroundResource(R.drawable.ic_tabbar_bg_click);
			if(fg2==null){
				fg2=new F2_secondf();
				transaction.add(R.id.fl_mainbottom_content,fg2);
			}else{
				transaction.show(fg2);
			}
			break;
		case 3:
			if(listMenu!=null&&listMenu.size()>2&&listMenu.get(2)!=null&&!listMenu.get(2).imageUrl.equals("")){
				ImageLoader.getInstance().displayImage(listMenu.get(2).imageUrl+"3.png",iv_bottom_menu3);
				tv_bottom_menu3.setText(listMenu.get(2).name);
			}else{
				iv_bottom_menu3.setImageResource(R.drawable.icon3_pressed);
			}
			tv_bottom_menu3.setTextColor(color_pressed);
			rl_bottom_menu3.setBackgroundResource(R.drawable.ic_tabbar_bg_click);
			if(fg3==null){
				fg3=new F3_threef();
				transaction.add(R.id.fl_mainbottom_content,fg3);
			}else{
				transaction.show(fg3);
			}
			break;
		case 4:
			if(listMenu!=null&&listMenu.size()>3&&listMenu.get(3)!=null&&!listMenu.get(3).imageUrl.equals("")){
				ImageLoader.getInstance().displayImage(listMenu.get(3).imageUrl+"3.png",iv_bottom_menu4);
				tv_bottom_menu4.setText(listMenu.get(3).name);
			}else{
				iv_bottom_menu4.setImageResource(R.drawable.icon4_pressed);
			}
			tv_bottom_menu4.setTextColor(color_pressed);
			rl_bottom_menu4.setBackgroundResource(R.drawable.ic_tabbar_bg_click);
			if(fg4==null){
				fg4=new F4_fourf();
				transaction.add(R.id.fl_mainbottom_content,fg4);
			}else{
				transaction.show(fg4);
			}
			break;
		default:
			break;
		}
		// Commit applies the hides and the add or show together.
		transaction.commit();
	}
	/**
	 * 隐藏所有的Fragment
	 */
	private void hideFragments(FragmentTransaction transaction){
		// Only fragments already created are hidden; a null one was never added to the manager.
		if(fg1!=null){
			transaction.hide(fg1);
		}
		if(fg2!=null){
			transaction.hide(fg2);
		}
		if(fg3!=null){
			transaction.hide(fg3);
		}
		if(fg4!=null){
			transaction.hide(fg4);
		}
	}
	/**
	 * 清空所有选项
	 * 设置成原来的没有选中
	 */
	public void clearChioce(){
		ArrayList<MenuClass> listMenu=(ArrayList<MenuClass>) new MenuDao(getApplicationContext()).queryForAll();
		// With at least one record, each tab with a record uses its name and either its "30.png"
		// image or the normal drawable; tabs past the list end get only the drawable and keep
		// their current caption.
		if(listMenu!=null&&listMenu.size()>0){
			if(listMenu.get(0)!=null){
				if(listMenu.get(0).imageUrl.equals("")){
					iv_bottom_menu1.setImageResource(R.drawable.icon1_normal);
				}else{
					ImageLoader.getInstance().displayImage(listMenu.get(0).imageUrl+"30.png",iv_bottom_menu1);
				}
				tv_bottom_menu1.setText(listMenu.get(0).name);
			}
			if(listMenu.size()>1&&listMenu.get(1)!=null){
				if(listMenu.get(1).imageUrl.equals("")){
					iv_bottom_menu2.setImageResource(R.drawable.icon2_normal);
				}else{
					ImageLoader.getInstance().displayImage(listMenu.get(1).imageUrl+"30.png",iv_bottom_menu2);
				}
				tv_bottom_menu2.setText(listMenu.get(1).name);
			}else{
				iv_bottom_menu2.setImageResource(R.drawable.icon2_normal);
			}
			if(listMenu.size()>2&&listMenu.get(2)!=null){
				if(listMenu.get(2).imageUrl.equals("")){
					iv_bottom_menu3.setImageResource(R.drawable.icon3_normal);
				}else{
					ImageLoader.getInstance().displayImage(listMenu.get(2).imageUrl+"30.png",iv_bottom_menu3);
				}
				tv_bottom_menu3.setText(listMenu.get(2).name);
			}else{
				iv_bottom_menu3.setImageResource(R.drawable.icon3_normal);
			}
			if(listMenu.size()>3&&listMenu.get(3)!=null){
				if(listMenu.get(3).imageUrl.equals("")){
					iv_bottom_menu4.setImageResource(R.drawable.icon4_normal);
				}else{
					ImageLoader.getInstance().displayImage(listMenu.get(3).imageUrl+"30.png",iv_bottom_menu4);
				}
				tv_bottom_menu4.setText(listMenu.get(3).name);
			}else{
				iv_bottom_menu4.setImageResource(R.drawable.icon4_normal);
			}
			// Background and caption colours are reset for all four tabs whatever the records
			// hold.
			rl_bottom_menu1.setBackgroundColor(whirt);
			tv_bottom_menu1.setTextColor(color_normal);
			rl_bottom_menu2.setBackgroundColor(whirt);
			tv_bottom_menu2.setTextColor(color_normal);
			rl_bottom_menu3.setBackgroundColor(whirt);
			tv_bottom_menu3.setTextColor(color_normal);
			rl_bottom_menu4.setBackgroundColor(whirt);
			tv_bottom_menu4.setTextColor(color_normal);
		}else{
			// Null or empty menu list: all four tabs fall back to bundled normal icons, and
			// captions keep their current text.
			iv_bottom_menu1.setImageResource(R.drawable.icon1_normal);
			rl_bottom_menu1.setBackgroundColor(whirt);
			tv_bottom_menu1.setTextColor(color_normal);
			iv_bottom_menu2.setImageResource(R.drawable.icon2_normal);
			rl_bottom_menu2.setBackgroundColor(whirt);
			tv_bottom_menu2.setTextColor(color_normal);
			iv_bottom_menu3.setImageResource(R.drawable.icon3_normal);
			rl_bottom_menu3.setBackgroundColor(whirt);
			tv_bottom_menu3.setTextColor(color_normal);
			iv_bottom_menu4.setImageResource(R.drawable.icon4_normal);
			rl_bottom_menu4.setBackgroundColor(whirt);
			tv_bottom_menu4.setTextColor(color_normal);
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isFlag=false;
        // Only ACTION_DOWN is handled here; any other action gets the superclass key-up result.
        int action = event.getAction();
        switch(action){
            case KeyEvent.ACTION_DOWN:
                // Volume keys return false so they are not consumed.
                if(keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP){
                	isFlag=false;
                }else if(keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_DEL || keyCode == KeyEvent.KEYCODE_POWER || keyCode == KeyEvent.KEYCODE_MENU){
                	isFlag=false;
                }else{
                	// Every other key, back included, is consumed: if the isVideoPopShow
                	// preference is set, the press only clears it; otherwise it counts toward the
                	// double-press exit.
                	if((Boolean) SPreferencesmyy.getData(getApplicationContext(), "isVideoPopShow", false)){
    					SPreferencesmyy.setData(getApplicationContext(), "isVideoPopShow", false);
    				}else{
    					exitPressAgain();
    				}
                	isFlag=true;
                }
                break;
            default:
            	isFlag=super.onKeyUp(keyCode, event);
                break;
        }
		return isFlag;
	}
	private void exitPressAgain(){
		// Example: with exitTime 0, a press at 10000 ms shows the hint and records 10000; a press
		// at 11500 is 1500 ms later, not above 2000, so the activity finishes; one at 12500 would
		// show the hint again.
		if ((System.currentTimeMillis() - exitTime) > 2000) {
            BaseTools.getInstance().showToast(getApplicationContext(), "再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            finish();
        }
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clearing the static reference and deregistering keeps the destroyed activity from being
		// reached through either.
		instance=null;
		XinhualongApplication.getInstance().removeActivity(this);
	}
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// Returning false leaves flings unconsumed; this screen does not react to them.
		return false;
	}
	public void setMainBottomVisible(){
		// isShown is also false when an ancestor is hidden, so the menu may be set VISIBLE though
		// its own visibility already is; the gone variant acts only while the menu is actually on
		// screen.
		if(!llMainBottomMenu.isShown()){
			llMainBottomMenu.setVisibility(View.VISIBLE);
		}
	}
	public void setMainBottomGone(){
		if(llMainBottomMenu.isShown()){
			llMainBottomMenu.setVisibility(View.GONE);
		}
	}

}
