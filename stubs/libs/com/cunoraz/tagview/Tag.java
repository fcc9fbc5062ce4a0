// Small stand-in for TagView's Tag model (com.cunoraz.tagview); the library is not served.
// The fields carry the names the app uses (it knew this model as widget.tag.model.TagItem).
package com.cunoraz.tagview;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

public class Tag {

    public String text;
    public int textColor = Color.WHITE;
    public float textSize = 14f;
    public Drawable background;

    public Tag(String text) {
        this.text = text;
    }
}
