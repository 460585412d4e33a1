/*
 * Hosts SendEmailVerificationFragment in the base layout, adding it with fade animations only on
 * first creation.
 */
package com.cyrano.sense.account;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.services.onlia.sense.R;

import dagger.android.AndroidInjection;

import app.ui.attrs.BaseActivity;

import account.fragments.SendEmailVerificationFragment;

import navigation.FragmentNavigator;

public class SendEmailVerificationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Reaches CyranoApp's androidInjector, and runs ahead of super.onCreate so restored
        // fragments see injected members.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_base);

        // A non-null bundle means the system is restoring the activity and its fragment, so the
        // transaction is skipped to avoid a duplicate.
        if (savedInstanceState == null) {
            FragmentNavigator.beginReplace(getSupportFragmentManager(),
                    new SendEmailVerificationFragment(),
                    "fragment_send_email_verification_tag",
                    android.R.id.content)
                    .setCustomAnimations(R.anim.fragment_fade_in, R.anim.fragment_fade_out)
                    .commit();
        }
    }
}
