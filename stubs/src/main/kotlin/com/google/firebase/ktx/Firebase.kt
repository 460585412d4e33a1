// Stand-in for firebase-common-ktx's Firebase entry point (the Firebase KTX libraries are not
// served here): the receiver of the per-product extensions.
package com.google.firebase.ktx

object Firebase
