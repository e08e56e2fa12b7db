/*
 * An input field that shows a clear icon at its right edge while it is focused and holds text, and
 * empties itself when that icon is tapped. The constructor chain ends in initAttributes, which
 * picks the icon and registers this object as its own focus and text listener, so onFocusChange
 * and onTextChanged drive setClearIconVisible. A runnable posted from the constructor sets ready,
 * and icon changes asked for before it runs are ignored. A sensitive mode, together with a clean
 * mode chosen through setHideSensitiveInfoCleanMode, changes what getText reports and how touches
 * and edits react.
 */
package com.cyvodex.framework.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.n;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.cyvodex.framework.R;

public class ClearEditText extends n implements TextWatcher, View.OnFocusChangeListener {

    /**
     * Icon for the right compound slot; initAttributes sets its bounds because
     * setCompoundDrawables draws with the drawable's own bounds.
     */
    private Drawable clearIcon;
    /**
     * Updated by onFocusChange so that onTextChanged only toggles the icon while the field has
     * focus.
     */
    private boolean focused;
    private boolean ready = false;

    private String hiddenText = "";
    private boolean sensitiveInfoMode = false;

    /**
     * Any value other than MODE_CLEAR or MODE_SELECT_END makes the sensitive-mode branches in
     * onTouchEvent and afterTextChanged do nothing.
     */
    private int cleanMode = MODE_CLEAR;
    public static int MODE_CLEAR = 1;
    public static int MODE_SELECT_END = 2;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        // Text set while unfocused leaves the icon as it is; onFocusChange recomputes it when
        // focus returns.
        if (focused) {
            setClearIconVisible(text.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (sensitiveInfoMode && cleanMode == MODE_SELECT_END) {
            setText("");
            sensitiveInfoMode = false;
        }
    }

    // Limits input to at most 13 characters made of digits and spaces.
    public void setupInputFilter(){
        InputFilter lengthfilter = new InputFilter.LengthFilter(13);
        InputFilter textFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                for (int i = start; i < end; i ++) {
                    // Returning an empty string drops the whole inserted chunk if any one of its
                    // characters is outside the set, so pasting "12a" inserts nothing; returning
                    // null keeps the input as typed.
                    if(!"1234567890 ".contains(String.valueOf(source.charAt(i)))) {
                        return "";
                    }
                }
                return null;
            }
        };
        InputFilter[] inputFilters = {lengthfilter, textFilter};
        setFilters(inputFilters);
        addTextChangedListener(
                new ClearEditTextWatcher(this));
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.focused = hasFocus;
        if (hasFocus) {
            // getText is overridden, so in sensitive mode the icon follows the length of the
            // stored text, not the shown one.
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // Index 2 is the right drawable (left, top, right, bottom), so an icon given in the layout
        // wins, and clearRes is read only when none is set.
        clearIcon = getCompoundDrawables()[2];
        if (clearIcon == null) {
            clearIcon = getResources().getDrawable(android.R.drawable.presence_offline);
            TypedArray  a = context.obtainStyledAttributes(attrs,
                    R.styleable.ClearEditText);
            int count = a.getIndexCount();
            for(int i = 0; i < count; i++) {
                int attr = a.getIndex(i);
                if (attr == R.styleable.ClearEditText_clearRes) {
                    int newClearRes = a.getResourceId(attr, -1);
                    if (newClearRes != -1) {
                        clearIcon = getResources().getDrawable(newClearRes);
                    }
                }
            }
            a.recycle();
        }
        // Each side gets 5 extra pixels, e.g. a 24x24 drawable is drawn in a 29x29 box.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth()+5, clearIcon.getIntrinsicHeight()+5);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
        // Posted so that ready becomes true only when the message queue runs it, leaving earlier
        // focus or text events without effect on the icon.
        post(new Runnable() {
            @Override
            public void run() {
                ready = true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (sensitiveInfoMode) {
                if (cleanMode == MODE_CLEAR) {
                    sensitiveInfoMode = false;
                    setText("");
                } else if (cleanMode == MODE_SELECT_END) {
                    requestFocus();
                    setFocusableInTouchMode(true);
                    setSelection(hiddenText.length());
                }
            }
            if (getCompoundDrawables()[2] != null) {
                // The hit band is the strip between the compound padding edge and the plain right
                // padding, where the icon sits; with width 300, paddingRight 10 and
                // totalPaddingRight 60, a release at x between 240 and 290 clears the text.
                boolean touchable = event.getX() > (getWidth()
                        - getTotalPaddingRight())
                        && (event.getX() < ((getWidth() - getPaddingRight())));
                if (touchable) {
                    setText("");
                }
            }
        }

        // The event still reaches the superclass, so the usual cursor and focus handling runs
        // after the checks above.
        return super.onTouchEvent(event);
    }

    protected void setClearIconVisible(boolean visible) {
        if (!ready) {
            return;
        }
        // Slots 0, 1 and 3 are passed back unchanged, so only the right drawable is swapped.
        Drawable right = visible ? clearIcon : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    public void setHideSensitiveInfoCleanMode(int mode)
    {
        cleanMode = mode;
    }

    // While sensitive info is masked, the stored text is reported instead of the displayed one.
    @Override
    public Editable getText() {
        Editable originText = super.getText();
        if (sensitiveInfoMode) {
            // A new builder is made on each call, so changes to the returned object never reach
            // the field.
            return new SpannableStringBuilder(hiddenText);   
        } else {
            return originText;
        }
    }
}
