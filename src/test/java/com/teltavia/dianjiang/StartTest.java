/*
 * Checks that clicking the guide's tvInNew starts MainActicityBottomMenu and finishes the guide.
 * It builds only the guide, runs without TestServer.use(), and reads the start intent Robolectric
 * records instead of launching it.
 */
package com.teltavia.dianjiang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.teltavia.dianjiang.activity.main.MainActicityBottomMenu;
import com.teltavia.dianjiang.activity.welcome.GuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void guideButtonOpensMainScreenAndClosesGuide() {
		GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
		guide.findViewById(R.id.tvInNew).performClick();
		Intent next = shadowOf(guide).getNextStartedActivity();
		assertEquals(MainActicityBottomMenu.class.getName(), next.getComponent().getClassName());
		assertTrue(guide.isFinishing());
	}
}
