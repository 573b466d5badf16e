/*
 * Connects the password recovery screen's views to a PasswordRecoveryViewModel. Changes in the
 * view model's hint LiveData and state StateFlow set bits in mDirtyFlags, and executeBindings
 * later reads the current values and pushes them into the views. Each bit names a source (0x1
 * hint, 0x2 state, 0x4 view model, 0x8 full refresh), and executeBindings masks them so that only
 * views depending on a changed source are touched. Six click listeners are built once in the
 * constructor, and each routes by a numeric source id into _internalCallbackOnClick, which calls a
 * view model action at click time. Until setViewModel is called, the views get the defaults for a
 * null view model.
 */
package ru.torvinor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBindingKtx;

import ru.torvinor.R;
import ru.torvinor.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so that the shared OnClickListener objects can call back
 * into _internalCallbackOnClick with the source id they were built with.
 */
public class PasswordRecoveryBindingImpl extends PasswordRecoveryBinding implements ru.torvinor.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are bound, so mapBindings receives null for them.
        sIncludes = null;
        // Maps view ids to slots 15–28 of the bindings array. The remaining slots, 0–14, hold the
        // views that take bound values or listeners, and the constructor clears their tags once
        // mapBindings has found them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 15);
        sViewsWithIds.put(R.id.partnerSelectHeader, 16);
        sViewsWithIds.put(R.id.loginSelectHeader, 17);
        sViewsWithIds.put(R.id.title, 18);
        sViewsWithIds.put(R.id.message, 19);
        sViewsWithIds.put(R.id.phone_star, 20);
        sViewsWithIds.put(R.id.phone_label, 21);
        sViewsWithIds.put(R.id.phone_layout, 22);
        sViewsWithIds.put(R.id.partnerSelectTitle, 23);
        sViewsWithIds.put(R.id.message_partnters, 24);
        sViewsWithIds.put(R.id.partnerLabel, 25);
        sViewsWithIds.put(R.id.partners, 26);
        sViewsWithIds.put(R.id.message_login, 27);
        sViewsWithIds.put(R.id.loginLabel, 28);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Progress bars in slots 14 and 6, kept here rather than in the base class. Both take the
     * state's in-progress flag.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView14;
    @NonNull
    private final android.widget.ProgressBar mboundView6;
    // listeners
    private final View.OnClickListener mCallback23;
    /**
     * The source id each listener carries is set in the constructor (mCallback19 carries 1, rising
     * to mCallback24 carrying 6), and executeBindings assigns each one to a button on a full
     * refresh.
     */
    private final View.OnClickListener mCallback21;
    private final View.OnClickListener mCallback19;
    private final View.OnClickListener mCallback20;
    private final View.OnClickListener mCallback24;
    private final View.OnClickListener mCallback22;
    /**
     * Bit set of pending updates: 0x1 hint, 0x2 state, 0x4 view model, 0x8 everything. It starts
     * as all ones, but the constructor's invalidateAll narrows it to 0x8, which every mask in
     * executeBindings includes.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree under root and fills a 29-slot array (indices 0–28) with the
     * views it finds. The private constructor then casts them and hands them to the base class.
     */
    public PasswordRecoveryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private PasswordRecoveryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: slot 0 for the hint LiveData and slot 1 for
        // the state StateFlow, matching the cases in onFieldChange. The casts must follow the base
        // constructor's parameter order, or a view lands in the wrong field or the cast throws
        // ClassCastException.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (android.view.View) bindings[15]
            , (com.hbb20.CountryCodePicker) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
            , (android.widget.TextView) bindings[28]
            , (android.view.View) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[26]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (android.widget.TextView) bindings[21]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            );
        // Clearing each tag after mapBindings has used it leaves the tag free. The root instead
        // gets the binding's own tag from setRootTag, so the binding can be found from the root
        // view later.
        this.back.setTag(null);
        this.backLogin.setTag(null);
        this.backPartners.setTag(null);
        this.confirm.setTag(null);
        this.confirmLogin.setTag(null);
        this.dropPassword.setTag(null);
        this.loadFullNumber.setTag(null);
        this.login.setTag(null);
        this.loginSelectRoot.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView14 = (android.widget.ProgressBar) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView6 = (android.widget.ProgressBar) bindings[6];
        this.mboundView6.setTag(null);
        this.partnerRecovery.setTag(null);
        this.partnerSelectRoot.setTag(null);
        this.phone.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new OnClickListener(this, 5);
        mCallback21 = new OnClickListener(this, 3);
        mCallback19 = new OnClickListener(this, 1);
        mCallback20 = new OnClickListener(this, 2);
        mCallback24 = new OnClickListener(this, 6);
        mCallback22 = new OnClickListener(this, 4);
        // invalidateAll runs last, so the first binding pass starts only after every view and
        // listener field is assigned. Its 0x8 bit also selects the one-time listener and underline
        // setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs the flags, since 0x8 alone already selects every block in
        // executeBindings. requestRebind then schedules that pass.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit means executeBindings still has work to do. executeBindings zeroes the
        // field as it starts.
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
        if (2 == variableId) {
            setViewModel((ru.torvinor.ui.password.recovery.PasswordRecoveryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.torvinor.ui.password.recovery.PasswordRecoveryViewModel ViewModel) {
        // Bit 0x4 falls in both the 0xd and 0xe masks, so the next pass re-reads hint and state
        // from the new model and moves both observers onto its sources. Listeners are not
        // reattached, because they read mViewModel only when clicked. notifyPropertyChanged(2)
        // informs listeners on this binding that the view model property changed.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHint((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelState((kotlinx.coroutines.flow.StateFlow<ru.torvinor.ui.password.recovery.PasswordRecovery.State>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole value, marks bit 0x1. That bit falls only in the 0xd
     * mask, so a new hint rebinds the phone hint and leaves the state-driven views alone.
     */
    private boolean onChangeViewModelHint(androidx.lifecycle.LiveData<java.lang.String> ViewModelHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 falls only in the 0xe mask, so a new State refreshes the enabled and visibility
     * bindings without re-reading the hint.
     */
    private boolean onChangeViewModelState(kotlinx.coroutines.flow.StateFlow<ru.torvinor.ui.password.recovery.PasswordRecovery.State> ViewModelState, int fieldId) {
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
        // The flags are copied and zeroed under the lock. A change that arrives during this pass
        // therefore sets a fresh bit and gets its own pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the view model, a source or its value is null: a null hint,
        // and false for each state flag. The inputs then end up enabled (!false), and the progress
        // bars get false.
        java.lang.String viewModelHintGetValue = null;
        ru.torvinor.ui.password.recovery.PasswordRecovery.State viewModelStateValue = null;
        ru.torvinor.ui.password.recovery.PasswordRecoveryViewModel viewModel = mViewModel;
        boolean viewModelStateIsLoginInputBoolean = false;
        boolean viewModelStateInProgressViewModelStatePartnerSelectBooleanViewModelStateInProgress = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelHint = null;
        kotlinx.coroutines.flow.StateFlow<ru.torvinor.ui.password.recovery.PasswordRecovery.State> viewModelState = null;
        boolean viewModelStateInProgressViewModelStatePartnerSelectBoolean = false;
        boolean viewModelStatePartnerSelect = false;
        boolean viewModelStatePartnerSelectBoolean = false;
        boolean viewModelStateIsPasswordRecoveryViewModelStateInProgress = false;
        boolean viewModelStateIsLoginInput = false;

        if ((dirtyFlags & 0xfL) != 0) {


                // Hint block, run for bits 0x1, 0x4 or 0x8. For example, a hint change alone gives
                // 0x1: 0x1 & 0xd is 1 and 0x1 & 0xe is 0, so only this block and the setHint step
                // run.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.hint
                            viewModelHint = viewModel.getHint();
                        }
                        // Called even with a null hint, so the observer on any previous LiveData
                        // is removed. With a non-null LiveData, each new value reaches
                        // onChangeViewModelHint and sets 0x1.
                        updateLiveDataRegistration(0, viewModelHint);


                        if (viewModelHint != null) {
                            // read viewModel.hint.getValue()
                            viewModelHintGetValue = viewModelHint.getValue();
                        }
                }
                // State block, run for bits 0x2, 0x4 or 0x8.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.state
                            viewModelState = viewModel.getState();
                        }
                        // Points slot 1 at the current StateFlow, or clears it when the flow is
                        // null, so that later emissions reach onChangeViewModelState.
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelState);


                        if (viewModelState != null) {
                            // read viewModel.state.getValue()
                            viewModelStateValue = viewModelState.getValue();
                        }


                        // The four flags come from a single State value, so the views below all
                        // reflect one snapshot.
                        if (viewModelStateValue != null) {
                            // read viewModel.state.value.isLoginInput()
                            viewModelStateIsLoginInput = viewModelStateValue.isLoginInput();
                            // read viewModel.state.value.getInProgress()
                            viewModelStateInProgressViewModelStatePartnerSelectBooleanViewModelStateInProgress = viewModelStateValue.getInProgress();
                            // read viewModel.state.value.isPasswordRecovery()
                            viewModelStateIsPasswordRecoveryViewModelStateInProgress = viewModelStateValue.isPasswordRecovery();
                            // read viewModel.state.value.isPartnerSelect()
                            viewModelStatePartnerSelect = viewModelStateValue.isPartnerSelect();
                        }


                        // read !viewModel.state.value.isLoginInput()
                        viewModelStateIsLoginInputBoolean = !viewModelStateIsLoginInput;
                        // read !viewModel.state.value.getInProgress()
                        viewModelStateInProgressViewModelStatePartnerSelectBoolean = !viewModelStateInProgressViewModelStatePartnerSelectBooleanViewModelStateInProgress;
                        // read !viewModel.state.value.isPartnerSelect()
                        viewModelStatePartnerSelectBoolean = !viewModelStatePartnerSelect;
                }
        }
        // Runs for the same bits that filled the state locals. While a request is in progress,
        // every bound input and button is disabled and both progress bars get true. For example,
        // inProgress=true gives setEnabled(false) on back, confirm, phone and the rest. The two
        // containers receive negated flags, so partnerSelectRoot gets false exactly when
        // isPartnerSelect() is true.
        if ((dirtyFlags & 0xeL) != 0) {

            this.back.setEnabled(viewModelStateInProgressViewModelStatePartnerSelectBoolean);
            this.backLogin.setEnabled(viewModelStateInProgressViewModelStatePartnerSelectBoolean);
            this.confirm.setEnabled(viewModelStateInProgressViewModelStatePartnerSelectBoolean);
            this.confirmLogin.setEnabled(viewModelStateInProgressViewModelStatePartnerSelectBoolean);
            this.loadFullNumber.setEnabled(viewModelStateInProgressViewModelStatePartnerSelectBoolean);
            this.login.setEnabled(viewModelStateInProgressViewModelStatePartnerSelectBoolean);
            ru.torvinor.ui.adapter.BindingAdapter.invisibility(this.loginSelectRoot, viewModelStateIsLoginInputBoolean);
            ru.torvinor.ui.adapter.BindingAdapter.visibility(this.mboundView14, viewModelStateInProgressViewModelStatePartnerSelectBooleanViewModelStateInProgress);
            ru.torvinor.ui.adapter.BindingAdapter.visibility(this.mboundView6, viewModelStateInProgressViewModelStatePartnerSelectBooleanViewModelStateInProgress);
            ru.torvinor.ui.adapter.BindingAdapter.visibility(this.partnerRecovery, viewModelStateIsPasswordRecoveryViewModelStateInProgress);
            ru.torvinor.ui.adapter.BindingAdapter.invisibility(this.partnerSelectRoot, viewModelStatePartnerSelectBoolean);
            this.phone.setEnabled(viewModelStateInProgressViewModelStatePartnerSelectBoolean);
        }
        // Listeners and underlines are set only on a full refresh. The listener objects never
        // change and look up mViewModel when clicked, so a new view model does not need them
        // reattached.
        if ((dirtyFlags & 0x8L) != 0) {

            this.back.setOnClickListener(mCallback22);
            ru.torvinor.ui.adapter.BindingAdapter.setTextUnderline(this.back, true);
            this.backLogin.setOnClickListener(mCallback24);
            ru.torvinor.ui.adapter.BindingAdapter.setTextUnderline(this.backLogin, true);
            this.backPartners.setOnClickListener(mCallback20);
            this.confirm.setOnClickListener(mCallback21);
            this.confirmLogin.setOnClickListener(mCallback23);
            this.dropPassword.setOnClickListener(mCallback19);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Only hint-related bits reach this step. viewModelHintGetValue is null when the
            // model, its LiveData or the value is absent, and that null is what setHint receives.
            this.phone.setHint(viewModelHintGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches by the source id fixed in the constructor: 1 (dropPassword) calls
        // onDropPassword, 3 (confirm) calls onConfirmPartner, 5 (confirmLogin) calls onLoginInput,
        // and 2, 4 and 6 (backPartners, back, backLogin) call onBack. An id without a case is
        // ignored.
        switch(sourceId) {
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ru.torvinor.ui.password.recovery.PasswordRecoveryViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A click while no view model is set does nothing.
                if (viewModelJavaLangObjectNull) {




                    viewModel.onLoginInput();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ru.torvinor.ui.password.recovery.PasswordRecoveryViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onConfirmPartner();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ru.torvinor.ui.password.recovery.PasswordRecoveryViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onDropPassword();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ru.torvinor.ui.password.recovery.PasswordRecoveryViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source ids 2, 4 and 6 all end here in onBack, so the three back controls
                    // behave the same.
                    viewModel.onBack();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ru.torvinor.ui.password.recovery.PasswordRecoveryViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onBack();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ru.torvinor.ui.password.recovery.PasswordRecoveryViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onBack();
                }
                break;
            }
        }
    }
}
