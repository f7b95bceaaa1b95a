package com.google.firebase.platforminfo;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.components.Dependency;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Example: runs UserAgentPublisherFactory inside firebase-components' ComponentRuntime, over the
 * library versions given as name/version arguments, and prints the publisher's text.
 * Run: mvn -B test-compile and java -cp target/classes:target/test-classes
 * com.google.firebase.platforminfo.UserAgentExample fire-core/19.0.0 kotlin/1.9.21
 */
public class UserAgentExample {

    /** The publisher that a runtime holding these versions and the factory's component builds. */
    @SuppressWarnings("unchecked")
    public static DefaultUserAgentPublisher publisher(AutoValue_LibraryVersion... versions) {
        List<Component<?>> components = new ArrayList<>();
        for (AutoValue_LibraryVersion version : versions) {
            // Each version joins the multibinding set for LibraryVersion, which the factory reads
            // through container.setOf.
            components.add(Component.intoSet(version, LibraryVersion.class));
        }
        components.add(Component.builder(DefaultUserAgentPublisher.class)
                .add(Dependency.setOf(LibraryVersion.class))
                .factory(UserAgentPublisherFactory.INSTANCE).build());
        // Runnable::run dispatches on the calling thread. The empty list adds no registrars, so
        // only the components built here exist.
        ComponentRuntime runtime = new ComponentRuntime(Runnable::run, Collections.emptyList(),
                components.toArray(new Component<?>[0]));
        return runtime.get(DefaultUserAgentPublisher.class);
    }

    public static void main(String[] args) {
        AutoValue_LibraryVersion[] versions = new AutoValue_LibraryVersion[args.length];
        for (int i = 0; i < args.length; i++) {
            // A limit of 2 splits only at the first slash, so "a/b/c" gives name a and version
            // b/c. An argument without a slash throws ArrayIndexOutOfBoundsException.
            String[] nameAndVersion = args[i].split("/", 2);
            versions[i] = new AutoValue_LibraryVersion(nameAndVersion[0], nameAndVersion[1]);
        }
        System.out.println(publisher(versions).getUserAgent());
    }
}
