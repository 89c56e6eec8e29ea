package com.tornerex.bazhou.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;

import com.tornerex.bazhou.R;
import com.tornerex.bazhou.TestSupport;
import com.tornerex.bazhou.application.Cache;
import com.tornerex.bazhou.application.SiChuanFocusApplication;
import com.tornerex.bazhou.beans.SerialThirdInfo;
import com.tornerex.bazhou.captcha.widget.BlockPuzzleDialog;
import com.tornerex.bazhou.utils.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.BackendStandIn;

import static com.tornerex.bazhou.TestSupport.waitFor;
import static com.tornerex.bazhou.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private static final String PHONE = "13800000123";
    /**
     * The exact toast shown for any login attempt while the agreement box is unticked.
     */
    private static final String AGREE_FIRST = "请先阅读《用户协议》与《隐私政策》";

    private BackendStandIn server;
    private LoginActivity activity;

    @Before
    public void setUp() {
        server = TestSupport.backend();
        // Each test starts on its own freshly built login screen, so the toasts and dialogs it
        // checks are its own.
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void slidingThePuzzleSendsTheCodeAndTheCodeLogsIn() throws Exception {
        // The read-only flag is set before the login so that the end of the test can show the
        // login cleared it.
        Cache.getInstance().setOnlyRead(true);
        text(R.id.login_et_phone, PHONE);
        click(activity.findViewById(R.id.login_btn_code));
        // A valid phone makes the code button open the puzzle dialog instead of sending the SMS
        // straight away, and the slider is enabled only once the puzzle has loaded.
        final BlockPuzzleDialog dialog = (BlockPuzzleDialog) ShadowDialog.getLatestDialog();
        final SeekBar slider = dialog.findViewById(R.id.signin_puzzle_slider);
        waitFor(slider::isEnabled);
        // setProgress does not call onStopTrackingTouch, and the puzzle is checked on release, so
        // the listener is called by hand with the hole's x as the position.
        slider.setProgress(holeX(dialog));
        shadowOf(slider).getOnSeekBarChangeListener().onStopTrackingTouch(slider);
        // A solved puzzle sends the SMS and disables the code button, and the dialog closes.
        waitFor(() -> !activity.findViewById(R.id.login_btn_code).isEnabled());
        assertFalse(dialog.isShowing());

        text(R.id.login_et_code, server.lastSmsCode(PHONE));
        ((CheckBox) activity.findViewById(R.id.agree_check)).setChecked(true);
        click(activity.findViewById(R.id.login_btn_login));
        waitFor(UserManager::isLoginS);
        // The main looper clock is moved on two seconds so that delayed posts run before the
        // finish and result checks below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals(PHONE, UserManager.getInstance().getUser().getPhoneNumber());
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(activity.getString(R.string.login_suc), ShadowToast.getTextOfLatestToast());
        assertFalse(Cache.getInstance().isOnlyRead());
        // A successful login also records the agreement and clears read-only mode.
        assertTrue(SiChuanFocusApplication.getInstance().isAgreed());
    }

    @Test
    public void wrongCodeFails() throws Exception {
        text(R.id.login_et_phone, PHONE);
        text(R.id.login_et_code, "000000");
        ((CheckBox) activity.findViewById(R.id.agree_check)).setChecked(true);
        click(activity.findViewById(R.id.login_btn_login));
        waitFor(() -> "登录失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserManager.isLoginS());
        assertFalse(activity.isFinishing());
        assertTrue(activity.findViewById(R.id.login_btn_login).isEnabled());
    }

    @Test
    public void untickedAgreementBlocksEveryLogin() throws Exception {
        text(R.id.login_et_phone, PHONE);
        text(R.id.login_et_code, "123456");
        // With the box unticked, the phone login and the WeChat button give the same toast, so the
        // count reaches 2 and nothing is signed in.
        click(activity.findViewById(R.id.login_btn_login));
        assertEquals(AGREE_FIRST, ShadowToast.getTextOfLatestToast());
        click(activity.findViewById(R.id.login_thir_wx));
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(AGREE_FIRST, ShadowToast.getTextOfLatestToast());
        assertTrue(activity.findViewById(R.id.login_btn_login).isEnabled());
        assertFalse(UserManager.isLoginS());
    }

    @Test
    public void invalidPhoneNumberIsRefused() throws Exception {
        // Ten digits, one short of an eleven-digit number, are refused before any puzzle dialog is
        // opened.
        text(R.id.login_et_phone, "1380000012");
        click(activity.findViewById(R.id.login_btn_code));
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(activity.getString(R.string.please_input_valued_phone), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unboundThirdPartyAccountIsBoundToAPhoneAndLogsIn() throws Exception {
        ((CheckBox) activity.findViewById(R.id.agree_check)).setChecked(true);
        // The next authorization answers with this account. Since no phone is bound to it, the
        // screen starts BindPhoneActivity for a result, passing openId wx-openid-7 and openType 2.
        ShareSDK.completeNextAuthorization(new PlatformDb("wx-openid-7", "微信用户", "sctv/pic/a1.png"));
        click(activity.findViewById(R.id.login_thir_wx));
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent bind = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(BindPhoneActivity.class.getName(), bind.getComponent().getClassName());
        SerialThirdInfo third = (SerialThirdInfo) bind.getSerializableExtra(BindPhoneActivity.EX_THIRD);
        assertEquals("wx-openid-7", third.getOpenId());
        assertEquals(2, third.getOpenType());

        BindPhoneActivity bindPhone = Robolectric.buildActivity(BindPhoneActivity.class, bind).setup().get();
        TestSupport.sendCode(PHONE);
        ((TextView) bindPhone.findViewById(R.id.login_et_phone)).setText(PHONE);
        ((TextView) bindPhone.findViewById(R.id.login_et_code)).setText(server.lastSmsCode(PHONE));
        click(bindPhone.findViewById(R.id.login_btn_login));
        waitFor(bindPhone::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(bindPhone).getResultCode());
        assertEquals(PHONE, UserManager.getInstance().getUser().getPhoneNumber());

        // Feeding the bind screen's RESULT_OK back is what finishes the login screen with
        // RESULT_OK.
        shadowOf(activity).receiveResult(bind, Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void consentLinksOpenTheAgreementAndThePolicy() {
        Spanned consent = (Spanned) ((TextView) activity.findViewById(R.id.content)).getText();
        // The first link spans 《用户协议》. Link index 0 opens UserAgreementActivity with RULE_TYPE 0,
        // and index 1 opens it with RULE_TYPE 1.
        ClickableSpan[] links = consent.getSpans(0, consent.length(), ClickableSpan.class);
        assertEquals("《用户协议》", consent.subSequence(consent.getSpanStart(links[0]), consent.getSpanEnd(links[0])).toString());
        for (int type = 0; type < 2; type++) {
            links[type].onClick(activity.findViewById(R.id.content));
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(UserAgreementActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals(type, opened.getIntExtra(UserAgreementActivity.RULE_TYPE, -1));
        }
    }

    /** The left edge of the dark hole in the middle row of the puzzle picture. */
    private static int holeX(BlockPuzzleDialog dialog) {
        // Samples the middle row and takes the pixel at x 0 as the background. The first x that
        // differs is returned; for example, if pixels 0 to 119 match and pixel 120 differs, the
        // result is 120. The test uses that x directly as the slider progress.
        Bitmap bg = ((BitmapDrawable) ((ImageView) dialog.findViewById(R.id.signin_puzzle_bg)).getDrawable()).getBitmap();
        int y = bg.getHeight() / 2, background = bg.getPixel(0, y);
        for (int x = 0; x < bg.getWidth(); x++) {
            if (bg.getPixel(x, y) != background) {
                return x;
            }
        }
        // A row with no differing pixel means the puzzle picture has no hole to aim at.
        throw new AssertionError("no hole");
    }

    /**
     * Sets the text of a TextView found by id on the login screen.
     */
    private void text(int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }
}
