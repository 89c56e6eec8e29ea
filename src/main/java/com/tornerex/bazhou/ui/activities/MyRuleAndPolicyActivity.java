/*
 * Shows a screen titled with the user agreement and policy string, whose two entries open
 * UserAgreementActivity with a rule_type extra of 0 for the agreement or 1 for the privacy policy.
 * A visit event is reported to the statistics SDK when the screen is created and again when it is
 * destroyed, carrying the logged-in user's phone number or an empty string.
 */
package com.tornerex.bazhou.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.sdk.statisticssdk.StatisticsMainInit;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.base.BaseActivity;
import com.tornerex.bazhou.ui.utils.TitleUtils;
import com.tornerex.bazhou.utils.UserManager;

public class MyRuleAndPolicyActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new TitleUtils(this).useAndSetTxTitle(this.getResources().getString(R.string.user_agreement_and_policy));
        if (UserManager.isLoginS()) {
            // The final argument marks the event: "0" on creation here, "1" in onDestroy.
            StatisticsMainInit.newsInfoVisit(UserManager.getInstance().getUser().getPhoneNumber(), "", getResources().getString(R.string.user_agreement_and_policy), "", "0");
        } else {
            StatisticsMainInit.newsInfoVisit("", "", getResources().getString(R.string.user_agreement_and_policy), "", "0");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (UserManager.isLoginS()) {
            StatisticsMainInit.newsInfoVisit(UserManager.getInstance().getUser().getPhoneNumber(), "", getResources().getString(R.string.user_agreement_and_policy), "", "1");
        } else {
            StatisticsMainInit.newsInfoVisit("", "", getResources().getString(R.string.user_agreement_and_policy), "", "1");
        }
    }

    @Override
    protected void initInject() {
        setContentView(R.layout.activity_my_rule_policy);
        // Binding must follow setContentView because ButterKnife looks the click targets up in the
        // inflated layout.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.mine_user_agreement, R.id.mine_privacy_policy})
    protected void OnClick(View view) {
        // Both ids are wired to this method, so the id decides which rule_type the target screen
        // receives.
        if (view.getId() == R.id.mine_user_agreement) {
            Intent intent = new Intent(this, UserAgreementActivity.class);
            intent.putExtra("rule_type", 0);
            startActivity(intent);
        } else if (view.getId() == R.id.mine_privacy_policy) {
            Intent intent = new Intent(this, UserAgreementActivity.class);
            intent.putExtra("rule_type", 1);
            startActivity(intent);
        }
    }
}
