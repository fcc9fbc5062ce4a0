// Small stand-in for the data-binding adapters' TextViewBindingAdapter (androidx.databinding.adapters); not served.
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {

    /** Sets the text unless the view already shows the same content (null counts as empty). */
    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (text == oldText || (TextUtils.isEmpty(text) && TextUtils.isEmpty(oldText))) {
            return;
        }
        if (text != null && text.equals(oldText)) {
            return;
        }
        view.setText(text);
    }
}
