/*
 * Checks AutoValue_LibraryVersion's equality, hashing, text and null rules. It also checks that
 * UserAgentPublisherFactory, run through UserAgentExample's ComponentRuntime, covers each
 * registered version and reuses one registrar.
 */
package com.google.firebase.platforminfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

/** The library version's rules, and UserAgentPublisherFactory run by the ComponentRuntime. */
public class UserAgentTest {

    @Test
    public void publisherTextCoversEveryRegisteredVersion() {
        DefaultUserAgentPublisher publisher = UserAgentExample.publisher(
                new AutoValue_LibraryVersion("fire-core", "19.0.0"),
                new AutoValue_LibraryVersion("kotlin", "1.9.21"));
        // The text is compared as a set of space-separated parts because getUserAgent follows the
        // set's iteration order: "fire-core/19.0.0 kotlin/1.9.21" splits into the same two parts
        // as the reverse order.
        assertEquals(new HashSet<>(Arrays.asList("fire-core/19.0.0", "kotlin/1.9.21")),
                new HashSet<>(Arrays.asList(publisher.getUserAgent().split(" "))));
    }

    @Test
    public void everyRuntimesPublisherSharesOneRegistrar() {
        DefaultUserAgentPublisher first = UserAgentExample.publisher(new AutoValue_LibraryVersion("a", "1"));
        DefaultUserAgentPublisher second = UserAgentExample.publisher(new AutoValue_LibraryVersion("b", "2"));
        // Each publisher call builds its own runtime, so the same registrar in both can only come
        // from the static INSTANCE that the first factory call filled.
        assertSame(first.registrar, second.registrar);
        assertSame(GlobalLibraryVersionRegistrar.INSTANCE, first.registrar);
    }

    @Test
    public void libraryVersionRules() {
        AutoValue_LibraryVersion version = new AutoValue_LibraryVersion("fire-core", "19.0.0");
        AutoValue_LibraryVersion swapped = new AutoValue_LibraryVersion("19.0.0", "fire-core");
        assertEquals(new AutoValue_LibraryVersion("fire-core", "19.0.0"), version);
        assertEquals(new AutoValue_LibraryVersion("fire-core", "19.0.0").hashCode(), version.hashCode());
        assertNotEquals(swapped, version);
        // Swapping name and version changes the hash, so the hash depends on which field holds
        // which text.
        assertNotEquals(swapped.hashCode(), version.hashCode());
        assertNotEquals(version, "fire-core/19.0.0");
        assertEquals("LibraryVersion{libraryName=fire-core, version=19.0.0}", version.toString());
        assertThrows(NullPointerException.class, () -> new AutoValue_LibraryVersion(null, "1"));
        assertThrows(NullPointerException.class, () -> new AutoValue_LibraryVersion("a", null));
    }
}
