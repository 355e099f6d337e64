/*
 * Base fragment that reads a FragmentSpec from its arguments in onAttach and uses it in
 * onViewCreated to set up the page header. Loading and error handling go to the host ActivityBase
 * when there is one; otherwise loading falls back to a lazily created RequestErrorHandler.
 * Subclasses get onResumeLoad when the fragment becomes user-visible. Results for two request
 * codes are forwarded to the Tencent SDK.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.pelmebex.core.R;
import com.pelmebex.core.base.ActivityBase;
import com.tencent.tauth.Tencent;

import mango.common.a.FragmentSpec;

public class SpecFragment extends androidx.fragment.app.Fragment
{
	public FragmentSpec spec;
	public RequestErrorHandler pageHelper;
	public boolean pendingRefresh = false;
	
	/**
	 * The helper is created on first use and then reused for the fragment's lifetime.
	 */
	public final RequestErrorHandler getPageHelper()
	{
		if (pageHelper == null)
		{
			pageHelper = new RequestErrorHandler();
		}
		return pageHelper;
	}
	
	
	@Override
	public final void onAttach(Context context)
	{
		super.onAttach(context);
		FragmentSpec spec;
		if (getArguments() == null)
		{
			spec = null;
			this.spec = null;
		}
		else
		{
			// The spec travels in the arguments under "___kbs_fs___".
			spec = getArguments().getParcelable("___kbs_fs___");
			this.spec = spec;
		}
		// A missing spec is replaced with a default FragmentSpec, so spec is never null once onAttach has
		// run.
		if (spec == null)
		{
			this.spec = new FragmentSpec();
		}
	}
	
	@Override
	public void onPause()
	{
		super.onPause();
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
	}
	
	@Override
	public void setUserVisibleHint(boolean visible)
	{
		super.setUserVisibleHint(visible);
		// Runs onResumeLoad only when the hint is true; an empty hook here lets subclasses load
		// data lazily.
		if (getUserVisibleHint())
		{
			onResumeLoad();
		}
	}
	
	public void onResumeLoad()
	{
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		AppLog.log("fragment", "Starting fragment " + toString() + " with class name " + getClass().getSimpleName());
		// Without arguments the header is left untouched.
		if (getArguments() == null)
		{
			return;
		}
		// showBackButton controls the title: when it is set, a non-empty title is applied, and
		// when it is clear, the whole page_header_root is hidden.
		if (spec.showBackButton)
		{
			String title = spec.title;
			if (!TextUtils.isEmpty(title))
			{
				applySpecTitle(title, view);
			}
		}
		else
		{
			getPageHelper().getClass();
			View viewById2 = null;
			if (view != null)
			{
				viewById2 = view.findViewById(R.id.page_header_root);
			}
			if (viewById2 != null)
			{
				viewById2.setVisibility(View.GONE);
			}
		}
		// showHeader controls the back button: when it is set, the button is bound, and when it is
		// clear, page_header_back_btn is made INVISIBLE. INVISIBLE keeps its layout space, unlike
		// GONE.
		if (spec.showHeader)
		{
			getPageHelper().bindBackButton(view);
		}
		else
		{
			getPageHelper().getClass();
			View viewById = null;
			if (view != null)
			{
				viewById = view.findViewById(R.id.page_header_back_btn);
			}
			if (viewById != null)
			{
				viewById.setVisibility(View.INVISIBLE);
			}
		}
	}
	
	public final void applySpecTitle(final String title, View view)
	{
		getPageHelper().getClass();
		RequestErrorHandler.setHeaderTitle(view, title);
	}
	
	/**
	 * When detached this does nothing. Otherwise it prefers the host ActivityBase's loading UI and
	 * uses the page helper for any other activity.
	 */
	public final void showLoading()
	{
		FragmentActivity activity = getActivity();
		if (activity == null)
		{
			return;
		}
		if (activity instanceof ActivityBase)
		{
			((ActivityBase) activity).showLoading();
		}
		else
		{
			getPageHelper().showLoading(getActivity());
		}
	}
	
	/**
	 * Follows the same rules as showLoading, so a dismiss reaches the same place that showed the
	 * loading UI.
	 */
	public final void dismissLoading()
	{
		FragmentActivity activity = getActivity();
		if (activity == null)
		{
			return;
		}
		if (activity instanceof ActivityBase)
		{
			((ActivityBase) activity).dismissLoading();
		}
		else
		{
			getPageHelper().dismissLoading();
		}
	}
	
	/**
	 * Returns false when detached or hosted outside ActivityBase. Otherwise the host's result is
	 * returned, with the activity passed as the third argument.
	 */
	public boolean onError(int errorType, Object value, Object errorInfo)
	{
		FragmentActivity activity = getActivity();
		if (activity != null)
		{
			if (activity instanceof ActivityBase)
			{
				return ((ActivityBase) activity).onError(errorType, value, activity);
			}
		}
		return false;
	}
	
	public boolean isTitleBarVisible()
	{
		return false;
	}
	
	public void handleError(int type, Object value, Object extra)
	{
		onError(type, value, extra);
	}
	
	/**
	 * Calls onResume directly while pendingRefresh is true; the flag is not cleared here.
	 */
	public void refreshIfPending()
	{
		if (pendingRefresh)
		{
			onResume();
		}
	}
	
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		switch (requestCode)
		{
			case 10103:
			case 10104:
				// Only request codes 10103 and 10104 reach Tencent.onActivityResultData, with the
				// shared QQ listener; other codes are ignored.
				Tencent.onActivityResultData(requestCode, resultCode, data, ShareUtils.INSTANCE.qqListener);
		}
	}
}
