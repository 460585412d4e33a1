/*
 * Holds four int resource identifiers as compile-time constants, which callers inline when
 * compiled.
 */
package app.dimens;

public final class ResourceIdSet {

    public static final int firstResourceId = 2131951909;
    public static final int secondResourceId = 2131951910;
    public static final int thirdResourceId = 2131952445;
    public static final int fourthResourceId = 2131952446;
}
