/*
 * Builds the binding for fragment_network_connectivity from its root alone, since sViewsWithIds is
 * null and mapBindings gets one slot. setVariable sends the viewModel id to setViewModel. Because
 * no expression reads the model, setting it neither marks anything dirty nor requests a rebind.
 * The dirty flag is guarded by synchronized(this) as in the other bindings.
 */
package ru.torvinor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.torvinor.R;

/**
 * No expression in fragment_network_connectivity reads the view model, so binding only clears
 * the dirty flags; the root is the only captured view.
 */
public class NetworkConnectivityBindingImpl extends NetworkConnectivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, only the root is captured, in slot 0.
        sViewsWithIds = null;
    }

    public NetworkConnectivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private NetworkConnectivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted. A value of any other type fails at the cast with
        // ClassCastException.
        if (ru.torvinor.BR.viewModel == variableId) {
            setViewModel((ru.torvinor.ui.network_observer.NetworkConnectivityViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable ru.torvinor.ui.network_observer.NetworkConnectivityViewModel ViewModel) {
        // The model is only stored. No flag is set and no rebind is requested, because no
        // expression reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flag set by invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
