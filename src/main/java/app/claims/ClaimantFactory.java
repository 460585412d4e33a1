/*
 * Builds PolicyViewModel objects on demand from seven injected providers, one per constructor
 * parameter of the view model. The constructor and the static create store the providers. get()
 * pulls one value from each, in parameter order, and hands them to newInstance, which is the only
 * place here that calls the PolicyViewModel constructor. Nothing is cached, so each get() yields a
 * separate view model. Whether the dependencies themselves are shared depends on the providers
 * supplied.
 */
package app.claims;

import app.insurance2.DocumentBytesFlow;
import app.insurance2.PolicyDocumentsFlow;
import app.insurance2.PolicyListFetcher;
import app.insurance2.PolicyPairConnector;
import app.insurance2.UrlTextFlow;
import app.insurance2.UserIdFlow;
import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.viewstate.ViewStateHandler;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ClaimantFactory implements Factory<PolicyViewModel> {
  private final Provider<DocumentBytesFlow> provider1;

  private final Provider<UrlTextFlow> provider2;

  private final Provider<PolicyListFetcher> provider3;

  private final Provider<PolicyDocumentsFlow> provider4;

  private final Provider<PolicyPairConnector> provider5;

  private final Provider<UserIdFlow> provider6;

  private final Provider<ViewStateHandler> provider7;

  public ClaimantFactory(Provider<DocumentBytesFlow> provider1,
      Provider<UrlTextFlow> provider2, Provider<PolicyListFetcher> provider3,
      Provider<PolicyDocumentsFlow> provider4, Provider<PolicyPairConnector> provider5,
      Provider<UserIdFlow> provider6, Provider<ViewStateHandler> provider7) {
    this.provider1 = provider1;
    this.provider2 = provider2;
    this.provider3 = provider3;
    this.provider4 = provider4;
    this.provider5 = provider5;
    this.provider6 = provider6;
    this.provider7 = provider7;
  }

  /**
   * Static equivalent of the constructor, and its parameters are stored by position. All seven
   * types differ, so passing them in the wrong order fails to compile rather than silently
   * swapping dependencies.
   */
  public static ClaimantFactory create(Provider<DocumentBytesFlow> fetchDocumentsUseCase,
      Provider<UrlTextFlow> saveDocumentToFileUseCase,
      Provider<PolicyListFetcher> insurancePoliciesLoader,
      Provider<PolicyDocumentsFlow> fetchDocumentsIdsUseCase,
      Provider<PolicyPairConnector> loginPoliciesLinkUseCase,
      Provider<UserIdFlow> cachedUserIdUseCase, Provider<ViewStateHandler> viewStateHandler) {
    return new ClaimantFactory(fetchDocumentsUseCase, saveDocumentToFileUseCase, insurancePoliciesLoader, fetchDocumentsIdsUseCase, loginPoliciesLinkUseCase, cachedUserIdUseCase, viewStateHandler);
  }

  public static PolicyViewModel newInstance(DocumentBytesFlow fetchDocumentsUseCase,
      UrlTextFlow saveDocumentToFileUseCase, PolicyListFetcher insurancePoliciesLoader,
      PolicyDocumentsFlow fetchDocumentsIdsUseCase,
      PolicyPairConnector loginPoliciesLinkUseCase, UserIdFlow cachedUserIdUseCase,
      ViewStateHandler viewStateHandler) {
    return new PolicyViewModel(fetchDocumentsUseCase, saveDocumentToFileUseCase, insurancePoliciesLoader, fetchDocumentsIdsUseCase, loginPoliciesLinkUseCase, cachedUserIdUseCase, viewStateHandler);
  }

  @Override
  public PolicyViewModel get() {
    // Arguments are evaluated left to right, so provider1 through provider7 are called in that
    // order. An exception from any provider stops the build before the later providers run.
    return newInstance(provider1.get(), provider2.get(), provider3.get(), provider4.get(), provider5.get(), provider6.get(), provider7.get());
  }
}
