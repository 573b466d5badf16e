/*
 * Drives the password-recovery code screen from a PasswordRecoveryCodeViewModel. Its state
 * StateFlow feeds the messages, enabled flags and visibility, and its code MutableStateFlow is
 * bound both ways to the code input. Changes to either flow set bits in mDirtyFlags (0x1 state,
 * 0x2 code, 0x4 view model, 0x8 full refresh), and executeBindings applies only the blocks those
 * bits select. Typing in the input goes through codeandroidTextAttrChanged back into the flow, and
 * three click listeners route by source id into _internalCallbackOnClick.
 */
package ru.torvinor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBindingKtx;

import ru.torvinor.R;
import ru.torvinor.generated.callback.OnClickListener;

public class PasswordRecoveryCodeBindingImpl extends PasswordRecoveryCodeBinding implements ru.torvinor.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only these three views are found by id, filling slots 9–11 of the 12-slot bindings
        // array. Slots 0–8 are located by their binding tags, which the constructor clears.
        sViewsWithIds.put(R.id.header, 9);
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.request_code_block, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Slots 0 and 1 are held so their tags can be cleared, and no binding writes to them
     * afterwards.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Shown according to the state's in-progress flag.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView8;
    // listeners
    private final View.OnClickListener mCallback8;
    /**
     * Source ids set in the constructor: mCallback6 carries 1 (requestCode), mCallback7 carries 2
     * (confirm) and mCallback8 carries 3 (back).
     */
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback7;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener codeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change of the code input, having been installed through setTextWatcher
        // on a full refresh, and copies the text into viewModel.code. With no view model, or a
        // null flow, the text stays only in the view. A new value returns through
        // onChangeViewModelCode and setText, and setText leaves the view as it is when the text is
        // already equal, so the round trip ends there.
        @Override
        public void onChange() {
            // Inverse of viewModel.code
            //         is viewModel.code.setValue((java.lang.String) callbackArg0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(code);
            // localize variables for thread safety
            // viewModel.code
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelCode = null;
            // viewModel
            ru.torvinor.ui.code.password_recovery.PasswordRecoveryCodeViewModel viewModel = mViewModel;
            // viewModel.code != null
            boolean viewModelCodeJavaLangObjectNull = false;



            if ((viewModel) != (null)) {


                // read viewModel.code
                viewModelCode = viewModel.getCode();

                viewModelCodeJavaLangObjectNull = (viewModelCode) != (null);
            }
            if (viewModelCodeJavaLangObjectNull) {




                // A MutableStateFlow ignores a value equal to its current one, so unchanged text
                // causes no emission and no rebind.
                viewModelCode.setValue(((java.lang.String) (callbackArg0)));
            }
        }
    };
    /**
     * Bit set of pending updates: 0x1 state, 0x2 code, 0x4 view model, 0x8 everything. The
     * constructor's invalidateAll replaces this all-ones start with 0x8.
     */
    private long mDirtyFlags = -1L;

    public PasswordRecoveryCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array, indices 0–11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PasswordRecoveryCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: slot 0 for the state StateFlow and slot 1 for the code
        // MutableStateFlow, matching onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.Barrier) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            );
        this.back.setTag(null);
        this.code.setTag(null);
        this.confirm.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView8 = (android.widget.ProgressBar) bindings[8];
        this.mboundView8.setTag(null);
        this.message.setTag(null);
        this.requestCode.setTag(null);
        this.requestCodeMessage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new OnClickListener(this, 3);
        mCallback6 = new OnClickListener(this, 1);
        mCallback7 = new OnClickListener(this, 2);
        // Runs last, so the first pass finds every field assigned. Its 0x8 bit selects every block
        // in executeBindings, including the one-time listener and text-watcher setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough, since 0x8 by itself already selects every block in
                // executeBindings.
                mDirtyFlags = 0x8L;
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
        // Only id 2, the view model, is accepted, and any other id returns false without touching
        // the binding.
        if (2 == variableId) {
            setViewModel((ru.torvinor.ui.code.password_recovery.PasswordRecoveryCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.torvinor.ui.code.password_recovery.PasswordRecoveryCodeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls in both the 0xd and 0xe masks, so the next pass re-reads state and
            // code from the new model and moves both flow registrations onto it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the state flow and slot 1 the code flow. A true result makes the base class
        // request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelState((kotlinx.coroutines.flow.StateFlow<ru.torvinor.ui.code.password_recovery.PasswordRecoveryCode.State>) object, fieldId);
            case 1 :
                return onChangeViewModelCode((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 matches only the 0xd mask, so a new State refreshes the messages, enabled flags and
     * visibility but not the code text.
     */
    private boolean onChangeViewModelState(kotlinx.coroutines.flow.StateFlow<ru.torvinor.ui.code.password_recovery.PasswordRecoveryCode.State> ViewModelState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 matches only the 0xe mask, so each new code value rewrites just the input's text.
     */
    private boolean onChangeViewModelCode(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy and reset happen together under the lock, so a flow emission during this pass
        // sets a new bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With no view model or a null state value, the messages stay null and both flags false.
        // back, code and confirm then end up enabled, and the progress bar and requestCodeMessage
        // get false.
        java.lang.String viewModelStatePasswordRecoveryCodeMessage = null;
        boolean viewModelStateInProgress = false;
        boolean viewModelStateTimerInProgress = false;
        kotlinx.coroutines.flow.StateFlow<ru.torvinor.ui.code.password_recovery.PasswordRecoveryCode.State> viewModelState = null;
        java.lang.String viewModelCodeGetValue = null;
        ru.torvinor.ui.code.password_recovery.PasswordRecoveryCode.State viewModelStateValue = null;
        ru.torvinor.ui.code.password_recovery.PasswordRecoveryCodeViewModel viewModel = mViewModel;
        java.lang.String viewModelStateRequestCodeMessage = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelCode = null;
        boolean viewModelStateInProgressBoolean = false;

        if ((dirtyFlags & 0xfL) != 0) {


                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.state
                            viewModelState = viewModel.getState();
                        }
                        // Observes the current state flow in slot 0, or drops the old registration
                        // when it is null.
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelState);


                        if (viewModelState != null) {
                            // read viewModel.state.getValue()
                            viewModelStateValue = viewModelState.getValue();
                        }


                        if (viewModelStateValue != null) {
                            // read viewModel.state.value.getPasswordRecoveryCodeMessage()
                            viewModelStatePasswordRecoveryCodeMessage = viewModelStateValue.getPasswordRecoveryCodeMessage();
                            // read viewModel.state.value.getInProgress()
                            viewModelStateInProgress = viewModelStateValue.getInProgress();
                            // read viewModel.state.value.getTimerInProgress()
                            viewModelStateTimerInProgress = viewModelStateValue.getTimerInProgress();
                            // read viewModel.state.value.getRequestCodeMessage()
                            viewModelStateRequestCodeMessage = viewModelStateValue.getRequestCodeMessage();
                        }


                        // read !viewModel.state.value.getInProgress()
                        viewModelStateInProgressBoolean = !viewModelStateInProgress;
                }
                // Code block, run for bits 0x2, 0x4 or 0x8.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.code
                            viewModelCode = viewModel.getCode();
                        }
                        // Observes the code flow in slot 1, so the edits written back by
                        // codeandroidTextAttrChanged return here as 0x2 changes.
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelCode);


                        if (viewModelCode != null) {
                            // read viewModel.code.getValue()
                            viewModelCodeGetValue = viewModelCode.getValue();
                        }
                }
        }
        // For example, a State with inProgress=true and timerInProgress=false disables back, code
        // and confirm and passes true to the progress bar's visibility. It also gives requestCode
        // invisibility(false) and requestCodeMessage visibility(false), so the resend control and
        // its timer message always take the same flag through opposite adapters.
        if ((dirtyFlags & 0xdL) != 0) {

            this.back.setEnabled(viewModelStateInProgressBoolean);
            this.code.setEnabled(viewModelStateInProgressBoolean);
            this.confirm.setEnabled(viewModelStateInProgressBoolean);
            ru.torvinor.ui.adapter.BindingAdapter.visibility(this.mboundView8, viewModelStateInProgress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, viewModelStatePasswordRecoveryCodeMessage);
            ru.torvinor.ui.adapter.BindingAdapter.invisibility(this.requestCode, viewModelStateTimerInProgress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.requestCodeMessage, viewModelStateRequestCodeMessage);
            ru.torvinor.ui.adapter.BindingAdapter.visibility(this.requestCodeMessage, viewModelStateTimerInProgress);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.back.setOnClickListener(mCallback8);
            ru.torvinor.ui.adapter.BindingAdapter.setTextUnderline(this.back, true);
            // Installs the text watcher once, with codeandroidTextAttrChanged as its change hook.
            // The three null handlers add no further callbacks.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.code, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeandroidTextAttrChanged);
            this.confirm.setOnClickListener(mCallback7);
            this.requestCode.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A value equal to the shown text is skipped by setText, so the watcher does not fire
            // for it. A different value fires it, and its write back to the flow repeats the same
            // string, which emits nothing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.code, viewModelCodeGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches by source id: 1 (requestCode) calls onCodeResend, 2 (confirm) calls onConfirm
        // and 3 (back) calls back(). Each case reads mViewModel once and does nothing while it is
        // null.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ru.torvinor.ui.code.password_recovery.PasswordRecoveryCodeViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.back();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ru.torvinor.ui.code.password_recovery.PasswordRecoveryCodeViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onCodeResend();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ru.torvinor.ui.code.password_recovery.PasswordRecoveryCodeViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onConfirm();
                }
                break;
            }
        }
    }
}
