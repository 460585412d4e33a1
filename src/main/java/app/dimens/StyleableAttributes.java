package app.dimens;

import com.services.onlia.sense.R;

/**
 * Styleable attribute arrays and indexes of the insurance custom views.
 */
public final class StyleableAttributes {
    public static final int[] BundleAndSaveView = R.styleable.BundleAndSaveView;
    public static final int BundleAndSaveView_title = R.styleable.BundleAndSaveView_title;
    public static final int BundleAndSaveView_textColor = R.styleable.BundleAndSaveView_textColor;

    public static final int[] InsuranceDashboardOptionView = R.styleable.InsuranceDashboardOptionView;
    public static final int InsuranceDashboardOptionView_title = R.styleable.InsuranceDashboardOptionView_title;
    public static final int InsuranceDashboardOptionView_icon = R.styleable.InsuranceDashboardOptionView_icon;

    public static final int[] InsurancePolicyView = R.styleable.InsurancePolicyView;
    public static final int InsurancePolicyView_iv_is_insurance_screen = R.styleable.InsurancePolicyView_iv_is_insurance_screen;

    public static final int[] WithImageTitleSubtitle = R.styleable.WithImageTitleSubtitle;
    public static final int WithImageTitleSubtitle_wits_icon = R.styleable.WithImageTitleSubtitle_wits_icon;
    public static final int WithImageTitleSubtitle_wits_title = R.styleable.WithImageTitleSubtitle_wits_title;
    public static final int WithImageTitleSubtitle_wits_subtitle = R.styleable.WithImageTitleSubtitle_wits_subtitle;

    private StyleableAttributes() {
    }
}
