/*
 * Shows PendingEmailVerificationFragment inside the shared base layout: injection first, then the
 * super call, then a one-time fragment transaction.
 */
package com.cyrano.sense.account;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.services.onlia.sense.R;

import dagger.android.AndroidInjection;

import app.ui.attrs.BaseActivity;

import account.fragments.PendingEmailVerificationFragment;

import navigation.FragmentNavigator;

public class PendingEmailVerificationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injecting before super.onCreate means fragments restored during super.onCreate already
        // find this activity's members set.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_base);

        // On recreation the FragmentManager restores the existing fragment, so adding it again
        // here would stack a second copy.
        if (savedInstanceState == null) {
            FragmentNavigator.beginReplace(getSupportFragmentManager(),
                    new PendingEmailVerificationFragment(),
                    "fragment_pending_email_verification_tag",
                    android.R.id.content)
                    .setCustomAnimations(R.anim.fragment_fade_in, R.anim.fragment_fade_out)
                    .commit();
        }
    }
}
