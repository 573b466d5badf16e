/*
 * Connects a WebViewModel's state flow to the web screen's views. The state's apiInfo,
 * endpointInfo and webLogInfo strings fill three text views. showDebugInfo drives the visibility
 * of three scroll views, and inProgress drives the animation layout. Checkbox changes are routed
 * back to viewModel.onShowDebugInfo. Pending work is kept as bits in mDirtyFlags under this
 * object's lock: 0x1 means the flow emitted, 0x2 means the view model was replaced and 0x4 means a
 * full invalidation. requestRebind then leads to executeBindings, which takes and clears those
 * bits and reapplies the values.
 */
package ru.torvinor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.torvinor.R;

public class WebBindingImpl extends WebBinding implements ru.torvinor.generated.callback.OnCheckedChangeListener.Listener {

    /**
     * No included layouts, so mapBindings receives null and only looks up this layout's own views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps id-only views to the binding-array slots 9 to 16, which the private constructor casts
     * and passes up; slots 0 to 8 are filled from views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.web_root, 9);
        sViewsWithIds.put(R.id.WebView, 10);
        sViewsWithIds.put(R.id.InfineteGuideline, 11);
        sViewsWithIds.put(R.id.gradient_background, 12);
        sViewsWithIds.put(R.id.infiniteIcon, 13);
        sViewsWithIds.put(R.id.infiniteWorkHere, 14);
        sViewsWithIds.put(R.id.infiniteBusiness, 15);
        sViewsWithIds.put(R.id.infiniteProgress, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;
    // listeners
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener checkedChangeCallback;

    /**
     * Starts with every bit set, but the constructor's invalidateAll call narrows it to 0x4 before
     * any rebind runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public WebBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the size of the bindings array, covering slots 0 through 16 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private WebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; the state flow registered in
        // executeBindings is local field 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.webkit.WebView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ScrollView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ScrollView) bindings[1]
            , (android.view.View) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ProgressBar) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ScrollView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            );
        // Clears the binding-layout tags these views carried for mapBindings, now that the views
        // are held in fields.
        this.apiCall.setTag(null);
        this.apiCallScroll.setTag(null);
        this.endpoint.setTag(null);
        this.endpointScroll.setTag(null);
        this.infiniteAnimationLayout.setTag(null);
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        this.showDebugInfo.setTag(null);
        this.webConsole.setTag(null);
        this.webConsoleScroll.setTag(null);
        // Ties this binding to the root view.
        setRootTag(root);
        // listeners
        this.checkedChangeCallback = new ru.torvinor.generated.callback.OnCheckedChangeListener(this, 1);
        // Queues the first rebind with the 0x4 bit, so every view value and the checkbox listener
        // are set once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone is enough, because the 0x7 mask in
                // executeBindings already includes it and so rereads the state as well.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the viewModel variable id; any other id leaves the binding unchanged and returns
        // false.
        if (2 == variableId) {
            setViewModel((ru.torvinor.ui.web.WebViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.torvinor.ui.web.WebViewModel ViewModel) {
        // The field is written before the dirty bit, so a rebind that sees 0x2 reads the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // variable id of viewModel
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the StateFlow registered through updateStateFlowRegistration in
            // executeBindings.
            case 0 :
                return onChangeViewModelState((kotlinx.coroutines.flow.StateFlow<ru.torvinor.ui.web.Web.State>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelState(kotlinx.coroutines.flow.StateFlow<ru.torvinor.ui.web.Web.State> ViewModelState, int fieldId) {
        // field id 0 stands for any change
        if (fieldId == 0) {
            synchronized(this) {
                    // Setting 0x1 and returning true lets the base class request a rebind for the
                    // new emission.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the bits and resets them under the lock, so a change arriving during
        // this pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelStateApiInfo = null;
        java.lang.String viewModelStateWebLogInfo = null;
        boolean viewModelStateShowDebugInfo = false;
        ru.torvinor.ui.web.WebViewModel viewModel = mViewModel;
        boolean viewModelStateInProgress = false;
        kotlinx.coroutines.flow.StateFlow<ru.torvinor.ui.web.Web.State> viewModelState = null;
        java.lang.String viewModelStateEndpointInfo = null;
        ru.torvinor.ui.web.Web.State viewModelStateValue = null;

        if ((dirtyFlags & 0x4L) != 0) {
                dirtyFlags |= 0x8L;
        }

        // Any of 0x1, 0x2 or 0x4 rereads the whole chain. For example, dirtyFlags 0x1 gives 0x1 &
        // 0x7 = 1, so all seven views update, while 0x1 & 0x4 = 0 skips the listener section.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.getState();
                }
                // Points local field 0 at the current flow, or at null when there is no view
                // model, so emissions from a replaced model's flow stop reaching this binding.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelState);


                if (viewModelState != null) {
                    // read viewModel.state.getValue()
                    viewModelStateValue = viewModelState.getValue();
                }


                // If the model, the flow or its value is null, the defaults of null text and false
                // flags are what get applied below.
                if (viewModelStateValue != null) {
                    // read viewModel.state.getValue().apiInfo
                    viewModelStateApiInfo = viewModelStateValue.getApiInfo();
                    // read viewModel.state.getValue().showDebugInfo
                    viewModelStateShowDebugInfo = viewModelStateValue.getShowDebugInfo();
                    // read viewModel.state.getValue().inProgress
                    viewModelStateInProgress = viewModelStateValue.getInProgress();
                    // read viewModel.state.getValue().webLogInfo
                    viewModelStateWebLogInfo = viewModelStateValue.getWebLogInfo();
                    // read viewModel.state.getValue().endpointInfo
                    viewModelStateEndpointInfo = viewModelStateValue.getEndpointInfo();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // All seven setters run together whenever any tracked bit is set, even if only one
            // state field changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.apiCall, viewModelStateApiInfo);
            ru.torvinor.ui.adapter.BindingAdapter.visibility(this.apiCallScroll, viewModelStateShowDebugInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endpoint, viewModelStateEndpointInfo);
            ru.torvinor.ui.adapter.BindingAdapter.visibility(this.endpointScroll, viewModelStateShowDebugInfo);
            ru.torvinor.ui.adapter.BindingAdapter.visibility(this.infiniteAnimationLayout, viewModelStateInProgress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.webConsole, viewModelStateWebLogInfo);
            ru.torvinor.ui.adapter.BindingAdapter.visibility(this.webConsoleScroll, viewModelStateShowDebugInfo);
        }
        // Runs only on full invalidation, that is at construction or on a later invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            // setAlpha exists only from API 11.
            if (getBuildSdkInt() >= 11) {
                infiniteAnimationLayout.setAlpha(1.0f);
            }
            ru.torvinor.ui.adapter.BindingAdapter.visibility(this.showDebugInfo, false);
            // Attaches the checked-change callback with no inverse listener, so the checked state
            // reaches the view model only through onShowDebugInfo.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.showDebugInfo, this.checkedChangeCallback, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // callback impl
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewModel
        ru.torvinor.ui.web.WebViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Uses the local copy of mViewModel, so a setViewModel(null) between the check and the
        // call cannot cause a null dereference; with no model, the change is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // callbackArg_1 is the new checked state of the checkbox.
            viewModel.onShowDebugInfo(callbackArg_1);
        }
    }
}
