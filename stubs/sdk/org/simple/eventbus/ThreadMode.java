// Stand-in for AndroidEventBus (org.simple:androideventbus), which no registry serves: the thread a
// subscriber runs on.
package org.simple.eventbus;

public enum ThreadMode {
    /** On the main looper. */
    MAIN,
    /** On a background thread. */
    ASYNC,
    /** On the posting thread. */
    POST
}
