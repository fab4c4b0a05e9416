package com.obsatro.online.sdk.common.util;

/**
 * Utility class used for loading the static library files using the static call to System.loadLibrary()
 *
 */
public class StaticLibraryLoader {

    private StaticLibraryLoader() {

    }

    public static boolean isDalvikVM() {
        return "Dalvik".equals(System.getProperty("java.vm.name"));
    }

    /**
     * The library is loaded on any VM. A load failure is rethrown only on Dalvik; elsewhere it
     * returns false so non-Android runs can carry on.
     */
    public static boolean loadLibraryOnlyForDalvik(String libraryName) {
        try {
            System.loadLibrary(libraryName);
            return true;
        } catch (UnsatisfiedLinkError loadLibraryException) {
            if (!isDalvikVM()) {
                return false;
            }
            throw loadLibraryException;
        }
    }
}
