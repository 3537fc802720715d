/*
 * Holds one process-wide agree callback in a static field. Injecting replaces any previous
 * callback. getAgreeEvent returns null when none is set, so callers check first.
 */
package com.tallalix.launcher.hotapp;

public class ProtoEventConfig {
    public static ProtoEventInterface agreeEvent;

    public static ProtoEventInterface getAgreeEvent() {
        return agreeEvent;
    }

    public static void injectAgreeEvent(ProtoEventInterface agreeEvent) {
        ProtoEventConfig.agreeEvent = agreeEvent;
    }

    public static void unInjectAgreeEvent() {
        ProtoEventConfig.agreeEvent = null;
    }
}
