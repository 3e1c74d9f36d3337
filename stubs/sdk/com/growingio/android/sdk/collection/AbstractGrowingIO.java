// Stand-in for the GrowingIO 2.x Android agent (com.growingio.android:vds-android-agent), which no registry
// serves. There is no collection server: once started, custom events, page variables and visitor
// variables are kept in memory (readable through getTrackedEvents() etc.); before
// GrowingIO.startWithConfiguration they are dropped, as the agent's not-started instance drops them.
package com.growingio.android.sdk.collection;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractGrowingIO {
    public static final class TrackedEvent {
        public final String eventName;
        public final JSONObject variables;

        TrackedEvent(String eventName, JSONObject variables) {
            this.eventName = eventName;
            this.variables = variables;
        }
    }

    static volatile GrowingIO instance;
    private static final GrowingIO EMPTY = new GrowingIO(null);

    final Configuration configuration;
    private final List<TrackedEvent> events = new ArrayList<>();
    private final Map<String, JSONObject> pageVariables = new HashMap<>();
    private JSONObject visitor;

    AbstractGrowingIO(Configuration configuration) {
        this.configuration = configuration;
    }

    public static GrowingIO getInstance() {
        GrowingIO started = instance;
        return started != null ? started : EMPTY;
    }

    private boolean started() {
        return configuration != null;
    }

    public synchronized AbstractGrowingIO track(String eventName) {
        if (started() && eventName != null) events.add(new TrackedEvent(eventName, null));
        return this;
    }

    public synchronized AbstractGrowingIO track(String eventName, JSONObject variables) {
        if (started() && eventName != null) events.add(new TrackedEvent(eventName, variables));
        return this;
    }

    public synchronized AbstractGrowingIO setPageVariable(String pageName, JSONObject variables) {
        if (started() && pageName != null) pageVariables.put(pageName, variables);
        return this;
    }

    public synchronized AbstractGrowingIO setVisitor(JSONObject visitorVariables) {
        if (started()) visitor = visitorVariables;
        return this;
    }

    public synchronized List<TrackedEvent> getTrackedEvents() {
        return new ArrayList<>(events);
    }

    public synchronized JSONObject getPageVariable(String pageName) {
        return pageVariables.get(pageName);
    }

    public synchronized JSONObject getVisitor() {
        return visitor;
    }
}
