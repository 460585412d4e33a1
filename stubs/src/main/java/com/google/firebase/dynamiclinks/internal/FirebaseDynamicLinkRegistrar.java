// Stand-in for firebase-dynamic-links' FirebaseDynamicLinkRegistrar (see FirebaseDynamicLinks): the
// component registrar that the manifest names, giving FirebaseApp its FirebaseDynamicLinks.
package com.google.firebase.dynamiclinks.internal;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import java.util.Collections;
import java.util.List;

public final class FirebaseDynamicLinkRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(Component.builder(FirebaseDynamicLinks.class)
            .add(Dependency.required(FirebaseApp.class))
            .factory(c -> new FirebaseDynamicLinks(c.get(FirebaseApp.class).getApplicationContext()))
            .build());
    }
}
