/*
 * Binds View fields to layout views by reflection and closes the screen on a rightward fling.
 * setContentView inflates the layout, then walks the activity's class chain and assigns each
 * View-typed field the view whose id resource name equals its @ID value or its field name.
 * onCreate must run first so that dispatchTouchEvent can pass every touch to the gesture detector
 * before normal dispatch. Only onFling acts; the other listener callbacks decline the event.
 */
package com.teltavia.dianjiang.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;

/**
 * 所有界面的基类：按@ID或字段名绑定控件，右滑关闭界面
 */
public class BaseActivity extends FragmentActivity implements GestureDetector.OnGestureListener {

	/**
	 * 控件id的名称，缺省时用字段名
	 */
	@Retention(RetentionPolicy.RUNTIME)
	@Target(ElementType.FIELD)
	public @interface ID {
		String value();
	}

	private GestureDetector mGestureDetector;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The activity is both the context and the listener. The detector is only created here, so
		// dispatchTouchEvent null-checks it for touches that arrive earlier.
		mGestureDetector = new GestureDetector(this, this);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Binding runs after super, once the decor view holds the inflated layout, so subclasses
		// can use their fields as soon as setContentView returns.
		initComponents(this, getWindow().getDecorView(), this);
	}

	/**
	 * 把target中View类型的字段设为root里id名为@ID值(或字段名)的控件
	 */
	public static void initComponents(Context context, View root, Object target) {
		// Climbs the chain up to, but not including, Object. This binds fields declared in base
		// classes such as BaseWebActivity even for subclasses that declare none.
		for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				// Skips every field whose type is not View or a subclass, including primitives and
				// strings.
				if (!View.class.isAssignableFrom(field.getType())) {
					continue;
				}
				ID id = field.getAnnotation(ID.class);
				// getIdentifier returns 0 when the app package has no id with that name.
				int resId = context.getResources().getIdentifier(id != null ? id.value() : field.getName(), "id", context.getPackageName());
				// A name with no match leaves the field at its current value instead of failing.
				View view = resId == 0 ? null : root.findViewById(resId);
				if (view != null) {
					try {
						// Required so private fields can be written.
						field.setAccessible(true);
						field.set(target, view);
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (mGestureDetector != null) {
			// The detector's result is ignored and super always runs, so child views still get
			// every touch.
			mGestureDetector.onTouchEvent(ev);
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	/**
	 * 右滑返回：横向位移大于纵向位移且向右超过100px时关闭界面
	 */
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// Example: a fling from x=50 to x=200 with 40px vertical drift gives dx=150, which is more
		// than 100 and more than 40, so the screen finishes. A leftward fling, or one that is
		// mostly vertical, returns false.
		if (e1 != null && e2 != null && e2.getX() - e1.getX() > 100
				&& Math.abs(e2.getX() - e1.getX()) > Math.abs(e2.getY() - e1.getY())) {
			finish();
			return true;
		}
		return false;
	}
}
