package id.dalvaro.khanza.app;

import android.app.Application;

/** The app's Application, named in the manifest; the ads loader expects it. */
public class IklanApp extends Application {
}
