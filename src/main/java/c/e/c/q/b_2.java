package c.e.c.q;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import java.util.Set;

public final class b_2 implements ComponentFactory {
    public static final b_2 a = new b_2();

    @Override
    public Object create(ComponentContainer container) {
        // Collects every e_2 registered in the container, so the result covers all declared
        // library versions.
        Set set = container.setOf(e_2.class);
        // Lazily create the shared d_2 instance (double-checked locking)
        d_2 registrar = d_2.b;
        // Only the first caller builds the shared d_2; later calls reuse it.
        if (registrar == null) {
            synchronized (d_2.class) {
                registrar = d_2.b;
                if (registrar == null) {
                    registrar = new d_2();
                    d_2.b = registrar;
                }
            }
        }
        return new c_2(set, registrar);
    }
}
