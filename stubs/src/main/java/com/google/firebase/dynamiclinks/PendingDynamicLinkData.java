// Stand-in for firebase-dynamic-links' PendingDynamicLinkData (see FirebaseDynamicLinks): the deep
// link that a dynamic link leads to.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import androidx.annotation.Nullable;

public class PendingDynamicLinkData {
    private final Uri link;

    public PendingDynamicLinkData(@Nullable Uri link) {
        this.link = link;
    }

    @Nullable
    public Uri getLink() {
        return link;
    }
}
