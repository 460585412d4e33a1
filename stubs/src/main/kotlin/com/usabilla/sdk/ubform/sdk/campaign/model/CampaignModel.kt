// Stand-in for the Usabilla SDK's campaign model (the Usabilla SDK is not served here): the app's
// campaign storage only names its class.
package com.usabilla.sdk.ubform.sdk.campaign.model

class CampaignModel
