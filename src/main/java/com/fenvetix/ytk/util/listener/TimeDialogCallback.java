/*
 * Callback that passes its implementer a list of time strings in one call.
 */
package com.fenvetix.ytk.util.listener;

import java.util.List;

public interface TimeDialogCallback {
    void onDialogCallback(List<String> times);
}
