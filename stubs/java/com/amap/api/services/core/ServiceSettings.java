// Stand-in for Amap search's com.amap.api.services.core.ServiceSettings.
package com.amap.api.services.core;

/** The language searches answer in; the stand-in's place data is in Chinese only. */
public class ServiceSettings {
    private static final ServiceSettings instance = new ServiceSettings();
    private volatile String language = "zh-CN";

    public static ServiceSettings getInstance() {
        return instance;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        // Stored only; searches here ignore it, unlike Amap's.
        this.language = language;
    }
}
