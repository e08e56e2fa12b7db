/*
 * Binds the login screen to a LoginViewModel in both directions. Seven LiveData fields of the
 * model are observed through slots 0 to 6. Their changes, a new model (0x80) and invalidateAll
 * (0x100) set bits in dirtyFlags, and executeBindings turns those bits into reads from the model
 * and writes to the inputs, the hint text and the two buttons. Text typed into the phone and
 * password inputs flows back through phoneListener and passwordListener into the model's LiveData.
 * Clicks on the login and register buttons reach onItemClick, which calls login or sendCode on
 * whichever model is current.
 */
package app.common.binding.views;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cyvodex.app.base.ui.ClearEditText;
import com.cyvodex.module.common.R;

import app.binding.BindingAdaptersKt;
import app.common.binding.DataBindingVariables;
import app.placedetail.click.ItemClickListener;
import app.livedata.TrackedLiveData;
import app.login.LoginViewModel;

import net.cyvodex.ui.shapeview.ShapeTextView;

public class LoginActivityBindingImpl extends LoginActivityBinding implements ItemClickListener.ClickCallback {

    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    /**
     * These slots are for views found by id. Slots 0 to 5 come from view tags instead, and the
     * constructor clears those tags after reading them.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.line1, 7);
        sViewsWithIds.put(R.id.iv_prompt, 8);
        sViewsWithIds.put(R.id.line2, 9);
        sViewsWithIds.put(R.id.tv_quick_login, 10);
    }

    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public final View.OnClickListener loginClickListener;
    @Nullable
    public final View.OnClickListener registerClickListener;

    public LoginActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array: the root, five tagged views and five views found
        // by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, sViewsWithIds));
    }
    public LoginActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 matches the seven LiveData slots handled in onFieldChange. Each cast takes a view from
        // its slot; for example, the phone input is slot 1 and the register button is slot 3.
        super(bindingComponent, root, 7,
                (ClearEditText) bindings[1],
                (EditText) bindings[2],
                (TextView) bindings[5],
                (ImageView) bindings[8],
                (View) bindings[7],
                (View) bindings[9],
                (View) bindings[6],
                (ShapeTextView) bindings[4],
                (ShapeTextView) bindings[10],
                (ShapeTextView) bindings[3]
        );
        this.phoneInput.setTag(null);
        this.passwordInput.setTag(null);
        this.hintText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loginButton.setTag(null);
        this.registerButton.setTag(null);
        setRootTag(root);
        // listeners
        loginClickListener = new ItemClickListener(this, 2);
        // The ids 2 and 1 given to ItemClickListener are the values onItemClick switches on: 2 for
        // login and 1 for register. Both listeners are attached to their buttons on the first pass
        // of executeBindings.
        registerClickListener = new ItemClickListener(this, 1);
        // phoneListener and passwordListener are already assigned at this point, because Java runs
        // field initializers right after super() and before the rest of the constructor body.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x100 lies in every mask of executeBindings, so the next pass reads all seven values
            // again. It is also the only bit that installs the text watchers and click listeners.
            dirtyFlags = 0x100L;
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
        // Only the VIEW_MODEL id is accepted. Any other id returns false, telling the caller the
        // variable is not part of this layout.
        if (DataBindingVariables.VIEW_MODEL == variableId) {
            setModel((LoginViewModel) variable);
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
    public void setModel(@Nullable LoginViewModel _model) {
        this.model = _model;
        synchronized(this) {
            // 0x80 lies in every per-field mask, from 0x181 to 0x1c0, so swapping the model reads
            // all seven LiveData again and moves the observers onto the new model's instances.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(DataBindingVariables.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateLiveDataRegistration, and
        // the casts rely on the same order; for example, slot 3 is the mobile input and slot 6 is
        // the code input.
        switch (localFieldId) {
            case 0 :
                return onChangeModelRegisterText((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeModelLoginEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeModelRegisterEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeModelPhone((TrackedLiveData<String>) object, fieldId);
            case 4 :
                return onChangeModelHint((MutableLiveData<CharSequence>) object, fieldId);
            case 5 :
                return onChangeModelPasswordVisible((MutableLiveData<Boolean>) object, fieldId);
            case 6 :
                return onChangeModelPassword((TrackedLiveData<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModelRegisterText(MutableLiveData<String> ModelRegisterText, int fieldId) {
        // Only a change reported with ALL (0) marks the field dirty. Each handler sets its own
        // bit, 0x1 to 0x40 for slots 0 to 6, and returns true so that a rebind is scheduled.
        if (fieldId == DataBindingVariables.ALL) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelLoginEnabled(MutableLiveData<Boolean> ModelLoginEnabled, int fieldId) {
        if (fieldId == DataBindingVariables.ALL) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelRegisterEnabled(MutableLiveData<Boolean> ModelRegisterEnabled, int fieldId) {
        if (fieldId == DataBindingVariables.ALL) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelPhone(TrackedLiveData<String> ModelPhone, int fieldId) {
        if (fieldId == DataBindingVariables.ALL) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelHint(MutableLiveData<CharSequence> ModelHint, int fieldId) {
        if (fieldId == DataBindingVariables.ALL) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelPasswordVisible(MutableLiveData<Boolean> ModelPasswordVisible, int fieldId) {
        if (fieldId == DataBindingVariables.ALL) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelPassword(TrackedLiveData<String> ModelPassword, int fieldId) {
        if (fieldId == DataBindingVariables.ALL) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Taking and clearing the bits under the lock means a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            this.dirtyFlags = 0;
        }
        String modelSendCodeTextGet = null;
        Boolean modelCodeSentGet = null;
        CharSequence modelSupportInfoGet = null;
        boolean modelSendEnabledGet = false;
        String modelCodeInputGet = null;
        LoginViewModel model = this.model;
        // Both booleans start as false, so a pass that runs with no model disables the login and
        // register buttons.
        boolean modelLoginEnabledBoolean = false;
        String modelMobileInputGet = null;

        if ((dirtyFlags & 0x1ffL) != 0) {


            // Each mask combines one field's own bit with 0x80 and 0x100. For example, a
            // sendCodeText change sets only 0x1, and 0x1 & 0x182 is 0, so this pass rewrites the
            // register button text and leaves the other views alone.
            if ((dirtyFlags & 0x181L) != 0) {
                    LiveData<String> modelSendCodeText = null;
                    if (model != null) {
                        // read model.sendCodeText
                        modelSendCodeText = model.getSendCodeText();
                    }
                    // Moves the slot 0 observer onto the current model's LiveData. Passing null
                    // drops the observer when there is no model.
                    updateLiveDataRegistration(0, modelSendCodeText);
                    if (modelSendCodeText != null) {
                        modelSendCodeTextGet = modelSendCodeText.getValue();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                    LiveData<Boolean> modelLoginEnabled = null;
                    if (model != null) {
                        // read model.loginEnabled
                        modelLoginEnabled = model.getLoginEnabled();
                    }
                    updateLiveDataRegistration(1, modelLoginEnabled);
                    // safeUnbox turns a null model, a null LiveData or a null value into false.
                    modelLoginEnabledBoolean = ViewDataBinding.safeUnbox(modelLoginEnabled != null ? modelLoginEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0x184L) != 0) {
                    LiveData<Boolean> modelSendEnabled = null;
                    if (model != null) {
                        // read model.sendEnabled
                        modelSendEnabled = model.getSendEnabled();
                    }
                    updateLiveDataRegistration(2, modelSendEnabled);
                    modelSendEnabledGet = ViewDataBinding.safeUnbox(modelSendEnabled != null ? modelSendEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0x188L) != 0) {
                    LiveData<String> modelMobileInput = null;
                    if (model != null) {
                        // read model.mobileInput
                        modelMobileInput = model.getMobileInput();
                    }
                    // Slot 3 is the slot that onFieldChange maps to onChangeModelPhone, which sets
                    // 0x8, the bit this branch tests.
                    updateLiveDataRegistration(3, modelMobileInput);
                    if (modelMobileInput != null) {
                        // read model.mobileInput.getValue()
                        modelMobileInputGet = modelMobileInput.getValue();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                    LiveData<CharSequence> modelSupportInfo = null;
                    if (model != null) {
                        // read model.supportInfo
                        modelSupportInfo = model.getSupportInfo();
                    }
                    updateLiveDataRegistration(4, modelSupportInfo);
                    if (modelSupportInfo != null) {
                        modelSupportInfoGet = modelSupportInfo.getValue();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                    LiveData<Boolean> modelCodeSent = null;
                    if (model != null) {
                        // read model.codeSent
                        modelCodeSent = model.getCodeSent();
                    }
                    updateLiveDataRegistration(5, modelCodeSent);
                    if (modelCodeSent != null) {
                        modelCodeSentGet = modelCodeSent.getValue();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                    LiveData<String> modelCodeInput = null;
                    if (model != null) {
                        // read model.codeInput
                        modelCodeInput = model.getCodeInput();
                    }
                    updateLiveDataRegistration(6, modelCodeInput);
                    if (modelCodeInput != null) {
                        modelCodeInputGet = modelCodeInput.getValue();
                    }
            }
        }
        // TextViewBindingAdapter.setText leaves the view alone when its text already matches, so
        // the value phoneListener has just written back does not retrigger the edit.
        if ((dirtyFlags & 0x188L) != 0) {
            TextViewBindingAdapter.setText(this.phoneInput, modelMobileInputGet);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // This runs only on a pass with 0x100, i.e. after invalidateAll. A later model swap
            // keeps the same watchers, and each watcher reads the current model every time it
            // fires.
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, phoneListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, passwordListener);
            this.loginButton.setOnClickListener(loginClickListener);
            this.registerButton.setOnClickListener(registerClickListener);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // The codeSent value may be null here when there is no model or no value.
            BindingAdaptersKt.bindFocus(this.passwordInput, modelCodeSentGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // If the code input holds null, null is written, which clears the password field.
            TextViewBindingAdapter.setText(this.passwordInput, modelCodeInputGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            TextViewBindingAdapter.setText(this.hintText, modelSupportInfoGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            this.loginButton.setEnabled(modelLoginEnabledBoolean);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            this.registerButton.setEnabled(modelSendEnabledGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindingAdapter.setText(this.registerButton, modelSendCodeTextGet);
        }
    }
    /**
     * On every text change of the phone input it copies the view's text into the model's mobile
     * input. With no model, or a null LiveData, the edit is dropped.
     */
    public InverseBindingListener phoneListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.mobileInput.getValue()
            //         is model.mobileInput.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneInput);
            // model.mobileInput
            TrackedLiveData<String> modelMobileInput = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.mobileInput != null
            boolean modelMobileInputJavaLangObjectNull = false;
            // model
            LoginViewModel model = LoginActivityBindingImpl.this.model;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelMobileInput = model.getMobileInput();

                modelMobileInputJavaLangObjectNull = (modelMobileInput) != (null);
                if (modelMobileInputJavaLangObjectNull) {




                    modelMobileInput.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Does the same for the password input and the model's code input, with the same dropping of
     * the edit when there is no model or no LiveData.
     */
    public InverseBindingListener passwordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.codeInput.getValue()
            //         is model.codeInput.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordInput);
            // model.codeInput != null
            boolean modelCodeInputJavaLangObjectNull = false;
            // model
            LoginViewModel model = LoginActivityBindingImpl.this.model;
            // model.codeInput
            TrackedLiveData<String> modelCodeInput = null;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelCodeInput = model.getCodeInput();

                modelCodeInputJavaLangObjectNull = (modelCodeInput) != (null);
                if (modelCodeInputJavaLangObjectNull) {




                    modelCodeInput.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        LoginViewModel model = LoginActivityBindingImpl.this.model;



        // Only the ids 2 and 1 assigned in the constructor act. With no model the click does
        // nothing, and any other position is ignored.
        switch(position) {
            case 2: {

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                    model.login();
                }
                break;
            }
            case 1: {

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                    model.sendCode();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): model.sendCodeText
        flag 1 (0x2L): model.loginEnabled
        flag 2 (0x4L): model.sendEnabled
        flag 3 (0x8L): model.mobileInput
        flag 4 (0x10L): model.supportInfo
        flag 5 (0x20L): model.codeSent
        flag 6 (0x40L): model.codeInput
        flag 7 (0x80L): model
        flag 8 (0x100L): null
    flag mapping end*/
}
