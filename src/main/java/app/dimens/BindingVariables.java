package app.dimens;

/**
 * Ids of the data-binding variables of the insurance screens' layouts (the insurance module's BR):
 * the same numbers, in the same alphabetical order, as the names that
 * com.cyrano.insurance.DataBinderMapperImpl reports for them.
 */
public final class BindingVariables {
    public static final int _all = 0;
    public static final int autoInsurancePolicy = 1;
    public static final int billing = 2;
    public static final int document = 3;
    public static final int dollarAmount = 4;
    public static final int inputType = 5;
    public static final int invoice = 6;
    public static final int isLoading = 7;
    public static final int isOnStepTwo = 8;
    public static final int progressBarVisibility = 9;
    public static final int propertyInsurancePolicy = 10;
    public static final int screenType = 11;
    public static final int title = 12;
    public static final int url = 13;
    public static final int viewModel = 14;

    private BindingVariables() {
    }
}
