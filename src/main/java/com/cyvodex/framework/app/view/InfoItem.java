/*
 * Builds a settings-style row entirely in code from InfoItemStyle attributes that are read once in
 * the constructor. initFromAttributes makes this view vertical, nests a horizontal container, and
 * lets itemShowType choose which add* helpers run and in what order; each helper also checks the
 * type itself and, for the default type, returns without adding a child whose attribute is
 * missing. A flexible spacer separates the left-side children from the right-side ones, and
 * addSplitLine appends an optional divider under the container. The public setters reach the key,
 * value and toggle views through fields and skip any view the chosen type never created.
 */
package com.cyvodex.framework.app.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.cyvodex.framework.R;
import com.cyvodex.framework.app.util.StringUtils;

/**
 * A row assembled in code from InfoItemStyle attributes. itemShowType picks which children are
 * added from left to right, then a split line may follow below them.
 */
public class InfoItem extends LinearLayout {

    /**
     * Integer codes matched against itemShowType; a code that matches none adds no row children,
     * but the split line is still added.
     */
    private final int typeDefault = 0;
    private final int typeSimple = 1;
    private final int typeToggle = 5;
    private final int typeValue = 2;
    private final int typeSwitch = 3;
    private final int typeArrow = 4;

    /**
     * Pixel sizes filled by initSizes, which must run before any add* helper reads them.
     */
    private int leftIconSize, iconMargin, toggleSize;
    private LinearLayout container;
    private TextView keyView;
    /**
     * Package-private, and written by both setValue and setRightText; it stays null for types that
     * never call addValueText.
     */
    TextView valueView;
    private ToggleButton toggleButton;

    public InfoItem(Context context) {
        this(context, null);
    }

    public InfoItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InfoItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFromAttributes(context, attrs);
    }

    /**
     * Null-checked because only the default, simple and toggle types create a toggle.
     */
    public void setCheck(boolean value) {
        if (toggleButton != null) {
            toggleButton.setChecked(value);
        }
    }

    public void setValue(String value) {
        if (valueView != null) {
            valueView.setText(value);
        }
    }

    /**
     * Writes to the key view.
     */
    public void setLeftText(String value) {
        setKey(value);
    }

    public void setKey(String key) {
        if (keyView != null) {
            keyView.setText(key);
        }
    }

    public void setKeyTextColor(int color) {
        if (keyView != null) {
            keyView.setTextColor(color);
        }
    }

    public void setOnToggleBtnClickListener(OnToggleBtnClickListener listener) {
        this.toggleListener = listener;
    }

    public interface OnToggleBtnClickListener {
        void onToggleChanged(Context context, boolean value, InfoItem infoItem);
    }

    /**
     * Read at the moment the toggle's state changes, so a listener set after construction still
     * takes effect.
     */
    private OnToggleBtnClickListener toggleListener;

    private void initFromAttributes(Context context, AttributeSet attrs) {
        initSizes(context);

        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.InfoItemStyle);
        // The row's children go into a horizontal container inside this vertical view, so the
        // split line added to this view lies below them.
        setOrientation(VERTICAL);
        container = new LinearLayout(context);
        addView(container);
        LinearLayout.LayoutParams containerLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        container.setLayoutParams(containerLayoutParams);
        int containerPaddingLeft = (int) a
                .getDimension(
                        R.styleable.InfoItemStyle_infoItemPaddingLeft,
                        0);
        int containerPaddingRight = (int) a
                .getDimension(
                        R.styleable.InfoItemStyle_infoItemPaddingRight,
                        0);
        container.setPadding(containerPaddingLeft, 0, containerPaddingRight, 0);
        // A missing attribute falls back to typeDefault, whose helpers add only the parts that
        // have attributes.
        int showtype = a.getInt(R.styleable.InfoItemStyle_itemShowType,
                typeDefault);
        switch (showtype) {
            case (typeDefault):
                addLeftIcon(context, a, showtype);
                addKeyText(context, a, showtype);
                addSpacer(context);
                addToggle(context, a, showtype);
                addRightIcon(context, a, showtype);
                addValueText(context, a, showtype);
                addEndIcon(context, a, showtype);
                break;
            case (typeSimple):
                addLeftIcon(context, a, showtype);
                addKeyText(context, a, showtype);
                addSpacer(context);
                addToggle(context, a, showtype);
                break;

            case (typeToggle):
                addKeyText(context, a, showtype);
                addSpacer(context);
                addToggle(context, a, showtype);
                break;

            case (typeValue):
                addKeyText(context, a, showtype);
                addSpacer(context);
                addValueText(context, a, showtype);
                addEndIcon(context, a, showtype);
                // Value, switch and arrow rows are made clickable; default, simple and toggle rows
                // are left as they are.
                this.setClickable(true);
                break;

            case (typeSwitch):
                addLeftIcon(context, a, showtype);
                addKeyText(context, a, showtype);
                addSpacer(context);
                addEndIcon(context, a, showtype);
                this.setClickable(true);
                break;

            case (typeArrow):
                addLeftIcon(context, a, showtype);
                addKeyText(context, a, showtype);
                addSpacer(context);
                addValueText(context, a, showtype);
                addEndIcon(context, a, showtype);
                this.setClickable(true);
                break;
        }
        // Runs for every type after the row children, so any divider sits below the container.
        addSplitLine(context, a);
        // Recycled only after addSplitLine, the last reader of the array.
        a.recycle();
    }

    private void initSizes(Context context) {
        // dipToPx rounds to the nearest pixel, e.g. at density 1.5, 20dp gives 30 and 8dp gives
        // 12.
        leftIconSize = dipToPx(20);
        iconMargin = dipToPx(8);
        toggleSize = dipToPx(48);
    }

    private void addLeftIcon(Context context, TypedArray a, int type) {
        // The value type is excluded here, though its case never calls this helper.
        if (type != typeDefault && type != typeSimple && type != typeToggle
                && type != typeSwitch && type != typeArrow)
            return;
        ImageView leftIcon = new ImageView(context);
        android.widget.LinearLayout.LayoutParams leftIconLayoutParams = new LinearLayout.LayoutParams(
                leftIconSize, leftIconSize);
        leftIconLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        leftIconLayoutParams.setMargins(iconMargin, 0, 0, 0);
        leftIcon.setLayoutParams(leftIconLayoutParams);
        int leftIconSrc = a.getResourceId(
                R.styleable.InfoItemStyle_leftIconSrc, 0);
        // Without leftIconSrc, the default type drops the icon, while the other types show a gray
        // placeholder square.
        if (leftIconSrc != 0) {
            leftIcon.setBackgroundResource(leftIconSrc);
        } else {
            if (type == typeDefault) {
                return;
            } else {
                leftIcon.setBackgroundColor(Color.GRAY);
            }
        }
        container.addView(leftIcon);
    }

    private void addKeyText(Context context, TypedArray a, int type) {
        if (type != typeDefault && type != typeSimple && type != typeToggle
                && type != typeValue && type != typeSwitch
                && type != typeArrow)
            return;
        keyView = new TextView(context);
        android.widget.LinearLayout.LayoutParams keyViewLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        keyViewLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        keyViewLayoutParams.setMargins(iconMargin, 0, 0, 0);
        keyView.setLayoutParams(keyViewLayoutParams);
        keyView.setGravity(Gravity.CENTER_VERTICAL);
        String infoKeyText = a.getString(R.styleable.InfoItemStyle_leftText);
        String infoKeyHint = a.getString(R.styleable.InfoItemStyle_leftHint);
        // leftText wins over leftHint; with neither, the default type returns before adding the
        // view, while the other types add an empty one.
        if (!StringUtils.isEmpty(infoKeyText)) {
            keyView.setText(infoKeyText);
        } else if (!StringUtils.isEmpty(infoKeyHint)) {
            keyView.setHint(infoKeyHint);
        } else {
            if (type == typeDefault)
                return;
        }
        // Zero means the attribute is absent and the TextView's own size stays; a size that is set
        // goes to both setTextSize and the paint.
        float infoKeyTextSize = a.getDimensionPixelSize(
                R.styleable.InfoItemStyle_leftTextSize, 0);
        if (infoKeyTextSize > 0) {
            keyView.setTextSize(infoKeyTextSize);
            keyView.getPaint().setTextSize(infoKeyTextSize);
        }
        int infoKeyTextColor = a.getColor(
                R.styleable.InfoItemStyle_leftTextColor, 0);
        // A color of 0 counts as unset, so fully transparent cannot be chosen through this
        // attribute.
        if (infoKeyTextColor != 0) {
            keyView.setTextColor(infoKeyTextColor);
        }
        container.addView(keyView);
    }

    private void addToggle(final Context context, TypedArray a, int type) {
        if (type != typeDefault && type != typeSimple && type != typeToggle)
            return;
        toggleButton = new ToggleButton(context);
        android.widget.LinearLayout.LayoutParams toggleLayoutParams = new LinearLayout.LayoutParams(
                toggleSize, toggleSize);
        toggleLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        toggleLayoutParams.setMargins(0, 0, 0, 0);
        toggleButton.setLayoutParams(toggleLayoutParams);
        toggleButton.setGravity(Gravity.CENTER_VERTICAL);
        // checked sets both the initial state and which of textOn or textOff is shown first.
        boolean checked = a.getBoolean(R.styleable.InfoItemStyle_checked,
                false);
        toggleButton.setChecked(checked);
        String textOn = a.getString(R.styleable.InfoItemStyle_textOn);
        String textOff = a.getString(R.styleable.InfoItemStyle_textOff);

        toggleButton.setTextOn(textOn);
        toggleButton.setTextOff(textOff);
        toggleButton.setText(checked ? textOn : textOff);

        int toggleResId = a.getResourceId(R.styleable.InfoItemStyle_toggleSrc,
                0);
        // In the default type without toggleSrc the method returns here, before the listener is
        // attached and before the button joins the row.
        if (toggleResId != 0) {
            toggleButton.setBackgroundResource(toggleResId);
        } else {
            if (type == typeDefault)
                return;
        }
        toggleButton
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {
                        if (toggleListener != null) {
                            // Passes the context captured when the row was built and this row
                            // itself, so one listener can serve several rows.
                            toggleListener.onToggleChanged(context, isChecked,
                                    InfoItem.this);
                        }
                    }
                });
        container.addView(toggleButton);
    }

    private void addRightIcon(Context context, TypedArray a, int type) {
        // Only the default type calls this helper, which is why it has no type guard.
        int firstArrowWidth = dipToPx(36);
        int firstArrowHeight = firstArrowWidth;
        ImageView firstArrow = new ImageView(context);

        float iconFirstArrowWidth = a.getDimension(
                R.styleable.InfoItemStyle_rightIconWidth, 0);
        float iconFirstArrowHeight = a.getDimension(
                R.styleable.InfoItemStyle_rightIconHeight, 0);
        // Width and height fall back separately to 36dp, e.g. at density 2 a missing
        // rightIconHeight gives 72 px.
        if (iconFirstArrowWidth == 0)
            iconFirstArrowWidth = firstArrowWidth;
        if (iconFirstArrowHeight == 0)
            iconFirstArrowHeight = firstArrowHeight;
        android.widget.LinearLayout.LayoutParams firstArrowLayoutParams = new LinearLayout.LayoutParams(
                (int) iconFirstArrowWidth, (int) iconFirstArrowHeight);
        firstArrowLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        firstArrowLayoutParams.setMargins(0, 0, 0, 0);
        firstArrow.setLayoutParams(firstArrowLayoutParams);
        int firstArrowiconRes = a.getResourceId(
                R.styleable.InfoItemStyle_rightIconSrc, 0);
        if (firstArrowiconRes != 0) {
            firstArrow.setBackgroundResource(firstArrowiconRes);
        } else {
            // Same rule as the left icon: the default type adds nothing without rightIconSrc, the
            // others a gray square.
            if (type == typeDefault) {
                return;
            } else {
                firstArrow.setBackgroundColor(Color.GRAY);
            }
        }
        container.addView(firstArrow);
    }

    private void addValueText(Context context, TypedArray a, int type) {
        if (type != typeDefault && type != typeValue && type != typeArrow)
            return;
        valueView = new TextView(context);
        android.widget.LinearLayout.LayoutParams valueViewLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        valueViewLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        valueViewLayoutParams.setMargins(0, 0, 0, 0);
        valueView.setLayoutParams(valueViewLayoutParams);
        valueView.setGravity(Gravity.CENTER_VERTICAL);
        valueView.setText("");
        valueView.setEllipsize(TextUtils.TruncateAt.END);
        // Caps the width at 500 px; with one line and end ellipsis, longer values are cut with an
        // ellipsis.
        valueView.setMaxWidth(500);
        valueView.setLines(1);
        String valueText = a.getString(R.styleable.InfoItemStyle_rightText);
        if (!StringUtils.isEmpty(valueText)) {
            // The literal string "@null" becomes empty text, so a layout can give rightText that
            // value and still have the view added in the default type.
            if (valueText.equals("@null")) {
                valueView.setText("");
            } else {
                valueView.setText(valueText);
            }
        } else {
            if (type == typeDefault)
                return;
        }

        float valueTextSize = a.getDimensionPixelSize(
                R.styleable.InfoItemStyle_rightTextSize, 0);
        if (valueTextSize > 0) {
            valueView.setTextSize(valueTextSize);
            valueView.getPaint().setTextSize(valueTextSize);
        }
        int valueTextColor = a.getColor(
                R.styleable.InfoItemStyle_rightTextColor, 0);
        if (valueTextColor != 0) {
            valueView.setTextColor(valueTextColor);
        }
        container.addView(valueView);
    }

    public void setRightText(String text) {
        if (valueView != null) {
            valueView.setText(text);
        }
    }

    private void addEndIcon(Context context, TypedArray a, int type) {
        if (type != typeDefault && type != typeValue && type != typeSwitch
                && type != typeArrow)
            return;
        // Size in dp: 16 for an invisible square that is still added when no endIconSrc is given,
        // 40 when an icon is set; at density 2 these become 32 and 80 px.
        int arrowIconSize = 16;
        ImageView arrowIcon = new ImageView(context);
        int arrowIconResID = a.getResourceId(
                R.styleable.InfoItemStyle_endIconSrc, 0);
        if (arrowIconResID != 0) {
            arrowIconSize = 40;
            arrowIcon.setBackgroundResource(arrowIconResID);
        } else {
            arrowIcon.setBackgroundColor(Color.argb(0, 0, 0, 0));
        }
        arrowIconSize = dipToPx(arrowIconSize);
        android.widget.LinearLayout.LayoutParams arrowIconLayoutParams = new LinearLayout.LayoutParams(
                arrowIconSize, arrowIconSize);
        arrowIconLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        arrowIconLayoutParams.setMargins(0, 0, 0, 0);
        arrowIcon.setLayoutParams(arrowIconLayoutParams);
        container.addView(arrowIcon);
    }

    private void addSpacer(Context context) {
        // Zero width with weight 1 takes all spare width and pushes later children to the right
        // edge; its 48dp height also sets the row's minimum height.
        View spacer = new View(context);
        android.widget.LinearLayout.LayoutParams spacerLayoutParams = new LinearLayout.LayoutParams(
                0, toggleSize);
        spacerLayoutParams.weight = 1;
        spacer.setLayoutParams(spacerLayoutParams);
        container.addView(spacer);
    }

    private void addSplitLine(Context context, TypedArray a) {
        boolean showSplitLine = a.getBoolean(
                R.styleable.InfoItemStyle_showSplitLine, true);
        if (showSplitLine) {

            View splitLine = new View(context);
            float splitLinePaddingLeftdp = a.getDimension(
                    R.styleable.InfoItemStyle_splitLinePaddingLeft, 0);
            float splitLinePaddingRightdp = a.getDimension(
                    R.styleable.InfoItemStyle_splitLinePaddingRight, 0);
            int splitLinePaddingLeft;
            int splitLinePaddingRight;
            splitLinePaddingLeft = (int) splitLinePaddingLeftdp;
            splitLinePaddingRight = (int) splitLinePaddingRightdp;
            splitLine.setPadding(splitLinePaddingLeft, 0, splitLinePaddingRight,
                    0);
            // The default is 1dp in pixels, e.g. dipToPx(1) at density 2 gives
            // 2.
            float splitLineHeightdp = a.getDimension(
                    R.styleable.InfoItemStyle_splitLineHeight, dipToPx(1));
            int splitLineHeight = (int) splitLineHeightdp;
            android.widget.LinearLayout.LayoutParams splitLineLayoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, splitLineHeight);
            // The padding attributes are applied again as margins, and only the margins move the
            // line inward, since a plain View paints its background across its padding.
            splitLineLayoutParams.setMargins(splitLinePaddingLeft, 0,
                    splitLinePaddingRight, 0);
            splitLine.setLayoutParams(splitLineLayoutParams);

            int boxHeight = LinearLayout.LayoutParams.WRAP_CONTENT;
            // Replaces this row's layout params with full-width, wrap-content LinearLayout params,
            // and only when a divider is shown.
            setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, boxHeight));

            int splitLineBg = a.getResourceId(
                    R.styleable.InfoItemStyle_splitLineSrc, 0);
            int splitLineColor = a.getColor(
                    R.styleable.InfoItemStyle_splitLineColor, 0);
            // A background resource takes precedence over splitLineColor, whose default of 0 gives
            // a transparent line.
            if (splitLineBg != 0) {
                splitLine.setBackgroundResource(splitLineBg);
            } else {
                splitLine.setBackgroundColor(splitLineColor);
            }
            this.addView(splitLine);
        }
    }

    public static int dipToPx(float dpi) {
        // Uses the system display metrics rather than the context's; adding 0.5 before the cast
        // rounds, e.g. 1dp at density 1.5 gives 2.
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        return (int) (dpi * dm.density + 0.5f);
    }
}
