/*
 * Shows an ApplyFragment, created with the argument "my" set to "my", inside the
 * fragment_container of its own layout.
 */
package com.tornerex.bazhou.ui.activities;

import android.os.Bundle;

import com.tornerex.bazhou.R;
import com.tornerex.bazhou.base.BaseActivity;
import com.tornerex.bazhou.ui.fragment.ApplyFragment;

public class RebllionActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_rebllion);

        Bundle bundle = new Bundle();
        bundle.putString("my", "my");
        ApplyFragment applyFragment_ = new ApplyFragment();
        applyFragment_.setArguments(bundle);

        // On recreation the fragment manager restores the fragment it already added, so adding it
        // again would create a duplicate. In that case the new instance and its bundle are simply
        // discarded.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container,applyFragment_).commit();
        }


    }
}
