// Stand-in for com.google.android.gms.awareness.fence.AwarenessFence of play-services-awareness,
// which is not on the build's class path. Only the members the app calls are here.
package com.google.android.gms.awareness.fence;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class AwarenessFence {
    private final String kind;
    private final List<AwarenessFence> children;

    AwarenessFence(String kind, List<AwarenessFence> children) {
        this.kind = kind;
        this.children = children;
    }

    AwarenessFence(String kind) {
        this(kind, Collections.<AwarenessFence>emptyList());
    }

    /**
     * True when any of the given fences is true.
     */
    public static AwarenessFence or(AwarenessFence... fences) {
        return new AwarenessFence("or", Arrays.asList(fences));
    }

    @Override
    public String toString() {
        return children.isEmpty() ? kind : kind + children;
    }
}
