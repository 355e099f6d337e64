/*
 * Shows a page in a WebView with JavaScript enabled and a bridge object attached, an optional
 * share row, and handling for the page's file-chooser results. onActivityResult and compressImage
 * answer the public filePathCallback field and read cameraImageUri. This class assigns neither
 * field except the reset to null after request 3. Request code 1 downsamples the photo at
 * cameraImageUri and rewrites it in place. Request code 2 turns a gallery content URI into a file
 * URI, and request code 3 passes the returned data string through. Every branch that has a
 * callback to answer hands it a URI array, an empty array or null.
 */
package com.pelmebex.activity;

import android.app.Activity;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.pelmebex.core.R$id;
import com.pelmebex.core.R$layout;
import com.pelmebex.core.base.ActivityBase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.AppUtils;
import unnamed.FeedBackWebViewClient;
import unnamed.ImageSourceFactory;
import unnamed.JsBridge;
import unnamed.ListUtils2;
import unnamed.LotteryDialogs;
import unnamed.ShareContent;
import unnamed.WebViewChromeClient;

public class CommonFeedBackWebViewActivity extends ActivityBase implements View.OnClickListener {

  public static final int DEFAULT_FLAGS;

  static {
    DEFAULT_FLAGS = 0;
  }

  public WebView webView;
  public ProgressBar progressBar;
  public String url;
  public Uri cameraImageUri;
  public ValueCallback filePathCallback;
  public String title;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    // Window features must be requested before content is set, so this precedes both
    // super.onCreate and setContentView.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    super.onCreate(savedInstanceState);
    setContentView(R$layout.activity_webview);
    setupTitleBar();
    showTitleBar();
    divider.setVisibility(View.GONE);

    Intent intent = this.getIntent();
    // Without an intent, the WebView setup and click listeners are skipped and webView stays null.
    // onBackPressed and onDestroy both check for that.
    if (intent == null) {
      return;
    }

    String url = intent.getStringExtra("url");
    this.url = url;

    webView = (WebView) findViewById(R$id.webview);
    progressBar = (ProgressBar) findViewById(R$id.progress_bar);
    webView.getSettings().setJavaScriptEnabled(true);
    //使用webView缓存, -1表示使用默认的缓存
    webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
    webView.getSettings().setAllowFileAccess(true);
    webView.getSettings().setNeedInitialFocus(true);
    //设置支持缩放
    webView.getSettings().setSupportZoom(true);
    webView.getSettings().setBuiltInZoomControls(true);
    //自适应屏幕
    webView.getSettings().setLoadWithOverviewMode(true);
    webView.getSettings().setUseWideViewPort(true);

    CommonFeedBackWebViewActivity activity = CommonFeedBackWebViewActivity.this;
    JsBridge mJsBridge = new JsBridge(activity, webView);
    // Page scripts reach the bridge as a global object under this fixed name, so the name must
    // match what the pages call.
    webView.addJavascriptInterface(mJsBridge, "WangcaiJsBridgeV1");

    webView.getSettings().setDisplayZoomControls(false);
    // 设置允许调试
    WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

    webView.setWebChromeClient(new WebViewChromeClient(activity, (byte) 0));
    webView.setWebViewClient(new FeedBackWebViewClient(activity));
    webView.loadUrl(url);

    // The share row is made visible only when key_share is true; otherwise the layout's own
    // visibility stands.
    if (intent.getBooleanExtra("key_share", false)) {
      findViewById(R$id.ll_share_layout).setVisibility(View.VISIBLE);
    }

    title = intent.getStringExtra("key_title");
    if (!TextUtils.isEmpty(title)) {
      setTitleText(title);
    }

    findViewById(R$id.iv_wechat).setOnClickListener(this);
    findViewById(R$id.iv_circle_friend).setOnClickListener(this);
    findViewById(R$id.iv_qq).setOnClickListener(this);
  }

  @Override
  public final void onBackPressed() {
    if (webView != null && webView.canGoBack()) {
      // History navigation is used unless the current URL contains web404.html, in which case the
      // screen closes instead of going back.
      if (!webView.getUrl().contains("web404.html")) {
        showTitleBar();
        webView.goBack();
      } else {
        finish();
      }
    } else {
      finish();
    }
  }

  @Override
  public final boolean deleteFile(String filePath) {
    boolean result = false;
    File file = new File(filePath);
    if (file.exists()) {
      result = file.delete();
    }
    return result;
  }

  /**
   * Queries the MediaStore DATA column for the content URI in data and returns a file URI built
   * from the first row's path. If that path does not exist, an empty file is created there. It
   * returns null, after a toast, when the column value is null, and also returns null on a null
   * cursor or any exception.
   */
  public final Uri resolveImageUri(Intent data) {
    CursorLoader cursorloader = null;
    Cursor cursor = null;
    String resultData = null;
    final String[] proj = {
      MediaStore.Images.Media.DATA
    };
    cursorloader = new CursorLoader(
      getApplicationContext(), data.getData(), proj, null, null, null
    );
    // loadInBackground runs the query synchronously on the calling thread.
    cursor = cursorloader.loadInBackground();
    if (cursor == null)
      return null;
    try {
      int column_index = cursor
        .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
      // The moveToFirst result is not checked: on an empty cursor, getString throws, and the catch
      // below returns null.
      cursor.moveToFirst();
      resultData = cursor.getString(column_index);
      if (resultData != null) {
        File file = new File(resultData);
        if (!file.exists()) {
          try {
            file.createNewFile();
          } catch (IOException e) {
            e.printStackTrace();
          }
        }
        return Uri.fromFile(file);
      } else {
        AppUtils.showToastSafe("获取图片失败", this);
        return null;
      }
    } catch (Exception ioe) {
      ioe.printStackTrace();
      return null;
    } finally {
      // Once obtained, the cursor is closed on every exit path, including the early returns inside
      // the try.
      cursor.close();
    }
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    try {
      if (requestCode == 1) {
        compressImage();
      } else if (requestCode == 2) {
        // This branch ignores resultCode. A null data still answers the callback with an empty
        // array, so the page's file input receives a reply.
        ValueCallback fpc = filePathCallback;
        if (data != null) {
          if (fpc != null) {
            Uri uri = resolveImageUri(data);
            fpc.onReceiveValue(uri == null ? new Uri[]{} : new Uri[]{uri});
          }
        } else {
          if (fpc != null) {
            fpc.onReceiveValue(new Uri[]{});
          }
        }
      } else if (requestCode == 3) {
        // With no pending callback, the result is left to the superclass.
        if (filePathCallback == null) {
          super.onActivityResult(requestCode, resultCode, data);
          return;
        }
        Uri results = null;

        // Check that the response is a good one
        if (resultCode == Activity.RESULT_OK) {
          if (data != null) {
            String dataString = data.getDataString();
            if (dataString != null) {
              results = Uri.parse(dataString);
            }
          }
        }
        // Cancel or missing data answers null rather than an empty array. The field is then
        // cleared so this branch cannot answer twice, while branches 1 and 2 leave it set.
        filePathCallback.onReceiveValue(results == null ? null : new Uri[]{results});
        filePathCallback = null;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public String message = "";

  @Override
  public final void onDestroy() {
    if (webView != null) {
      // The WebView is detached from its parent before destroy() so it is no longer in the view
      // hierarchy when destroyed.
      webView.stopLoading();
      ViewParent parent = webView.getParent();
      if (parent != null && parent instanceof ViewGroup) {
        ((ViewGroup) parent).removeView(webView);
      }
      webView.removeAllViews();
      webView.destroy();
    }
    super.onDestroy();
  }

  @Override
  public void onClick(View v) {
    // Any view id other than the three share buttons keeps this default type.
    String type = "circle_friend";
    if (v.getId() == R$id.iv_wechat) {
      type = "wechat";
    } else if (v.getId() == R$id.iv_circle_friend) {
      type = "circle_friend";
    } else if (v.getId() == R$id.iv_qq) {
      type = "qq";
    }

    Intent intent = getIntent();
    if (intent == null)
      return;

    String title = intent.getStringExtra("key_title");
    // A non-empty title goes through ListUtils2.valueOrDefault with the fixed default, while a
    // missing or empty title uses the default directly.
    String finalTitle = !TextUtils.isEmpty(title)
      ? ListUtils2.valueOrDefault(title, "电子走势图")
      : "电子走势图";

    ShareContent content = new ShareContent(
      finalTitle,
      "走势图、缩水过滤等多种号码分析工具",
      url
    );
    LotteryDialogs.shareToPlatform(this, content, type);
  }

  /**
   * Downsamples the photo at cameraImageUri toward screen size, overwrites the same file as JPEG
   * at quality 100, and answers filePathCallback. It passes that URI on success and an empty array
   * on failure or when the file is missing.
   */
  public final void compressImage() {
    String imagePath = ImageSourceFactory.getPath(this, cameraImageUri);
    if (imagePath != null && new File(imagePath).exists()) {
      Context context = this.getApplicationContext();
      BitmapFactory.Options options = new BitmapFactory.Options();
      //不去读出真实的图片，仅仅只是获取图片的头部信息,仅仅会把它的宽和高取出来给你.比较轻量
      options.inJustDecodeBounds = true;
      // A bounds-only decode fills outWidth and outHeight without allocating pixels.
      BitmapFactory.decodeFile(imagePath, options);
      WindowManager windowsManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
      int displayWidth = windowsManager.getDefaultDisplay().getWidth();
      // displaySize is the screen's pixel count, so it can be compared with the image's pixel
      // count.
      int displaySize = windowsManager.getDefaultDisplay().getHeight() * displayWidth;
      double imageWidth = options.outWidth;
      double imageHeight = options.outHeight;

      // lowerBound is the smallest factor that makes the image area fit the screen area. Example:
      // a 4000x3000 image on a 1080x1920 screen gives 12,000,000/2,073,600 ≈ 5.79, sqrt ≈ 2.41,
      // ceil 3.
      int lowerBound = ((displaySize == -1) ? 1 :
        (int) Math.ceil(Math.sqrt(imageWidth * imageHeight / displaySize)));
      // upperBound divides both sides by the screen width: min(floor(4000/1080)=3,
      // floor(3000/1080)=2) = 2.
      int upperBound = ((displayWidth == -1) ? 128 :
        (int) Math.min(Math.floor(imageWidth / displayWidth), Math.floor(imageHeight / displayWidth)));

      int sampleSize = lowerBound;
      // In the example upperBound 2 < lowerBound 3, so sampleSize stays 3. When upperBound is at
      // least lowerBound and the width is known, upperBound is used instead.
      if (upperBound >= lowerBound) {
        if ((displaySize == -1) && (displayWidth == -1)) {
          sampleSize = 1;
        } else if (displayWidth != -1) {
          sampleSize = upperBound;
        }
      }

      int round;
      // Sizes up to 8 round up to a power of two (3 becomes 4, so the example decodes near
      // 1000x750), and larger sizes round up to a multiple of 8 (10 becomes 16).
      if (sampleSize <= 8) {
        round = 1;
        while (round < sampleSize) {
          round <<= 1;
        }
      } else {
        round = ((sampleSize + 7) / 8) * 8;
      }
      options.inSampleSize = round;
      //一定要先把inJustDecodeBounds改成fasle,要不然压缩得到的还是原图.
      options.inJustDecodeBounds = false;
      // If this decode returns null, compress throws, and the catch answers the callback with an
      // empty array.
      Bitmap tempMap = BitmapFactory.decodeFile(imagePath, options);

      try {
        // try-with-resources closes the stream even when compress fails.
        try (FileOutputStream bos = new FileOutputStream(imagePath)) {
          tempMap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
          bos.flush();
        }
        if(filePathCallback != null) {
          filePathCallback.onReceiveValue(new Uri[]{cameraImageUri});
        }
      } catch (Exception e) {
        e.printStackTrace();
        if(filePathCallback != null) {
          filePathCallback.onReceiveValue(new Uri[]{});
        }
      }
    } else {
      AppUtils.showLongToastSafe( this, "请重新选择或拍摄");
      if(filePathCallback != null) {
        filePathCallback.onReceiveValue(new Uri[]{});
      }
    }
  }
}
