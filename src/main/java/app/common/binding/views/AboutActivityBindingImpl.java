/*
 * Keeps the about screen's version text and support text in step with an AboutViewModel. Setting
 * the model, or a change in either observed LiveData, sets a bit in dirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits, reads only the values they select,
 * re-registers its observers and writes the text into the two views. onFieldChange routes LiveData
 * notifications by the slot given to updateLiveDataRegistration: 0 for the version and 1 for the
 * support info.
 */
package app.common.binding.views;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cyvodex.app.base.ui.InfoItem;
import com.cyvodex.module.common.R;

import net.cyvodex.ui.shapeview.ShapeTextView;

import app.about.AboutViewModel;
import app.common.binding.DataBindingVariables;

public class AboutActivityBindingImpl extends AboutActivityBinding {

    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    /**
     * Maps view ids to their slot in the bindings array that mapBindings builds. Slots 0 to 2 are
     * found by view tag instead, which is why only those views have their tags cleared in the
     * constructor.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.about_toolbar, 3);
        sViewsWithIds.put(R.id.logo_bg, 4);
        sViewsWithIds.put(R.id.about_logo, 5);
        sViewsWithIds.put(R.id.notify_bg, 6);
        sViewsWithIds.put(R.id.about_notify_toggle, 7);
        sViewsWithIds.put(R.id.about_help, 8);
        sViewsWithIds.put(R.id.about_update, 9);
        sViewsWithIds.put(R.id.about_download_qr, 10);
        sViewsWithIds.put(R.id.about_logout, 11);
    }

    public long dirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;

    public AboutActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array: the root, the two tagged text views and the nine
        // views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, sViewsWithIds));
    }
    public AboutActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 matches the two LiveData slots, 0 and 1, that executeBindings registers.
        super(bindingComponent, root, 2,
                (TextView) bindings[1],
                (InfoItem) bindings[10],
                (InfoItem) bindings[8],
                (ImageView) bindings[5],
                (ShapeTextView) bindings[11],
                (ImageView) bindings[7],
                (View) bindings[3],
                (InfoItem) bindings[9],
                (TextView) bindings[2],
                (View) bindings[4],
                (View) bindings[6]
        );
        this.versionText.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning replaces any earlier bits, which is harmless because 0x8 alone already
            // selects every update in executeBindings.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false, telling the caller the variable is not part of this
        // layout.
        if (DataBindingVariables.MODEL == variableId) {
            setModel((AboutViewModel) variable);
            if(true) {
                return true;
            }
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable AboutViewModel _model) {
        this.model = _model;
        synchronized(this) {
            // 0x4 lies inside both masks, 0xd and 0xe, so a new model causes both texts to be read
            // again.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(DataBindingVariables.MODEL);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelVersion((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeModelTitle((MutableLiveData<CharSequence>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModelVersion(MutableLiveData<String> ModelVersion, int fieldId) {
        // A LiveData change arrives with field id ALL (0). Any other id is ignored and reported as
        // not handled.
        if (fieldId == DataBindingVariables.ALL) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelTitle(MutableLiveData<CharSequence> ModelTitle, int fieldId) {
        if (fieldId == DataBindingVariables.ALL) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while binding runs
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String modelVersionGet = null;
        AboutViewModel model = this.model;
        CharSequence modelTitleGet = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd combines the bits 0x1, 0x4 and 0x8. A version change alone sets 0x1 and takes
            // this branch; since 0x1 & 0xe is 0, the support text is neither read nor rewritten.
            if ((dirtyFlags & 0xdL) != 0) {
                    LiveData<String> modelVersion = null;
                    if (model != null) {
                        // read model.versionText
                        modelVersion = model.getVersionText();
                    }
                    // Moves the slot 0 observer to the current model's LiveData. Passing null
                    // drops the observer when there is no model.
                    updateLiveDataRegistration(0, modelVersion);
                    if (modelVersion != null) {
                        modelVersionGet = modelVersion.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    LiveData<CharSequence> modelSupportInfo = null;
                    if (model != null) {
                        // read model.supportInfo
                        modelSupportInfo = model.getSupportInfo();
                    }
                    updateLiveDataRegistration(1, modelSupportInfo);
                    if (modelSupportInfo != null) {
                        modelTitleGet = modelSupportInfo.getValue();
                    }
            }
        }
        // With no model or no value, null is written, which clears the text.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.versionText, modelVersionGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, modelTitleGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model.versionText
        flag 1 (0x2L): model.supportInfo
        flag 2 (0x4L): model
        flag 3 (0x8L): null
    flag mapping end*/
}
