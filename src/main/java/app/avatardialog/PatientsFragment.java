/*
 * Shows the locally stored patients, ordered by name, in a RecyclerView and redraws them when
 * update broadcasts arrive. Pull-to-refresh asks PatientsUpdateService for page 1;
 * PageNumberReceiver learns the page count and attaches the infinite-scroll listener while pages
 * remain, which asks for the next page, and PatientsRefreshReceiver rebuilds the list from the
 * database. loadPatients is a separate search path: it fetches pages straight from PatientService,
 * stores them and merges them into the adapter, moving on when a page adds nothing. Both receivers
 * are registered only between onResume and onPause.
 */
package app.avatardialog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.patient.PatientResponse;
import co.torravel.ikarian.R;
import co.torravel.nutrium.Application;
import co.torravel.nutrium.patient.Patient;
import co.torravel.nutrium.patient.PatientDao;
import co.torravel.nutrium.patient.network.PatientService;
import co.torravel.nutrium.patients.network.PatientsResponse;
import co.torravel.nutrium.patients.network.PatientsUpdateService;
import co.torravel.nutrium.util.restclient.ServiceGenerator;
import com.github.florent37.materialviewpager.MaterialViewPagerHelper;
import app.ui.widget.TopOffsetDecoration;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import app.patients.PatientMapper;
import patientlist.PatientAdapter;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import utility.AppEventBroadcaster;

import java.util.ArrayList;
import java.util.List;

public class PatientsFragment extends Fragment implements PatientAdapter.PatientListener {
    public static final int START_OFFSET = 0;
    public PatientAdapter patientsAdapter;
    public RecyclerView patientsView;
    public SwipeRefreshLayout refreshLayout;
    /**
     * Set when a merge in showPatients reports false; ScrollToTopListener clears it once the
     * header is shown again.
     */
    public boolean headerHidden;
    /**
     * Page last requested through the update service by infinite scroll; it is increased before
     * each request.
     */
    public int currentPage;
    /**
     * Page count from the latest PageNumberReceiver broadcast.
     */
    public int totalPages;
    /**
     * Page for the next search request in loadPatients, kept apart from currentPage.
     */
    public int nextPage;
    /**
     * True from an infinite-scroll request until the next refresh broadcast is handled.
     */
    public boolean loadingMore;
    public InfiniteScrollListener infiniteScrollListener;
    public PatientsRefreshReceiver refreshReceiver;
    public PageNumberReceiver pageNumberReceiver;
    /**
     * Tracks whether infiniteScrollListener is on the RecyclerView, so it is added or removed only
     * once.
     */
    public boolean scrollListenerAttached;
    public boolean resumed;
    /** Cleared by the first tap on a patient so one tap opens one PatientActivity; set again on resume. */
    public boolean clickEnabled = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_patients, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Receivers are built once per fragment, so onPause unregisters the same objects that
        // onResume registered.
        refreshReceiver = new PatientsRefreshReceiver();
        pageNumberReceiver = new PageNumberReceiver();
        infiniteScrollListener = new InfiniteScrollListener();
        // With both counters at 1, hasMorePages stays false until a page-count broadcast raises
        // totalPages.
        currentPage = 1;
        totalPages = 1;
        nextPage = 1;
        loadingMore = false;
        scrollListenerAttached = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Broadcasts sent while paused are missed, which is why onResume checks for an update
        // still in progress.
        AppEventBroadcaster.unregister(getContext(), pageNumberReceiver);
        AppEventBroadcaster.unregister(getContext(), refreshReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        clickEnabled = true;
        AppEventBroadcaster.register(getContext(), pageNumberReceiver, "service.patients.update.page_number_id");
        AppEventBroadcaster.register(getContext(), refreshReceiver, "service.patients.update");
        // An update that ended while paused is shown now, as its broadcast reached no receiver.
        if (loadingMore || refreshLayout.isRefreshing()) {
            refreshReceiver.onReceive(getContext(), new Intent("service.patients.update"));
        }
        // onViewCreated has set refreshLayout by now; with no adapter yet, this first resume
        // builds the list, otherwise the search view is collapsed.
        if (patientsAdapter != null) {
            patientsAdapter.searchView.onActionViewCollapsed();
            patientsAdapter.searchView.setIconified(true);
        }else{
            showPatients();
        }
        resumed = true;
    }

    public void showPatients() {
        // Reads every stored patient on the calling thread, ordered by name ascending.
        PatientDao patientDao = ((Application) getContext().getApplicationContext()).getDaoSession().patientDao;

        final Property nameProperty = PatientDao.Properties.Name;
        QueryBuilder<Patient> qb = patientDao.queryBuilder();
        qb.orderAsc(nameProperty);
        final List<Patient> resultsList = qb.list();
        // The first call creates the adapter even for an empty result.
        if (patientsAdapter == null) {
            this.patientsAdapter = new PatientAdapter(resultsList, this);
            this.patientsView.setAdapter(this.patientsAdapter);
        } else {
            // Non-empty results disable search, use one header row and merge; an empty result
            // switches to two header rows and leaves the adapter's items as they are.
            if (!resultsList.isEmpty()) {
                this.patientsAdapter.setSearchEnabled(false);
                patientsAdapter.setHeaderCount(1);
                if (!patientsAdapter.mergePatients(resultsList)) {
                    this.headerHidden = true;
                }
            }else{
                patientsAdapter.setHeaderCount(2);
            }
        }
        // Stops the pull-to-refresh spinner once the list is redrawn.
        if (refreshLayout.isRefreshing()) {
            this.refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        patientsView = view.findViewById(R.id.fragment_patients_rv_patients_view);
        refreshLayout = view.findViewById(R.id.fragment_patients_srl_refresh_container);

        TopOffsetDecoration itemDecoration = new TopOffsetDecoration();
        patientsView.addItemDecoration(itemDecoration);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        patientsView.setLayoutManager(layoutManager);
        patientsView.setHasFixedSize(false);
        patientsView.addOnScrollListener(new ScrollToTopListener());
        MaterialViewPagerHelper.registerRecyclerView(getContext(), patientsView);

        refreshLayout.setOnRefreshListener(new RefreshListener());
        // The spinner starts at the pager header height and ends that height plus the pull offset
        // lower, so it appears below the header.
        refreshLayout.setProgressViewOffset(false, (int) getResources().getDimension(R.dimen.pager_header_height), (int) getResources().getDimension(R.dimen.pager_header_height) + (int) getResources().getDimension(R.dimen.pager_pull_to_refresh_offset_height));

        refreshLayout.setColorSchemeResources(R.color.primary);
    }

    public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        @Override
        public void onRefresh() {
            // Needs the adapter already built; the search view is collapsed before the update
            // starts.
            PatientsFragment.this.patientsAdapter.searchView.onActionViewCollapsed();
            PatientsFragment.this.patientsAdapter.searchView.setIconified(true);
            // Asks the service for page 1; the result arrives later through the two broadcast
            // receivers.
            PatientsUpdateService.startService(PatientsFragment.this.getContext(), 1);
        }
    }

    public final class ScrollToTopListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();
            // Fires only when scrolling up with the first item visible while the header is hidden;
            // it reports scroll offset 0 so the header shows, then clears the flag so this happens
            // once.
            if (firstVisibleItemPosition == 0 && headerHidden && dy < 0) {
                MaterialViewPagerHelper.getAnimator(getContext())
                        .onMaterialScrolled(null, 0);
                headerHidden = false;
            }
        }
    }

    /**
     * True while pages remain: currentPage 2 with totalPages 3 gives true, 3 with 3 gives false.
     */
    public static boolean hasMorePages(PatientsFragment patientsFragment) {
        return patientsFragment.currentPage < patientsFragment.totalPages;
    }

    public final class InfiniteScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView,

                               int dx, int dy) {
            LinearLayoutManager layoutManager =
                    (LinearLayoutManager) recyclerView.getLayoutManager();
            int visibleItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();
            int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
            // The last item must be visible: 10 visible from position 15 of 25 gives 25 >= 25.
            // firstVisibleItem is -1 when nothing is laid out, and under 20 items, the page size
            // loadPatients uses, no more pages are requested.
            if ((visibleItemCount + firstVisibleItem >= totalItemCount) && firstVisibleItem >= 0 && totalItemCount >= 20) {
                // loadingMore keeps a second page from being requested while one is loading.
                if (hasMorePages(PatientsFragment.this) && !loadingMore) {
                    loadingMore = true;
                    patientsAdapter.setLoadingMore(true);
                    patientsAdapter.setHeaderCount(2);
                    // Raised before the request, so currentPage names the page being loaded.
                    currentPage++;
                    PatientsUpdateService.startService(getContext(), currentPage);
                }
            }
        }
    }

    public final class PatientsRefreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (loadingMore) {
                loadingMore = false;
            }
            // Loading ends on any refresh broadcast, whether it came from infinite scroll or
            // pull-to-refresh.
            patientsAdapter.setLoadingMore(false);
            showPatients();
        }
    }

    public final class PageNumberReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, Intent intent) {
            // A missing extra counts as one page, which stops infinite scroll once currentPage is
            // 1 or more.
            totalPages = intent.getIntExtra(
                    "service.patients.update.page_number", 1);

            // With totalPages 3 and currentPage 1 the listener is attached; a later broadcast
            // after currentPage reaches 3 removes it.
            if (hasMorePages(PatientsFragment.this) && !scrollListenerAttached) {
                scrollListenerAttached = true;
                patientsView.addOnScrollListener(infiniteScrollListener);
            } else if (!hasMorePages(PatientsFragment.this) && scrollListenerAttached) {
                scrollListenerAttached = false;
                patientsView.removeOnScrollListener(infiniteScrollListener);
            }
        }
    }

    public final class PatientsResponseCallback extends Subscriber<PatientsResponse> {
        @Override
        public void onNext(PatientsResponse patientsResponse) {
            List<PatientResponse> patientResponses = patientsResponse.getPatients();

            ArrayList<Patient> patientArrayList = new ArrayList<>();
            try {
                // The first mapping exception ends the loop; patients mapped before it are kept
                // and the exception is dropped.
                for (PatientResponse patientResponse : patientResponses) {
                    patientArrayList.add(PatientMapper.map(patientResponse));
                }


            } catch (Exception e) {
                e.toString();
            }

            // Count taken before merging, to tell whether this page added any rows.
            int countBefore = patientsAdapter.getItemCount();


            if (!patientArrayList.isEmpty()) {
                PatientDao patientDao = ((Application) getContext().getApplicationContext()).getDaoSession().patientDao;

                // All patients are written in one transaction, replacing stored rows with the same
                // key.
                patientDao.insertOrReplaceInTx(patientArrayList);
                patientsAdapter.mergePatients(patientArrayList);

            }

            // On the last page nextPage goes back to 1, so the next search starts at the first
            // page.
            if (patientsResponse.getMeta().getCurrentPage() >= patientsResponse.getMeta().getTotalPages()) {//onLastPage
                patientsAdapter.setHeaderCount(1);
                patientsAdapter.setSearchEnabled(true);
                patientsAdapter.setLoadingMore(false);
                nextPage = 1;
            } else if (countBefore == patientsAdapter.getItemCount()) {//response page is filled w/ dupes
                // The page added no rows, so the next page is fetched at once with the current
                // query; this repeats until a page adds rows or the last page is reached.
                loadPatients(patientsAdapter.searchView.getQuery().toString());
            } else {
                patientsAdapter.setSearchEnabled(true);
                patientsAdapter.setLoadingMore(false);
            }


        }

        @Override
        public void onError(Throwable e) {
            // The failed page is asked for again by the next search.
            nextPage--;
            // Search and loading state are reset so the user can search again.
            patientsAdapter.setSearchEnabled(true);
            patientsAdapter.setLoadingMore(false);

        }

        @Override
        public void onCompleted() {

        }

    }

    public void loadPatients(final String search_name) {


        // Search stays disabled and the loading row shows until the callback resets them.
        patientsAdapter.setSearchEnabled(false);
        patientsAdapter.setLoadingMore(true);


        // Requests page nextPage of 20 patients matching the name; the network call runs on the io
        // scheduler and the callback on the main thread.
        ServiceGenerator.createService(PatientService.class, getContext()).syncGetPatients(nextPage, 20, search_name)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())


                .subscribe(new PatientsResponseCallback());
        // nextPage rises right after subscribing, not when the page arrives, so a chained call
        // from the callback asks for the following page and onError steps it back.
        nextPage++;

    }


}
