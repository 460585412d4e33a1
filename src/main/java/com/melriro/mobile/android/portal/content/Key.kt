/*
 * Lists the content keys that can be requested, and each one carries the string sent as the path
 * segment. FAQ keys are grouped by variant into pairs of a Title and a Content, and the variants
 * differ mainly in their content string.
 */
package com.melriro.mobile.android.portal.content

sealed class Key(val contentKey: String) {

    object None : Key("")

    object ContactUs : Key("contactUs.message.pageContent")

    object PrivacyPolicyPageTitle : Key("privacyPolicy.page.title")

    object PrivacyPolicyPageContent : Key("privacyPolicy.message.pageContent")

    object TermsAndConditionPageTitle : Key("termsAndConditions.page.title")

    object TermsAndConditionPageContent : Key("termsAndConditions.message.pageContent")

    object TermsAndConditionInsurancePartnerName : Key("termsAndConditions.key.insurancePartner.name")

    object TermsAndConditionInsurancePartnerEmailAddress : Key("termsAndConditions.key.insurancePartner.emailAddress")

    /**
     * Faq itself is not a Key, but its nested Title and Content objects are, so an exhaustive when
     * over Key must list each of them.
     */
    object Faq {

        object Tbyb {

            object Title : Key("tbyb.faq.page.title")

            object Content : Key("tryAndBuy.faq.message.faqContent")

        }

        object TbybObd {

            /**
             * This key matches the title string of Tbyb, and only the content adds the obd suffix.
             */
            object Title : Key("tbyb.faq.page.title")

            object Content : Key("tryAndBuy.faq.message.faqContent.obd")

        }

        object Default {

            /**
             * Default, Wtw, Obd, BtObd and WtwObd all request this same title key.
             */
            object Title : Key("faq.page.title")

            object Content : Key("faq.message.faqContent")

        }

        object Wtw {

            object Title : Key("faq.page.title")

            object Content : Key("faq.message.faqContent.wtw")

        }

        object Obd {

            object Title : Key("faq.page.title")

            object Content : Key("faq.message.faqContent.obd")

        }

        object BtObd {

            object Title : Key("faq.page.title")

            object Content : Key("faq.message.faqContent.bluetooth.obd")

        }

        object WtwObd {

            object Title : Key("faq.page.title")

            object Content : Key("faq.message.faqContent.wtw.obd")

        }

    }

}
