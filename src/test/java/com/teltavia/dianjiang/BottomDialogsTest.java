/*
 * Builds the three bottom sheets over a started NewDetailActivity. It clicks each button after
 * giving it a listener that logs a name into calls. One final check on the order of names proves
 * that every click reached only its own listener. Last, it checks that the three-button sheet
 * built with 2 hides its third button.
 */
package com.teltavia.dianjiang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.teltavia.dianjiang.activity.NewDetailActivity;
import com.teltavia.dianjiang.view.BottomDialog;
import com.teltavia.dianjiang.view.BottomDiaogHasTitle;
import com.teltavia.dianjiang.view.BottomDiaogThreeButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BottomDialogsTest {

	private final List<String> calls = new ArrayList<String>();

	/**
	 * Each listener appends its name, so the order in calls is the order in which the listeners
	 * fired.
	 */
	private View.OnClickListener record(final String name) {
		return v -> calls.add(name);
	}

	@Test
	public void eachSheetShowsAndSendsEachButtonToItsOwnListener() {
		Activity activity = Robolectric.buildActivity(NewDetailActivity.class, new Intent()).setup().get();
		BottomDialog choose = new BottomDialog(activity);
		// The constructor alone shows the sheet. No show call is made.
		assertTrue(choose.isShowing());
		choose.btn_1_Listener(record("1"));
		choose.btn_2_Listener(record("2"));
		choose.btn_cancel_Listener(record("c"));
		choose.getButton1().performClick();
		choose.getButton2().performClick();
		choose.getButtonCancel().performClick();

		BottomDiaogHasTitle titled = new BottomDiaogHasTitle(activity);
		assertTrue(titled.isShowing());
		// Cancel dismisses the sheet even with no listener set. Listeners attached afterwards
		// still receive clicks on the dismissed sheet's buttons.
		titled.getButtonCancel().performClick();
		assertFalse(titled.isShowing());
		titled.btn_Title_Listener(record("T"));
		titled.btn_1_Listener(record("T1"));
		titled.btn_2_Listener(record("T2"));
		titled.btn_3_Listener(record("T3"));
		titled.btn_cancel_Listener(record("Tc"));
		for (View button : new View[]{titled.getButtonTitle(), titled.getButton1(), titled.getButton2(), titled.getButton3(), titled.getButtonCancel()}) {
			button.performClick();
		}

		BottomDiaogThreeButton three = new BottomDiaogThreeButton(activity);
		assertTrue(three.isShowing());
		assertEquals(View.VISIBLE, three.getButton3().getVisibility());
		three.btn_1_Listener(record("31"));
		three.btn_2_Listener(record("32"));
		three.btn_3_Listener(record("33"));
		three.btn_cancel_Listener(record("3c"));
		for (View button : new View[]{three.getButton1(), three.getButton2(), three.getButton3(), three.getButtonCancel()}) {
			button.performClick();
		}
		// Twelve names in click order. A listener that fired twice or for the wrong button would
		// change this string.
		assertEquals("[1, 2, c, T, T1, T2, T3, Tc, 31, 32, 33, 3c]", calls.toString());

		// With 2, the third button is GONE while the second stays visible.
		BottomDiaogThreeButton two = new BottomDiaogThreeButton(activity, 2);
		assertTrue(two.isShowing());
		assertEquals(View.GONE, two.getButton3().getVisibility());
		assertEquals(View.VISIBLE, two.getButton2().getVisibility());
	}
}
