/*
 * Drives a RecyclerView of patients under a search bar. Position 0 is always the search bar and
 * positions 1 to n show the patients. A row beyond them exists when headerCount is 2, and it shows
 * a progress bar, a search-more button or an empty-list card, chosen by loadingMore, searchEnabled
 * and the current query. patients and patientIds are kept as parallel lists. mergePatients changes
 * them, and so does PatientFilter, which replaces both with the case-insensitive name matches from
 * the full stored patient table.
 */
package patientlist;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.base.SettingsClickHandler;
import app.patients.PatientAvatarItem;
import co.torravel.ikarian.R;
import co.torravel.nutrium.Application;
import co.torravel.nutrium.patient.Patient;
import ui.ViewInflater;
import app.avatardialog.PatientsFragment;
import hq.SearchUtils;
import utility.BitmapUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class PatientAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * Holds the patients shown at adapter positions 1 to n; patientIds keeps their ids at the same
     * indexes, which mergePatients relies on to find the row to replace.
     */
    public List<Patient> patients = new ArrayList<>();
    public List<Long> patientIds = new ArrayList<>();
    public PatientListener listener;
    public Context context;
    /**
     * Together with searchEnabled, this decides what the row after the patients shows; both
     * setters refresh the whole list.
     */
    public boolean loadingMore;
    public SearchView searchView;
    public boolean searchEnabled;
    /**
     * Rows added to the patient count: 1 for the search bar alone, or 2 when a row follows the
     * patients.
     */
    public int headerCount;

    public PatientAdapter(List<Patient> patients, PatientListener listener) {
        // The listener must be a PatientsFragment, or the cast throws ClassCastException; its
        // context supplies resources, Glide and the database used by the filter.
        this.context = ((PatientsFragment)listener).getContext();
        this.listener = listener;
        searchEnabled = false;
        loadingMore = false;
        // An empty starting list gets a second row, so the count is 2: the search bar, then at
        // position 1 a loading, search-more or empty row.
        if (patients.isEmpty()) {
            headerCount = 2;
        } else {
            headerCount = 1;
            // Patients are copied into the adapter's own lists, so later adds to the caller's list
            // are not seen here.
            for (Patient patient : patients) {
                this.patients.add(patient);
                patientIds.add(patient.id);
            }
        }
    }

    public interface PatientListener {
    }

    public abstract static class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public abstract void bind();
    }

    public final class PatientViewHolder extends BaseViewHolder {

        public PatientViewHolder(View view) {
            super(view);
            cardView = view.findViewById(R.id.card_patient_cv_card_view);
            nameView = view.findViewById(R.id.card_patient_tv_name);
            workplaceView = view.findViewById(R.id.card_patient_tv_workplace);
            avatarView = view.findViewById(R.id.card_patient_iv_avatar);
        }

        public CardView cardView;
        public TextView nameView, workplaceView;
        public ImageView avatarView;

        /**
         * Returns the adapter that owns this holder.
         */
        PatientAdapter getAdapter() {
            return PatientAdapter.this;
        }

        @Override
        public final void bind() {
            // Subtracts the search bar row, so adapter position 1 shows patients.get(0).
            Patient patient = patients.get(getAdapterPosition() - 1);
            Objects.requireNonNull(patient);
            PatientAvatarItem patientItem = new PatientAvatarItem(context, patient);
            nameView.setText(patientItem.patient.name);
            String workplaceName = patientItem.getWorkplaceName();
            // A patient with no workplace name shows the all-workplaces text instead.
            if (workplaceName != null) workplaceView.setText(workplaceName);
            else workplaceView.setText(context.getResources().getString(R.string.workplace_all_workplaces));
            // A stored avatar is rounded with a radius of half its width, which gives a circle for
            // a square bitmap. Otherwise Glide loads avatarUrl, and AvatarTarget draws the result
            // or the default picture.
            if (patientItem.hasAvatar()) avatarView.setImageBitmap(BitmapUtils.getRoundedBitmap(patientItem.getAvatarBitmap(), patientItem.getAvatarBitmap().getWidth() / 2));
            else {
                com.bumptech.glide.RequestBuilder<Bitmap> req = com.bumptech.glide.Glide.with(context)
                        .asBitmap()
                        .load(patientItem.patient.avatarUrl)
                        .circleCrop();
                req.into(new AvatarTarget(this, avatarView));
            }
            // Kind 0 routes the tap to ItemClickListener's patient branch, which opens the patient
            // screen.
            cardView.setOnClickListener(new ItemClickListener(this, patient, 0));
        }
    }

    public final static class EmptyListViewHolder extends BaseViewHolder {
        public EmptyListViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.card_empty_list_tv_title);
            subtitleView = view.findViewById(R.id.card_empty_list_tv_subtitle);
            messageView = view.findViewById(R.id.card_empty_list_tv_message);
        }

        public TextView titleView;
        public TextView subtitleView;
        public TextView messageView;

        @Override
        public final void bind() {
            titleView.setText(R.string.empty_patients_title);
            subtitleView.setText(R.string.empty_patients_subtitle);
            messageView.setText(R.string.empty_patients_content_text);
        }
    }


    public final static class ProgressViewHolder extends BaseViewHolder {
        public ProgressViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.card_progress_bar_pb);
        }

        public ProgressBar progressBar;

        @Override
        public final void bind() {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setIndeterminate(true);
        }

    }

    public final class SearchMoreViewHolder extends BaseViewHolder {

        public Button moreButton;

        public SearchMoreViewHolder(View view) {
            super(view);
            moreButton = view.findViewById(R.id.card_search_more_b_button);
        }

        /**
         * Returns the adapter that owns this holder.
         */
        PatientAdapter getAdapter() {
            return PatientAdapter.this;
        }

        @Override
        public final void bind() {
            // Kind 0 makes ActionClickListener pass the current query of the adapter's searchView
            // to the fragment's loadPatients.
            moreButton.setOnClickListener(new ActionClickListener(this, 0));
        }

    }

    public final class SearchBarViewHolder extends BaseViewHolder {

        public SearchView searchView;

        public SearchBarViewHolder(View view) {
            super(view);
            searchView = view.findViewById(R.id.card_search_bar_sv);
        }

        /** A tap anywhere on the search bar opens its text field. */
        public static void expandSearchView(SearchBarViewHolder holder) {
            holder.searchView.setIconified(false);
            holder.searchView.requestFocus();
        }

        @Override
        public final void bind() {
            // Hands this row's SearchView to the adapter, where getItemViewType and the
            // search-more button read its query; the field stays null until this row is bound.
            PatientAdapter.this.searchView = searchView;
            searchView.setOnClickListener(new SettingsClickHandler(this, 1));
            searchView.setOnQueryTextListener((new SearchView.OnQueryTextListener(){
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Returning false leaves a submit to the SearchView's default handling;
                    // filtering already follows each text change.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // Each change of text, including clearing it, runs the filter again on the new
                    // text.
                    getFilter().filter(newText);
                    return true;
                }
            }));
        }
    }

    /**
     * Merges by id: a known id replaces its patient in place and a new id is appended. Returns
     * true only when the count grew, so a batch of pure replacements returns false.
     */
    public final boolean mergePatients(List<Patient> patients) {
        boolean changed = false;

        int size = this.patients.size();
        for (final Patient patient : patients) {
            // A duplicate id within one batch is appended the first time, then found here and
            // replaced the second time.
            if (this.patientIds.contains(patient.id)) {
                int index = this.patientIds.indexOf(patient.id);
                this.patients.set(index, patient);
                // Adds one for the search bar row: the patient at list index 2 sits at adapter
                // position 3.
                notifyItemChanged(index + 1);
            } else {
                this.patients.add(patient);
                this.patientIds.add(patient.id);
                // After the add, the size equals the new row's adapter position; with 3 patients,
                // the fourth goes to list index 3 and position 4.
                notifyItemInserted(this.patients.size());
            }
        }
        if (size != this.patients.size()) {
            changed = true;
        }
        return changed;
    }

    public final void setLoadingMore(boolean loading) {
        loadingMore = loading;
        // The row after the patients may change type, so the whole list is refreshed rather than
        // one row.
        notifyDataSetChanged();
    }

    public final void setSearchEnabled(boolean searchEnabled) {
        this.searchEnabled = searchEnabled;
        notifyDataSetChanged();
    }

    public final void setHeaderCount(int headerCount) {
        this.headerCount = headerCount;
        notifyDataSetChanged();
    }

    @Override
    public final int getItemViewType(int position) {
        // Checks run in order, so a loading row takes priority over search-more, and search-more
        // appears only with search enabled and a non-blank query.
        if (position == 0) return SearchBarItem;
        else if (position <= patients.size()) return PatientItem;
        else if (loadingMore) return LoadingItem;
        else if (searchEnabled && !SearchUtils.isBlank(searchView.getQuery())) return SearchMoreItem;
        else return EmptyItem;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder)holder).bind();
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder;
        // Each type outside the four named cases, in practice SearchMoreItem, gets the search-more
        // card.
        switch (viewType) {
            case PatientItem:
                viewHolder = new PatientViewHolder(ViewInflater.inflate(parent, R.layout.card_patient, parent, false));
                break;
            case LoadingItem:
                viewHolder = new ProgressViewHolder(ViewInflater.inflate(parent, R.layout.card_progress_bar, parent, false));
                break;
            case SearchBarItem:
                viewHolder = new SearchBarViewHolder(ViewInflater.inflate(parent, R.layout.card_search_bar, parent, false));
                break;
            case EmptyItem:
                viewHolder = new EmptyListViewHolder(ViewInflater.inflate(parent, R.layout.card_empty_list, parent, false));
                break;
            default:
                viewHolder = new SearchMoreViewHolder(ViewInflater.inflate(parent, R.layout.card_search_more, parent, false));
                break;
        }
        return viewHolder;
    }

    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder; they only
     * need to be distinct.
     */
    private static final int PatientItem   = 0;
    private static final int LoadingItem   = 1;
    private static final int SearchBarItem = 2;
    private static final int EmptyItem     = 3;
    private static final int SearchMoreItem = 4;


    private PatientFilter filter;

    @Override
    public final Filter getFilter() {
        // Created on first use and reused afterwards, so its matchingIds reflects the latest run.
        if (filter == null) filter = new PatientFilter(context);
        return filter;
    }

    @Override
    public final int getItemCount() {
        // With 5 patients and headerCount 1 this gives 6 rows: the search bar plus five cards.
        return patients.size() + headerCount;
    }


    public final class PatientFilter extends Filter {

        public Context context;
        /**
         * Filled during filtering with the ids of the matching patients, in the order of the
         * filtered list.
         */
        public ArrayList<Long> matchingIds;

        public PatientFilter(Context context) {
            this.context = context;
            matchingIds = new ArrayList<>();
        }

        @Override
        public final FilterResults performFiltering(CharSequence charSequence) {
            ArrayList<Patient> filteredList = new ArrayList<>();
            matchingIds = new ArrayList<>();
            // Reads every stored patient rather than the current list, so widening a query after
            // narrowing it finds patients again.
            List<Patient> patients = ((Application)context.getApplicationContext())
                    .getDatabase()
                    .patientDao
                    .loadAll();
            FilterResults filterResults = new FilterResults();
            String constraint = charSequence.toString();
            for (Patient patient : (ArrayList<Patient>) patients) {
                // Patients without a name never match.
                if (patient.name == null || constraint == null) continue;
                int len = constraint.length();
                // Tries the query at each start offset that leaves room for it: for query "an" in
                // "Joana", max is 3 and offset 2 matches. A query longer than the name makes max
                // negative, so nothing matches.
                int max = patient.name.length() - len;
                boolean found = false;
                for (int i = 0; i <= max; i++) {
                    // The comparison ignores case; an empty query matches at offset 0, so clearing
                    // the search brings back every named patient.
                    if (patient.name.regionMatches(true, i, constraint, 0, len)) {
                        found = true;
                        break;
                    }
                }
                if (found) {
                    filteredList.add(patient);
                    matchingIds.add(patient.id);
                }
            }
            filterResults.values = filteredList;
            return filterResults;
        }

        @Override
        public final void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Android calls this step on the main thread. It swaps both parallel lists for the
            // filtered ones, rebuilding the ids from the list so they stay aligned; headerCount is
            // left as it was.
            ArrayList<Patient> filterList = (ArrayList<Patient>) filterResults.values;
            patients = filterList;
            ArrayList<Long> ids = new ArrayList<>();
            for (Patient patient : filterList) ids.add(patient.id);
            PatientAdapter.this.patientIds = ids;
            notifyDataSetChanged();
        }
    }
}
