package com.jaldavan.wechatpay;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/**
 * Does the host's part: starts PayActivity the way another app does, with the order's extras
 * taken from the -D properties of the same names, then prints what came of it.
 * Run: mvn -q test -Dtest=PayLauncher -Dsafepay.gateway=... -Dpackage=... (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class PayLauncher {
    static final String[] EXTRAS = {"package", "merchantId", "out_trade_no", "total_fee",
            "sub_mch_notify_url", "body", "nonce_str", "sign"};

    /** Starts PayActivity with the intent and runs the main looper until it finishes, 15 seconds at most. */
    static PayActivity start(Intent intent) throws InterruptedException {
        PayActivity activity = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
        long end = System.currentTimeMillis() + 15000;
        while (!activity.isFinishing() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @Test
    public void launch() throws InterruptedException {
        Intent intent = new Intent();
        for (String name : EXTRAS) {
            intent.putExtra(name, System.getProperty(name));
        }
        PayActivity activity = start(intent);
        System.out.println("PayActivity finished: " + activity.isFinishing());
        ShadowApplication application = shadowOf(RuntimeEnvironment.getApplication());
        for (Intent broadcast : application.getBroadcastIntents()) {
            print("broadcast " + broadcast.getAction() + " to " + broadcast.getPackage(), broadcast);
        }
        Intent toWeChat = application.getNextStartedActivity();
        if (toWeChat != null) {
            print("request handed to " + toWeChat.getPackage(), toWeChat);
        }
        System.out.println("stored preferences: " + activity.getSharedPreferences(
                PreferencesUtils.PREFERENCE_NAME, 0).getAll());
    }

    private static void print(String title, Intent intent) {
        System.out.println(title);
        for (String key : intent.getExtras().keySet()) {
            System.out.println("  " + key + " = " + intent.getExtras().get(key));
        }
    }
}
