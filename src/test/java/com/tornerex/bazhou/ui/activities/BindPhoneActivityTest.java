package com.tornerex.bazhou.ui.activities;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.PlatformDb;

import com.tornerex.bazhou.R;
import com.tornerex.bazhou.TestSupport;
import com.tornerex.bazhou.beans.SerialThirdInfo;
import com.tornerex.bazhou.ui.dialog.CheckCodeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.BackendStandIn;

import static com.tornerex.bazhou.TestSupport.waitFor;
import static com.tornerex.bazhou.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BindPhoneActivityTest {

    private static final String PHONE = "13800000124";

    private BackendStandIn server;

    @Before
    public void setUp() {
        server = TestSupport.backend();
    }

    @Test
    public void withoutTheThirdPartyAccountTheScreenCloses() {
        // Building the screen with no extras is enough for it to finish during start-up; the toast
        // is checked without any wait.
        BindPhoneActivity activity = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals("错误的第三方登录信息", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongImageCodeSendsNoSmsAndShowsTheError() throws Exception {
        // The third-party account is made from a PlatformDb and type 3 through
        // SerialThirdInfo.from, the form the login screen hands over.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindPhoneActivity.class)
                .putExtra(BindPhoneActivity.EX_THIRD, SerialThirdInfo.from(new PlatformDb("qq-1", "QQ用户", ""), 3));
        BindPhoneActivity activity = Robolectric.buildActivity(BindPhoneActivity.class, intent).setup().get();
        ((TextView) activity.findViewById(R.id.login_et_phone)).setText(PHONE);
        click(activity.findViewById(R.id.login_btn_code));
        // The dialog appears, and its picture loads, only after work posted from the click, so
        // both are polled before the dialog is used.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("CODE_TAG") != null);
        final Dialog dialog = ((CheckCodeFragment) activity.getSupportFragmentManager().findFragmentByTag("CODE_TAG")).getDialog();
        waitFor(() -> ((ImageView) dialog.findViewById(R.id.imag_code)).getDrawable() != null);

        ((TextView) dialog.findViewById(R.id.code)).setText("abcd");
        click(dialog.findViewById(R.id.dia_show_sure));
        waitFor(() -> dialog.findViewById(R.id.error).getVisibility() == View.VISIBLE);
        assertNull(server.lastSmsCode(PHONE));
        assertTrue(dialog.isShowing());
        assertTrue(activity.findViewById(R.id.login_btn_code).isEnabled());
    }
}
