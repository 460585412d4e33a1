// Stand-in for the Usabilla SDK's navigation settings of a banner form (the Usabilla SDK is not
// served here).
package com.usabilla.sdk.ubform.sdk.banner

class BannerConfigNavigation
