package com.google.firebase.platforminfo;

/**
 * The registrar shared by every publisher; UserAgentPublisherFactory creates it once into
 * INSTANCE.
 */
public class GlobalLibraryVersionRegistrar {
    /**
     * Volatile, so the unlocked read in UserAgentPublisherFactory sees a fully built instance.
     */
    public static volatile GlobalLibraryVersionRegistrar INSTANCE;
}
