/*
 * One object serves as both the load callback and the settings listener, so the parser's onFailure
 * and onLoadFailed share one fallback path.
 */
package ads.loader;

/**
 * Ends the server load: success runs the base callback; a failed or rejected load falls back to
 * the bundled asset.
 */
public final class ServerLoadCallback implements AdsManager.LoadCallback, AdsManager.SettingsListener {
    public final AdsManager manager;
    public final Runnable baseCallback;

    public ServerLoadCallback(AdsManager manager, Runnable baseCallback) {
        this.manager = manager;
        this.baseCallback = baseCallback;
    }

    @Override
    public final void onLoadFailed() {
        // A new AssetsFallbackListener makes the base callback run after the asset attempt,
        // whatever its outcome.
        manager.loadDataFromAssets(new AssetsFallbackListener(baseCallback));
    }

    @Override
    public final void onSuccess() {
        baseCallback.run();
    }

    @Override
    public final void onFailure() {
        onLoadFailed();
    }
}
