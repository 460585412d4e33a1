// Stand-in for firebase-dynamic-links' ShortDynamicLink (see FirebaseDynamicLinks): the short link
// the short-link service made.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import androidx.annotation.Nullable;

public interface ShortDynamicLink {
    @Nullable
    Uri getShortLink();
}
