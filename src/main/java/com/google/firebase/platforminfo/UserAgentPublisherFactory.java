package com.google.firebase.platforminfo;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import java.util.Set;

/**
 * Holds no state, so the single INSTANCE can serve every container.
 */
public final class UserAgentPublisherFactory implements ComponentFactory {
    public static final UserAgentPublisherFactory INSTANCE = new UserAgentPublisherFactory();

    @Override
    public Object create(ComponentContainer container) {
        // Collects every LibraryVersion registered in the container, so the result covers all
        // declared library versions.
        Set set = container.setOf(LibraryVersion.class);
        // Lazily create the shared GlobalLibraryVersionRegistrar instance (double-checked locking)
        GlobalLibraryVersionRegistrar registrar = GlobalLibraryVersionRegistrar.INSTANCE;
        // Only the first caller builds the shared GlobalLibraryVersionRegistrar; later calls reuse
        // it.
        if (registrar == null) {
            synchronized (GlobalLibraryVersionRegistrar.class) {
                // Read again under the lock, because another thread may have set INSTANCE after
                // the unlocked read.
                registrar = GlobalLibraryVersionRegistrar.INSTANCE;
                if (registrar == null) {
                    registrar = new GlobalLibraryVersionRegistrar();
                    // Assigned only after construction. Since the field is volatile, unlocked
                    // readers see the finished object.
                    GlobalLibraryVersionRegistrar.INSTANCE = registrar;
                }
            }
        }
        return new DefaultUserAgentPublisher(set, registrar);
    }
}
