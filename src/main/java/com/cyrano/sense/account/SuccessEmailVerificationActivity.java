/*
 * Hosts SuccessEmailVerificationFragment in the base layout, fading it in only when the activity
 * is first created.
 */
package com.cyrano.sense.account;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.services.onlia.sense.R;

import dagger.android.AndroidInjection;

import app.ui.attrs.BaseActivity;

import account.fragments.SuccessEmailVerificationFragment;

import navigation.FragmentNavigator;

public class SuccessEmailVerificationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Goes through CyranoApp's injector, and comes before super.onCreate so fragments restored
        // there see injected members.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_base);

        // Skipped when restoring, because the FragmentManager brings back the earlier fragment and
        // a new one would be a duplicate.
        if (savedInstanceState == null) {
            FragmentNavigator.beginReplace(getSupportFragmentManager(),
                    new SuccessEmailVerificationFragment(),
                    "fragment_success_email_verification_tag",
                    android.R.id.content)
                    .setCustomAnimations(R.anim.fragment_fade_in, R.anim.fragment_fade_out)
                    .commit();
        }
    }
}
