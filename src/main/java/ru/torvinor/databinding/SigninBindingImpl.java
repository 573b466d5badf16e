/*
 * Binds the sign-in layout to a SignInViewModel. It observes the view model's hint LiveData and
 * state StateFlow, then writes their values into visibility, enabled state, the phone hint and the
 * version text. Clicks and password edits are routed back to view-model methods. setViewModel and
 * the two observer callbacks set bits in a dirty-flag long and request a rebind; executeBindings
 * takes and clears those bits under a lock, then refreshes only the view groups they cover. The
 * constructor builds all eight listeners before invalidateAll schedules the first pass, and that
 * pass attaches them. Callbacks read mViewModel at event time and ignore events while it is null.
 */
package ru.torvinor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import ru.torvinor.BR;
import ru.torvinor.R;
import ru.torvinor.generated.callback.OnClickListener;
import ru.torvinor.generated.callback.OnTextChanged;

/**
 * Implements both callback listener interfaces so that each listener object built in the
 * constructor can forward its event, tagged with a source id, to one of the two _internalCallback
 * methods below.
 */
public class SigninBindingImpl extends SigninBinding implements OnClickListener.Listener, OnTextChanged.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Views that have an id but no binding expression are located by id. Their slots 17 to 34
        // come after slots 0 to 16, which is why mapBindings is asked for 35 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 17);
        sViewsWithIds.put(R.id.partnerSelectHeader, 18);
        sViewsWithIds.put(R.id.accountSelectHeader, 19);
        sViewsWithIds.put(R.id.title, 20);
        sViewsWithIds.put(R.id.phone_star, 21);
        sViewsWithIds.put(R.id.phone_label, 22);
        sViewsWithIds.put(R.id.phone_layout, 23);
        sViewsWithIds.put(R.id.password_star, 24);
        sViewsWithIds.put(R.id.password_label, 25);
        sViewsWithIds.put(R.id.password_container, 26);
        sViewsWithIds.put(R.id.partnerSelectTitle, 27);
        sViewsWithIds.put(R.id.message, 28);
        sViewsWithIds.put(R.id.partnerLabel, 29);
        sViewsWithIds.put(R.id.partners, 30);
        sViewsWithIds.put(R.id.loginSelectTitle, 31);
        sViewsWithIds.put(R.id.loginMessage, 32);
        sViewsWithIds.put(R.id.selectLoginLabel, 33);
        sViewsWithIds.put(R.id.available_users, 34);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ProgressBar mboundView16;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    public SigninBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the 35-slot array; the private
        // constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private SigninBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 for the hint LiveData and slot 1
        // for the state StateFlow, matching the two cases in onFieldChange. Each later argument is
        // the view taken from the given array slot.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.view.View) bindings[19]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[34]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatButton) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[17]
            , (com.hbb20.CountryCodePicker) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.view.View) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[30]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (android.widget.TextView) bindings[22]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[9]
            );
        // Each bound view's tag is reset to null once the view is held in a field; setRootTag
        // afterwards attaches this binding to the root view.
        this.accountChangeRoot.setTag(null);
        this.backPartners.setTag(null);
        this.backUser.setTag(null);
        this.confirmPartner.setTag(null);
        this.confirmUser.setTag(null);
        this.debugOnlyInfo.setTag(null);
        this.forgotPassword.setTag(null);
        this.loadFullNumber.setTag(null);
        this.login.setTag(null);
        // The root layout and the progress bar whose visibility follows inProgress are kept in
        // this class rather than handed to the superclass.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView16 = (android.widget.ProgressBar) bindings[16];
        this.mboundView16.setTag(null);
        this.partnerSelectRoot.setTag(null);
        this.password.setTag(null);
        this.phone.setTag(null);
        this.register.setTag(null);
        this.signInRoot.setTag(null);
        this.version.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new OnClickListener(this, 5);
        // Source ids tie each listener to one branch. Id 1 is the password text watcher, handled
        // by _internalCallbackOnTextChanged. Ids 2 to 8 are click listeners, handled by the switch
        // in _internalCallbackOnClick.
        mCallback11 = new OnTextChanged(this, 1);
        mCallback16 = new OnClickListener(this, 6);
        mCallback12 = new OnClickListener(this, 2);
        mCallback17 = new OnClickListener(this, 7);
        mCallback13 = new OnClickListener(this, 3);
        mCallback14 = new OnClickListener(this, 4);
        mCallback18 = new OnClickListener(this, 8);
        // The field initializer set every bit, and invalidateAll now replaces that value with
        // 0x10. Because every mask in executeBindings contains 0x10, the first pass reads hint and
        // state and also attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing loses nothing, because 0x10 alone reaches every
                // branch. For example, 0x10 & 0x19 = 0x10 and 0x10 & 0x1a = 0x10, so hint, state
                // and static setup are all refreshed.
                mDirtyFlags = 0x10L;
        }
        // requestRebind schedules executeBindings for a later frame rather than running it here,
        // so several changes in a row fold into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is set; executeBindings clears them all at its start.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 selects buildConfig and id 2 selects viewModel. Any other id returns
        // false, which tells the caller this layout has no such variable.
        if (1 == variableId) {
            setBuildConfig((ru.torvinor.BuildConfig) variable);
        }
        else if (2 == variableId) {
            setViewModel((ru.torvinor.ui.signin.SignInViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBuildConfig(@Nullable ru.torvinor.BuildConfig BuildConfig) {
        // Only stores the value. No dirty bit is set and executeBindings reads nothing from it, so
        // no rebind follows.
        this.mBuildConfig = BuildConfig;
    }

    public void setViewModel(@Nullable ru.torvinor.ui.signin.SignInViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in both 0x19 and 0x1a, so the next pass re-reads hint and state from the
            // new view model and re-registers both observers. It is not in 0x10, so the listeners
            // are not attached again.
            mDirtyFlags |= 0x8L;
        }
        // notifyPropertyChanged informs observers of this binding's viewModel property, then the
        // pass is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed when it registered the observer: 0
        // for hint and 1 for state. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHint((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelState((kotlinx.coroutines.flow.StateFlow<ru.torvinor.ui.signin.SignIn.State>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHint(androidx.lifecycle.LiveData<java.lang.String> ViewModelHint, int fieldId) {
        // Only a change to the whole observed value (BR._all) marks the hint dirty, and returning
        // true makes the base class request a rebind. Bit 0x1 is in mask 0x19 but not in 0x1a, so
        // only the phone hint is rewritten.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelState(kotlinx.coroutines.flow.StateFlow<ru.torvinor.ui.signin.SignIn.State> ViewModelState, int fieldId) {
        // Bit 0x2 is in 0x1a but not in 0x19, so a new state value refreshes visibility, enabled
        // flags and version text and leaves the hint alone.
        if (fieldId == BR._all) {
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
        // The bits are copied and cleared in one locked step. A change that arrives while this
        // pass runs therefore sets fresh bits and gets its own pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null and false, so any missing link (no view model, no LiveData, no
        // state value) binds as null text and false flags.
        androidx.lifecycle.LiveData<java.lang.String> viewModelHint = null;
        ru.torvinor.ui.signin.SignInViewModel viewModel = mViewModel;
        kotlinx.coroutines.flow.StateFlow<ru.torvinor.ui.signin.SignIn.State> viewModelState = null;
        java.lang.String viewModelHintGetValue = null;
        ru.torvinor.ui.signin.SignIn.State stateValue = null;
        boolean stateValueSelectedPartner = false;
        java.lang.String stateValueVersion = null;
        boolean stateValueSignIn = false;
        boolean stateValueInProgress = false;
        boolean stateValueSelectedAccount = false;
        boolean stateValueInProgressBoolean_false = false;

        // 0x1b is 0x19 | 0x1a; the read blocks below run only when one of those two masks matches.
        if ((dirtyFlags & 0x1bL) != 0) {


            // 0x19 covers the hint bit 0x1, the view-model bit 0x8 and the full-invalidation bit
            // 0x10.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hint
                    viewModelHint = viewModel.getHint();
                }
                // Registration is redone on every such pass, so slot 0 follows whichever LiveData
                // the current view model returns; its changes arrive in onChangeViewModelHint.
                updateLiveDataRegistration(0, viewModelHint);


                if (viewModelHint != null) {
                    // read viewModel.hint.getValue()
                    viewModelHintGetValue = viewModelHint.getValue();
                }
            }
            // 0x1a covers the state bit 0x2, the view-model bit 0x8 and the full-invalidation bit
            // 0x10.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.state
                        viewModelState = viewModel.getState();
                    }
                    // Slot 1 is registered on the current StateFlow through the Kotlin helper; its
                    // emissions arrive in onChangeViewModelState.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelState);


                    if (viewModelState != null) {
                        // read viewModel.state.getValue()
                        stateValue = viewModelState.getValue();
                    }

                    // Example: with no state value, every flag stays false, so inProgress is false
                    // and this value becomes true, which keeps the inputs enabled.
                    stateValueInProgressBoolean_false = false;
                    if (stateValue != null) {
                        // read viewModel.state.getValue().selectedPartner
                        stateValueSelectedPartner = stateValue.isSelectedPartner();
                        // read viewModel.state.getValue().version
                        stateValueVersion = stateValue.getVersion();
                        // read viewModel.state.getValue().signIn
                        stateValueSignIn = stateValue.isSignIn();
                        // read viewModel.state.getValue().inProgress
                        stateValueInProgress = stateValue.getInProgress();
                        // read viewModel.state.getValue().selectedAccount
                        stateValueSelectedAccount = stateValue.isSelectedAccount();
                    }

                    // read !viewModel.state.getValue().inProgress
                    stateValueInProgressBoolean_false = !stateValueInProgress;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {

            // Views are written under the same mask that guarded the state read, so they get the
            // values just read. For example, inProgress true shows the progress bar and disables
            // confirmPartner, confirmUser, loadFullNumber and phone.
            ru.torvinor.ui.adapter.BindingAdapter.visibility(this.accountChangeRoot, stateValueSelectedAccount);
            this.confirmPartner.setEnabled(stateValueInProgressBoolean_false);
            this.confirmUser.setEnabled(stateValueInProgressBoolean_false);
            this.loadFullNumber.setEnabled(stateValueInProgressBoolean_false);
            ru.torvinor.ui.adapter.BindingAdapter.visibility(this.mboundView16, stateValueInProgress);
            ru.torvinor.ui.adapter.BindingAdapter.visibility(this.partnerSelectRoot, stateValueSelectedPartner);
            this.phone.setEnabled(stateValueInProgressBoolean_false);
            ru.torvinor.ui.adapter.BindingAdapter.visibility(this.signInRoot, stateValueSignIn);
            // The version text follows state.version and is set to null when there is no state
            // value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.version, stateValueVersion);
        }
        // Runs only on full invalidation, so listeners, underlines and the false visibility of
        // debugOnlyInfo are set then, not on every state or hint change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.backPartners.setOnClickListener(mCallback16);
            ru.torvinor.ui.adapter.BindingAdapter.setTextUnderline(this.backPartners, true);
            this.backUser.setOnClickListener(mCallback18);
            ru.torvinor.ui.adapter.BindingAdapter.setTextUnderline(this.backUser, true);
            this.confirmPartner.setOnClickListener(mCallback15);
            this.confirmUser.setOnClickListener(mCallback17);
            ru.torvinor.ui.adapter.BindingAdapter.visibility(this.debugOnlyInfo, false);
            this.forgotPassword.setOnClickListener(mCallback12);
            this.login.setOnClickListener(mCallback13);
            // The password field gets only the on-text-changed watcher, mCallback11 with source id
            // 1; the before-change and after-change slots are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password, null, mCallback11, null, null);
            this.register.setOnClickListener(mCallback14);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The hint is null when either the view model or its hint LiveData is null.
            this.phone.setHint(viewModelHintGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ru.torvinor.ui.signin.SignInViewModel viewModel = mViewModel;



        // Click sources: 3 is login, 5 is confirmPartner and 7 is confirmUser, and all three call
        // onLogin. 6 (backPartners) and 8 (backUser) call onBack, 2 is forgotPassword and 4 is
        // register. Any other id does nothing.
        switch(sourceId) {
            // Source 5 comes from confirmPartner.
            case 5: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onLogin();
                }
                break;
            }
            // Source 6 comes from backPartners.
            case 6: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onBack();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onForgotPassword();
                }
                break;
            }
            // Source 7 comes from confirmUser.
            case 7: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onLogin();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onLogin();
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onRegister();
                }
                break;
            }
            // Source 8 comes from backUser.
            case 8: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onBack();
                }
                break;
            }
        }
    }
    /**
     * sourceId is not checked, because only source 1 reaches this method. Of the watcher's
     * arguments, only the new text is passed on; start, before and count are dropped.
     */
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ru.torvinor.ui.signin.SignInViewModel viewModel = mViewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        // An edit made while no view model is set is not forwarded.
        if (viewModelJavaLangObjectNull) {




            viewModel.onPasswordChanged(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): viewModel.hint
        flag 1 (0x2L): viewModel.state
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
