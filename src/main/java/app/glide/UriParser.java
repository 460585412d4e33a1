/*
 * Turns a URL string into a Uri through an instance call to Uri.parse.
 */
package app.glide;

import android.net.Uri;

public class UriParser {

    public Uri parseUri(String url) {
        return Uri.parse(url);
    }

}
