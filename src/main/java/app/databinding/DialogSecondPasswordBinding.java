/*
 * Holds the views of the second-password dialog and creates them through inflate. The
 * three-argument inflate passes the default DataBindingComponent to the four-argument form. That
 * form inflates R.layout.dialog_second_password through ViewDataBinding.inflateInternal and
 * returns the result typed as this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.huli.R;

public abstract class DialogSecondPasswordBinding extends ViewDataBinding {
	@NonNull
	public final View contentView;

	@NonNull
	public final EditText passwordInput;

	@NonNull
	public final ImageView iconClose;

	@NonNull
	public final ImageView iconHelp;

	@NonNull
	public final TextView titleText;

	@NonNull
	public final TextView confirmText;

	@NonNull
	public final TextView messageText;

	@NonNull
	public final TextView cancelText;

	/**
	 * A subclass passes in the eight views. Each is kept as a final public field so callers can
	 * reach it directly.
	 */
	public DialogSecondPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, View contentView, EditText passwordInput, ImageView iconClose, ImageView iconHelp, TextView titleText, TextView confirmText, TextView messageText, TextView cancelText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.contentView = contentView;
		this.passwordInput = passwordInput;
		this.iconClose = iconClose;
		this.iconHelp = iconHelp;
		this.titleText = titleText;
		this.confirmText = confirmText;
		this.messageText = messageText;
		this.cancelText = cancelText;
	}

	/**
	 * root may be null. LayoutInflater then ignores attachToRoot and the returned root view is
	 * left unattached.
	 */
	@NonNull
	public static DialogSecondPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Apart from the component, the arguments go straight to inflateInternal together with the
	 * fixed layout id.
	 */
	@Deprecated
	@NonNull
	public static DialogSecondPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.<DialogSecondPasswordBinding>inflateInternal(inflater, R.layout.dialog_second_password, root, attachToRoot, component);
	}
}
