/*
 * Gives Dagger a members injector for the chatbot base fragment: injectAnalyticsTracker writes the
 * tracker straight into the fragment's field, while injectMembers itself leaves the instance as it
 * is.
 */
package app.injection.activities;

import analytics.AnalyticsEventsTracker;

import com.cyrano.sense.presentation.BaseChatbotFragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class BaseFragmentMembersInjector implements MembersInjector<BaseChatbotFragment> {
  @Override
  public void injectMembers(BaseChatbotFragment instance) {
    // Fields are injected through the static method below.
  }

  @InjectedFieldSignature("com.cyrano.sense.presentation.BaseChatbotFragment.analyticsTracker")
  public static void injectAnalyticsTracker(BaseChatbotFragment instance, AnalyticsEventsTracker analyticsTracker) {
    // Plain field assignment, so the field must be non-private, and a later call replaces any
    // earlier tracker.
    instance.analyticsTracker = analyticsTracker;
  }
}
