/*
 * Per-view attribute sets for the six shape views, each an int array of R$attr ids with matching
 * index constants. A view passes one array to obtainStyledAttributes and reads each value from the
 * returned TypedArray at the index named ViewName_attr, so ShapeTextView_radius (20) reads the
 * slot holding R$attr.radius. Indices belong to one array only, so the same attribute sits at
 * different positions in different views. Each array lists its ids in ascending numeric order, and
 * every index constant must equal its attribute's position in the matching array; inserting an id
 * shifts every later index.
 */
package net.cyvodex.ui.shapeview;

public final class R$styleable {
    /**
     * ShapeConstraintLayout indices run from 0 to 17, one per entry of its 18-element array. The
     * FrameLayout and LinearLayout sets below use identical names and numbers because their arrays
     * hold the same ids in the same order.
     */
    public static final int ShapeConstraintLayout_autoFillColor = 0;
    public static final int ShapeConstraintLayout_bottomLeftRadius = 1;
    public static final int ShapeConstraintLayout_bottomRightRadius = 2;
    public static final int ShapeConstraintLayout_defaultColor = 3;
    public static final int ShapeConstraintLayout_disableColor = 4;
    public static final int ShapeConstraintLayout_isRipple = 5;
    public static final int ShapeConstraintLayout_parameter = 6;
    public static final int ShapeConstraintLayout_pressedColor = 7;
    /**
     * radius sits at 8 here because autoFillColor through pressedColor fill slots 0 to 7 before
     * it.
     */
    public static final int ShapeConstraintLayout_radius = 8;
    public static final int ShapeConstraintLayout_selectedColor = 9;
    public static final int ShapeConstraintLayout_strokeDefaultColor = 10;
    public static final int ShapeConstraintLayout_strokeDisableColor = 11;
    public static final int ShapeConstraintLayout_strokePressedColor = 12;
    public static final int ShapeConstraintLayout_strokeSelectedColor = 13;
    public static final int ShapeConstraintLayout_strokeWidth = 14;
    public static final int ShapeConstraintLayout_topLeftRadius = 15;
    public static final int ShapeConstraintLayout_topRightRadius = 16;
    /**
     * useSelector is the last slot, 17, so a TypedArray built from this array has length 18.
     */
    public static final int ShapeConstraintLayout_useSelector = 17;
    /**
     * ShapeEditText has no autoFillColor, so its shared attributes sit one slot lower than in the
     * layout sets: bottomLeftRadius is 0 here against 1 there, and radius is 7 against 8.
     */
    public static final int ShapeEditText_bottomLeftRadius = 0;
    public static final int ShapeEditText_bottomRightRadius = 1;
    public static final int ShapeEditText_defaultColor = 2;
    public static final int ShapeEditText_disableColor = 3;
    public static final int ShapeEditText_isRipple = 4;
    public static final int ShapeEditText_parameter = 5;
    public static final int ShapeEditText_pressedColor = 6;
    public static final int ShapeEditText_radius = 7;
    public static final int ShapeEditText_selectedColor = 8;
    public static final int ShapeEditText_strokeDefaultColor = 9;
    public static final int ShapeEditText_strokeDisableColor = 10;
    public static final int ShapeEditText_strokePressedColor = 11;
    public static final int ShapeEditText_strokeSelectedColor = 12;
    public static final int ShapeEditText_strokeWidth = 13;
    /**
     * textDisableColor, textPressedColor and textSelectedColor take slots 14 to 16. That pushes
     * topLeftRadius to 17 and useSelector to 19, for 20 slots in all.
     */
    public static final int ShapeEditText_textDisableColor = 14;
    public static final int ShapeEditText_textPressedColor = 15;
    public static final int ShapeEditText_textSelectedColor = 16;
    public static final int ShapeEditText_topLeftRadius = 17;
    public static final int ShapeEditText_topRightRadius = 18;
    public static final int ShapeEditText_useSelector = 19;
    /**
     * These are the same 18 positions as ShapeConstraintLayout, since ShapeFrameLayout lists the
     * same ids in the same order.
     */
    public static final int ShapeFrameLayout_autoFillColor = 0;
    public static final int ShapeFrameLayout_bottomLeftRadius = 1;
    public static final int ShapeFrameLayout_bottomRightRadius = 2;
    public static final int ShapeFrameLayout_defaultColor = 3;
    public static final int ShapeFrameLayout_disableColor = 4;
    public static final int ShapeFrameLayout_isRipple = 5;
    public static final int ShapeFrameLayout_parameter = 6;
    public static final int ShapeFrameLayout_pressedColor = 7;
    public static final int ShapeFrameLayout_radius = 8;
    public static final int ShapeFrameLayout_selectedColor = 9;
    public static final int ShapeFrameLayout_strokeDefaultColor = 10;
    public static final int ShapeFrameLayout_strokeDisableColor = 11;
    public static final int ShapeFrameLayout_strokePressedColor = 12;
    public static final int ShapeFrameLayout_strokeSelectedColor = 13;
    public static final int ShapeFrameLayout_strokeWidth = 14;
    public static final int ShapeFrameLayout_topLeftRadius = 15;
    public static final int ShapeFrameLayout_topRightRadius = 16;
    public static final int ShapeFrameLayout_useSelector = 17;
    /**
     * ShapeImageView interleaves four state drawables with the colors in ascending id order:
     * defaultDrawable at 4 moves disableColor to 5, and disabledDrawable at 6 moves isRipple to 7.
     */
    public static final int ShapeImageView_autoFillColor = 0;
    public static final int ShapeImageView_bottomLeftRadius = 1;
    public static final int ShapeImageView_bottomRightRadius = 2;
    public static final int ShapeImageView_defaultColor = 3;
    public static final int ShapeImageView_defaultDrawable = 4;
    public static final int ShapeImageView_disableColor = 5;
    public static final int ShapeImageView_disabledDrawable = 6;
    public static final int ShapeImageView_isRipple = 7;
    public static final int ShapeImageView_parameter = 8;
    public static final int ShapeImageView_pressedColor = 9;
    /**
     * pressedDrawable at 10 puts radius at 11, against 8 in the layout sets, and ratio follows at
     * 12. selectedDrawable follows selectedColor at 14.
     */
    public static final int ShapeImageView_pressedDrawable = 10;
    public static final int ShapeImageView_radius = 11;
    public static final int ShapeImageView_ratio = 12;
    public static final int ShapeImageView_selectedColor = 13;
    public static final int ShapeImageView_selectedDrawable = 14;
    public static final int ShapeImageView_strokeDefaultColor = 15;
    public static final int ShapeImageView_strokeDisableColor = 16;
    public static final int ShapeImageView_strokePressedColor = 17;
    public static final int ShapeImageView_strokeSelectedColor = 18;
    public static final int ShapeImageView_strokeWidth = 19;
    public static final int ShapeImageView_topLeftRadius = 20;
    public static final int ShapeImageView_topRightRadius = 21;
    /**
     * useSelector ends this set at 22, giving 23 slots.
     */
    public static final int ShapeImageView_useSelector = 22;
    /**
     * These are the same 18 positions again, matching ShapeConstraintLayout and ShapeFrameLayout
     * slot for slot.
     */
    public static final int ShapeLinearLayout_autoFillColor = 0;
    public static final int ShapeLinearLayout_bottomLeftRadius = 1;
    public static final int ShapeLinearLayout_bottomRightRadius = 2;
    public static final int ShapeLinearLayout_defaultColor = 3;
    public static final int ShapeLinearLayout_disableColor = 4;
    public static final int ShapeLinearLayout_isRipple = 5;
    public static final int ShapeLinearLayout_parameter = 6;
    public static final int ShapeLinearLayout_pressedColor = 7;
    public static final int ShapeLinearLayout_radius = 8;
    public static final int ShapeLinearLayout_selectedColor = 9;
    public static final int ShapeLinearLayout_strokeDefaultColor = 10;
    public static final int ShapeLinearLayout_strokeDisableColor = 11;
    public static final int ShapeLinearLayout_strokePressedColor = 12;
    public static final int ShapeLinearLayout_strokeSelectedColor = 13;
    public static final int ShapeLinearLayout_strokeWidth = 14;
    public static final int ShapeLinearLayout_topLeftRadius = 15;
    public static final int ShapeLinearLayout_topRightRadius = 16;
    public static final int ShapeLinearLayout_useSelector = 17;
    /**
     * ShapeTextView has the largest set. After disableColor at 4, twelve drawEnd, drawStart and
     * drawTop attributes take slots 5 to 16, so isRipple lands at 17.
     */
    public static final int ShapeTextView_autoFillColor = 0;
    public static final int ShapeTextView_bottomLeftRadius = 1;
    public static final int ShapeTextView_bottomRightRadius = 2;
    public static final int ShapeTextView_defaultColor = 3;
    public static final int ShapeTextView_disableColor = 4;
    public static final int ShapeTextView_drawEnd = 5;
    public static final int ShapeTextView_drawEndHeight = 6;
    public static final int ShapeTextView_drawEndTint = 7;
    public static final int ShapeTextView_drawEndWidth = 8;
    public static final int ShapeTextView_drawStart = 9;
    public static final int ShapeTextView_drawStartHeight = 10;
    public static final int ShapeTextView_drawStartTint = 11;
    public static final int ShapeTextView_drawStartWidth = 12;
    public static final int ShapeTextView_drawTopDefault = 13;
    public static final int ShapeTextView_drawTopHeight = 14;
    public static final int ShapeTextView_drawTopSelected = 15;
    public static final int ShapeTextView_drawTopWidth = 16;
    /**
     * From isRipple on, each shared attribute sits 12 slots higher than in ShapeConstraintLayout:
     * isRipple is 17 against 5, and radius is 20 against 8.
     */
    public static final int ShapeTextView_isRipple = 17;
    public static final int ShapeTextView_parameter = 18;
    public static final int ShapeTextView_pressedColor = 19;
    public static final int ShapeTextView_radius = 20;
    public static final int ShapeTextView_selectedColor = 21;
    public static final int ShapeTextView_strokeDefaultColor = 22;
    public static final int ShapeTextView_strokeDisableColor = 23;
    public static final int ShapeTextView_strokePressedColor = 24;
    public static final int ShapeTextView_strokeSelectedColor = 25;
    public static final int ShapeTextView_strokeWidth = 26;
    /**
     * The three text colors at 27 to 29 add three more slots, so topLeftRadius is 30 and
     * useSelector 32, for 33 slots in all.
     */
    public static final int ShapeTextView_textDisableColor = 27;
    public static final int ShapeTextView_textPressedColor = 28;
    public static final int ShapeTextView_textSelectedColor = 29;
    public static final int ShapeTextView_topLeftRadius = 30;
    public static final int ShapeTextView_topRightRadius = 31;
    public static final int ShapeTextView_useSelector = 32;
    /**
     * The order here defines the indices above: entry 8 is R$attr.radius, matching
     * ShapeConstraintLayout_radius. The ids rise strictly from autoFillColor to useSelector.
     */
    public static final int[] ShapeConstraintLayout = new int[]{R$attr.autoFillColor, R$attr.bottomLeftRadius, R$attr.bottomRightRadius, R$attr.defaultColor, R$attr.disableColor, R$attr.isRipple, R$attr.parameter, R$attr.pressedColor, R$attr.radius, R$attr.selectedColor, R$attr.strokeDefaultColor, R$attr.strokeDisableColor, R$attr.strokePressedColor, R$attr.strokeSelectedColor, R$attr.strokeWidth, R$attr.topLeftRadius, R$attr.topRightRadius, R$attr.useSelector};
    /**
     * This array holds 20 ids and has no autoFillColor. Entry 14 is R$attr.textDisableColor,
     * matching ShapeEditText_textDisableColor.
     */
    public static final int[] ShapeEditText = new int[]{R$attr.bottomLeftRadius, R$attr.bottomRightRadius, R$attr.defaultColor, R$attr.disableColor, R$attr.isRipple, R$attr.parameter, R$attr.pressedColor, R$attr.radius, R$attr.selectedColor, R$attr.strokeDefaultColor, R$attr.strokeDisableColor, R$attr.strokePressedColor, R$attr.strokeSelectedColor, R$attr.strokeWidth, R$attr.textDisableColor, R$attr.textPressedColor, R$attr.textSelectedColor, R$attr.topLeftRadius, R$attr.topRightRadius, R$attr.useSelector};
    /**
     * The contents are identical to ShapeConstraintLayout, so both views read with the same index
     * values.
     */
    public static final int[] ShapeFrameLayout = new int[]{R$attr.autoFillColor, R$attr.bottomLeftRadius, R$attr.bottomRightRadius, R$attr.defaultColor, R$attr.disableColor, R$attr.isRipple, R$attr.parameter, R$attr.pressedColor, R$attr.radius, R$attr.selectedColor, R$attr.strokeDefaultColor, R$attr.strokeDisableColor, R$attr.strokePressedColor, R$attr.strokeSelectedColor, R$attr.strokeWidth, R$attr.topLeftRadius, R$attr.topRightRadius, R$attr.useSelector};
    /**
     * This array holds 23 ids. Entries 4, 6, 10 and 14 are the state drawables and entry 12 is
     * R$attr.ratio, matching the ShapeImageView_ indices.
     */
    public static final int[] ShapeImageView = new int[]{R$attr.autoFillColor, R$attr.bottomLeftRadius, R$attr.bottomRightRadius, R$attr.defaultColor, R$attr.defaultDrawable, R$attr.disableColor, R$attr.disabledDrawable, R$attr.isRipple, R$attr.parameter, R$attr.pressedColor, R$attr.pressedDrawable, R$attr.radius, R$attr.ratio, R$attr.selectedColor, R$attr.selectedDrawable, R$attr.strokeDefaultColor, R$attr.strokeDisableColor, R$attr.strokePressedColor, R$attr.strokeSelectedColor, R$attr.strokeWidth, R$attr.topLeftRadius, R$attr.topRightRadius, R$attr.useSelector};
    /**
     * These are the same 18 ids in the same order as ShapeConstraintLayout and ShapeFrameLayout.
     */
    public static final int[] ShapeLinearLayout = new int[]{R$attr.autoFillColor, R$attr.bottomLeftRadius, R$attr.bottomRightRadius, R$attr.defaultColor, R$attr.disableColor, R$attr.isRipple, R$attr.parameter, R$attr.pressedColor, R$attr.radius, R$attr.selectedColor, R$attr.strokeDefaultColor, R$attr.strokeDisableColor, R$attr.strokePressedColor, R$attr.strokeSelectedColor, R$attr.strokeWidth, R$attr.topLeftRadius, R$attr.topRightRadius, R$attr.useSelector};
    /**
     * This array holds 33 ids. Entries 5 to 16 are the draw attributes, and entry 20 is
     * R$attr.radius, matching ShapeTextView_radius.
     */
    public static final int[] ShapeTextView = new int[]{R$attr.autoFillColor, R$attr.bottomLeftRadius, R$attr.bottomRightRadius, R$attr.defaultColor, R$attr.disableColor, R$attr.drawEnd, R$attr.drawEndHeight, R$attr.drawEndTint, R$attr.drawEndWidth, R$attr.drawStart, R$attr.drawStartHeight, R$attr.drawStartTint, R$attr.drawStartWidth, R$attr.drawTopDefault, R$attr.drawTopHeight, R$attr.drawTopSelected, R$attr.drawTopWidth, R$attr.isRipple, R$attr.parameter, R$attr.pressedColor, R$attr.radius, R$attr.selectedColor, R$attr.strokeDefaultColor, R$attr.strokeDisableColor, R$attr.strokePressedColor, R$attr.strokeSelectedColor, R$attr.strokeWidth, R$attr.textDisableColor, R$attr.textPressedColor, R$attr.textSelectedColor, R$attr.topLeftRadius, R$attr.topRightRadius, R$attr.useSelector};
}
