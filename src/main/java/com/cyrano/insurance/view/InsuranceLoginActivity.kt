/*
 * Shows a login screen by hosting a single PolicyConnectFragment, which takes the launching
 * intent's extras as its arguments. The same enter/exit animation pair plays when the activity
 * opens and when it finishes.
 */
package com.cyrano.insurance.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.services.onlia.sense.R
import app.payment.ui.PolicyConnectFragment
import dagger.android.AndroidInjection
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class InsuranceLoginActivity : AppCompatActivity(), HasAndroidInjector {

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): DispatchingAndroidInjector<Any> = dispatchingAndroidInjector

    /**
     * Runs at construction, before onCreate, and sets a process-wide AppCompat flag so vector
     * drawables can load from resources.
     */
    init {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so the pair replaces the default closing transition.
        overridePendingTransition(R.anim.enter, R.anim.exit)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_insurance_login)

        overridePendingTransition(R.anim.enter, R.anim.exit)

        // Uses add rather than replace, so the fragment is added only on first creation; on
        // recreation the fragment manager restores it.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().add(R.id.loginFragmentContainer,
            PolicyConnectFragment().apply {
                arguments = intent.extras
            }).commit()
    }


}
