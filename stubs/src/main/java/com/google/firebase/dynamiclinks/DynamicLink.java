// Stand-in for firebase-dynamic-links' DynamicLink and its builders (see FirebaseDynamicLinks): the
// builder makes the long link in the documented form
// <domainUriPrefix>/?link=<link>&apn=<package>&amv=..&ibi=..&isi=..&imv=.. and has the short-link
// service shorten it.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

public final class DynamicLink {
    private final Uri uri;

    DynamicLink(Uri uri) {
        this.uri = uri;
    }

    @NonNull
    public Uri getUri() {
        return uri;
    }

    public static final class Builder {
        private final FirebaseDynamicLinks links;
        private Uri link;
        private String domainUriPrefix;
        private AndroidParameters android;
        private IosParameters ios;

        public Builder(@NonNull FirebaseDynamicLinks links) {
            this.links = links;
        }

        @NonNull
        public Builder setLink(@NonNull Uri link) {
            this.link = link;
            return this;
        }

        @NonNull
        public Builder setDomainUriPrefix(@NonNull String domainUriPrefix) {
            this.domainUriPrefix = domainUriPrefix;
            return this;
        }

        @NonNull
        public Builder setAndroidParameters(@NonNull AndroidParameters parameters) {
            this.android = parameters;
            return this;
        }

        @NonNull
        public Builder setIosParameters(@NonNull IosParameters parameters) {
            this.ios = parameters;
            return this;
        }

        @NonNull
        public DynamicLink buildDynamicLink() {
            if (domainUriPrefix == null || domainUriPrefix.isEmpty()) throw new IllegalArgumentException("FDL domain is missing. Set with setDomainUriPrefix().");
            Uri.Builder uri = Uri.parse(domainUriPrefix).buildUpon().path("/");
            if (link != null) uri.appendQueryParameter("link", link.toString());
            if (android != null) {
                uri.appendQueryParameter("apn", links.packageName());
                if (android.minimumVersion != 0) uri.appendQueryParameter("amv", String.valueOf(android.minimumVersion));
            }
            if (ios != null) {
                uri.appendQueryParameter("ibi", ios.bundleId);
                if (ios.appStoreId != null) uri.appendQueryParameter("isi", ios.appStoreId);
                if (ios.minimumVersion != null) uri.appendQueryParameter("imv", ios.minimumVersion);
            }
            return new DynamicLink(uri.build());
        }

        @NonNull
        public Task<ShortDynamicLink> buildShortDynamicLink() {
            return links.shorten(buildDynamicLink().getUri());
        }
    }

    public static final class AndroidParameters {
        final int minimumVersion;

        AndroidParameters(int minimumVersion) {
            this.minimumVersion = minimumVersion;
        }

        public static final class Builder {
            private int minimumVersion;

            /** The parameters of this app's package. */
            public Builder() {
            }

            @NonNull
            public Builder setMinimumVersion(int minimumVersion) {
                this.minimumVersion = minimumVersion;
                return this;
            }

            @NonNull
            public AndroidParameters build() {
                return new AndroidParameters(minimumVersion);
            }
        }
    }

    public static final class IosParameters {
        final String bundleId;
        final String appStoreId;
        final String minimumVersion;

        IosParameters(String bundleId, String appStoreId, String minimumVersion) {
            this.bundleId = bundleId;
            this.appStoreId = appStoreId;
            this.minimumVersion = minimumVersion;
        }

        public static final class Builder {
            private final String bundleId;
            private String appStoreId;
            private String minimumVersion;

            public Builder(@NonNull String bundleId) {
                this.bundleId = bundleId;
            }

            @NonNull
            public Builder setAppStoreId(@NonNull String appStoreId) {
                this.appStoreId = appStoreId;
                return this;
            }

            @NonNull
            public Builder setMinimumVersion(@NonNull String minimumVersion) {
                this.minimumVersion = minimumVersion;
                return this;
            }

            @NonNull
            public IosParameters build() {
                return new IosParameters(bundleId, appStoreId, minimumVersion);
            }
        }
    }
}
