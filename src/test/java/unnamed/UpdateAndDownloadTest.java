/*
 * Checks two start-up and download paths through the real main activity and the embedded browser.
 * The what's-new check rests on the current_version_code preference: the first start writes the
 * running version, a lower stored version triggers the dialog, and the start after that finds the
 * version current again. The download check feeds .apk links to the embedded page's WebViewClient
 * against the test server. It then inspects the toast or the install intent, and the file that was
 * saved.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.common.AndroidUtil;
import com.pelmebex.common.DoubleBallApplication;
import com.pelmebex.core.R;
import com.pelmebex.core.util.SysInfo;
import com.pelmebex.core.view.UpdateFinishDialog;
import com.pelmebex.doubleball.MainActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What's new shows once after an upgrade; an .apk link in a web page downloads the package and hands it to the installer. */
@RunWith(RobolectricTestRunner.class)
public class UpdateAndDownloadTest {
    @Test
    public void whatsNewShowsOnlyAfterAnUpgrade() {
        // the first run only records the version
        Robolectric.buildActivity(MainActivity.class).setup();
        // With no earlier version stored, no what's-new dialog may appear.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof UpdateFinishDialog));
        // The first start records the running version code, which later starts compare against.
        assertEquals(SysInfo.clientVersionCode, AppPrefs.instance.preferences.getInt("current_version_code", 0));

        // a start after an upgrade from an older version shows what's new, once
        AppPrefs.instance.editor.putInt("current_version_code", SysInfo.clientVersionCode - 1).commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown instanceof UpdateFinishDialog);
        // The dialog body must be the update_string_prompt resource text.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.update_string_prompt),
                ((TextView) shown.findViewById(R.id.update_content_tv)).getText().toString());
        shown.findViewById(R.id.close_tv).performClick();
        // Dialogs are counted after closing; the third start adds none because the second start
        // stored the current version again.
        int dialogs = ShadowDialog.getShownDialogs().size();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void apkLinkInAPageDownloadsThePackage() throws Exception {
        TestServer.start();
        DoubleBallApplication app = (DoubleBallApplication) RuntimeEnvironment.getApplication();
        // Opens the download page in the embedded browser, whose started activity is then hosted
        // to reach the fragment.
        AndroidUtil.openUrlWithEmbedBrowser(UrlBuilder.build("html/download"), app);
        WebViewFragment page = (WebViewFragment) AccountTestSupport.host(shadowOf(app).getNextStartedActivity());
        Activity host = page.getActivity();
        WebView web = page.webView;
        // Links are handed straight to the page's client, the way a tap on them would reach it.
        WebViewClient client = shadowOf(web).getWebViewClient();

        // a link to a package the server doesn't have
        client.shouldOverrideUrlLoading(web, UrlBuilder.build("download/old.apk"));
        // The download does not finish within the call, so the toast is polled for up to 5
        // seconds.
        assertTrue(TestServer.await(() -> ShadowToast.getLatestToast() != null, 5000));
        assertEquals("出错了，请检查网络或稍后再试。", AccountTestSupport.lastToast());
        // A failed download must start no installer.
        assertNull(shadowOf(host).getNextStartedActivity());

        client.shouldOverrideUrlLoading(web, UrlBuilder.build("download/wangcai-1.1.0.apk"));
        // Takes the activity the download starts once the package has arrived.
        Intent install = AccountTestSupport.nextStarted(host);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The package is handed to the installer through the app's content provider, whose
        // authority is the package name plus .provider.
        assertEquals(SysInfo.packageName + ".provider", install.getData().getAuthority());
        // The body is written to the tmp folder under the external cache dir, under the link's
        // file name.
        File saved = new File(new File(host.getExternalCacheDir(), "tmp"), "wangcai-1.1.0.apk");
        assertEquals("stand-in package wangcai-1.1.0.apk version 1.1.0", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
    }
}
