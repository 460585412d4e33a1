/*
 * Collects int resource identifiers as public constants in one final holder that declares no
 * methods. Most fields are set from integer literals, which makes them compile-time constants:
 * code that reads them gets the number copied in when it is compiled, so a changed literal here
 * reaches callers only once they are recompiled too. The remaining fields copy entries from the
 * generated Android string resource class, so each screen title has a fixed field name here while
 * its number follows that class.
 */
package app.dimens;

/**
 * Final and holding only static fields, so it can't be subclassed and nothing here needs an
 * instance.
 */
public final class ResourceIds {

    /**
     * Values fall into five separate ranges by name family, lowest first: Lower plus letter
     * (2131886152 to 2131886217), plain letter (2131886218 to 2131886428), Lower plus letter plus
     * 0 (2131886429 to 2131886511), letter plus 0 (2131886516 to 2131886598) and Lower plus letter
     * plus 1 (2131886602 to 2131887128).
     */
    public static final int resourceIdA = 2131886218;
    /**
     * Within each family the values rise with the letter, as with resourceIdLowerA at 2131886152
     * and resourceIdLowerB at 2131886157, though the steps between letters are uneven.
     */
    public static final int resourceIdLowerA = 2131886152;
    public static final int resourceIdLowerA0 = 2131886429;
    /**
     * Declaration order follows neither values nor names, as with resourceIdLowerA0 listed before
     * resourceIdA0; each static final takes its own literal, so lines can be reordered without
     * changing any value.
     */
    public static final int resourceIdA0 = 2131886516;
    public static final int resourceIdLowerA1 = 2131886602;
    public static final int resourceIdB = 2131886219;
    public static final int resourceIdLowerB = 2131886157;
    public static final int resourceIdB0 = 2131886529;
    public static final int resourceIdLowerB0 = 2131886431;
    public static final int resourceIdLowerB1 = 2131886603;
    public static final int resourceIdC = 2131886220;
    public static final int resourceIdLowerC = 2131886158;
    public static final int resourceIdC0 = 2131886535;
    public static final int resourceIdLowerC0 = 2131886432;
    public static final int resourceIdLowerC1 = 2131886606;
    public static final int resourceIdD = 2131886221;
    public static final int resourceIdLowerD = 2131886159;
    public static final int resourceIdD0 = 2131886536;
    public static final int resourceIdLowerD0 = 2131886433;
    public static final int resourceIdLowerD1 = 2131886607;
    public static final int resourceIdE = 2131886222;
    public static final int resourceIdLowerE = 2131886160;
    public static final int resourceIdE0 = 2131886537;
    public static final int resourceIdLowerE0 = 2131886434;
    public static final int resourceIdLowerE1 = 2131886612;
    public static final int resourceIdF = 2131886223;
    public static final int resourceIdLowerF = 2131886163;
    public static final int resourceIdF0 = 2131886538;
    public static final int resourceIdLowerF0 = 2131886435;
    public static final int resourceIdLowerF1 = 2131886613;
    public static final int resourceIdG = 2131886224;
    public static final int resourceIdLowerG = 2131886197;
    public static final int resourceIdG0 = 2131886540;
    public static final int resourceIdLowerG0 = 2131886436;
    public static final int resourceIdLowerG1 = 2131886614;
    public static final int resourceIdH = 2131886225;
    public static final int resourceIdLowerH = 2131886198;
    public static final int resourceIdH0 = 2131886541;
    public static final int resourceIdLowerH0 = 2131886437;
    public static final int resourceIdLowerH1 = 2131886615;
    public static final int resourceIdI = 2131886226;
    public static final int resourceIdLowerI = 2131886199;
    public static final int resourceIdI0 = 2131886552;
    public static final int resourceIdLowerI0 = 2131886438;
    public static final int resourceIdLowerI1 = 2131886625;
    public static final int resourceIdJ = 2131886227;
    public static final int resourceIdLowerJ = 2131886200;
    public static final int resourceIdJ0 = 2131886553;
    public static final int resourceIdLowerJ0 = 2131886439;
    public static final int resourceIdLowerJ1 = 2131886626;
    /**
     * The plain family skips a number between J and K, going from 2131886227 to 2131886229, then
     * jumps from 2131886229 to 2131886296 at L, so no base-plus-letter formula reproduces these
     * values and each must be read from its literal.
     */
    public static final int resourceIdK = 2131886229;
    public static final int resourceIdLowerK = 2131886201;
    public static final int resourceIdK0 = 2131886554;
    public static final int resourceIdLowerK0 = 2131886441;
    public static final int resourceIdLowerK1 = 2131886629;
    public static final int resourceIdL = 2131886296;
    public static final int resourceIdLowerL = 2131886202;
    public static final int resourceIdL0 = 2131886555;
    public static final int resourceIdLowerL0 = 2131886442;
    public static final int resourceIdLowerL1 = 2131886630;
    public static final int resourceIdM = 2131886297;
    public static final int resourceIdLowerM = 2131886203;
    public static final int resourceIdLowerM0 = 2131886450;
    public static final int resourceIdM0 = 2131886560;
    public static final int resourceIdLowerM1 = 2131886780;
    public static final int resourceIdN = 2131886299;
    public static final int resourceIdLowerN = 2131886205;
    public static final int resourceIdN0 = 2131886561;
    public static final int resourceIdLowerN0 = 2131886451;
    public static final int resourceIdLowerN1 = 2131886802;
    public static final int resourceIdO = 2131886300;
    public static final int resourceIdLowerO = 2131886206;
    public static final int resourceIdO0 = 2131886564;
    public static final int resourceIdLowerO0 = 2131886452;
    /**
     * No two literals in this class are equal, across all families, so every one of them could
     * stand as a case label in one switch; a new value that repeats an existing one would break
     * that.
     */
    public static final int resourceIdP = 2131886412;
    public static final int resourceIdLowerO1 = 2131886837;
    public static final int resourceIdP0 = 2131886565;
    public static final int resourceIdLowerP = 2131886207;
    public static final int resourceIdLowerP0 = 2131886453;
    public static final int resourceIdLowerP1 = 2131886850;
    public static final int resourceIdQ = 2131886414;
    public static final int resourceIdLowerQ = 2131886208;
    public static final int resourceIdQ0 = 2131886572;
    public static final int resourceIdLowerQ0 = 2131886454;
    public static final int resourceIdLowerQ1 = 2131886870;
    public static final int resourceIdR = 2131886415;
    public static final int resourceIdLowerR = 2131886209;
    public static final int resourceIdR0 = 2131886574;
    public static final int resourceIdLowerR0 = 2131886456;
    public static final int resourceIdLowerR1 = 2131886871;
    public static final int resourceIdS = 2131886416;
    public static final int resourceIdS0 = 2131886576;
    public static final int resourceIdLowerS = 2131886210;
    public static final int resourceIdLowerS0 = 2131886459;
    public static final int resourceIdLowerS1 = 2131886885;
    public static final int resourceIdT0 = 2131886577;
    public static final int resourceIdLowerT = 2131886211;
    public static final int resourceIdT = 2131886417;
    public static final int resourceIdLowerT0 = 2131886467;
    public static final int resourceIdLowerT1 = 2131886889;
    public static final int resourceIdU = 2131886418;
    public static final int resourceIdLowerU = 2131886212;
    public static final int resourceIdU0 = 2131886587;
    public static final int resourceIdLowerU0 = 2131886468;
    public static final int resourceIdLowerU1 = 2131887099;
    public static final int resourceIdLowerV0 = 2131886471;
    public static final int resourceIdLowerV1 = 2131887111;
    public static final int resourceIdLowerW0 = 2131886472;
    /**
     * The Lower plus letter plus 1 family ends at W, with no X, Y or Z members, while the other
     * four families run through Z, so code that indexes these families by letter cannot assume 26
     * entries in each.
     */
    public static final int resourceIdLowerW1 = 2131887128;
    public static final int resourceIdV = 2131886422;
    public static final int resourceIdLowerX0 = 2131886473;
    public static final int resourceIdLowerV = 2131886213;
    public static final int resourceIdV0 = 2131886588;
    public static final int resourceIdLowerW = 2131886214;
    public static final int resourceIdW = 2131886424;
    public static final int resourceIdW0 = 2131886590;
    public static final int resourceIdX = 2131886426;
    public static final int resourceIdX0 = 2131886592;
    public static final int resourceIdLowerX = 2131886215;
    public static final int resourceIdY = 2131886427;
    public static final int resourceIdY0 = 2131886594;
    public static final int resourceIdLowerY = 2131886216;
    public static final int resourceIdLowerY0 = 2131886474;
    public static final int resourceIdZ = 2131886428;
    public static final int resourceIdZ0 = 2131886598;
    public static final int resourceIdLowerZ = 2131886217;
    /**
     * At 2131886511 this closes its family five below resourceIdA0 at 2131886516, keeping the
     * Lower plus letter plus 0 range wholly beneath the letter plus 0 range.
     */
    public static final int resourceIdLowerZ0 = 2131886511;

    /** Titles of the insurance and FNOL screens (see app.binding.util.InsuranceBindingAdapters). */
    public static final int policyTitle = com.services.onlia.sense.R.string.insurance_screen_title_policy;
    /**
     * Each title field copies its value from the generated string resource class rather than from
     * a literal, so it always equals that resource entry and follows it whenever resources are
     * regenerated.
     */
    public static final int policyDetailsTitle = com.services.onlia.sense.R.string.insurance_screen_title_policy_details;
    public static final int billingTitle = com.services.onlia.sense.R.string.insurance_screen_title_billing;
    /**
     * Every fnol field names a different string entry; none reuses another field's resource name.
     */
    public static final int fnolVehicleInvolvedTitle = com.services.onlia.sense.R.string.insurance_screen_title_fnol_vehicle_involved;
    public static final int fnolDateTitle = com.services.onlia.sense.R.string.insurance_screen_title_fnol_date;
    public static final int fnolLocationTitle = com.services.onlia.sense.R.string.insurance_screen_title_fnol_location;
    public static final int fnolLicenceTitle = com.services.onlia.sense.R.string.insurance_screen_title_fnol_licence;
    public static final int fnolPhotosOfCarTitle = com.services.onlia.sense.R.string.insurance_screen_title_fnol_photos_of_car;
    public static final int fnolDamageTitle = com.services.onlia.sense.R.string.insurance_screen_title_fnol_damage;
    public static final int fnolPhotosOfOtherTitle = com.services.onlia.sense.R.string.insurance_screen_title_fnol_photos_of_other;
    /**
     * Refers to a separate entry from fnolPhotosOfOtherTitle, so the two titles can hold different
     * text.
     */
    public static final int fnolPhotosOfOtherThirdTitle = com.services.onlia.sense.R.string.insurance_screen_title_fnol_photos_of_other_third;
    public static final int fnolAdditionalPhotosTitle = com.services.onlia.sense.R.string.insurance_screen_title_fnol_additional_photos;
    public static final int fnolIncidentDescriptionTitle = com.services.onlia.sense.R.string.insurance_screen_title_fnol_incident_description;
    public static final int fnolClaimSubmittedTitle = com.services.onlia.sense.R.string.insurance_screen_title_fnol_claim_submitted;
    public static final int fnolPropertyInvolvedTitle = com.services.onlia.sense.R.string.insurance_screen_title_fnol_property_involved;
    /**
     * The property and content damage titles use entries separate from fnolDamageTitle, so
     * changing one text leaves the others as they are.
     */
    public static final int fnolDamageToPropertyTitle = com.services.onlia.sense.R.string.insurance_screen_title_fnol_damage_to_property;
    public static final int fnolDamageToContentTitle = com.services.onlia.sense.R.string.insurance_screen_title_fnol_damage_to_content;
    public static final int fnolContractorListTitle = com.services.onlia.sense.R.string.insurance_screen_title_fnol_contractor_list;

}
