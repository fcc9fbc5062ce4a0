/*
 * Declares one callback that receives a data item, its item view and its position.
 */
package app.callback;

import android.view.View;

public interface ViewBinder<T> {
    void onBindView(T data, View itemView, int position);
}
