/*
 * Concrete binding for the settings layout. It finds the layout's views once, hands them to
 * FragmentSettingsBinding, and then keeps the time text views and the GDPR notice in step with
 * SettingsFragmentViewModel. setViewModel and LiveData changes only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits and re-reads only the values
 * whose bits are set. Two LiveData sources are watched through local field slots 0 (currentToday)
 * and 1 (visibleGDPR), and onFieldChange maps a change in either one back to its dirty bit. Every
 * read and write of mDirtyFlags happens under the instance lock.
 */
package starlight.jaehwa.three.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import starlight.jaehwa.three.R;
import starlight.jaehwa.three.utils.BindingUtilsKt;

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding  {

    /**
     * Stays null because the layout is given no included layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 10–47 of the 48-slot bindings array. Slot 0 is the root ScrollView,
     * and slots 1–9 hold the nine views whose tags the private constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView_Settings_Title, 10);
        sViewsWithIds.put(R.id.textView_Settings_Night, 11);
        sViewsWithIds.put(R.id.textView_Settings_morning, 12);
        sViewsWithIds.put(R.id.textView_Settings_Noon, 13);
        sViewsWithIds.put(R.id.textView_Settings_Evening, 14);
        sViewsWithIds.put(R.id.textView_Settings_Etc, 15);
        sViewsWithIds.put(R.id.divider_Settings, 16);
        sViewsWithIds.put(R.id.dividerMorning, 17);
        sViewsWithIds.put(R.id.imageView_Morning, 18);
        sViewsWithIds.put(R.id.divider5, 19);
        sViewsWithIds.put(R.id.imageViewNoon, 20);
        sViewsWithIds.put(R.id.textView_Settings_Morning_Title, 21);
        sViewsWithIds.put(R.id.dividerNoon, 22);
        sViewsWithIds.put(R.id.textView_Settings_Noon_Title, 23);
        sViewsWithIds.put(R.id.dividerNoon2, 24);
        sViewsWithIds.put(R.id.dividerEvening, 25);
        sViewsWithIds.put(R.id.imageViewEvening, 26);
        sViewsWithIds.put(R.id.textView_Settings_Evening_Title, 27);
        sViewsWithIds.put(R.id.dividerEvening2, 28);
        sViewsWithIds.put(R.id.dividerEtc, 29);
        sViewsWithIds.put(R.id.imageViewEtc, 30);
        sViewsWithIds.put(R.id.textView_Settings_Etc_Title, 31);
        sViewsWithIds.put(R.id.dividerEtc2, 32);
        sViewsWithIds.put(R.id.textView_Morning_Interval, 33);
        sViewsWithIds.put(R.id.textView_Noon_Interval, 34);
        sViewsWithIds.put(R.id.textView_Evening_Interval, 35);
        sViewsWithIds.put(R.id.textView_Etc_Interval, 36);
        sViewsWithIds.put(R.id.textView_Settings_Full_Morning, 37);
        sViewsWithIds.put(R.id.textView_Settings_Full_Noon, 38);
        sViewsWithIds.put(R.id.textView_Settings_Full_Evening, 39);
        sViewsWithIds.put(R.id.textView_Settings_Full_Etc, 40);
        sViewsWithIds.put(R.id.Switch_Settings_Full_Morning, 41);
        sViewsWithIds.put(R.id.Switch_Settings_Full_Noon, 42);
        sViewsWithIds.put(R.id.Switch_Settings_Full_Evening, 43);
        sViewsWithIds.put(R.id.Switch_Settings_Full_Etc, 44);
        sViewsWithIds.put(R.id.imageView_Settings_Back, 45);
        sViewsWithIds.put(R.id.textView_Settings_Notification, 46);
        sViewsWithIds.put(R.id.settings_TextView_Translation, 47);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    /**
     * Finds all 48 views in one pass over the hierarchy, then hands the filled array to the
     * private constructor.
     */
    public FragmentSettingsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parent constructor's parameter order. For example,
        // SwitchSettingsFullEtc comes first and is read from slot 44, because sViewsWithIds puts
        // Switch_Settings_Full_Etc at 44. The value 2 is the number of LiveData slots used by
        // onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.SwitchCompat) bindings[44]
            , (androidx.appcompat.widget.SwitchCompat) bindings[43]
            , (androidx.appcompat.widget.SwitchCompat) bindings[41]
            , (androidx.appcompat.widget.SwitchCompat) bindings[42]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[16]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[10]
            );
        // Slot 0 is always the layout root, held here as a ScrollView.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tags on the root and on the nine views that executeBindings writes to, once
        // those views have been found.
        this.mboundView0.setTag(null);
        this.textViewEtcIntervalTime.setTag(null);
        this.textViewEveningIntervalTime.setTag(null);
        this.textViewMorningIntervalTime.setTag(null);
        this.textViewNoonIntervalTime.setTag(null);
        this.textViewSettingsEtcTime.setTag(null);
        this.textViewSettingsEveningTime.setTag(null);
        this.textViewSettingsGDPR.setTag(null);
        this.textViewSettingsMorningTime.setTag(null);
        this.textViewSettingsNoonTime.setTag(null);
        // Tags the root with this binding so the static bind path can find it again.
        setRootTag(root);
        // Schedules the first binding pass so the views show view-model data as soon as one is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with flag 3 only. That bit is inside both the 0xd and 0xe
                // masks, so the next pass redoes both the Today text and the GDPR visibility.
                mDirtyFlags = 0b1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the binding id of the viewModel variable
        if (12 == variableId) {
            setViewModel((starlight.jaehwa.three.ui.settings.SettingsFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable starlight.jaehwa.three.ui.settings.SettingsFragmentViewModel ViewModel) {
        // The field is written before the dirty bit is set, so the pass that the bit triggers
        // reads the new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 2 (0b100) is part of both the 0xd and 0xe masks, so changing the view model
            // re-reads and re-registers both LiveData sources.
            mDirtyFlags |= 0b100L;
        }
        // Notifies observers of binding id 12, the viewModel variable.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0 for
        // currentToday and 1 for visibleGDPR. Returning false means the change caused no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentToday((androidx.lifecycle.LiveData<starlight.jaehwa.three.database.Today>) object, fieldId);
            case 1 :
                return onChangeViewModelVisibleGDPR((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurrentToday(androidx.lifecycle.LiveData<starlight.jaehwa.three.database.Today> ViewModelCurrentToday, int fieldId) {
        // Only fieldId 0, the LiveData's own value, marks flag 0 dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisibleGDPR(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelVisibleGDPR, int fieldId) {
        // Same rule as for currentToday, but it sets flag 1 (0x2) for visibleGDPR.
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
        // Takes a copy of the flags and clears them under the lock. A change that arrives while
        // this pass runs sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelVisibleGDPRGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleGDPRGetValueViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<starlight.jaehwa.three.database.Today> viewModelCurrentToday = null;
        starlight.jaehwa.three.database.Today viewModelCurrentTodayGetValue = null;
        starlight.jaehwa.three.ui.settings.SettingsFragmentViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelVisibleGDPR = null;
        boolean viewModelVisibleGDPRGetValueBoolean = false;

        // 0xf covers flags 0–3. If none of them is set, every value stays at its default and none
        // of the update blocks below runs.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0b1101: a change in currentToday (flag 0), a new view model (flag 2) or a
            // full invalidate (flag 3).
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getCurrentToday()
                        viewModelCurrentToday = viewModel.getCurrentToday();
                    }
                    // Registering null when there is no view model drops any earlier observation
                    // in slot 0, so an old LiveData stops causing rebinds.
                    updateLiveDataRegistration(0, viewModelCurrentToday);


                    if (viewModelCurrentToday != null) {
                        // read viewModel.getCurrentToday().getValue()
                        viewModelCurrentTodayGetValue = viewModelCurrentToday.getValue();
                    }
            }
            // 0xe is 0b1110: a change in visibleGDPR (flag 1), a new view model (flag 2) or a full
            // invalidate (flag 3).
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getVisibleGDPR()
                        viewModelVisibleGDPR = viewModel.getVisibleGDPR();
                    }
                    // Slot 1 is kept in step with the current visibleGDPR LiveData, or cleared
                    // when it is null.
                    updateLiveDataRegistration(1, viewModelVisibleGDPR);


                    if (viewModelVisibleGDPR != null) {
                        // read viewModel.getVisibleGDPR().getValue()
                        viewModelVisibleGDPRGetValue = viewModelVisibleGDPR.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getVisibleGDPR().getValue())
                    viewModelVisibleGDPRGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisibleGDPRGetValue);
                // safeUnbox turns a null Boolean into false. For example, an unset visibleGDPR
                // gives false, which picks GONE.
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelVisibleGDPRGetValueBoolean) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getVisibleGDPR().getValue()) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleGDPRGetValueViewVISIBLEViewGONE = ((viewModelVisibleGDPRGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Runs on the same 0xd condition that loaded the Today value. Each BindingUtilsKt setter
        // gets that value, which is null if the view model, its LiveData or the value is missing.
        if ((dirtyFlags & 0xdL) != 0) {

            BindingUtilsKt.setEtcIntervalTime(this.textViewEtcIntervalTime, viewModelCurrentTodayGetValue);
            BindingUtilsKt.setEveningIntervalTime(this.textViewEveningIntervalTime, viewModelCurrentTodayGetValue);
            BindingUtilsKt.setMorningIntervalTime(this.textViewMorningIntervalTime, viewModelCurrentTodayGetValue);
            BindingUtilsKt.setNoonIntervalTime(this.textViewNoonIntervalTime, viewModelCurrentTodayGetValue);
            BindingUtilsKt.setAlarmEtcTime(this.textViewSettingsEtcTime, viewModelCurrentTodayGetValue);
            BindingUtilsKt.setAlarmEveningTime(this.textViewSettingsEveningTime, viewModelCurrentTodayGetValue);
            BindingUtilsKt.setAlarmMorningTime(this.textViewSettingsMorningTime, viewModelCurrentTodayGetValue);
            BindingUtilsKt.setAlarmNoonTime(this.textViewSettingsNoonTime, viewModelCurrentTodayGetValue);
        }
        // A visibleGDPR value of true gives VISIBLE. false, null or a missing view model gives
        // GONE, so the view takes up no space.
        if ((dirtyFlags & 0xeL) != 0) {

            this.textViewSettingsGDPR.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleGDPRGetValueViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.currentToday
        flag 1 (0x2L): viewModel.visibleGDPR
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getVisibleGDPR().getValue()) ? View.VISIBLE : View.GONE
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getVisibleGDPR().getValue()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
