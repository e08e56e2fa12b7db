package com.cyvodex.app.base.ui.flowLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.FrameLayout;

import app.ui.flow.tag.TagFlowAdapter;

/**
 * A FlowLayout of the tags a TagFlowAdapter builds, one of them checked: a tap checks the tag and
 * reports it to the OnTagClickListener.
 */
public class TagFlowLayout extends FlowLayout implements TagFlowAdapter.OnDataChangedListener {

    private TagFlowAdapter adapter;
    private OnTagClickListener onTagClickListener;
    private int checkedPosition = -1;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public TagFlowAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(TagFlowAdapter adapter) {
        this.adapter = adapter;
        adapter.setOnDataChangedListener(this);
        onChanged();
    }

    /**
     * Rebuilds the tags from the adapter; the checked position is kept if it is still there.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void onChanged() {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = adapter.getView(this, i, adapter.getItem(i));
            TagView tagView = new TagView(getContext());
            // The tag view takes over the margins of the view it wraps.
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            MarginLayoutParams tagParams = lp instanceof MarginLayoutParams
                    ? new MarginLayoutParams((MarginLayoutParams) lp)
                    : new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            view.setDuplicateParentStateEnabled(true);
            tagView.addView(view);
            tagView.setEnabled(view.isEnabled());
            tagView.setChecked(i == checkedPosition);
            final int position = i;
            tagView.setOnClickListener(v -> {
                setCheckPosition(position);
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                }
            });
            addView(tagView, tagParams);
        }
    }

    /**
     * Checks the tag at position, unchecking the others.
     */
    public void setCheckPosition(int position) {
        checkedPosition = position;
        for (int i = 0; i < getChildCount(); i++) {
            ((TagView) getChildAt(i)).setChecked(i == position);
        }
    }

    /**
     * Checks the tag whose item equals the given one and reports it to the OnTagClickListener as a
     * tap would; nothing happens when no tag holds it.
     */
    public void setCheckNameWithBack(Object item) {
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            if (item != null && item.equals(adapter.getItem(i))) {
                setCheckPosition(i);
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(getChildAt(i), i, this);
                }
                return;
            }
        }
    }

    /**
     * A tag whose checked state its view shows (the state_checked of its drawables and colours).
     */
    static class TagView extends FrameLayout implements Checkable {
        private static final int[] CHECK_STATE = new int[]{android.R.attr.state_checked};
        private boolean checked;

        TagView(Context context) {
            super(context);
        }

        @Override
        public int[] onCreateDrawableState(int extraSpace) {
            int[] states = super.onCreateDrawableState(extraSpace + 1);
            if (isChecked()) {
                mergeDrawableStates(states, CHECK_STATE);
            }
            return states;
        }

        @Override
        public void setChecked(boolean checked) {
            if (this.checked != checked) {
                this.checked = checked;
                refreshDrawableState();
            }
        }

        @Override
        public boolean isChecked() {
            return checked;
        }

        @Override
        public void toggle() {
            setChecked(!checked);
        }
    }
}
