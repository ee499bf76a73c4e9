/*
 * Holds only the nested Initializer interface, with its single startInit method.
 */
package adssetup;

public final class AdsSetup {
    public interface Initializer {
        void startInit();
    }
}
