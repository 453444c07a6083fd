/*
 * Plain EditText subclass that keeps only the constructor layout inflation calls and adds no
 * behaviour of its own.
 */
package com.nvidia.devtech;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** The game's chat input field. */
public class CustomEditText extends EditText {
    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
