/*
 * Creates FnolViewModel objects from eleven providers. They supply a PolicyListUseCase, a
 * UserIdFlow, a ViewStateHandler, and use cases for claim creation, update, submission and email
 * forwarding. The rest are two upload use cases, a contractor fetcher and a property document
 * deletion use case. The constructor or create stores the providers in order, get() reads each
 * once per call, and newInstance passes the values unchanged to the FnolViewModel constructor.
 * CreateFnolUseCase, UpdateClaimUseCase, SubmitClaimUseCase and ForwardClaimEmailUseCase are also
 * dependencies of the AutoClaimViewModel built by ServiceFactory.
 */
package app.claims;

import app.claims2.CreateFnolUseCase;
import app.claims2.ForwardClaimEmailUseCase;
import app.claims2.PolicyListUseCase;
import app.claims2.SubmitClaimUseCase;
import app.claims2.UpdateClaimUseCase;
import app.dratetec.UploadFnolAttachmentUseCase;
import app.dratetec.UploadReceiptsUseCase;
import app.obvoza.DeletePropertyDocumentsUseCase;
import app.obvoza.FetchContractorsUseCase;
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
public final class VehicleFactory implements Factory<FnolViewModel> {
  private final Provider<PolicyListUseCase> provider1;

  private final Provider<UserIdFlow> provider2;

  private final Provider<ViewStateHandler> provider3;

  private final Provider<CreateFnolUseCase> provider4;

  private final Provider<UploadFnolAttachmentUseCase> provider5;

  private final Provider<UploadReceiptsUseCase> provider6;

  private final Provider<UpdateClaimUseCase> provider7;

  private final Provider<SubmitClaimUseCase> provider8;

  private final Provider<FetchContractorsUseCase> provider9;

  private final Provider<ForwardClaimEmailUseCase> provider10;

  private final Provider<DeletePropertyDocumentsUseCase> provider11;

  public VehicleFactory(Provider<PolicyListUseCase> provider1,
      Provider<UserIdFlow> provider2, Provider<ViewStateHandler> provider3,
      Provider<CreateFnolUseCase> provider4, Provider<UploadFnolAttachmentUseCase> provider5,
      Provider<UploadReceiptsUseCase> provider6, Provider<UpdateClaimUseCase> provider7,
      Provider<SubmitClaimUseCase> provider8, Provider<FetchContractorsUseCase> provider9,
      Provider<ForwardClaimEmailUseCase> provider10,
      Provider<DeletePropertyDocumentsUseCase> provider11) {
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
  }

  /**
   * Parameters are matched to fields by position. For example, product is a PolicyListUseCase
   * stored as provider1, and damagePropertyUseCase is an UploadReceiptsUseCase stored as
   * provider6.
   */
  public static VehicleFactory create(Provider<PolicyListUseCase> product,
      Provider<UserIdFlow> cachedUserIdUseCase, Provider<ViewStateHandler> viewStateHandler,
      Provider<CreateFnolUseCase> createFnolUseCase,
      Provider<UploadFnolAttachmentUseCase> uploadDamageDocsUseCase,
      Provider<UploadReceiptsUseCase> damagePropertyUseCase,
      Provider<UpdateClaimUseCase> updateClaimUseCase,
      Provider<SubmitClaimUseCase> submitClaimUseCase,
      Provider<FetchContractorsUseCase> fetchContractorsUseCase,
      Provider<ForwardClaimEmailUseCase> forwardClaimEmailUseCase,
      Provider<DeletePropertyDocumentsUseCase> deleteDocsUseCase) {
    return new VehicleFactory(product, cachedUserIdUseCase, viewStateHandler, createFnolUseCase, uploadDamageDocsUseCase, damagePropertyUseCase, updateClaimUseCase, submitClaimUseCase, fetchContractorsUseCase, forwardClaimEmailUseCase, deleteDocsUseCase);
  }

  /**
   * Builds the view model straight from ready instances, and get() relies on it. Any change to the
   * FnolViewModel constructor signature must be reflected here, in get(), in create and in the
   * constructor.
   */
  public static FnolViewModel newInstance(PolicyListUseCase product,
      UserIdFlow cachedUserIdUseCase, ViewStateHandler viewStateHandler,
      CreateFnolUseCase createFnolUseCase, UploadFnolAttachmentUseCase uploadDamageDocsUseCase,
      UploadReceiptsUseCase damagePropertyUseCase, UpdateClaimUseCase updateClaimUseCase,
      SubmitClaimUseCase submitClaimUseCase, FetchContractorsUseCase fetchContractorsUseCase,
      ForwardClaimEmailUseCase forwardClaimEmailUseCase,
      DeletePropertyDocumentsUseCase deleteDocsUseCase) {
    return new FnolViewModel(product, cachedUserIdUseCase, viewStateHandler, createFnolUseCase, uploadDamageDocsUseCase, damagePropertyUseCase, updateClaimUseCase, submitClaimUseCase, fetchContractorsUseCase, forwardClaimEmailUseCase, deleteDocsUseCase);
  }

  @Override
  public FnolViewModel get() {
    // Providers are queried from provider1 to provider11, left to right. An exception from one
    // stops the remaining lookups and no FnolViewModel is returned.
    return newInstance(provider1.get(), provider2.get(), provider3.get(), provider4.get(), provider5.get(), provider6.get(), provider7.get(), provider8.get(), provider9.get(), provider10.get(), provider11.get());
  }
}
