/*
 * AppComponentBase implements this, so the application graph can inject the app.
 */
package app.core.glance.main;

import com.brarimex.glance.app.GlanceApp;

/**
 * Injection contract of the application class.
 */
public interface GlanceApp_GeneratedInjector {
    void injectGlanceApp(GlanceApp glanceApp);
}
