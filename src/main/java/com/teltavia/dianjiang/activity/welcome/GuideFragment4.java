/*
 * Final page of the welcome guide: it inflates guide_fragment_4 and, when tvInNew is tapped,
 * starts MainActicityBottomMenu and finishes the host activity, so Back from the main screen does
 * not return to the guide.
 */
package com.teltavia.dianjiang.activity.welcome;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teltavia.dianjiang.R;
import com.teltavia.dianjiang.activity.main.MainActicityBottomMenu;

/**
 * 引导页第4页
 *
 */
public class GuideFragment4 extends Fragment
{

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		super.onCreateView(inflater, container, savedInstanceState);
		// attachToRoot is false because the fragment manager adds the returned view to container
		// itself.
		View rootView = inflater.inflate(R.layout.guide_fragment_4, container, false);
		rootView.findViewById(R.id.tvInNew).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				startActivity(new Intent(getActivity(), MainActicityBottomMenu.class));
				getActivity().finish();
			}
		});
		return rootView;
	}
}
