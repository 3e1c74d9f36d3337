// Stand-in for the GrowingIO 2.x Android agent (com.growingio.android:vds-android-agent), which no registry
// serves: the start settings.
package com.growingio.android.sdk.collection;

public class Configuration {
    boolean debugMode;
    boolean uploadExceptionEnable = true;

    public Configuration setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
        return this;
    }

    public Configuration setUploadExceptionEnable(boolean uploadExceptionEnable) {
        this.uploadExceptionEnable = uploadExceptionEnable;
        return this;
    }
}
