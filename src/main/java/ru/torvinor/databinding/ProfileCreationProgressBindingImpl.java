/*
 * Concrete binding for the progress layout. It keeps the view model's state flow observed and
 * copies that state's progress and percents into the circular indicator and the percent text. Each
 * change is recorded as a bit in mDirtyFlags under the object's lock: setViewModel sets 0x2, a
 * state emission sets 0x1 and invalidateAll sets 0x4. requestRebind then schedules
 * executeBindings, which takes and clears the bits, re-reads viewModel.getState() and re-registers
 * slot 0 before writing the views. The constructor ends with invalidateAll, so the first pass
 * always runs.
 */
package ru.torvinor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import ru.torvinor.R;

public class ProfileCreationProgressBindingImpl extends ProfileCreationProgressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression get fixed slots. With the constructor's
        // casts, the 6-entry array holds the root at 0, progressIndication at 1, progressPerents
        // at 2, header at 3, title at 4 and message at 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.message, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ProfileCreationProgressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ProfileCreationProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed slots; slot 0 is the state flow registered in
        // executeBindings and dispatched in onFieldChange.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags are cleared once each bound view has been taken into a field.
        this.mboundView0.setTag(null);
        this.progressIndication.setTag(null);
        this.progressPerents.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier bits are dropped; 0x4 alone still passes the
                // 0x7 mask in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (2 == variableId) {
            setViewModel((ru.torvinor.ui.profile.create.ProfileCreationViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.torvinor.ui.profile.create.ProfileCreationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed slot, so any other localFieldId is ignored and
                // returns false.
                return onChangeViewModelState((kotlinx.coroutines.flow.StateFlow<ru.torvinor.ui.profile.create.ProfileCreation.State>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelState(kotlinx.coroutines.flow.StateFlow<ru.torvinor.ui.profile.create.ProfileCreation.State> ViewModelState, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the state dirty; returning true tells the base class that a
            // rebind is needed.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are read and cleared in one locked step, so a change arriving during the pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelStatePercents = null;
        int viewModelStateProgress = 0;
        ru.torvinor.ui.profile.create.ProfileCreationViewModel viewModel = mViewModel;
        ru.torvinor.ui.profile.create.ProfileCreation.State viewModelStateGetValue = null;
        kotlinx.coroutines.flow.StateFlow<ru.torvinor.ui.profile.create.ProfileCreation.State> viewModelState = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getState()
                    viewModelState = viewModel.getState();
                }
                // Registering on every pass keeps slot 0 on the current view model's flow; with no
                // view model, null is registered.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelState);

                if (viewModelState != null) {
                    // read kotlinx.coroutines.flow.StateFlow.getValue()
                    viewModelStateGetValue = viewModelState.getValue();
                }

                if (viewModelStateGetValue != null) {
                    // read ProfileCreation.State.percents
                    viewModelStatePercents = viewModelStateGetValue.getPercents();
                    // read ProfileCreation.State.progress
                    viewModelStateProgress = viewModelStateGetValue.getProgress();
                }
        }
        // With no view model or a null state value, the defaults reach the views: progress 0 and
        // null percents text.
        if ((dirtyFlags & 0x7L) != 0) {

            this.progressIndication.setProgress(viewModelStateProgress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.progressPerents, viewModelStatePercents);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.state
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
