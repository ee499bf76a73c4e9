/*
 * Adapts a SettingsListener to an AssetsListener: onSuccess maps to onAssetsLoaded and onFailure
 * to onAssetsFailed. This lets the parser's result drive code that waits on the asset load.
 */
package ads.loader;

/** Passes the asset JSON's parse result on to the assets listener. */
public final class AssetsSettingsListener implements AdsManager.SettingsListener {
    public final AdsManager.AssetsListener assetsListener;

    public AssetsSettingsListener(AdsManager.AssetsListener assetsListener) {
        this.assetsListener = assetsListener;
    }

    @Override
    public final void onSuccess() {
        assetsListener.onAssetsLoaded();
    }

    @Override
    public final void onFailure() {
        assetsListener.onAssetsFailed();
    }
}
