/*
 * Text view that applies the application-wide typeface held in
 * XinhualongApplication.TypeFaceFounder, whichever of the three standard view constructors creates
 * it, so layouts and code get the same font.
 */
package com.teltavia.dianjiang.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.teltavia.dianjiang.application.XinhualongApplication;

public class CustomFontTextView extends TextView {
	private Context mContext;
	private Typeface typeface;

	public CustomFontTextView(Context context) {
		super(context);
		if (mContext == null) {
			mContext = context;
		}

		if (typeface == null) {
			typeface = XinhualongApplication.TypeFaceFounder;
		}
		// The typeface is read when the view is built, so a later change to the static field does
		// not reach existing views.
		setTypeface(typeface);

	}

	public CustomFontTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (mContext == null) {
			mContext = context;
		}

		if (typeface == null) {
			typeface = XinhualongApplication.TypeFaceFounder;
		}
		setTypeface(typeface);

	}

	public CustomFontTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		if (mContext == null) {
			mContext = context;
		}

		if (typeface == null) {
			typeface = XinhualongApplication.TypeFaceFounder;
		}
		setTypeface(typeface);

	}
}
