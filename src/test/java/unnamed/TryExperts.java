package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.pelmebex.doubleball.MainActivity;

import main.com.advertisement.UniAdSplashActivity;
import mango.common.a.HostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.Server;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class TryExperts {
    static void print(String title, View view) {
        System.out.println("== " + title);
        print(view);
    }

    static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    static View find(View view, Class<?> type) {
        if (type.isInstance(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View v = find(((ViewGroup) view).getChildAt(i), type);
                if (v != null) return v;
            }
        }
        return null;
    }

    static View withText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View v = withText(((ViewGroup) view).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    @Test
    public void run() throws Exception {
        Server.Store store = TestServer.start();
        JsonObject user = new JsonObject();
        user.addProperty("id", "42");
        user.addProperty("name", "老张");
        user.addProperty("caibi", 5);
        store.array("users").add(user);
        store.obj("sessions").addProperty("s1", "42");
        AccountTestSupport.signIn("老张", "13800138000", true);

        UniAdSplashActivity splash = Robolectric.buildActivity(UniAdSplashActivity.class).setup().get();
        TestServer.idle(1500);
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TestServer.idle(1500);
        ViewGroup tabs = main.findViewById(com.pelmebex.core.R.id.tab_layout);
        tabs.getChildAt(1).performClick();
        TestServer.idle(3000);
        print("predict tab", main.getWindow().getDecorView());
        View cat = withText(main.getWindow().getDecorView(), "红球独胆");
        System.out.println("cat view " + cat);
        View clickable = cat;
        while (clickable != null && !(clickable.getTag() instanceof CategoryItem)) clickable = (View) clickable.getParent();
        clickable.performClick();
        Intent rankIntent = shadowOf(main).getNextStartedActivity();
        HostActivity rankHost = Robolectric.buildActivity(HostActivity.class, rankIntent).setup().get();
        TestServer.idle(3000);
        AccountTestSupport.layOut(rankHost.getWindow().getDecorView());
        print("rank page", rankHost.getWindow().getDecorView());
        View row = withText(rankHost.getWindow().getDecorView(), "红球王");
        while (row != null && !row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        Intent detailIntent = shadowOf(rankHost).getNextStartedActivity();
        HostActivity detailHost = Robolectric.buildActivity(HostActivity.class, detailIntent).setup().get();
        TestServer.idle(3000);
        AccountTestSupport.layOut(detailHost.getWindow().getDecorView());
        print("detail page", detailHost.getWindow().getDecorView());
        detailHost.findViewById(com.pelmebex.core.R.id.view_nums_btn).performClick();
        TestServer.idle(2000);
        Intent buyIntent = shadowOf(detailHost).getNextStartedActivity();
        System.out.println("buy intent " + buyIntent);
        HostActivity buyHost = Robolectric.buildActivity(HostActivity.class, buyIntent).setup().get();
        TestServer.idle(3000);
        AccountTestSupport.layOut(buyHost.getWindow().getDecorView());
        print("buy page", buyHost.getWindow().getDecorView());
        for (int round = 0; round < 2; round++) {
            View coins = withText(buyHost.getWindow().getDecorView(), "旺彩币");
            while (coins != null && !"caibi".equals(coins.getTag())) coins = (View) coins.getParent();
            coins.performClick();
            android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            print("confirm", confirm.getWindow().getDecorView());
            withText(confirm.getWindow().getDecorView(), "确定").performClick();
            TestServer.idle(2000);
            android.app.Dialog after = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            if (after != confirm && after.isShowing()) print("after pay", after.getWindow().getDecorView());
            System.out.println("toast " + AccountTestSupport.lastToast() + " finishing " + buyHost.isFinishing());
            user.addProperty("caibi", 25);
        }
        System.out.println("coins left " + user.get("caibi"));
        shadowOf(detailHost).receiveResult(buyIntent, android.app.Activity.RESULT_OK, new Intent());
        TestServer.idle(500);
        Intent numbersIntent = shadowOf(detailHost).getNextStartedActivity();
        HostActivity numbersHost = Robolectric.buildActivity(HostActivity.class, numbersIntent).setup().get();
        TestServer.idle(3000);
        AccountTestSupport.layOut(numbersHost.getWindow().getDecorView());
        print("numbers page", numbersHost.getWindow().getDecorView());
    }
}
