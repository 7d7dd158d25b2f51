package com.unity3d.player;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

/**
 * The start: plays the launcher's part under Robolectric, the app's host. It starts the activity
 * that the manifest names for the launcher and prints what the screen then shows. Run it with
 * {@code mvn -q test -Dtest=LaunchApp}.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    /** The app's launch intent, taken from the package manager as the launcher takes it. */
    static Intent launchIntent() {
        Context app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    @Test
    public void launch() throws Exception {
        Intent intent = launchIntent();
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        System.out.println("Launched " + launcher.getName());

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        if (dialog == null) {
            System.out.println("Started " + shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            return;
        }
        System.out.println("Dialog: " + shadowOf(dialog).getTitle());
        System.out.println("Buttons: " + dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText()
                + " | " + dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
        ShadowWebView webView = shadowOf((WebView) shadowOf(dialog).getView());
        ShadowWebView.LoadDataWithBaseURL local = webView.getLastLoadDataWithBaseURL();
        if (local == null) {
            System.out.println("WebView URL: " + webView.getLastLoadedUrl());
        } else {
            System.out.println("WebView text: " + local.mimeType + ", " + local.encoding + ", "
                    + local.data.split("\n", 2)[0]);
        }
    }
}
