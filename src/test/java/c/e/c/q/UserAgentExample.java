package c.e.c.q;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.components.Dependency;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Example: runs the user-agent publisher factory b_2 inside firebase-components' ComponentRuntime,
 * over the library versions given as name/version arguments, and prints the publisher's text.
 * Run: mvn -B test-compile and java -cp target/classes:target/test-classes c.e.c.q.UserAgentExample
 * fire-core/19.0.0 kotlin/1.9.21
 */
public class UserAgentExample {

    /** The c_2 that a runtime holding these versions and b_2's component builds. */
    @SuppressWarnings("unchecked")
    public static c_2 publisher(a_2... versions) {
        List<Component<?>> components = new ArrayList<>();
        for (a_2 version : versions) {
            components.add(Component.intoSet(version, e_2.class));
        }
        components.add(Component.builder(c_2.class).add(Dependency.setOf(e_2.class)).factory(b_2.a).build());
        ComponentRuntime runtime = new ComponentRuntime(Runnable::run, Collections.emptyList(),
                components.toArray(new Component<?>[0]));
        return runtime.get(c_2.class);
    }

    public static void main(String[] args) {
        a_2[] versions = new a_2[args.length];
        for (int i = 0; i < args.length; i++) {
            String[] nameAndVersion = args[i].split("/", 2);
            versions[i] = new a_2(nameAndVersion[0], nameAndVersion[1]);
        }
        System.out.println(publisher(versions).a());
    }
}
