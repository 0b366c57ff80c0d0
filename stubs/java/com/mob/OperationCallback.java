// Stand-in for MobSDK: the result callback taken by MobSDK.submitPolicyGrantResult, written from this project's callers.
package com.mob;

public interface OperationCallback<T> {
    void onComplete(T result);

    void onFailure(Throwable t);
}
