/*
 * Builds a settings-style row from XML attributes: a vertical layout holding one horizontal row
 * and an optional split line below it. itemShowType picks which widgets go into the row and in
 * what order: left icon, left text, a weighted spacer that pushes the rest to the right end, then
 * toggle, right icon, right text and end icon. setDefaultDimens must run before any add method,
 * because they size views from iconSize, marginStart and rowHeight. The add methods keep the
 * created views in public fields, so later calls can change text, color or checked state; the text
 * and toggle setters skip their work when the field is null.
 */
package com.cyvodex.app.base.ui;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;

import com.cyvodex.app.base.R;

/**
 * 信息条目容器
 */
public class InfoItem extends LinearLayout {

    public int marginStart;//图标间隔

    /**
     * Used by addLeftIcon; addRightIcon uses its own 36 dp default instead.
     */
    public int iconSize; //图标大小

    public LinearLayout container;//条目容器

    public TextView leftTextView;//左侧文字

    public TextView rightTextView;//右侧文字

    public ToggleButton toggleButton;//toggle 开关按钮

    /**
     * Read on each check change of the toggle, so it can be set after construction.
     */
    public ToggleClickListener toggleListener;//toggle事件监听

    /**
     * Gives the toggle its square size and the spacer its height, so the row is at least this
     * tall.
     */
    public int rowHeight; //每行高度

    public InfoItem(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InfoItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttributes(context, attrs);
    }

    /**
     * Uses the system display density, not the view's context, and adds 0.5 before truncation to
     * round, e.g. 48 dp at density 2.75 gives 132.5 and then 132 px.
     */
    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 解析属性
     */
    public final void parseAttributes(Context context, @Nullable AttributeSet attrs) {
        //初始化默认尺寸
        setDefaultDimens(context);

        // The array must stay open until every add method has read from it; it is recycled at the
        // end of this method.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.InfoItemStyle);

        // The row's children go into a horizontal container inside this vertical view, so the
        // split line added to this view lies below them.
        setOrientation(VERTICAL);
        container = new LinearLayout(context);
        addView(container);

        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        container.setLayoutParams(containerParams);

        //设置容器内部边距
        float paddingLeft = typedArray.getDimension(R.styleable.InfoItemStyle_infoItemPaddingLeft, 0);

        float paddingRight = typedArray.getDimension(R.styleable.InfoItemStyle_infoItemPaddingRight, 0);

        // getDimension returns pixels. That value is truncated and used as the padding.
        container.setPadding((int) paddingLeft, 0, (int) paddingRight, 0);

        //展示方式
        int showType = typedArray.getInt(R.styleable.InfoItemStyle_itemShowType, 0);

        //根据显示类型初始化控件
        switch (showType) {

            //设置开关
            case 1:
                addLeftIcon(context, typedArray,showType);
                addLeftText(context, typedArray,showType);
                addSpacer(context);
                addToggle(context, typedArray, showType);
                break;

            //只有左侧文字和开关
            case 5:
                addLeftText(context, typedArray,showType);
                addSpacer(context);
                addToggle(context, typedArray, showType);
                break;

            //默认类型
            case 0:
                // In type 0 each part except the spacer and the end icon is skipped when its
                // attribute is missing, so the row shows only what the XML sets.
                addLeftIcon(context, typedArray,showType);
                addLeftText(context, typedArray,showType);
                addSpacer(context);
                addToggle(context, typedArray,showType);
                addRightIcon(context, typedArray,showType);
                addRightText(context, typedArray,showType);
                addEndIcon(context, typedArray,showType);
                break;

            // 无左图标
            case 2:
                addLeftText(context, typedArray,showType);
                addSpacer(context);
                addRightText(context, typedArray,showType);
                addEndIcon(context, typedArray,showType);
                // Types 2, 3 and 4 end in an end icon and make the whole row clickable; the toggle
                // types do not.
                setClickable(true);
                break;

            //左图标文字 加 右侧文字和最右边的图标
            case 4:
                addLeftIcon(context, typedArray,showType);
                addLeftText(context, typedArray,showType);
                addSpacer(context);
                addRightText(context, typedArray,showType);
                addEndIcon(context, typedArray,showType);
                setClickable(true);
                break;

            //左图标文字 加 最右边的图标
            case 3:
                addLeftIcon(context, typedArray,showType);
                addLeftText(context, typedArray,showType);
                addSpacer(context);
                addEndIcon(context, typedArray,showType);
                setClickable(true);
                break;
        }
        //添加分割线
        addSplitLine(context, typedArray);

        typedArray.recycle();
    }

    /**
     * 添加右侧图标
     */
    public final void addRightIcon(Context context, TypedArray typedArray, int itemType) {

        // Local 36 dp default, separate from the iconSize field; width and height each fall back
        // to it when 0 or absent, e.g. a 24 dp width with no height gives 24 dp by 36 dp.
        int iconSize = dpToPx(36);

        ImageView icon = new ImageView(context);

        float iconWidth = typedArray.getDimension(R.styleable.InfoItemStyle_rightIconWidth, 0);

        float iconHeight = typedArray.getDimension(R.styleable.InfoItemStyle_rightIconHeight, 0);

        iconWidth = iconWidth == 0 ? iconSize : iconWidth;

        iconHeight = iconHeight == 0 ? iconSize : iconHeight;

        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams((int) iconWidth, (int) iconHeight);

        iconParams.gravity = Gravity.CENTER_VERTICAL;

        iconParams.setMargins(0, 0, 0, 0);

        icon.setLayoutParams(iconParams);

        int rightIcon = typedArray.getResourceId(R.styleable.InfoItemStyle_rightIconSrc, 0);

        //如果没有指定图标，则添加默认
        if (rightIcon == 0) {
            // Type 0 adds no right icon without rightIconSrc; other types get a gray placeholder
            // of the same size.
            if (itemType == 0) {
                return;
            }
            icon.setBackgroundColor(Color.GRAY);
        }
        else {
            icon.setBackgroundResource(rightIcon);
        }
        container.addView(icon);
    }

    //添加最右侧图标
    public final void addEndIcon(Context context, TypedArray typedArray, int type) {

        // End icons belong only to types 0, 2, 3 and 4.
        if (type != 0
                && type != 2
                && type != 3
                && type != 4) {
            return;
        }

        ImageView endIcon = new ImageView(context);

        int basekSize = 40;

        int endIconSrc = typedArray.getResourceId(R.styleable.InfoItemStyle_endIconSrc, 0);

        //如果没有指定图标，则添加透明占位
        if (endIconSrc == 0) {
            // Without endIconSrc a transparent 16 dp square is still added at the end of the row;
            // with a source the icon is 40 dp.
            endIcon.setBackgroundColor(Color.argb(0, 0, 0, 0));
            basekSize = 16;
        }

        else {
            endIcon.setBackgroundResource(endIconSrc);
        }

        // basekSize holds dp before this line and pixels after it, e.g. 16 dp at density 3 becomes
        // 48 px.
        basekSize = dpToPx(basekSize);

        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(basekSize, basekSize);

        iconParams.gravity = Gravity.CENTER_VERTICAL;

        iconParams.setMargins(0, 0, 0, 0);

        endIcon.setLayoutParams(iconParams);
        container.addView(endIcon);
    }

    /**
     * toggle 按钮
     */
    public final void addToggle(Context context, TypedArray typedArray, int itemType) {

        // Only types 0, 1 and 5 have a toggle.
        if (itemType != 0 && itemType != 1 && itemType != 5)
            return;

        // The field is assigned before the type-0 check below, so setCheck still reaches this
        // button even when it is not added to the row.
        toggleButton = new ToggleButton(context);

        LinearLayout.LayoutParams toggleParams = new LinearLayout.LayoutParams(rowHeight, rowHeight);

        toggleParams.gravity = Gravity.CENTER_VERTICAL;

        toggleParams.setMargins(0, 0, 0, 0);

        toggleButton.setLayoutParams(toggleParams);

        toggleButton.setGravity(Gravity.CENTER_VERTICAL);

        boolean isChecked = typedArray.getBoolean(R.styleable.InfoItemStyle_checked, false);

        toggleButton.setChecked(isChecked);

        String textOn = typedArray.getString(R.styleable.InfoItemStyle_textOn);

        String textOff = typedArray.getString(R.styleable.InfoItemStyle_textOff);

        toggleButton.setTextOn(textOn);

        toggleButton.setTextOff(textOff);

        // Picks textOn or textOff for the initial checked state; either may be null when its
        // attribute is absent.
        String btnText = !isChecked ? textOff : textOn;

        toggleButton.setText(btnText);

        int toggleSrc = typedArray.getResourceId(R.styleable.InfoItemStyle_toggleSrc, 0);
        if (toggleSrc != 0) {
            toggleButton.setBackgroundResource(toggleSrc);
        }
        //如果没有指定toggle样式，则使用默认样式
        else {
            // Type 0 without toggleSrc adds neither the toggle nor its listener; types 1 and 5
            // keep the platform toggle look.
            if (itemType == 0) {
                return;
            }
        }
        toggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (toggleListener != null) {
                    // The listener field is looked up on each change, so one set later through
                    // setOnToggleBtnClickListener still receives events.
                    toggleListener.onToggle(context, isChecked, InfoItem.this);
                }
            }
        });
        container.addView(toggleButton);
    }

    /**
     * 右边的文字
     */
    public final void addRightText(Context context, TypedArray typedArray, int type) {

        // Right text belongs only to types 0, 2 and 4.
        if (type != 0 && type != 2 && type != 4) {
            return;
        }

        rightTextView = new TextView(context);

        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        textParams.gravity = Gravity.CENTER_VERTICAL;

        textParams.setMargins(0, 0, 0, 0);

        rightTextView.setLayoutParams(textParams);

        rightTextView.setGravity(Gravity.CENTER_VERTICAL);

        rightTextView.setText("");

        // 设置文本超过最大宽度不换行且多余的部分用...代替。
        rightTextView.setEllipsize(TextUtils.TruncateAt.END);
        // The max width is in pixels; together with the end ellipsis and the single line, longer
        // values are cut with an ellipsis.
        rightTextView.setMaxWidth(500);

        // 控制TextView只显示一行
        rightTextView.setLines(1);

        String rightText = typedArray.getString(R.styleable.InfoItemStyle_rightText);

        //文字如果不为空，则显示右侧文字
        if (!TextUtils.isEmpty(rightText)) {
            //如果文字属性为@null，则视为空
            if (rightText.equals("@null")) {
                // A literal "@null" gives an empty view that is still added, unlike an absent
                // attribute in type 0.
                rightTextView.setText("");
            }
            else {
                rightTextView.setText(rightText);
            }
        }
        //如果未设置右侧文字，并且类型是默认，则不主动创建右侧文字
        else {
            // Types 2 and 4 add an empty right text view when the attribute is absent, so setValue
            // can fill it later; type 0 adds none.
            if (type == 0) {
                return;
            }
        }

        // Read in pixels; 0 or absent keeps the default size.
        float rightTextSize = typedArray.getDimensionPixelSize(R.styleable.InfoItemStyle_rightTextSize, 0);
        if (rightTextSize > 0) {
            rightTextView.setTextSize(rightTextSize);
            rightTextView.getPaint().setTextSize(rightTextSize);
        }
        // A color of 0 counts as unset and keeps the default color.
        int rightTextColor = typedArray.getColor(R.styleable.InfoItemStyle_rightTextColor, 0);
        if (rightTextColor != 0) {
            rightTextView.setTextColor(rightTextColor);
        }

        container.addView(rightTextView);
    }

    /**
     * 初始化左边文字
     */
    public final void addLeftText(Context context, TypedArray typedArray,int itemType) {

        // Accepts every type from 0 to 5; only other values return here.
        if (itemType != 0
                && itemType != 1
                && itemType != 5
                && itemType != 2
                && itemType != 3
                && itemType != 4
        ) {
            return;
        }
        leftTextView = new TextView(context);

        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        textParams.gravity = Gravity.CENTER_VERTICAL;

        // The same start gap is used after a left icon as before it, since the icon also gets
        // marginStart.
        textParams.setMargins(marginStart, 0, 0, 0);

        leftTextView.setLayoutParams(textParams);

        leftTextView.setGravity(Gravity.CENTER_VERTICAL);

        String leftText = typedArray.getString(R.styleable.InfoItemStyle_leftText);

        String leftHint = typedArray.getString(R.styleable.InfoItemStyle_leftHint);

        // leftText wins over leftHint; the hint shows only when the text attribute is empty or
        // absent.
        if (!TextUtils.isEmpty(leftText)) {
            leftTextView.setText(leftText);
        }
        //如果未设置左侧文字，则添加hint文字
        else if (!TextUtils.isEmpty(leftHint)) {
            leftTextView.setHint(leftHint);
        }
        else {
            if (itemType == 0) { //默认情况下视为无文字，不添加
                return;
            }
        }

        float textSize = typedArray.getDimensionPixelSize(R.styleable.InfoItemStyle_leftTextSize, 0);

        if (textSize > 0) {
            leftTextView.setTextSize(textSize);
            leftTextView.getPaint().setTextSize(textSize);
        }

        // A color of 0 counts as unset, as for the right text.
        int textColor = typedArray.getColor(R.styleable.InfoItemStyle_leftTextColor, 0);
        if (textColor != 0) {
            leftTextView.setTextColor(textColor);
        }

        container.addView(leftTextView);
    }

    /**
     * 添加左侧图标
     */
    public final void addLeftIcon(Context context, TypedArray typedArray, int itemType) {

        // Left icons go to types 0, 1, 3, 4 and 5, though parseAttributes calls this only for 0,
        // 1, 3 and 4.
        if (itemType != 0
                && itemType != 1
                && itemType != 5
                && itemType != 3
                && itemType != 4
        ) {
            return;
        }

        ImageView leftIcon = new ImageView(context);

        // Sized from the iconSize field, 20 dp square by default, with marginStart before it.
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(iconSize, iconSize);

        iconParams.gravity = Gravity.CENTER_VERTICAL;

        iconParams.setMargins(marginStart, 0, 0, 0);

        leftIcon.setLayoutParams(iconParams);

        int leftIconSrc = typedArray.getResourceId(R.styleable.InfoItemStyle_leftIconSrc, 0);

        //如果没有指定图标，则添加默认
        if (leftIconSrc != 0) {
            leftIcon.setBackgroundResource(leftIconSrc);
        }
        else {
            // Type 0 adds no left icon without leftIconSrc; other types get a gray placeholder.
            if (itemType == 0) {
                return;
            }
            leftIcon.setBackgroundColor(Color.GRAY);
        }
        container.addView(leftIcon);
    }

    /**
     * 添加弹簧，填充
     */
    public final void addSpacer(Context context) {
        //初始化spacer布局
        View spacer = new View(context);
        // weight的值会影响到最终的尺寸
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, rowHeight);
        // Width 0 with weight 1 lets the spacer take all width left after the fixed-size children,
        // so anything added after it sits at the right end.
        params.weight = 1;
        spacer.setLayoutParams(params);
        container.addView(spacer);
    }

    /**
     * 添加分割线
     */
    public final void addSplitLine(Context context, TypedArray typedArray) {

        // The split line is shown unless showSplitLine is false.
        boolean enable = typedArray.getBoolean(R.styleable.InfoItemStyle_showSplitLine, true);
        if (!enable) {
            return;
        }

        View splitLine = new View(context);

        // 分割线左右间隔
        float splitLinePaddingLeft = typedArray.getDimension(R.styleable.InfoItemStyle_splitLinePaddingLeft, 0);

        splitLinePaddingLeft = (int) splitLinePaddingLeft;

        float splitLinePaddingRight = typedArray.getDimension(R.styleable.InfoItemStyle_splitLinePaddingRight, 0);

        splitLinePaddingRight = (int) splitLinePaddingRight;

        // The left and right values are applied both as padding and as margins; only the margins
        // inset the drawn background.
        splitLine.setPadding((int) splitLinePaddingLeft, 0, (int) splitLinePaddingRight, 0);

        // The default is 1 dp, converted with dpToPx.
        float splitLineHeight = typedArray.getDimension(R.styleable.InfoItemStyle_splitLineHeight, dpToPx(1));

        // Truncates to whole pixels, e.g. a 0.5 dp line at density 3 is 1.5 px and becomes 1 px.
        splitLineHeight = (int) splitLineHeight;

        LinearLayout.LayoutParams splitParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) splitLineHeight);

        splitParams.setMargins((int) splitLinePaddingLeft, 0, (int) splitLinePaddingRight, 0);

        splitLine.setLayoutParams(splitParams);

        // container's height is WRAP_CONTENT at this point, a negative constant, so this view also
        // becomes WRAP_CONTENT; with a fixed container height the line height would be added, e.g.
        // 144 + 3 = 147 px.
        int splitLineHeight2 = container.getLayoutParams().height < 0 ? container.getLayoutParams().height : (int) splitLineHeight + container.getLayoutParams().height;

        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, splitLineHeight2);

        // Replaces this view's layout params with MATCH_PARENT width and that height; this happens
        // only when the split line is enabled.
        setLayoutParams(contentParams);

        int splitLineSrc = typedArray.getResourceId(R.styleable.InfoItemStyle_splitLineSrc, 0);

        int splitLineColor = typedArray.getColor(R.styleable.InfoItemStyle_splitLineColor, 0);

        // splitLineSrc takes precedence over splitLineColor; with neither, the line has no
        // background and draws nothing.
        if (splitLineSrc != 0) {
            splitLine.setBackgroundResource(splitLineSrc);
        }
        else if (splitLineColor != 0) {
            splitLine.setBackgroundColor(splitLineColor);
        }

        addView(splitLine);
    }

    /**
     * 设置默认尺寸
     */
    public final void setDefaultDimens(Context context) {
        // Defaults in pixels for 20 dp icons, an 8 dp start gap and 48 dp rows, e.g. 60, 24 and
        // 144 px at density 3.
        iconSize = dpToPx(20);
        marginStart = dpToPx(8);
        rowHeight = dpToPx(48);
    }

    /**
     * 设置toggle 开关事件监听
     */
    public void setOnToggleBtnClickListener(ToggleClickListener listener) {
        // Passing null stops the callbacks without removing the toggle's own change listener.
        this.toggleListener = listener;
    }

    /**
     * 键关联的颜色
     */
    public void setKeyTextColor(int color) {
        // leftTextView is null only when showType matched no case; for type 0 without leftText it
        // exists but was never added, so the change has no visible effect.
        if (leftTextView != null) {
            leftTextView.setTextColor(color);
        }
    }

    /**
     * 设置key
     */
    public void setKey(String key) {
        if (leftTextView != null) {
            leftTextView.setText(key);
        }
    }

    /**
     * toggle开关回调接口
     */
    public interface ToggleClickListener {
        /**
         * Receives the constructing context, the new checked state and the row itself, so one
         * listener can serve several rows and tell them apart.
         */
        void onToggle(Context context, boolean checked, InfoItem container);
    }

    /**
     * 设置表单值
     */
    public void setValue(String value) {
        // Same effect as setRightText; both do nothing for types 1, 3, 5 and unknown types, where
        // rightTextView is null.
        if (rightTextView != null) {
            rightTextView.setText(value);
        }
    }

    public void setRightText(String value) {
        if (rightTextView != null) {
            rightTextView.setText(value);
        }
    }

    public void setLeftText(String text) {
        // Delegates to setKey, so the same null rule applies.
        setKey(text);
    }

    public void setCheck(boolean checked) {
        if (toggleButton != null) {
            // ToggleButton notifies its change listener only on a real state change, so this
            // reaches toggleListener when the state flips but not when the current state is set
            // again.
            toggleButton.setChecked(checked);
        }
    }
}
