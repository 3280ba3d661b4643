/*
 * Binds the physical activities screen: a label for the selected week range, the visibility of one
 * icon view, and an included fitness card that receives the fitness view model. Two setters store
 * the view models and raise dirty bits. executeBindings derives three LiveData from the selected
 * week and registers them in observer slots 1 to 3; their changes set bits 0x2, 0x4 and 0x8, which
 * trigger the matching sections again. The included card binding shares invalidation, pending
 * state and lifecycle owner with this one, and it is executed at the end of every pass after it
 * has been handed its view model.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import adapters.TextBindingAdapter;

import co.torravel.ikarian.R;
import co.torravel.nutrium.fitness.view.viewmodel.FitnessDataViewModel;
import co.torravel.nutrium.physicalactivity.view.viewmodel.PhysicalActivitiesViewModel;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mikepenz.iconics.view.IconicsImageView;

import it.gmariotti.cardslib.library.view.CardViewNative;

import java.time.LocalDate;

import utility.DateTimeUtils;

import weeks.NextWeekVisibleSelector;
import weeks.WeekEndSelector;
import weeks.WeekStartSelector;

@SuppressWarnings("unchecked")
public final class PhysicalActivitiesBinding extends FragmentFitnessDataBinding {
    /**
     * Describes the single included layout for mapBindings; the 12 matches the slot count passed
     * there.
     */
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIds;
    /**
     * Bits: 0x1 is a change reported for slot 0, 0x2 the week end date, 0x4 the week start date,
     * 0x8 the next-week flag, 0x10 the fitness view model, 0x20 the physical activities view
     * model, and 0x40 a full invalidation.
     */
    public long mDirtyFlags = -1L;

    static {
        includes = new ViewDataBinding.IncludedLayouts(12);
        // The fitness card is included inside the view in slot 3, and its binding is stored in
        // slot 4.
        includes.setIncludes(3, new String[]{"activity_physical_activities_include_fitness_card"}, new int[]{4}, new int[]{R.layout.activity_physical_activities_include_fitness_card});
        viewIds = new SparseIntArray();
        // Views found by id take slots 5 to 11, which the constructor casts to their view types.
        viewIds.put(R.id.activity_physical_activities_rl_day_navigation, 5);
        viewIds.put(R.id.activity_physical_activities_iiv_previous_week, 6);
        viewIds.put(R.id.activity_physical_activities_pull_to_refresh, 7);
        viewIds.put(R.id.activity_physical_activities_nested_scroll, 8);
        viewIds.put(R.id.activity_physical_activities_card_goal, 9);
        viewIds.put(R.id.activity_physical_activities_card_logs, 10);
        viewIds.put(R.id.activity_physical_activities_fam_action, 11);
    }

    public PhysicalActivitiesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewIds));
    }
    private PhysicalActivitiesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0 to 3 are the bound views whose tags are reset below, slot 4 is the included card
        // binding, and slots 5 to 11 come from viewIds.
        super(bindingComponent, root
            , (ConstraintLayout) bindings[0]
            , (CardViewNative) bindings[9]
            , (CardViewNative) bindings[10]
            , (FloatingActionButton) bindings[11]
            , (FitnessCardBinding) bindings[4]
            , (IconicsImageView) bindings[2]
            , (IconicsImageView) bindings[6]
            , (LinearLayout) bindings[3]
            , (NestedScrollView) bindings[8]
            , (SwipeRefreshLayout) bindings[7]
            , (TextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        // Registers the card binding as contained in this one, so its rebinding is coordinated
        // through this binding.
        setContainedBinding(this.includedLayout);
        this.fitnessIcon.setTag(null);
        this.contentContainer.setTag(null);
        this.emptyText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included card also counts, so callers that wait for this binding
        // also wait for the card.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 sits in every mask that executeBindings tests, so all sections and the card's
            // view model are rebound.
            mDirtyFlags = 0x40L;
        }
        // The card is invalidated too, so its own views redraw in the same pass.
        includedLayout.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Each case matches an observer slot; slots 1 to 3 are the mapped week LiveData
                // registered in executeBindings.
                return onChangeFitnessDataViewModel((FitnessCardBinding) object, fieldId);
            case 1 :
                return onChangePhysicalActivitiesViewModelSelectedWeek((LiveData<LocalDate>) object, fieldId);
            case 2 :
                return onChangePhysicalActivitiesViewModelSelectedWeekStartDate((LiveData<LocalDate>) object, fieldId);
            case 3 :
                return onChangePhysicalActivitiesViewModelSelectedWeekSelected((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFitnessDataViewModel(FitnessCardBinding FitnessDataViewModel, int fieldId) {
        // Only fieldId 0 counts; any other id leaves the flags untouched and returns false, and
        // the three handlers below follow the same rule.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangePhysicalActivitiesViewModelSelectedWeek(LiveData<LocalDate> physicalActivitiesViewModelSelectedWeek, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangePhysicalActivitiesViewModelSelectedWeekStartDate(LiveData<LocalDate> physicalActivitiesViewModelSelectedWeekStartDate, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onChangePhysicalActivitiesViewModelSelectedWeekSelected(LiveData<Boolean> physicalActivitiesViewModelSelectedWeekSelected, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The card gets the same owner, so its LiveData observers follow the same lifecycle.
        includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setFitnessViewModel(FitnessDataViewModel FitnessViewModel) {
        this.fitnessViewModel = FitnessViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // 17 is also the id that setVariable uses for this view model.
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setPhysicalActivitiesViewModel(PhysicalActivitiesViewModel PhysicalActivitiesViewModel) {
        this.physicalActivitiesViewModel = PhysicalActivitiesViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // 38 is the id that setVariable routes to this setter.
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String FitnessViewModelPhysicalActivitiesViewModelSelectedWeekText = null;
        int physicalActivitiesViewModelSelectedWeekSelectedVisibility = 0;
        boolean physicalActivitiesViewModelSelectedWeekSelectedGetValue = false;
        LocalDate physicalActivitiesViewModelSelectedWeekStartDateGetValue = null;
        FitnessDataViewModel fitnessViewModel = this.fitnessViewModel;
        LiveData<LocalDate> physicalActivitiesViewModelSelectedWeekStartDate = null;
        LiveData<Boolean> physicalActivitiesViewModelSelectedWeekSelected = null;
        LiveData<LocalDate> physicalActivitiesViewModelSelectedWeek = null;
        LocalDate physicalActivitiesViewModelSelectedWeekGetValue = null;
        Context rootViewContext = null;
        PhysicalActivitiesViewModel physicalActivitiesViewModel = this.physicalActivitiesViewModel;

        // 0x6e covers the week end, week start, next-week flag, view model and full invalidation
        // bits.
        if ((dirtyFlags & 0x6eL) != 0) {

            // 0x66 selects the week label work, triggered by the end date, the start date, the
            // view model or a full invalidation.
            if ((dirtyFlags & 0x66L) != 0) {

                    // Each pass maps selectedWeek anew through WeekEndSelector and
                    // WeekStartSelector, and the registrations below then observe these new
                    // LiveData in slots 1 and 2.
                    if (physicalActivitiesViewModel != null) {
                        // read the last day of physicalActivitiesViewModel.selectedWeek
                        physicalActivitiesViewModelSelectedWeek = androidx.lifecycle.Transformations.map(physicalActivitiesViewModel.selectedWeek, WeekEndSelector.INSTANCE);
                        // read the first day of physicalActivitiesViewModel.selectedWeek
                        physicalActivitiesViewModelSelectedWeekStartDate = androidx.lifecycle.Transformations.map(physicalActivitiesViewModel.selectedWeek, WeekStartSelector.INSTANCE);
                    }
                    // Registering a null LiveData, as happens when no view model is set, removes
                    // the previous observer for that slot.
                    updateLiveDataRegistration(1, physicalActivitiesViewModelSelectedWeek);
                    updateLiveDataRegistration(2, physicalActivitiesViewModelSelectedWeekStartDate);


                    if (physicalActivitiesViewModelSelectedWeek != null) {
                        // read physicalActivitiesViewModel.selectedWeek.getValue()
                        physicalActivitiesViewModelSelectedWeekGetValue = physicalActivitiesViewModelSelectedWeek.getValue();
                    }
                    if (physicalActivitiesViewModelSelectedWeekStartDate != null) {
                        // read physicalActivitiesViewModel.selectedWeek.startDate.getValue()
                        physicalActivitiesViewModelSelectedWeekStartDateGetValue = physicalActivitiesViewModelSelectedWeekStartDate.getValue();
                    }
                    // The root view's context supplies the localized strings and the relative date
                    // formatting.
                    rootViewContext = getRoot().getContext();

                // If the end date equals start plus six days, the range is a full week. It shows
                // the current-week string when it contains today, otherwise a localized interval.
                // Shorter ranges are shown as "start - end". The text stays null until both
                // LiveData hold a date.
                FitnessViewModelPhysicalActivitiesViewModelSelectedWeekText = (physicalActivitiesViewModelSelectedWeekGetValue == null || physicalActivitiesViewModelSelectedWeekStartDateGetValue == null) ? null : physicalActivitiesViewModelSelectedWeekGetValue.equals(physicalActivitiesViewModelSelectedWeekStartDateGetValue.plusDays(6L)) ?
                        DateTimeUtils.isInCurrentWeek(physicalActivitiesViewModelSelectedWeekStartDateGetValue, physicalActivitiesViewModelSelectedWeekGetValue) ?
                                rootViewContext.getString(R.string.activity_physical_activities_current_week)
                                :
                                rootViewContext.getString(R.string.activity_physical_activities_interval_between_weeks, DateTimeUtils.formatRelativeDate(physicalActivitiesViewModelSelectedWeekStartDateGetValue, rootViewContext), DateTimeUtils.formatRelativeDate(physicalActivitiesViewModelSelectedWeekGetValue, rootViewContext))
                        :
                        String.format("%s - %s", DateTimeUtils.formatRelativeDate(physicalActivitiesViewModelSelectedWeekStartDateGetValue, rootViewContext), DateTimeUtils.formatRelativeDate(physicalActivitiesViewModelSelectedWeekGetValue, rootViewContext));
            }

            // 0x68 covers the next-week flag, view model and full invalidation bits.
            if ((dirtyFlags & 0x68L) != 0) {

                if (physicalActivitiesViewModel != null) {
                    // read physicalActivitiesViewModel.selectedWeek.selected
                    physicalActivitiesViewModelSelectedWeekSelected = androidx.lifecycle.Transformations.map(physicalActivitiesViewModel.selectedWeek, NextWeekVisibleSelector.INSTANCE);
                }
                // Slot 3 observes the NextWeekVisibleSelector mapping; its changes set 0x8 and
                // rerun only this section and the icon update.
                updateLiveDataRegistration(3, physicalActivitiesViewModelSelectedWeekSelected);

                // read physicalActivitiesViewModelSelectedWeekSelected.getValue()
                physicalActivitiesViewModelSelectedWeekSelectedGetValue = ViewDataBinding.safeUnbox(physicalActivitiesViewModelSelectedWeekSelected != null ? physicalActivitiesViewModelSelectedWeekSelected.getValue() : null);
                if((dirtyFlags & 0x68L) != 0) {
                    if(physicalActivitiesViewModelSelectedWeekSelectedGetValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read !physicalActivitiesViewModelSelectedWeekSelected.getValue() ? View.INVISIBLE : View.VISIBLE
                    physicalActivitiesViewModelSelectedWeekSelectedVisibility = ((physicalActivitiesViewModelSelectedWeekSelectedGetValue) ? (View.VISIBLE) : (View.INVISIBLE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x50L) != 0) {

                // api target 1

                this.includedLayout.setFitnessDataViewModel(fitnessViewModel);
        }
        // A false or null flag leaves the icon INVISIBLE rather than GONE, so it keeps its space
        // in the layout.
        if ((dirtyFlags & 0x68L) != 0) {
            // api target 1

            this.fitnessIcon.setVisibility(physicalActivitiesViewModelSelectedWeekSelectedVisibility);
        }
        // The label is rewritten when either week LiveData, the view model or a full invalidation
        // is dirty, and a null text is passed on to TextBindingAdapter as it is.
        if ((dirtyFlags & 0x66L) != 0) {
            // api target 1

            TextBindingAdapter.setText(this.emptyText, FitnessViewModelPhysicalActivitiesViewModelSelectedWeekText);
        }
        // Runs the card's pending bindings after the card has received the fitness view model in
        // this pass, so it renders with the current value.
        executeBindingsOn(includedLayout);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // A LifecycleOwner passed under id 17 is taken as the lifecycle owner; any other value for
        // 17 is cast to FitnessDataViewModel.
        if (17 == variableId && variable instanceof LifecycleOwner) {
            setLifecycleOwner((LifecycleOwner) variable);
        }
        else if (17 == variableId) {
            setFitnessViewModel((FitnessDataViewModel) variable);
        }
        else if (38 == variableId) {
            // Any other id is reported as not set.
            setPhysicalActivitiesViewModel((PhysicalActivitiesViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
