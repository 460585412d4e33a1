package app.dimens;

import com.services.onlia.sense.R;

/**
 * Drawable ids of the insurance and claims screens: policy type, payment method, arrow and
 * placeholder icons, each in the variants the light and dark themes use.
 */
public final class AppIcons {
    public static final int StarDeselected = R.drawable.ic_star_deselected;
    public static final int americanExpress = R.drawable.ic_american_express;
    public static final int arrowDark = R.drawable.ic_arrow_dark;
    public static final int arrowLight = R.drawable.ic_arrow_light;
    public static final int arrowOnDark = R.drawable.ic_arrow_on_dark;
    public static final int arrowOnLight = R.drawable.ic_arrow_on_light;
    public static final int arrowSelected = R.drawable.ic_arrow_selected;
    public static final int arrowUnselected = R.drawable.ic_arrow_unselected;
    public static final int autoDefault = R.drawable.ic_auto_default;
    public static final int autoIcon = R.drawable.ic_auto;
    public static final int autoIconOnDark = R.drawable.ic_auto_on_dark;
    public static final int autoWhite = R.drawable.ic_auto_white;
    public static final int claimsAutoIconDark = R.drawable.ic_claims_auto_dark;
    public static final int claimsAutoIconLight = R.drawable.ic_claims_auto_light;
    public static final int claimsHomeIconDark = R.drawable.ic_claims_home_dark;
    public static final int claimsHomeIconLight = R.drawable.ic_claims_home_light;
    public static final int creditCard = R.drawable.ic_credit_card;
    public static final int eft = R.drawable.ic_eft;
    public static final int homeDefault = R.drawable.ic_home_default;
    public static final int homeIcon = R.drawable.ic_home;
    public static final int homeIconOnDark = R.drawable.ic_home_on_dark;
    public static final int homeWhite = R.drawable.ic_home_white;
    public static final int ic_chevron = R.drawable.ic_chevron;
    public static final int ic_chevron_s = R.drawable.ic_chevron_s;
    public static final int locationImageDark = R.drawable.ic_location_dark;
    public static final int locationImageLight = R.drawable.ic_location_light;
    public static final int masterCard = R.drawable.ic_mastercard;
    public static final int optionPlaceholder = R.drawable.ic_option_placeholder;
    public static final int visa = R.drawable.ic_visa;

    private AppIcons() {
    }
}
