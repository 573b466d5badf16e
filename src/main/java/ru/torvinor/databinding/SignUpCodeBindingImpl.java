/*
 * Keeps the sign-up code screen's views in step with a SignUpCodeViewModel and feeds user input
 * back into it. Three flows on the view model (state, isChangeAddressSelected and code) are
 * registered as local fields 0, 1 and 2. A change to any of them, or a new view model, sets a bit
 * in mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits under the
 * lock and rewrites only the views tied to them. In the other direction, two inverse listeners
 * copy the checkbox state and the code text into their MutableStateFlow, and four click callbacks
 * route taps to view model methods.
 */
package ru.torvinor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.torvinor.R;

/**
 * The Listener interface lets every click callback built in the constructor report back through
 * _internalCallbackOnClick with its own source id.
 */
public class SignUpCodeBindingImpl extends SignUpCodeBinding implements ru.torvinor.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids of views with no binding expression to slots 12 to 15 of the bindings array.
     * mapBindings can then still hand header, title, requestCodeBlock and changeStartAddressLabel
     * to the base constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 12);
        sViewsWithIds.put(R.id.title, 13);
        sViewsWithIds.put(R.id.request_code_block, 14);
        sViewsWithIds.put(R.id.change_start_address_label, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Progress bar from slot 11; its visibility follows the state's inProgress flag.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView11;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Callbacks 1 to 4 are created once in the constructor and attached in the first binding pass.
     * The number given to each is the sourceId switched on in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // listeners
    private InverseBindingListener changeStartAddressandroidCheckedAttrChanged = new InverseBindingListener() {
        // Runs when the user toggles changeStartAddress and pushes its checked state into
        // viewModel.isChangeAddressSelected. With no view model or no flow the change is dropped.
        // Writing the flow raises bit 0x2 and a rebind, which hands the same value back to the
        // checkbox.
        @Override
        public void onChange() {
            // Inverse of viewModel.isChangeAddressSelected.getValue()
            boolean changeStartAddressChecked = changeStartAddress.isChecked();
            // viewModel
            ru.torvinor.ui.code.signup.SignUpCodeViewModel viewModel = mViewModel;
            if (viewModel != null) {
                kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelIsChangeAddressSelected = viewModel.isChangeAddressSelected();
                if (viewModelIsChangeAddressSelected != null) {
                    viewModelIsChangeAddressSelected.setValue(changeStartAddressChecked);
                }
            }
        }
    };
    /**
     * Runs after the code field's text changes and writes it, as the String from getTextString,
     * into viewModel.code. Nothing is written if the view model or its flow is null.
     */
    private InverseBindingListener codeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // viewModel
            ru.torvinor.ui.code.signup.SignUpCodeViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.code
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelCode = null;
            // code
            androidx.appcompat.widget.AppCompatEditText code = SignUpCodeBindingImpl.this.code;
            // androidx.databinding.adapters.TextViewBindingAdapter.getTextString(code)
            java.lang.String codeAndroidTextToString = null;



            codeAndroidTextToString = TextViewBindingAdapter.getTextString(code);
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelCode = viewModel.getCode();

                boolean viewModelCodeJavaLangObjectNull = false;


                viewModelCodeJavaLangObjectNull = (viewModelCode) != (null);
                if (viewModelCodeJavaLangObjectNull) {




                    // The update returns through onFieldChange as bit 0x4, and executeBindings
                    // then sets the same text back on the field.
                    viewModelCode.setValue(((java.lang.String) (codeAndroidTextToString)));
                }
            }
        }
    };

    /**
     * Bits follow the flag mapping below. All bits start set, and the constructor's invalidateAll
     * replaces that with 0x10 before the first pass.
     */
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.state
        flag 1 (0x2L): viewModel.isChangeAddressSelected
        flag 2 (0x4L): viewModel.code
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.isChangeAddressSelected ? @color/black : @color/color_hint
        flag 6 (0x40L): viewModel.isChangeAddressSelected ? @color/black : @color/color_hint
    flag mapping end*/
    //end
    public SignUpCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated layout and fills a 16-slot array, placing each view by
        // its binding index or by sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private SignUpCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observable local fields, matching slots 0 to 2 in onFieldChange
        // and in the updateStateFlowRegistration calls.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.Barrier) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            );
        // mapBindings has already located these views by their tags, so each tag is reset to null
        // here.
        this.back.setTag(null);
        this.changeStartAddress.setTag(null);
        this.code.setTag(null);
        this.confirm.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.ProgressBar) bindings[11];
        this.mboundView11.setTag(null);
        this.message.setTag(null);
        this.requestCode.setTag(null);
        this.requestCodeMessage.setTag(null);
        this.startAddress.setTag(null);
        this.toMain.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding on that view can
        // return it.
        setRootTag(root);
        // listeners
        mCallback4 = new ru.torvinor.generated.callback.OnClickListener(this, 4);
        mCallback2 = new ru.torvinor.generated.callback.OnClickListener(this, 2);
        mCallback3 = new ru.torvinor.generated.callback.OnClickListener(this, 3);
        mCallback1 = new ru.torvinor.generated.callback.OnClickListener(this, 1);
        // Schedules the first executeBindings pass, which fills every view and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x10 is set, but it is part of every mask in executeBindings (0x1f, 0x19,
                // 0x1a, 0x1c). The first pass therefore reads all three flows and also runs the
                // 0x10-only listener block.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a view model change not yet applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the viewModel variable, the same id passed to notifyPropertyChanged in
        // setViewModel. Other ids return false, so the caller can tell the variable does not
        // belong to this layout.
        if (2 == variableId) {
            setViewModel((ru.torvinor.ui.code.signup.SignUpCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ru.torvinor.ui.code.signup.SignUpCodeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is inside masks 0x19, 0x1a and 0x1c. A new view model, or null, therefore makes
            // the next pass re-read and re-register all three flows; for example, 0x8 & 0x1a =
            // 0x8.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateStateFlowRegistration: 0 state, 1
        // isChangeAddressSelected, 2 code. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelState((kotlinx.coroutines.flow.StateFlow<ru.torvinor.ui.code.signup.SignUpCode.State>) object, fieldId);
            case 1 :
                return onChangeViewModelIsChangeAddressSelected((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelCode((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelState(kotlinx.coroutines.flow.StateFlow<ru.torvinor.ui.code.signup.SignUpCode.State> ViewModelState, int fieldId) {
        // fieldId 0 means the flow's value changed. Returning true makes the base class schedule a
        // rebind, while false leaves the views as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsChangeAddressSelected(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelIsChangeAddressSelected, int fieldId) {
        // Same rule as for state, marking bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCode(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelCode, int fieldId) {
        // Same rule as for state, marking bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change arriving while views are
            // updated sets a fresh bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.state.getValue().getInProgress()
        boolean viewModelStateValueInProgress = false;
        // viewModel.state.getValue().getTimerInProgress()
        boolean viewModelStateValueTimerInProgress = false;
        // !viewModel.state.getValue().getInProgress()
        boolean viewModelStateValueInProgressInv = false;
        // These defaults are used when the view model, a flow or its value is null. False flags
        // leave the controls enabled and hide the progress bar, and null messages clear the texts.
        java.lang.String stateSmsCodeMessage = null;
        java.lang.String stateRequestCodeMessage = null;
        boolean viewModelIsChangeAddressSelectedValue = false;
        // viewModel.isChangeAddressSelected.getValue() ? @color/black : @color/color_hint
        int startAddressTextColor = 0;
        java.lang.String codeValue = null;
        // Read once, so the whole pass works on a single view model even if setViewModel runs
        // meanwhile.
        ru.torvinor.ui.code.signup.SignUpCodeViewModel viewModel = mViewModel;

        // 0x1f covers the three flow bits, the view model bit and the initial 0x10; when none is
        // set, nothing is read or written.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 = state 0x1 | viewModel 0x8 | initial 0x10.
            if ((dirtyFlags & 0x19L) != 0) {
                kotlinx.coroutines.flow.StateFlow<ru.torvinor.ui.code.signup.SignUpCode.State> viewModelState = null;
                ru.torvinor.ui.code.signup.SignUpCode.State viewModelStateValue = null;

                if (viewModel != null) {
                    // read viewModel.getState()
                    viewModelState = viewModel.getState();
                }
                // Points slot 0 at the current state flow, so its later values reach
                // onChangeViewModelState. Passing null, as with no view model, drops the old
                // registration.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelState);

                if (viewModelState != null) {
                    // read viewModel.getState().getValue()
                    viewModelStateValue = viewModelState.getValue();
                }

                if (viewModelStateValue != null) {
                    stateSmsCodeMessage = viewModelStateValue.getSmsCodeMessage();
                    viewModelStateValueInProgress = viewModelStateValue.getInProgress();
                    viewModelStateValueTimerInProgress = viewModelStateValue.getTimerInProgress();
                    stateRequestCodeMessage = viewModelStateValue.getRequestCodeMessage();
                }

                // Controls are enabled exactly when no request is in progress; inProgress true
                // gives false to setEnabled on back, changeStartAddress, code, confirm and toMain.
                viewModelStateValueInProgressInv = !(viewModelStateValueInProgress);
            }
            // 0x1a = isChangeAddressSelected 0x2 | viewModel 0x8 | initial 0x10. A null flow or
            // value unboxes to false, so startAddress is disabled and uses color_hint, while true
            // gives black and enabled.
            if ((dirtyFlags & 0x1aL) != 0) {
                kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelIsChangeAddressSelected = null;

                if (viewModel != null) {
                    // read viewModel.isChangeAddressSelected()
                    viewModelIsChangeAddressSelected = viewModel.isChangeAddressSelected();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelIsChangeAddressSelected);

                    // read viewModel.isChangeAddressSelected.getValue()
                    viewModelIsChangeAddressSelectedValue = ViewDataBinding.safeUnbox((viewModelIsChangeAddressSelected != null) ? viewModelIsChangeAddressSelected.getValue() : null);

                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelIsChangeAddressSelectedValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                    // read viewModel.isChangeAddressSelected.getValue() ? @color/black : @color/color_hint
                    startAddressTextColor = getColorFromResource(startAddress, (viewModelIsChangeAddressSelectedValue) ? (R.color.black) : (R.color.color_hint));
            }
            // 0x1c = code 0x4 | viewModel 0x8 | initial 0x10; a null flow leaves codeValue null
            // and clears the field.
            if ((dirtyFlags & 0x1cL) != 0) {
                kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelCode = null;

                if (viewModel != null) {
                    // read viewModel.getCode()
                    viewModelCode = viewModel.getCode();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelCode);

                    // read viewModel.code.getValue()
                    codeValue = (viewModelCode != null) ? viewModelCode.getValue() : null;
            }
        }
        // Writes all state-driven views together. requestCode and requestCodeMessage both take the
        // same timerInProgress flag, one through invisibility and one through visibility.
        if ((dirtyFlags & 0x19L) != 0) {

            this.back.setEnabled(viewModelStateValueInProgressInv);
            this.changeStartAddress.setEnabled(viewModelStateValueInProgressInv);
            this.code.setEnabled(viewModelStateValueInProgressInv);
            this.confirm.setEnabled(viewModelStateValueInProgressInv);
            ru.torvinor.ui.adapter.BindingAdapter.visibility(this.mboundView11, viewModelStateValueInProgress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, stateSmsCodeMessage);
            ru.torvinor.ui.adapter.BindingAdapter.invisibility(this.requestCode, viewModelStateValueTimerInProgress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.requestCodeMessage, stateRequestCodeMessage);
            ru.torvinor.ui.adapter.BindingAdapter.visibility(this.requestCodeMessage, viewModelStateValueTimerInProgress);
            this.toMain.setEnabled(viewModelStateValueInProgressInv);
        }
        // Runs only on passes that include 0x10, that is the first pass and any later
        // invalidateAll. Listeners and underlines are therefore attached once, not on every flow
        // change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.back.setOnClickListener(mCallback3);
            ru.torvinor.ui.adapter.BindingAdapter.setTextUnderline(this.back, true);
            // No plain change listener is passed, so toggles reach the view model only through
            // changeStartAddressandroidCheckedAttrChanged.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.changeStartAddress, (android.widget.CompoundButton.OnCheckedChangeListener)null, changeStartAddressandroidCheckedAttrChanged);
            // Only the inverse listener is given; the three text callbacks are null, so each edit
            // simply ends in codeandroidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.code, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null,
            (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeandroidTextAttrChanged);
            this.confirm.setOnClickListener(mCallback2);
            this.requestCode.setOnClickListener(mCallback1);
            this.toMain.setOnClickListener(mCallback4);
            ru.torvinor.ui.adapter.BindingAdapter.setTextUnderline(this.toMain, true);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // setChecked writes only when the state differs, so the value echoed back after a
            // toggle does not start a loop with the inverse listener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.changeStartAddress, viewModelIsChangeAddressSelectedValue);
            this.startAddress.setEnabled(viewModelIsChangeAddressSelectedValue);
            this.startAddress.setTextColor(startAddressTextColor);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // setText skips the write when the text already matches, so the round trip through
            // codeandroidTextAttrChanged does not reset the field while typing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.code, codeValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId matches the constructor's callbacks: 1 requestCode to onCodeResend, 2 confirm
        // to onConfirm, 3 back to back, 4 toMain to onSignIn. mViewModel is copied once per click,
        // and a click with no view model does nothing.
        switch(sourceId) {
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ru.torvinor.ui.code.signup.SignUpCodeViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSignIn();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ru.torvinor.ui.code.signup.SignUpCodeViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onConfirm();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ru.torvinor.ui.code.signup.SignUpCodeViewModel viewModel = mViewModel;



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
                ru.torvinor.ui.code.signup.SignUpCodeViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCodeResend();
                }
                break;
            }
        }
    }
}
