// Stand-in for Mob's com.mob.OperationCallback (not served by the registry).
package com.mob;

/** Result of an asynchronous Mob SDK call. */
public abstract class OperationCallback<T> {
    public void onComplete(T data) {
    }

    public void onFailure(Throwable throwable) {
    }
}
