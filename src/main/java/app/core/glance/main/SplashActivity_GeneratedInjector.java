/*
 * ActivityComponentBase implements this, so each activity component can inject the launcher
 * screen.
 */
package app.core.glance.main;

import com.brarimex.glance.app.SplashActivity;

/**
 * Injection contract of the launcher screen.
 */
public interface SplashActivity_GeneratedInjector {
    void injectSplashActivity(SplashActivity splashActivity);
}
