/*
 * Tests that the app's launcher activity makes the user accept a policy dialog before the game
 * starts. Each test launches the activity, then reads the shown dialog, its web view and the
 * consent flag in the "PlayerPrefs" preferences. Some tests launch twice, so the second launch
 * sees the choice stored by the first, within the same test.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import java.lang.reflect.Proxy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {

    /** Builds the manifest's launcher activity from the launch intent, as the launcher does. */
    private static ActivityController<PrivacyActivity> launcher() {
        // Fails the test early if the manifest's launcher is any activity other than
        // PrivacyActivity.
        Intent intent = LaunchApp.launchIntent();
        assertEquals(PrivacyActivity.class.getName(), intent.getComponent().getClassName());
        // Not set up yet, so a test can change the activity's fields before onCreate runs, as the
        // local HTML test does.
        return Robolectric.buildActivity(PrivacyActivity.class, intent);
    }

    private static AlertDialog dialog() {
        // Returns the most recent dialog shown, so after a launch that shows none it still returns
        // the earlier one; the last test relies on this.
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    /** Clicks a dialog button; AlertDialog hands the click to its listener through the looper. */
    private static void click(int which) {
        dialog().getButton(which).performClick();
        // Without idling, the queued click handler would not have run when the test checks prefs
        // or started activities.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ShadowWebView webView() {
        return shadowOf((WebView) shadowOf(dialog()).getView());
    }

    /** A failed request; the client asks it only whether it was for the page itself. */
    private static WebResourceRequest request(boolean forMainFrame) {
        // The handler returns the same boolean for every method called on the proxy, so it fits
        // only methods with a boolean result.
        return (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[] {WebResourceRequest.class}, (proxy, method, args) -> forMainFrame);
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("PlayerPrefs", Context.MODE_PRIVATE);
    }

    private static boolean accepted() {
        // A missing key reads as false, so refusal is checked separately with contains().
        return prefs().getBoolean("PrivacyAccepted", false);
    }

    private static void assertWentToGame(PrivacyActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UnityPlayerActivity.class.getName(), next.getComponent().getClassName());
        // Besides starting the game, the activity must finish, so back navigation cannot return to
        // it.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void firstLaunchShowsPolicyDialogThatBackCannotClose() {
        PrivacyActivity activity = launcher().setup().get();
        AlertDialog dialog = dialog();
        assertTrue(dialog.isShowing());
        assertEquals("隐私政策", shadowOf(dialog).getTitle());
        assertEquals("拒绝", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
        assertEquals("同意", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
        // Without the local flag the dialog loads the activity's policy URL.
        assertEquals(activity.privacyUrl, webView().getLastLoadedUrl());

        // The dialog stays open after back, so it cannot be dismissed without choosing.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void localHtmlModeLoadsEmbeddedPolicy() {
        ActivityController<PrivacyActivity> controller = launcher();
        // Set before setup() so onCreate already sees local mode.
        controller.get().useLocalHtml = true;
        controller.setup();
        ShadowWebView.LoadDataWithBaseURL local = webView().getLastLoadDataWithBaseURL();
        assertNull(local.baseUrl);
        assertEquals("text/plain", local.mimeType);
        assertEquals("UTF-8", local.encoding);
        assertTrue(local.data.startsWith("更新日期： 2023年9月5日\n"));
        // In local mode only loadDataWithBaseURL is used, never loadUrl.
        assertNull(webView().getLastLoadedUrl());
    }

    @Test
    public void urlModeKeepsLinksInWebViewAndReloadsFailedPageOnce() {
        launcher().setup();
        WebView view = (WebView) shadowOf(dialog()).getView();
        ShadowWebView shadow = shadowOf(view);
        // Returning true means the client handled the link itself, here by loading it into the
        // same view.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(view, "https://privacy.example/children"));
        assertEquals("https://privacy.example/children", shadow.getLastLoadedUrl());

        shadow.getWebViewClient().onReceivedError(view, request(false), null);
        // An error for a subresource, not the main frame, triggers no reload.
        assertEquals(0, shadow.getReloadInvocations());
        shadow.getWebViewClient().onReceivedError(view, request(true), null);
        shadow.getWebViewClient().onReceivedError(view, request(true), null);
        // Two main-frame errors give only one reload, so a failing page is retried once.
        assertEquals(1, shadow.getReloadInvocations());
    }

    @Test
    public void agreeStoresConsentStartsGameAndFinishes() {
        PrivacyActivity activity = launcher().setup().get();
        click(AlertDialog.BUTTON_POSITIVE);
        assertTrue(accepted());
        assertWentToGame(activity);
    }

    @Test
    public void refuseStoresRefusalFinishesAndAsksAgainNextLaunch() {
        PrivacyActivity activity = launcher().setup().get();
        AlertDialog first = dialog();
        click(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(prefs().contains("PrivacyAccepted"));
        assertFalse(accepted());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());

        launcher().setup();
        // A stored refusal does not skip the dialog: the next launch builds and shows a new one.
        assertNotSame(first, dialog());
        assertTrue(dialog().isShowing());
    }

    @Test
    public void launchAfterAgreeingGoesStraightToGame() {
        launcher().setup();
        click(AlertDialog.BUTTON_POSITIVE);
        AlertDialog first = dialog();

        PrivacyActivity activity = launcher().setup().get();
        // No new dialog appeared, since the stored consent sends the launch straight to the game.
        assertEquals(first, dialog());
        assertWentToGame(activity);
    }
}
