/*
 * Used when a server load fails, so the base callback runs whether the bundled asset parses or
 * not, and start-up never waits on the asset result.
 */
package ads.loader;

/** Runs the base callback once the asset load has ended, either way. */
public final class AssetsFallbackListener implements AdsManager.AssetsListener {
    public final Runnable baseCallback;

    public AssetsFallbackListener(Runnable baseCallback) {
        this.baseCallback = baseCallback;
    }

    @Override
    public final void onAssetsFailed() {
        baseCallback.run();
    }

    @Override
    public final void onAssetsLoaded() {
        baseCallback.run();
    }
}
