/*
 * Drives a WebView hosted in a JsBridgeWebViewFragment. After each loaded resource it injects a
 * script, which by default adds a style hiding elements with the am-navbar and am-button classes.
 * A failed main page is replaced by a bundled 404 page. Web links load in the same view, except
 * that a URL containing yeepayfeedback ends the activity with RESULT_OK. Tel links open the
 * dialer, and wangcai, weixin pay and alipays links go out through ACTION_VIEW. The deprecated
 * String overloads and the request-based ones follow the same routing.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class CustomWebViewClient extends WebViewClient {
	/**
	 * Script run after every loaded resource in place of the default style injection; null keeps
	 * the default.
	 */
	public String customScript;
	public final JsBridgeWebViewFragment fragment;

	public CustomWebViewClient(JsBridgeWebViewFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public final void onLoadResource(WebView view, String url) {
		super.onLoadResource(view, url);
		view.loadUrl("javascript:"
				+ (customScript == null ? "para=document.createElement(\"style\" );para.appendChild(document.createTextNode(\".am-navbar,.am-button{display:none}\" ));document.getElementsByTagName(\"head\" )[0].appendChild(para);"
						: customScript));
	}

	@Override
	public final void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		if (view == null) {
			return;
		}
		try {
			// Only an error for the page currently shown is replaced by the 404 page, so failing
			// sub-resources such as images are left alone. A null from getUrl throws here and is
			// caught below.
			if (view.getUrl().equals(failingUrl)) {
				view.loadUrl("file:///android_asset/web404.html");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void onReceivedSslError(WebView view,
			SslErrorHandler handler, SslError error) {
		// The load is cancelled on every path. Hosts outside lottery-site.example just stop, while
		// that host also gets the bundled warning page.
		if (error == null
				|| TextUtils.isEmpty(error.getUrl())
				|| !error.getUrl().contains("lottery-site.example")) {
			handler.cancel();
			return;
		}

		if (view != null) {
			view.loadUrl("file:///android_asset/web_warning.html");
		}
		handler.cancel();
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		try {
			// Returning true tells WebView that this method handled the URL. Other schemes, and
			// any exception, fall through to false, so WebView loads the URL itself.
			if (url.startsWith("http://") || url.startsWith("https://")) {
				if (url.indexOf("yeepayfeedback") != -1) {
					fragment.getActivity().setResult(Activity.RESULT_OK);
					fragment.getActivity().finish();
				} else {
					view.loadUrl(url);
				}
				return true;
			} else if (url.startsWith("tel:")) {
				fragment.getActivity().startActivity(
						new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
				return true;
			}else if (url.startsWith("wangcai://")) {
				fragment.getActivity().startActivity(
						new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
				return true;
			} else if (url.startsWith("weixin://wap/pay?")
					|| url.startsWith("alipays:")) {
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_VIEW);

				intent.setData(Uri.parse(url));
				fragment.startActivity(intent);
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	@Override
	public final void onReceivedError(WebView view, WebResourceRequest request,
			WebResourceError error) {
		super.onReceivedError(view, request, error);
		if (request == null || view == null) {
			return;
		}
		try {
			// Only main-frame failures swap in the 404 page, matching the current-URL check in the
			// older overload.
			if (request.isForMainFrame()) {
				view.loadUrl("file:///android_asset/web404.html");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * This request-based variant also sends weixin and alipays payment URLs to other activities.
	 */
	@Override
	public final boolean shouldOverrideUrlLoading(WebView view,
			WebResourceRequest request) {

		try {
			Uri uri = request.getUrl();
			String url = uri.toString();
			if (url.startsWith("http://") || url.startsWith("https://")) {
				if (url.indexOf("yeepayfeedback") != -1) {
					fragment.getActivity().setResult(Activity.RESULT_OK);
					fragment.getActivity().finish();
				} else {
					view.loadUrl(url);
				}
				return true;
			} else if (url.startsWith("tel:")) {
				fragment.getActivity().startActivity(
						new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
				return true;
			} else if (url.startsWith("wangcai://")) {
				fragment.startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse(url)));
				return true;
			} else if (url.startsWith("weixin://wap/pay?")
					|| url.startsWith("alipays:")) {
				fragment.startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse(url)));
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
}
