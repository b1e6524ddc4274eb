// Stand-in for the request library's ApplicationLifecycle (com.hjq.http), which is not served.
package com.hjq.http.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * A lifecycle owner for requests made outside any screen: always RESUMED, never destroyed, and
 * usable from any thread (it keeps no observers).
 */
public final class ApplicationLifecycle implements LifecycleOwner {
    private final Lifecycle lifecycle = new Lifecycle() {
        @Override
        public void addObserver(@NonNull LifecycleObserver observer) {}

        @Override
        public void removeObserver(@NonNull LifecycleObserver observer) {}

        @NonNull
        @Override
        public State getCurrentState() {
            return State.RESUMED;
        }
    };

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }
}
