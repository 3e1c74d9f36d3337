// Stand-in for the GrowingIO 2.x Android agent (com.growingio.android:vds-android-agent), which no registry
// serves: starting it makes getInstance() record events (see AbstractGrowingIO).
package com.growingio.android.sdk.collection;

import android.app.Application;

public class GrowingIO extends AbstractGrowingIO {
    GrowingIO(Configuration configuration) {
        super(configuration);
    }

    public static synchronized GrowingIO startWithConfiguration(Application application, Configuration configuration) {
        if (instance == null) {
            instance = new GrowingIO(configuration != null ? configuration : new Configuration());
        }
        return instance;
    }
}
