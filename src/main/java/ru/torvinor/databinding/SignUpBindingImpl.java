/*
 * Concrete binding for the sign-up form that keeps five view-model values in sync with the views:
 * the hint LiveData feeds the phone hint; the organisation and email flows feed the partner and
 * email fields both ways; isAgreementsChecked feeds the checkbox both ways; and state.inProgress
 * enables or disables the inputs. Each change sets one bit in mDirtyFlags under the object lock,
 * and requestRebind schedules executeBindings. That method snapshots and clears the bits, re-reads
 * only the values whose mask matches, re-registers their observation slots 0 to 4, and then writes
 * the views. View edits flow back through three InverseBindingListener fields, and clicks arrive
 * through _internalCallbackOnClick.
 */
package ru.torvinor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import ru.torvinor.R;

public class SignUpBindingImpl extends SignUpBinding implements ru.torvinor.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with ids but no expressions take slots 10 to 20 of the 21-entry array. Slots 0 to
        // 9 hold the root, mboundView1, mboundView2, phone, email, partner, agreementsChecked,
        // doRegister, toLogin and mboundView9, as the constructor's casts show.
        sViewsWithIds.put(R.id.header, 10);
        sViewsWithIds.put(R.id.title, 11);
        sViewsWithIds.put(R.id.phone_star, 12);
        sViewsWithIds.put(R.id.phone_label, 13);
        sViewsWithIds.put(R.id.phone_layout, 14);
        sViewsWithIds.put(R.id.loadFullNumber, 15);
        sViewsWithIds.put(R.id.email_star, 16);
        sViewsWithIds.put(R.id.email_label, 17);
        sViewsWithIds.put(R.id.partner_star, 18);
        sViewsWithIds.put(R.id.partner_label, 19);
        sViewsWithIds.put(R.id.agreementsCheckedTitle, 20);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.widget.ProgressBar mboundView9;
    /**
     * Both callbacks route to _internalCallbackOnClick with their own source id: mCallback9
     * carries 1 and is set on doRegister; mCallback10 carries 2 and is set on toLogin.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    // Writes the checkbox state back to viewModel.isAgreementsChecked
    private androidx.databinding.InverseBindingListener agreementsCheckedandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the checkbox and mViewModel at call time, so a view model set later is picked
            // up without re-attaching the listener; with no view model or no flow, the change is
            // dropped.
            boolean callbackArg_0 = agreementsChecked.isChecked();
            // viewModel
            ru.torvinor.ui.signup.signup.SignUpViewModel viewModel = mViewModel;
            // viewModel.isAgreementsChecked
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelIsAgreementsChecked = null;
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelIsAgreementsCheckedJavaLangBooleanOncallbackArg_0 = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // read viewModel.isAgreementsChecked()
                viewModelIsAgreementsChecked = viewModel.isAgreementsChecked();
                viewModelIsAgreementsCheckedJavaLangBooleanOncallbackArg_0  = viewModelIsAgreementsChecked;
                if (viewModelIsAgreementsCheckedJavaLangBooleanOncallbackArg_0 != null) {
                    // viewModel.isAgreementsChecked.setValue(callbackArg_0)
                    viewModelIsAgreementsCheckedJavaLangBooleanOncallbackArg_0.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    // Writes the email field text back to viewModel.email
    private androidx.databinding.InverseBindingListener emailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Follows the checkbox listener's pattern: the current text goes into
            // viewModel.getEmail(), and nothing happens when the model or the flow is null.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(email);
            // viewModel
            ru.torvinor.ui.signup.signup.SignUpViewModel viewModel = mViewModel;
            // viewModel.email
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelEmail = null;
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelEmailJavaLangStringOncallbackArg_0 = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelEmail = viewModel.getEmail();

                viewModelEmailJavaLangStringOncallbackArg_0  = viewModelEmail;
                if (viewModelEmailJavaLangStringOncallbackArg_0 != null) {

                    viewModelEmailJavaLangStringOncallbackArg_0.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Writes the partner field text back to viewModel.organisation
    private androidx.databinding.InverseBindingListener partnerandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Partner text is written to viewModel.getOrganisation(), the same flow that
            // executeBindings reads back into partner.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(partner);
            // viewModel.organisation
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelOrganisation = null;
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelOrganisationJavaLangStringOncallbackArg_0 = null;
            // viewModel
            ru.torvinor.ui.signup.signup.SignUpViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelOrganisation = viewModel.getOrganisation();

                viewModelOrganisationJavaLangStringOncallbackArg_0  = viewModelOrganisation;
                if (viewModelOrganisationJavaLangStringOncallbackArg_0 != null) {

                    viewModelOrganisationJavaLangStringOncallbackArg_0.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public SignUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 sizes the view array to the highest index used, 20, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private SignUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed slots, matching localFieldId cases 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[6]
            , (android.widget.TextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[10]
            , (com.hbb20.CountryCodePicker) bindings[15]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            );
        // Tags are cleared once each bound view is held in a field.
        this.agreementsChecked.setTag(null);
        this.doRegister.setTag(null);
        this.email.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView9 = (android.widget.ProgressBar) bindings[9];
        this.mboundView9.setTag(null);
        this.partner.setTag(null);
        this.phone.setTag(null);
        this.toLogin.setTag(null);
        setRootTag(root);
        // The callbacks must exist before the first executeBindings pass, which attaches them
        // under the 0x40 bit.
        mCallback10 = new ru.torvinor.generated.callback.OnClickListener(this, 2);
        mCallback9 = new ru.torvinor.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x40 sets up listeners. Because 0x40 is part of every read mask (0x61,
                // 0x62, 0x64, 0x68, 0x70), one invalidation also refreshes every value.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending until executeBindings clears them.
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
        // Only variable id 2 is accepted; other ids return false without touching the binding.
        if (2 == variableId) {
            setViewModel((ru.torvinor.ui.signup.signup.SignUpViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.torvinor.ui.signup.signup.SignUpViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every read mask, so a new view model re-reads all five values and moves
            // each slot to its flows. It does not re-attach listeners, which sit behind 0x40
            // alone.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index given at registration in executeBindings: 0 hint, 1
        // organisation, 2 state, 3 isAgreementsChecked, 4 email.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHint((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelOrganisation((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelState((kotlinx.coroutines.flow.StateFlow<ru.torvinor.ui.signup.signup.SignUp.State>) object, fieldId);
            case 3 :
                return onChangeViewModelIsAgreementsChecked((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelEmail((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHint(androidx.lifecycle.LiveData<java.lang.String> ViewModelHint, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks a change; returning true makes the base class schedule a
            // rebind, and any other id returns false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelOrganisation(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelOrganisation, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelState(kotlinx.coroutines.flow.StateFlow<ru.torvinor.ui.signup.signup.SignUp.State> ViewModelState, int fieldId) {
        // A state emission sets 0x4, which passes 0x7f and 0x64 but none of the other masks, so
        // only inProgress and the enabled states are refreshed.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIsAgreementsChecked(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelIsAgreementsChecked, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelEmail(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelEmail, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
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
            // Reading and clearing under the lock means a change arriving mid-pass sets fresh bits
            // and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelHintGetValue = null;
        java.lang.String viewModelOrganisationGetValue = null;
        boolean viewModelStateGetValueInProgress = false;
        boolean viewModelIsAgreementsCheckedGetValue = false;
        java.lang.String viewModelEmailGetValue = null;
        ru.torvinor.ui.signup.signup.SignUpViewModel viewModel = mViewModel;
        ru.torvinor.ui.signup.signup.SignUp.State viewModelStateGetValue = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelOrganisation = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelHint = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelIsAgreementsChecked = null;
        boolean viewModelStateGetValueInProgressNot = false;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelEmail = null;
        kotlinx.coroutines.flow.StateFlow<ru.torvinor.ui.signup.signup.SignUp.State> viewModelState = null;

        // 0x7f covers all seven bits. Values are read only when at least one bit is set, and each
        // block below reads only under its own mask.
        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x61 is hint (0x1), viewModel (0x20) and full invalidation (0x40). For example, an
            // email edit sets only 0x10, and 0x10 & 0x61 is 0, so the hint is neither re-read nor
            // written.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getHint()
                        viewModelHint = viewModel.getHint();
                    }
                    // Slot 0 is a LiveData, so it uses updateLiveDataRegistration rather than the
                    // StateFlow helper used by slots 1 to 4. Registering even a null keeps the
                    // slot on the current model rather than an earlier one.
                    updateLiveDataRegistration(0, viewModelHint);

                    if (viewModelHint != null) {
                        // read viewModel.getHint().getValue()
                        viewModelHintGetValue = viewModelHint.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getOrganisation()
                        viewModelOrganisation = viewModel.getOrganisation();
                    }
                    // Slot 1 is moved to the current organisation flow; a null flow leaves the
                    // partner text null.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelOrganisation);

                    if (viewModelOrganisation != null) {
                        // read kotlinx.coroutines.flow.MutableStateFlow.getValue()
                        viewModelOrganisationGetValue = viewModelOrganisation.getValue();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getState()
                        viewModelState = viewModel.getState();
                    }
                    // Slot 2 observes the state flow; inProgress comes from its current value.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelState);

                    if (viewModelState != null) {
                        // read kotlinx.coroutines.flow.StateFlow.getValue()
                        viewModelStateGetValue = viewModelState.getValue();
                    }

                    // A null state leaves inProgress false, so its negation is true and the inputs
                    // stay enabled.
                    if (viewModelStateGetValue != null) {
                        // read SignUp.State.inProgress
                        viewModelStateGetValueInProgress = viewModelStateGetValue.getInProgress();
                    }

                    // read !SignUp.State.inProgress
                    viewModelStateGetValueInProgressNot = !viewModelStateGetValueInProgress;
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isAgreementsChecked()
                        viewModelIsAgreementsChecked = viewModel.isAgreementsChecked();
                    }
                    // Slot 3 is pointed at the current isAgreementsChecked flow, so the model's
                    // changes to it keep arriving.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelIsAgreementsChecked);

                    // read viewModel.isAgreementsChecked().getValue()
                    viewModelIsAgreementsCheckedGetValue = ViewDataBinding.safeUnbox(viewModelIsAgreementsChecked != null ? viewModelIsAgreementsChecked.getValue() : null);
            }
            // 0x70 is email (0x10) plus the model and invalidation bits; an unrelated change skips
            // both reading and writing the email.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getEmail()
                        viewModelEmail = viewModel.getEmail();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelEmail);

                    if (viewModelEmail != null) {
                        // read kotlinx.coroutines.flow.MutableStateFlow.getValue()
                        viewModelEmailGetValue = viewModelEmail.getValue();
                    }
            }
        }
        // View writes come after all reads, each guarded by the same mask as its read, so a value
        // that was not read is never written.
        if ((dirtyFlags & 0x68L) != 0) {

            // Setting the checkbox can fire agreementsCheckedandroidCheckedAttrChanged, which
            // writes the same value back. A MutableStateFlow does not emit when set to an equal
            // value, so the round trip does not start another cycle.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.agreementsChecked, viewModelIsAgreementsCheckedGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // While state.inProgress is true, every input, doRegister and toLogin are disabled,
            // and the same flag goes to BindingAdapter.visibility for mboundView2 and mboundView9.
            this.agreementsChecked.setEnabled(viewModelStateGetValueInProgressNot);
            this.doRegister.setEnabled(viewModelStateGetValueInProgressNot);
            this.email.setEnabled(viewModelStateGetValueInProgressNot);
            ru.torvinor.ui.adapter.BindingAdapter.visibility(this.mboundView2, viewModelStateGetValueInProgress);
            ru.torvinor.ui.adapter.BindingAdapter.visibility(this.mboundView9, viewModelStateGetValueInProgress);
            this.partner.setEnabled(viewModelStateGetValueInProgressNot);
            this.phone.setEnabled(viewModelStateGetValueInProgressNot);
            this.toLogin.setEnabled(viewModelStateGetValueInProgressNot);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Listeners are attached only under 0x40, which invalidateAll sets from the
            // constructor. The two-way listeners look up mViewModel on each change, so they keep
            // working after setViewModel.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.agreementsChecked, (android.widget.CompoundButton.OnCheckedChangeListener)null, agreementsCheckedandroidCheckedAttrChanged);
            this.doRegister.setOnClickListener(mCallback9);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.email, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.partner, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, partnerandroidTextAttrChanged);
            this.toLogin.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Email text follows the email flow (0x10) or a new model (0x20); edits flow back
            // through emailandroidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, viewModelEmailGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.partner, viewModelOrganisationGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // With no view model or no LiveData value, the hint is set to null.
            this.phone.setHint(viewModelHintGetValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source id 1 comes from mCallback9 on doRegister and calls doSignUp; with no view
            // model, the click does nothing.
            case 1: {
                // viewModel
                ru.torvinor.ui.signup.signup.SignUpViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.doSignUp();
                }
                break;
            }
            // Source id 2 comes from mCallback10 on toLogin and calls onSignIn, again only when a
            // view model is set.
            case 2: {
                // viewModel
                ru.torvinor.ui.signup.signup.SignUpViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onSignIn();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.hint
        flag 1 (0x2L): viewModel.organisation
        flag 2 (0x4L): viewModel.state
        flag 3 (0x8L): viewModel.isAgreementsChecked
        flag 4 (0x10L): viewModel.email
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
