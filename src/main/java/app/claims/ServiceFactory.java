/*
 * Builds AutoClaimViewModel objects from twelve providers covering policy lookup, the user id,
 * view state, claim creation, retry, several upload paths, claim update, submission and claim
 * email forwarding. The constructor or create stores the providers by position. Each get()
 * resolves all twelve once, in declaration order, then passes the values to newInstance, which
 * forwards them to the view model constructor. Nothing is cached, so every get() produces a
 * separate view model.
 */
package app.claims;

import app.claims2.AutoPoliciesUseCase;
import app.claims2.CreateFnolUseCase;
import app.claims2.DocumentUploadUseCase;
import app.claims2.ForwardClaimEmailUseCase;
import app.claims2.PhotoUploadUseCase;
import app.claims2.RetryUseCase;
import app.claims2.SubmitClaimUseCase;
import app.claims2.UpdateClaimUseCase;
import app.claims2.UploadClaimDocumentsUseCase;
import app.claims2.UploadUseCase;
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
public final class ServiceFactory implements Factory<AutoClaimViewModel> {
  private final Provider<AutoPoliciesUseCase> provider1;

  private final Provider<UserIdFlow> provider2;

  private final Provider<ViewStateHandler> provider3;

  private final Provider<CreateFnolUseCase> provider4;

  private final Provider<RetryUseCase> provider5;

  private final Provider<UploadClaimDocumentsUseCase> provider6;

  private final Provider<UploadUseCase> provider7;

  private final Provider<DocumentUploadUseCase> provider8;

  private final Provider<PhotoUploadUseCase> provider9;

  private final Provider<UpdateClaimUseCase> provider10;

  private final Provider<SubmitClaimUseCase> provider11;

  private final Provider<ForwardClaimEmailUseCase> provider12;

  /**
   * Each parameter is assigned to the field with the same number. Adding or removing a dependency
   * means changing this constructor, create, newInstance and get() together, or the positions no
   * longer line up.
   */
  public ServiceFactory(Provider<AutoPoliciesUseCase> provider1,
      Provider<UserIdFlow> provider2, Provider<ViewStateHandler> provider3,
      Provider<CreateFnolUseCase> provider4, Provider<RetryUseCase> provider5,
      Provider<UploadClaimDocumentsUseCase> provider6, Provider<UploadUseCase> provider7,
      Provider<DocumentUploadUseCase> provider8, Provider<PhotoUploadUseCase> provider9,
      Provider<UpdateClaimUseCase> provider10, Provider<SubmitClaimUseCase> provider11,
      Provider<ForwardClaimEmailUseCase> provider12) {
    this.provider1 = provider1;
    this.provider2 = provider2;
    this.provider3 = provider3;
    this.provider4 = provider4;
    this.provider5 = provider5;
    this.provider6 = provider6;
    this.provider7 = provider7;
    this.provider8 = provider8;
    this.provider9 = provider9;
    this.provider10 = provider10;
    this.provider11 = provider11;
    this.provider12 = provider12;
  }

  /**
   * The order must match the constructor and newInstance. For example, retryUploadUseCase is
   * stored as provider5 and later becomes the fifth AutoClaimViewModel argument.
   */
  public static ServiceFactory create(Provider<AutoPoliciesUseCase> policiesUseCase,
      Provider<UserIdFlow> cachedUserIdUseCase, Provider<ViewStateHandler> viewStateHandler,
      Provider<CreateFnolUseCase> createFnolUseCase,
      Provider<RetryUseCase> retryUploadUseCase,
      Provider<UploadClaimDocumentsUseCase> uploadClaimDocumentsUseCase,
      Provider<UploadUseCase> uploadUseCase,
      Provider<DocumentUploadUseCase> documentUploadUseCase,
      Provider<PhotoUploadUseCase> photoUploadUseCase,
      Provider<UpdateClaimUseCase> updateClaimUseCase,
      Provider<SubmitClaimUseCase> submitClaimUseCase,
      Provider<ForwardClaimEmailUseCase> forwardClaimEmailUseCase) {
    return new ServiceFactory(policiesUseCase, cachedUserIdUseCase, viewStateHandler, createFnolUseCase, retryUploadUseCase, uploadClaimDocumentsUseCase, uploadUseCase, documentUploadUseCase, photoUploadUseCase, updateClaimUseCase, submitClaimUseCase, forwardClaimEmailUseCase);
  }

  /**
   * Needs no providers, so a caller that already holds all twelve dependencies can build the view
   * model directly. get() uses this same path, so both routes construct it identically.
   */
  public static AutoClaimViewModel newInstance(AutoPoliciesUseCase policiesUseCase,
      UserIdFlow cachedUserIdUseCase, ViewStateHandler viewStateHandler,
      CreateFnolUseCase createFnolUseCase, RetryUseCase retryUploadUseCase,
      UploadClaimDocumentsUseCase uploadClaimDocumentsUseCase, UploadUseCase uploadUseCase,
      DocumentUploadUseCase documentUploadUseCase, PhotoUploadUseCase photoUploadUseCase,
      UpdateClaimUseCase updateClaimUseCase, SubmitClaimUseCase submitClaimUseCase,
      ForwardClaimEmailUseCase forwardClaimEmailUseCase) {
    return new AutoClaimViewModel(policiesUseCase, cachedUserIdUseCase, viewStateHandler, createFnolUseCase, retryUploadUseCase, uploadClaimDocumentsUseCase, uploadUseCase, documentUploadUseCase, photoUploadUseCase, updateClaimUseCase, submitClaimUseCase, forwardClaimEmailUseCase);
  }

  @Override
  public AutoClaimViewModel get() {
    // Twelve provider calls happen on every get(). A dependency that is costly to produce is
    // produced again per view model unless its provider caches it. If one call throws, the
    // remaining providers are skipped and the exception propagates to the caller.
    return newInstance(provider1.get(), provider2.get(), provider3.get(), provider4.get(), provider5.get(), provider6.get(), provider7.get(), provider8.get(), provider9.get(), provider10.get(), provider11.get(), provider12.get());
  }
}
