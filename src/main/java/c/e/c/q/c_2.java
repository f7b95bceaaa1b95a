package c.e.c.q;

import java.util.Set;

/** Publishes the user-agent text of the library versions it is built over. */
public class c_2 {
    public final Set<e_2> a;
    public final d_2 b;

    public c_2(Set<e_2> versions, d_2 registrar) {
        this.a = versions;
        this.b = registrar;
    }

    /** Each library as name/version, joined by single spaces. */
    public String a() {
        StringBuilder builder = new StringBuilder();
        for (e_2 version : a) {
            a_2 library = (a_2) version;
            if (builder.length() > 0) {
                builder.append(' ');
            }
            builder.append(library.a).append('/').append(library.b);
        }
        return builder.toString();
    }
}
