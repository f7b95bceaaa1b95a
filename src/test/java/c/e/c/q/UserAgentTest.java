package c.e.c.q;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

/** Jobs 7 and 8: the library version's rules, and b_2 run by the ComponentRuntime. */
public class UserAgentTest {

    @Test
    public void publisherTextCoversEveryRegisteredVersion() {
        c_2 publisher = UserAgentExample.publisher(new a_2("fire-core", "19.0.0"), new a_2("kotlin", "1.9.21"));
        assertEquals(new HashSet<>(Arrays.asList("fire-core/19.0.0", "kotlin/1.9.21")),
                new HashSet<>(Arrays.asList(publisher.a().split(" "))));
    }

    @Test
    public void everyRuntimesPublisherSharesOneRegistrar() {
        c_2 first = UserAgentExample.publisher(new a_2("a", "1"));
        c_2 second = UserAgentExample.publisher(new a_2("b", "2"));
        assertSame(first.b, second.b);
        assertSame(d_2.b, first.b);
    }

    @Test
    public void libraryVersionRules() {
        a_2 version = new a_2("fire-core", "19.0.0");
        assertEquals(new a_2("fire-core", "19.0.0"), version);
        assertEquals(new a_2("fire-core", "19.0.0").hashCode(), version.hashCode());
        assertNotEquals(new a_2("19.0.0", "fire-core"), version);
        assertNotEquals(new a_2("19.0.0", "fire-core").hashCode(), version.hashCode());
        assertNotEquals(version, "fire-core/19.0.0");
        assertEquals("LibraryVersion{libraryName=fire-core, version=19.0.0}", version.toString());
        assertThrows(NullPointerException.class, () -> new a_2(null, "1"));
        assertThrows(NullPointerException.class, () -> new a_2("a", null));
    }
}
