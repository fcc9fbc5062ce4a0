/*
 * Callback interface with one argument-free method for callers to implement.
 */
package com.fenvetix.ytk.util.listener;

public interface RealNameCheckCallback {
    void onNotNeedRealNameCallback();
}
