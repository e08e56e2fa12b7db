/*
 * Extends an editable text field with a right-side clear icon that shows only while the field is
 * focused and non-empty, and with a sensitive mode in which getText reports maskedText instead of
 * the typed buffer. The view listens to its own focus and text changes, and these drive
 * setClearIconVisible. A touch release either leaves sensitive mode or clears the text when it
 * lands on the icon. Icon changes are ignored until a posted runnable marks the view ready.
 * setupInputFilters is optional and restricts input to digits and spaces, with a length cap.
 */
package com.cyvodex.app.base.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.cyvodex.app.base.R;

import app.common.util.PhoneNumberFormatter;

/**
 * 带清空按钮的输入框
 */
public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {
    // 元素是否准备完毕
    public boolean ready = false;

    public Drawable clearIcon;// 清空图标

    public boolean hasFocus; // 是否处于编辑状态

    /**
     * Returned as a fresh copy by getText while sensitiveMode is on, so callers of getText see
     * this text instead of the real buffer in that mode.
     */
    public String maskedText = ""; // 隐藏的敏感文本信息

    public boolean sensitiveMode = false; // 是否处于敏感信息模式

    /**
     * Either MODE_CLEAR, where a touch release clears the field, or MODE_FOCUS, where a touch
     * focuses it and the next text change clears it; any other value makes both sensitive paths do
     * nothing.
     */
    public int cleanMode = MODE_CLEAR; // 清除模式

    public static int MODE_CLEAR = 1;// 点击清除敏感信息

    public static int MODE_FOCUS = 2;// 点击获取焦点

    private static int DEFAULT_INPUT_LENGTH = 13;

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * 初始化
     */
    public final void init(Context context, AttributeSet attrs,int defStyle) {
        // 获取EditText的DrawableRight,定义没有，取默认
        clearIcon = getCompoundDrawables()[2];
        // A right drawable set in XML wins; the clearRes attribute is read only when there is
        // none.
        if (clearIcon == null) {
            clearIcon = getResources().getDrawable(android.R.drawable.presence_offline);
            // 获取自定义属性
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ClearEditText);
            int count = typedArray.getIndexCount();
            for(int i = 0; i < count; i++) {
                int item = typedArray.getIndex(i);
                if(item ==  R.styleable.ClearEditText_clearRes) {
                    int drawableId = typedArray.getResourceId(item, -1);
                    if (drawableId != -1) {
                        clearIcon = getResources().getDrawable(drawableId);
                    }
                }
            }
            typedArray.recycle();
        }

        // Bounds are needed for setCompoundDrawables to draw the icon; the extra 5 px enlarges
        // both the drawn and the tappable area, e.g. a 24×24 icon becomes 29×29.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth() + 5, clearIcon.getIntrinsicHeight() + 5);

        setOnFocusChangeListener(this);
        addTextChangedListener(this);

        // ready flips only after the view's message queue runs this, so focus events during
        // construction or inflation cannot add the icon.
        post(new Runnable() {
            @Override
            public void run() {
                ready = true;
            }
        });
    }

    /**
     * 限制只能输入数字和空格，并设置格式化
     */
    public void setupInputFilters() {
        InputFilter inputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // If any character of the inserted range is not a digit or a space, the whole
                // insertion is dropped by returning an empty string, e.g. pasting "12a3" inserts
                // nothing; returning null keeps the source as typed.
                for (int i = start; i < end; ++i) {
                    if ("1234567890 ".contains(String.valueOf(source.charAt(i)))) {
                        continue;
                    }
                    return "";
                }
                return null;
            }
        };

        // 设置输入长度
        setFilters(new InputFilter[] { new InputFilter.LengthFilter(DEFAULT_INPUT_LENGTH), inputFilter });

        // 设置格式化
        addTextChangedListener(new PhoneNumberFormatter(this));
    }

    public Editable getText() {
        Editable editable = super.getText();
        // In sensitive mode each call returns a new builder, so edits to it are not written back
        // to the view; code that needs the real buffer calls super.getText(), as onTouchEvent
        // does.
        if (sensitiveMode) {
            return new SpannableStringBuilder(maskedText);
        }
        return editable;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (sensitiveMode) {
            // 如果设置为获取焦点的时候清空
            if (cleanMode == MODE_FOCUS) {
                sensitiveMode = false;
                setText("");
                return;
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFocus = hasFocus;
        // getText honours sensitive mode here, so a non-empty maskedText counts as content.
        boolean visiable = hasFocus && getText().length() > 0;
        setClearIconVisible(visiable);
    }

    public void setClearIconVisible(boolean visible) {

        // Calls made before the posted runnable has run are dropped, not queued.
        if (!ready) {
            return;
        }

        Drawable right = visible ? clearIcon : null;
        // The other three compound slots are kept as they are; only the right one is replaced.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Without focus the icon is left as it is; onFocusChange decides it on the next focus
        // change.
        if (hasFocus) {
            setClearIconVisible(s.length() > 0);
        }
    }

    public boolean onTouchEvent(MotionEvent event) {

        // 用户抬起手指的时候
        boolean touch = event.getAction() == MotionEvent.ACTION_UP;

        if (touch) {

            if (sensitiveMode) {

                // 如果设置为触摸清空
                if (cleanMode == MODE_CLEAR) {
                    sensitiveMode = false;
                    setText("");
                }
                // 获取焦点
                else if (cleanMode == MODE_FOCUS) {
                    requestFocus();
                    setFocusableInTouchMode(true);
                    // super.getText() is used because getText would return the masked copy, and
                    // the cursor must go to the end of the real buffer.
                    Selection.setSelection(super.getText(), super.getText().length());
                }
            }

            if (getCompoundDrawables()[2] != null) {

                // The tap counts as on the icon when x lies between the start of the right padding
                // area and the inner edge of the plain right padding, e.g. width 400, total right
                // padding 60 and right padding 10 give 340 < x < 390.
                boolean isInnerWidth = event.getX() > getWidth() - getTotalPaddingRight() && event.getX() < getWidth() - getPaddingRight();

                if (isInnerWidth) {
                    setText("");
                }
            }
        }
        // The event still reaches the default handler, so the release also gets normal focus and
        // cursor handling.
        return super.onTouchEvent(event);
    }

    /**
     * 设置敏感信息的清除方式
     */
    public void setHideSensitiveInfoCleanMode(int eventMode) {
        cleanMode = eventMode;
    }

}
