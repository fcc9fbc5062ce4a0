/*
 * Single no-argument callback that implementers run when it is invoked.
 */
package com.fenvetix.ytk.listener

interface EnvironmentCallback {
    fun onEnvironmentCallback()
}
