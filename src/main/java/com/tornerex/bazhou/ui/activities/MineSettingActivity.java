/*
 * A settings screen with three controls. The font row opens FontSizeDiaFragment, the rule row
 * opens MyRuleAndPolicyActivity, and the push switch keeps its state under PUSH_KEY. Each toggle
 * writes that preference and then calls MyMainActivity.initPush.
 */
package com.tornerex.bazhou.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.briberen.generalibrary.utils.SharedPreferencesUtil;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.base.BaseActivity;
import com.tornerex.bazhou.ui.dialog.FontSizeDiaFragment;
import com.tornerex.bazhou.ui.fragment.MineFragment;
import com.tornerex.bazhou.ui.utils.TitleUtils;

/**
 * 设置：字体大小（FontSizeDiaFragment），推送开关（PUSH_KEY），用户协议与隐私政策（MyRuleAndPolicyActivity）
 */
public class MineSettingActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new TitleUtils(this).useAndSetTxTitle(R.string.mine_txt_setting);
        findViewById(R.id.mine_setting_font).setOnClickListener(this);
        findViewById(R.id.mine_setting_rule).setOnClickListener(this);
        CompoundButton push = findViewById(R.id.mine_setting_push);
        // The default is true, so push shows as on when nothing has been stored. The state is set
        // before the listener is attached, so this first setChecked neither writes the preference
        // nor calls initPush.
        push.setChecked((boolean) SharedPreferencesUtil.getParam(this, "PUSH_KEY", true));
        push.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferencesUtil.setParam(MineSettingActivity.this, "PUSH_KEY", isChecked);
                // initPush runs after the new value has been stored.
                MyMainActivity.initPush(MineSettingActivity.this);
            }
        });
    }

    @Override
    protected void initInject() {
        setContentView(R.layout.activity_mine_setting);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.mine_setting_font) {
            // MineFragment.FONT_TAG is used as the dialog tag.
            safeShowDialog(new FontSizeDiaFragment(), MineFragment.FONT_TAG);
        } else {
            startActivity(new Intent(this, MyRuleAndPolicyActivity.class));
        }
    }
}
