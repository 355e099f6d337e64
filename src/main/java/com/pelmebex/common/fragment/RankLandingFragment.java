/*
 * Builds a host activity spec with a single ranking tab, starts HostActivity with it under the
 * "khaf13x" extra, and finishes the current activity; the inflated help layout is returned only to
 * satisfy onCreateView.
 */
package com.pelmebex.common.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelmebex.core.R;

import java.util.ArrayList;

import mango.common.a.FragmentSpec;
import mango.common.a.HostActivity;
import mango.common.a.HostActivitySpec;

import unnamed.SpecFragment;

public class RankLandingFragment extends SpecFragment {

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_help, container, false);
		HostActivitySpec spec = new RankLandingHostSpec("ranklanding_social");
		ArrayList fragmentSpecs = spec.fragmentSpecs;
		FragmentSpec rankSpec = new FragmentSpec();
		// The tab names the RankLandingFragment in the unnamed package, not this class.
		rankSpec.className = unnamed.RankLandingFragment.class.getName();
		rankSpec.title = "排行榜";
		rankSpec.showHeader = true;
		rankSpec.tabIcon = R.drawable.ic_tab_rankindex;
		fragmentSpecs.add(rankSpec);
		spec.showTitle = false;
		Context context = getActivity();
		Intent intent = new Intent(context, HostActivity.class);
		intent.putExtra("khaf13x", spec);
		context.startActivity(intent);
		getActivity().finish();
		return view;
	}
}
