/*
 * Declares the binding for an invoice row: three public views, the row's OrderDetails item, a
 * ButtonHandlers object and an Integer position. The views arrive through the protected
 * constructor, and the setters are abstract, so a concrete subclass stores the values and updates
 * the views. The getters here return the protected fields that subclass writes. The static
 * factories inflate invoice_details_row or bind an existing view through the data binding
 * utilities and return the result as this type.
 */
package com.zalnoto.icaptain.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalnoto.icaptain.R;
import com.zalnoto.lib.CustomersControls.ButtonHandlers;

public abstract class InvoiceDetailsRowBinding extends ViewDataBinding {
    @NonNull
    public final android.support.v7.widget.AppCompatCheckBox ItemCheckBox;
    @NonNull
    public final com.zalnoto.lib.CustomersControls.cButtonIcon MinusBtn;
    @NonNull
    public final com.zalnoto.lib.CustomersControls.cButtonIcon PlusBtn;
    /**
     * The getters return these fields directly, so each stays null until a subclass setter stores
     * a value.
     */
    protected com.zalnoto.icaptain.Models.OrderDetails mItem;
    protected ButtonHandlers mHl;
    protected Integer mPosition;

    /**
     * localFieldCount goes to the superclass unchanged. The three view arguments are stored as
     * given, so the caller must pass the views from this layout.
     */
    protected InvoiceDetailsRowBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @Nullable View root, int localFieldCount
        , android.support.v7.widget.AppCompatCheckBox ItemCheckBox, com.zalnoto.lib.CustomersControls.cButtonIcon MinusBtn, com.zalnoto.lib.CustomersControls.cButtonIcon PlusBtn
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ItemCheckBox = ItemCheckBox;
        this.MinusBtn = MinusBtn;
        this.PlusBtn = PlusBtn;
    }
    public abstract void setItem(@Nullable com.zalnoto.icaptain.Models.OrderDetails Item);
    @Nullable
    public com.zalnoto.icaptain.Models.OrderDetails getItem() {
        return mItem;
    }
    public abstract void setHl(@Nullable ButtonHandlers Hl);
    @Nullable
    public ButtonHandlers getHl() {
        return mHl;
    }
    public abstract void setPosition(@Nullable Integer Position);
    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    @NonNull
    public static InvoiceDetailsRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static InvoiceDetailsRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static InvoiceDetailsRowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static InvoiceDetailsRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<InvoiceDetailsRowBinding>inflate(inflater, R.layout.invoice_details_row, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static InvoiceDetailsRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // This no-parent overload calls DataBindingUtil.inflate directly and does not inflate
        // first and then call bind.
        return DataBindingUtil.<InvoiceDetailsRowBinding>inflate(inflater, R.layout.invoice_details_row, null, false, bindingComponent);
    }
    @NonNull
    public static InvoiceDetailsRowBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Delegates to the superclass's static bind with this layout's id; the cast throws
        // ClassCastException if the binding returned is of another type.
        return (InvoiceDetailsRowBinding) bind(bindingComponent, view, R.layout.invoice_details_row);
    }
}
