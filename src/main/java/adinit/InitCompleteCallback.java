/*
 * Bridges the network start to the settings flow. When variant 16 is told the start is over, it
 * reports success to the settings listener whatever the success flag says. Other variants ignore
 * the call.
 */
package adinit;

import ads.loader.AdsManager;
import ads.loader.NetworkInitializer;

/** Variant 16: the networks' start has ended, so the settings load counts as a success. */
public final class InitCompleteCallback implements NetworkInitializer.InitListener {
    public final AdsManager.SettingsListener settingsListener;
    public final int variant;

    public InitCompleteCallback(AdsManager.SettingsListener settingsListener, int variant) {
        this.settingsListener = settingsListener;
        this.variant = variant;
    }

    @Override
    public final void onComplete(boolean success) {
        switch (this.variant) {
            case 16:
                settingsListener.onSuccess();
                return;
            default:
                return;
        }
    }
}
