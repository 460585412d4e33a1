// Stand-in for the Usabilla SDK's rule of a form field (the Usabilla SDK is not served here).
package com.usabilla.sdk.ubform.sdk.rule

class RuleFieldModel
