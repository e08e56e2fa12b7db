/*
 * Declares the login screen's views and the bindable LoginViewModel as fields, for a generated
 * subclass to fill in. The constructor receives the views already located in the inflated layout,
 * together with the count of observable slots that ViewDataBinding reserves. Subclasses bind these
 * views to the model in both directions.
 */
package app.common.binding.views;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cyvodex.app.base.ui.ClearEditText;

import net.cyvodex.ui.shapeview.ShapeTextView;

import app.login.LoginViewModel;

public abstract class LoginActivityBinding extends ViewDataBinding {

    /**
     * Replaced through setModel and read by every binding pass and every listener callback.
     */
    @Bindable
    public LoginViewModel model;

    @NonNull
    public final ClearEditText phoneInput;

    @NonNull
    public final EditText passwordInput;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final ImageView promptIcon;

    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final View toolbar;

    @NonNull
    public final ShapeTextView loginButton;

    @NonNull
    public final ShapeTextView quickLoginButton;

    @NonNull
    public final ShapeTextView registerButton;

    /**
     * The views arrive already cast from the inflated layout, in the order the subclass picks them
     * out of its bindings array.
     */
    public LoginActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ClearEditText phoneInput, EditText passwordInput, TextView hintText,
                                   ImageView promptIcon, View line1, View line2, View toolbar,
                                   ShapeTextView loginButton, ShapeTextView quickLoginButton, ShapeTextView registerButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.phoneInput = phoneInput;
        this.passwordInput = passwordInput;
        this.hintText = hintText;
        this.promptIcon = promptIcon;
        this.line1 = line1;
        this.line2 = line2;
        this.toolbar = toolbar;
        this.loginButton = loginButton;
        this.quickLoginButton = quickLoginButton;
        this.registerButton = registerButton;
    }

    /**
     * The subclass stores the model, marks it dirty and requests a rebind.
     */
    public abstract void setModel(@Nullable LoginViewModel model);
}
