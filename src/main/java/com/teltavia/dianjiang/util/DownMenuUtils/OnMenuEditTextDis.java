package com.teltavia.dianjiang.util.DownMenuUtils;

/**
 * Single callback with no arguments and no return value; all context must come from the
 * implementer.
 */
public interface OnMenuEditTextDis {
	public void editTextDis();
}
