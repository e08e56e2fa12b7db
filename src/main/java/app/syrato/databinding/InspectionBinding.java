/*
 * Binds a place inspection screen to a CyteRexViewModel and drives an included view_place_simple
 * binding. Eight LiveData from the view model use local slots 0 to 5, 7 and 8, slot 6 is handled
 * as the included ItemPlaceBinding, and each change callback sets one bit in mDirtyFlags.
 * executeBindings takes and clears the bits under the lock, re-reads only what they select, writes
 * the matching views and always finishes by flushing the included binding. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each forward to the included binding so the two stay in
 * step.
 */
package app.syrato.databinding;

import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.cyvodex.app.base.model.entity.Place;
import com.cyvodex.module.syrato.R;

import app.binding.BindingAdaptersKt;
import app.place.databinding.ItemPlaceBinding;
import app.syrato.BR;
import app.syrato.place.CyteRexViewModel;

import java.util.List;

/**
 * Binds the place inspection layout to a CyteRexViewModel. Bits of mDirtyFlags: 0x1
 * images, 0x2 text, 0x4 safe, 0x8 description, 0x10 summary, 0x20 place, 0x40 the included place
 * layout, 0x80 title, 0x100 expanded, 0x200 viewModel replaced, 0x400 full invalidate.
 */
public class InspectionBinding extends PlaceDetailBaseBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // 16 binding slots; the FrameLayout in slot 2 includes view_place_simple, whose binding
        // object mapBindings places at index 11.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(2, new String[]{"view_place_simple"},
                new int[]{11}, new int[]{com.cyvodex.app.base.R.layout.view_place_simple});
        // These four ids carry no expressions and are mapped to slots 12 to 15, after the tagged
        // views and the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.iv_status, 13);
        sViewsWithIds.put(R.id.ll_inspection_content, 14);
        sViewsWithIds.put(R.id.recyclerView, 15);
    }

    @NonNull
    public final android.widget.FrameLayout rootLayout3;

    public InspectionBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings inflates nothing; it walks the existing tree once and fills the 16-entry
        // array that the next constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    public InspectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        // The 9 local fields match slots 0 to 8 in onFieldChange. The casts must follow the order
        // of the base constructor's parameters, with indices taken from the 16-entry array, the
        // included binding coming from slot 11.
        super(bindingComponent, root, 9
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.LinearLayout) bindings[0]
                , (net.cyvodex.ui.shapeview.ShapeLinearLayout) bindings[14]
                , (android.widget.ImageView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[15]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (androidx.core.widget.NestedScrollView) bindings[1]
                , (android.widget.TextView) bindings[10]
                , (com.cyvodex.app.base.view.NiceToolBar) bindings[12]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (ItemPlaceBinding) bindings[11]
        );
        // Clears the tags mapBindings used to find each view, so the views are left with no tag.
        this.contentLayout.setTag(null);
        this.infoLayout.setTag(null);
        this.rootLayout3 = (android.widget.FrameLayout) bindings[2];
        this.rootLayout3.setTag(null);
        this.iconImage.setTag(null);
        this.bottomList.setTag(null);
        this.scrollView.setTag(null);
        this.headerText.setTag(null);
        this.nameText.setTag(null);
        this.typeText.setTag(null);
        this.addressText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // The all-ones field initializer is replaced here by 0x400. Every mask in executeBindings
        // contains 0x400, so the first pass sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // This assigns rather than ORs; 0x400 alone already selects every read and write
                // step.
                mDirtyFlags = 0x400L;
        }
        // The included binding gets its own full invalidate. That work is applied by the
        // executeBindingsOn call at the end of this class's pass.
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding also counts as pending while the included binding still has work, even when
        // its own flags are zero.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted here; BR.vm, used by CheckStatBinding, returns false.
        if (BR.viewModel == variableId) {
            setViewModel((CyteRexViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CyteRexViewModel ViewModel) {
        // Bit 0x200 is in every read mask, so a new model re-reads all eight LiveData and moves
        // each observer slot to the new instances.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner on lets LiveData observed inside the included binding follow the same
        // lifecycle as this binding's own slots.
        super.setLifecycleOwner(lifecycleOwner);
        includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        // Each case number is the slot given to updateLiveDataRegistration in executeBindings, or
        // slot 6 for the included binding. A true result makes the library schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeImages(
                        (MutableLiveData<List<Uri>>) object, fieldId);
            case 1 :
                return onChangeText(
                        (MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeSafe(
                        (MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeDescription(
                        (MutableLiveData<CharSequence>) object, fieldId);
            case 4 :
                return onChangeSummary(
                        (MutableLiveData<CharSequence>) object, fieldId);
            case 5 :
                return onChangePlace(
                        (MutableLiveData<Place>) object, fieldId);
            case 6 :
                // Slot 6 carries the included ItemPlaceBinding. Its bit 0x40 is in none of the
                // read or write masks, so the pass it triggers only reaches
                // executeBindingsOn(includedLayout).
                return onChangeToolbar(
                        (ItemPlaceBinding) object, fieldId);
            case 7 :
                return onChangeTitle(
                        (MutableLiveData<CharSequence>) object, fieldId);
            case 8 :
                return onChangeExpanded(
                        (MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all sets the bit and returns true; any other fieldId leaves the flags as they are.
     * The handlers below follow the same rule, each with its own bit.
     */
    public final boolean onChangeImages(
            MutableLiveData<List<Uri>> ViewModelImages, int fieldId) {
            switch (fieldId) {
                case BR._all :
                    synchronized (this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
            }
        return false;
    }
    public final boolean onChangeText(
            MutableLiveData<String> ViewModelText, int fieldId) {
            switch (fieldId) {
                case BR._all :
                    synchronized (this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
            }
        return false;
    }
    public final boolean onChangeSafe(
            MutableLiveData<Boolean> ViewModelSafe, int fieldId) {
            switch (fieldId) {
                case BR._all :
                    synchronized (this) {
                            mDirtyFlags |= 0x4L;
                    }
                    return true;
            }
        return false;
    }
    public final boolean onChangeDescription(
            MutableLiveData<CharSequence> ViewModelDescription, int fieldId) {
            switch (fieldId) {
                case BR._all :
                    synchronized (this) {
                            mDirtyFlags |= 0x8L;
                    }
                    return true;
            }
        return false;
    }
    public final boolean onChangeSummary(
            MutableLiveData<CharSequence> ViewModelSummary, int fieldId) {
            switch (fieldId) {
                case BR._all :
                    synchronized (this) {
                            mDirtyFlags |= 0x10L;
                    }
                    return true;
            }
        return false;
    }
    public final boolean onChangePlace(
            MutableLiveData<Place> ViewModelPlace, int fieldId) {
            switch (fieldId) {
                case BR._all :
                    synchronized (this) {
                            mDirtyFlags |= 0x20L;
                    }
                    return true;
            }
        return false;
    }
    public final boolean onChangeToolbar(
            ItemPlaceBinding ToolbarBinding, int fieldId) {
            switch (fieldId) {
                case BR._all :
                    synchronized (this) {
                            mDirtyFlags |= 0x40L;
                    }
                    return true;
            }
        return false;
    }
    public final boolean onChangeTitle(
            MutableLiveData<CharSequence> ViewModelTitle, int fieldId) {
            switch (fieldId) {
                case BR._all :
                    synchronized (this) {
                            mDirtyFlags |= 0x80L;
                    }
                    return true;
            }
        return false;
    }
    public final boolean onChangeExpanded(
            MutableLiveData<Boolean> ViewModelExpanded, int fieldId) {
            switch (fieldId) {
                case BR._all :
                    synchronized (this) {
                            mDirtyFlags |= 0x100L;
                    }
                    return true;
            }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void executeBindings() {
        // The flags are copied and cleared in one locked step, so a change arriving mid-pass sets
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults reach a view only if the matching read block ran and found null. Each
        // view write uses the same mask as its read, so a skipped read never overwrites a view
        // with a default.
        java.lang.Boolean viewModelExpandedValue = null;
        int viewModelSafeViewScrollViewBackgroundColor = 0;
        java.lang.CharSequence viewModelTitleValue = null;
        boolean safeViewModelSafe = false;
        java.lang.String safeViewModelSafeViewSecondTextCharSequence = null;
        java.lang.CharSequence viewModelDescriptionValue = null;
        java.lang.String viewModelTextValue = null;
        int viewModelSafeViewSecondTextColor = 0;
        android.graphics.drawable.Drawable safeViewModelSafeViewStatusIconAndroidDrawableIncNoProblemViewModelSafeViewStatusIconAndroidDrawableIncProblem = null;
        java.util.List<android.net.Uri> viewModelImagesJavaUtilListJavaLangCharSequenceNullViewSize = null;
        java.lang.CharSequence viewModelSummaryValue = null;
        com.cyvodex.app.base.model.entity.Place viewModelPlaceValue = null;
        int viewModelSafeViewStatusIconColor = 0;
        // The model is read once; a setViewModel call during the pass takes effect on the next
        // pass.
        CyteRexViewModel viewModel = mViewModel;
        int viewModelImagesJavaUtilListJavaLangCharSequenceNullViewSizeInt0 = 0;

        // 0x7bf is every low bit except 0x40, so a change reported only by the included binding
        // reads nothing here.
        if ((dirtyFlags & 0x7bfL) != 0) {


            // A null model, null LiveData or null list all give a count of 0. Only the count is
            // used afterwards.
            if ((dirtyFlags & 0x601L) != 0) {
                    {
                        // read viewModel.images
                        androidx.lifecycle.MutableLiveData<java.util.List<android.net.Uri>> viewModelImages = ((viewModel) != null) ? viewModel.getImageUris() : null;

                        // read viewModel.images.getValue()
                        updateLiveDataRegistration(0, viewModelImages);
                        viewModelImagesJavaUtilListJavaLangCharSequenceNullViewSize = (viewModelImages != null) ? viewModelImages.getValue() : null;

                        // read viewModel.images.getValue() != null ? viewModel.images.getValue().size() : 0
                        viewModelImagesJavaUtilListJavaLangCharSequenceNullViewSizeInt0 = ((viewModelImagesJavaUtilListJavaLangCharSequenceNullViewSize != null) ? viewModelImagesJavaUtilListJavaLangCharSequenceNullViewSize.size() : 0);

                    }
            }


            // getSummary feeds nameText through slot 1.
            if ((dirtyFlags & 0x602L) != 0) {
                    {
                        // read viewModel.text
                        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelText = ((viewModel) != null) ? viewModel.getSummary() : null;

                        // read viewModel.text.getValue()
                        updateLiveDataRegistration(1, viewModelText);
                        viewModelTextValue = (viewModelText != null) ? viewModelText.getValue() : null;
                    }
            }


            // The getQualified flag picks five outputs at once: the status drawable, the list
            // background color, the typeText literal, and the text and icon tint colors. A true
            // flag gives the no-problem drawable, green tints and the background color; false
            // gives the problem drawable, red tints and white.
            if ((dirtyFlags & 0x604L) != 0) {
                    {
                        // read viewModel.safe
                        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSafe = ((viewModel) != null) ? viewModel.getQualified() : null;

                        // read viewModel.safe.getValue()
                        updateLiveDataRegistration(2, viewModelSafe);
                        // safeUnbox turns a null Boolean into false. A missing model, a null
                        // LiveData or a LiveData holding null therefore all show the false state:
                        // problem icon, red colors, white background and the second literal.
                        safeViewModelSafe = androidx.databinding.ViewDataBinding.safeUnbox((viewModelSafe != null) ? viewModelSafe.getValue() : null);

                        if((dirtyFlags & 0x604L) != 0) {
                                if(safeViewModelSafe) {
                                        dirtyFlags |= 0x1000L;
                                        dirtyFlags |= 0x4000L;
                                        dirtyFlags |= 0x10000L;
                                        dirtyFlags |= 0x40000L;
                                        dirtyFlags |= 0x100000L;
                                } else {
                                        dirtyFlags |= 0x800L;
                                        dirtyFlags |= 0x2000L;
                                        dirtyFlags |= 0x8000L;
                                        dirtyFlags |= 0x20000L;
                                        dirtyFlags |= 0x80000L;
                                }
                        }

                        // read safe ? @color/background : @color/white
                        viewModelSafeViewScrollViewBackgroundColor = safeViewModelSafe ? androidx.databinding.ViewDataBinding.getColorFromResource(scrollView, R.color.background) : androidx.databinding.ViewDataBinding.getColorFromResource(scrollView, R.color.white);

                        // read safe ? "场所无隐患" : "场所存在隐患"
                        safeViewModelSafeViewSecondTextCharSequence = safeViewModelSafe ? "场所无隐患" : "场所存在隐患";

                        // read safe ? @color/green_00C145 : @color/red_FF4C52
                        viewModelSafeViewStatusIconColor = safeViewModelSafe ? androidx.databinding.ViewDataBinding.getColorFromResource(iconImage, R.color.green_00C145) : androidx.databinding.ViewDataBinding.getColorFromResource(iconImage, R.color.red_FF4C52);

                        // read safe ? @color/green_00C145 : @color/red_FF4C52
                        viewModelSafeViewSecondTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(typeText, safeViewModelSafe ? R.color.green_00C145 : R.color.red_FF4C52);

                        // read safe ? AppCompatResources.getDrawable(iconImage.getContext(), R.drawable.inm_ic_no_problem) : AppCompatResources.getDrawable(iconImage.getContext(), R.drawable.inm_ic_problem)
                        safeViewModelSafeViewStatusIconAndroidDrawableIncNoProblemViewModelSafeViewStatusIconAndroidDrawableIncProblem = safeViewModelSafe ? androidx.appcompat.content.res.AppCompatResources.getDrawable(iconImage.getContext(), R.drawable.inm_ic_no_problem) : androidx.appcompat.content.res.AppCompatResources.getDrawable(iconImage.getContext(), R.drawable.inm_ic_problem);

                    }
            }


            // getReviewerLabel feeds statusText through slot 3.
            if ((dirtyFlags & 0x608L) != 0) {
                    {
                        // read viewModel.description
                        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelDescription = ((viewModel) != null) ? viewModel.getReviewerLabel() : null;

                        // read viewModel.description.getValue()
                        updateLiveDataRegistration(3, viewModelDescription);
                        viewModelDescriptionValue = (viewModelDescription != null) ? viewModelDescription.getValue() : null;
                    }
            }


            // getInspectorLabel feeds addressText through slot 4.
            if ((dirtyFlags & 0x610L) != 0) {
                    {
                        // read viewModel.summary
                        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelSummary = ((viewModel) != null) ? viewModel.getInspectorLabel() : null;

                        // read viewModel.summary.getValue()
                        updateLiveDataRegistration(4, viewModelSummary);
                        viewModelSummaryValue = (viewModelSummary != null) ? viewModelSummary.getValue() : null;
                    }
            }


            // getPlace is observed in slot 5, and its value is handed to the included binding
            // instead of a view in this layout.
            if ((dirtyFlags & 0x620L) != 0) {
                    {
                        // read viewModel.place
                        androidx.lifecycle.MutableLiveData<com.cyvodex.app.base.model.entity.Place> viewModelPlace = ((viewModel) != null) ? viewModel.getPlace() : null;

                        // read viewModel.place.getValue()
                        updateLiveDataRegistration(5, viewModelPlace);
                        viewModelPlaceValue = (viewModelPlace != null) ? viewModelPlace.getValue() : null;
                    }
            }


            // getBuildingCountTitle uses slot 7 because slot 6 belongs to the included binding;
            // its value goes to headerText.
            if ((dirtyFlags & 0x680L) != 0) {
                    {
                        // read viewModel.title
                        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelTitle = ((viewModel) != null) ? viewModel.getBuildingCountTitle() : null;

                        // read viewModel.title.getValue()
                        updateLiveDataRegistration(7, viewModelTitle);
                        viewModelTitleValue = (viewModelTitle != null) ? viewModelTitle.getValue() : null;
                    }
            }


            // The getExpanded value is kept as a Boolean, possibly null, and passed as is to
            // bindCanVisible for contentLayout.
            if ((dirtyFlags & 0x700L) != 0) {
                    {
                        // read viewModel.expanded
                        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelExpanded = ((viewModel) != null) ? viewModel.getExpanded() : null;

                        // read viewModel.expanded.getValue()
                        updateLiveDataRegistration(8, viewModelExpanded);
                        viewModelExpandedValue = (viewModelExpanded != null) ? viewModelExpanded.getValue() : null;

                    }
            }
        }
        if ((dirtyFlags & 0x700L) != 0) {

            BindingAdaptersKt.bindCanVisible(this.contentLayout, viewModelExpandedValue);
        }
        // All five writes depend on the single getQualified flag, so they always change together.
        if ((dirtyFlags & 0x604L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconImage, safeViewModelSafeViewStatusIconAndroidDrawableIncNoProblemViewModelSafeViewStatusIconAndroidDrawableIncProblem);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.scrollView, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelSafeViewScrollViewBackgroundColor));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typeText, safeViewModelSafeViewSecondTextCharSequence);
            this.typeText.setTextColor(viewModelSafeViewSecondTextColor);
            // setImageTintList exists only from API 21. On older builds the tint is skipped while
            // the drawable, background and text still update.
            if(androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 21) {

                this.iconImage.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(viewModelSafeViewStatusIconColor));
            }
        }
        // For example, three URIs give size 3 and make bottomList visible, while a null or empty
        // list gives 0 and passes false.
        if ((dirtyFlags & 0x601L) != 0) {

            BindingAdaptersKt.bindCanVisible(this.bottomList, viewModelImagesJavaUtilListJavaLangCharSequenceNullViewSizeInt0 != 0);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, viewModelTitleValue);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelTextValue);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, viewModelSummaryValue);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, viewModelDescriptionValue);
        }
        // setPlace only marks the included binding dirty; the executeBindingsOn call right after
        // applies it in this same pass.
        if ((dirtyFlags & 0x620L) != 0) {

            this.includedLayout.setPlace(viewModelPlaceValue);
        }
        // This runs on every pass regardless of flags, so work pending in the included binding is
        // flushed together with this binding's views.
        executeBindingsOn(includedLayout);
    }
    /**
     * Starts with every bit set, but the constructor's closing invalidateAll overwrites it with
     * 0x400 before any pass runs.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
