/*
 * Base fragment for a scrolling list of cards with pull-to-refresh. Subclasses supply the cards
 * through buildCards() and an optional index array. onCreate builds the card adapter and its
 * wrapper, and onCreateView wires the RecyclerView and the refresh layout to them. refreshCards
 * swaps in a freshly built list on every resume and whenever the shared dashboard view model's
 * refresh event carries true. In this class only refreshCards stops the pull-to-refresh spinner.
 */
package app.avatardialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.widget.BottomSpacingDecoration;

import app.base.BaseFragment;

import cardlist.CardListAdapter;

import it.gmariotti.cardslib.library.internal.base.BaseCard;

import co.torravel.ikarian.R;
import co.torravel.nutrium.dashboard.view.viewmodel.PatientDashboardViewModel;

import com.github.florent37.materialviewpager.j_2;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;
import java.util.List;

import wrappers.AdapterWrapper;

public abstract class CardsFragment extends BaseFragment {

    public static final int DEFAULT_TAB = 0;

    /**
     * Read in onViewCreated, so it must be set before then. It builds a provider scoped to the
     * host activity, so the dashboard view model is the activity's shared instance.
     */
    public ViewModelProvider.Factory viewModelFactory;

    public RecyclerView recyclerView;
    public CardListAdapter adapter;
    public AdapterWrapper wrapperAdapter;
    public CircularProgressBar progressBar;
    public SwipeRefreshLayout refreshLayout;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The list starts empty and is replaced on each refreshCards.
        adapter = new CardListAdapter(getContext(), new ArrayList<>());

        // getCardIndices() is called twice here. An empty array leaves the adapter's own indices
        // as they are.
        if (getCardIndices().length > 0) {
            adapter.cardIndices = getCardIndices();
        }

        // The RecyclerView is only ever given this wrapper, never the card adapter directly.
        wrapperAdapter = new AdapterWrapper(adapter);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.cards, container, false);

        progressBar = view.findViewById(R.id.cards_spb_progress);
        recyclerView = view.findViewById(R.id.cards_crv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(wrapperAdapter);
        recyclerView.setHasFixedSize(false);
        recyclerView.addOnScrollListener(new ScrollListener());
        recyclerView.addItemDecoration(new BottomSpacingDecoration(getResources().getDimensionPixelSize(R.dimen.spacing_xs)));

        j_2.c(getActivity(), recyclerView);

        refreshLayout = view.findViewById(R.id.cards_srl_pull_to_refresh);
        refreshLayout.setOnRefreshListener(new RefreshListener());
        // The spinner starts at the pager header height and ends that height plus the pull offset,
        // each truncated to int before adding. For example, 200.6 and 40.7 give 200 and 240.
        refreshLayout.setProgressViewOffset(false,
            (int) getResources().getDimension(R.dimen.pager_header_height),
            (int) getResources().getDimension(R.dimen.pager_header_height) + (int) getResources().getDimension(R.dimen.pager_pull_to_refresh_offset_height)
        );
        refreshLayout.setColorSchemeResources(R.color.primary);

        return view;
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The observer is tied to the view lifecycle, so it stops when the view is destroyed and
        // is added again for each new view.
        final ViewModelProvider viewModelProvider = new ViewModelProvider(requireActivity(), viewModelFactory);
        viewModelProvider.get(PatientDashboardViewModel.class)
            .refreshCardsEvent
            .observe(getViewLifecycleOwner(), new LiveDataObserver(this, 0));
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Cards are rebuilt on every resume, whether or not the data changed.
        refreshCards();
    }

    public abstract List<BaseCard> buildCards();
    public abstract int[] getCardIndices();

    /**
     * Called on pull to refresh.
     */
    public void refreshData() {
        // Default body takes this fragment's monitor and returns without doing anything. After a
        // pull it never calls refreshCards, so the spinner keeps running unless an override ends
        // it.
        synchronized (this) {
            return;
        }
    }

    public final void refreshCards() {
        // Does nothing while the fragment has no context, such as after detach, so a late event
        // builds no cards and touches no views.
        if (getContext() != null) {
            final List<BaseCard> cards = buildCards();

            // The old list is cleared and the adapter notified before the new list replaces it, so
            // old rows go first. Setting the wrapper again then makes the list bind from scratch.
            adapter.cards.clear();
            adapter.notifyDataSetChanged();
            adapter.cards = cards;

            recyclerView.setAdapter(wrapperAdapter);
            // Cache size equals the card count, so every card's view can stay cached off screen.
            // For example, 12 cards keep up to 12 views instead of RecyclerView's default of two.
            recyclerView.setItemViewCacheSize(cards.size());

            // The progress bar is hidden only once there is at least one card. An empty list
            // leaves it as it was.
            if (!cards.isEmpty()) {
                progressBar.setVisibility(View.INVISIBLE);
            }

            // This is where any running pull-to-refresh spinner is stopped.
            refreshLayout.setRefreshing(false);

            if (getContext() != null) {
                j_2.a(getContext()).c(null, 0.0F);
            }
        }
    }

    @Override
    public final void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Runs only when the page becomes visible while the fragment still has a context.
        if (isVisibleToUser && getContext() != null) {
            j_2.a(getContext()).c(null, 0.0F);
        }
    }

    public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

        @Override
        public final void onRefresh() {
            refreshData();
        }
    }

    public final class ScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public final void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
            final RecyclerView cardsList = CardsFragment.this.recyclerView;
            final boolean enable;
            if (cardsList != null && cardsList.getChildCount() > 0) {
                // Pulling is enabled only when item 0 is the first visible item and its top lies
                // exactly at the list top. For example, position 0 with a top of -30 px is partly
                // scrolled, so pulling stays off. An empty list also turns it off.
                final boolean topRowVerticalPosition = ((LinearLayoutManager) CardsFragment.this.recyclerView.getLayoutManager()).findFirstVisibleItemPosition() == 0;
                final boolean top = CardsFragment.this.recyclerView.getChildAt(0).getTop() == 0;
                enable = topRowVerticalPosition && top;
            } else {
                enable = false;
            }

            refreshLayout.setEnabled(enable);
        }

        @Override
        public final void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
            // Any scroll movement turns pulling back on until the next scroll-state change checks
            // the position again.
            refreshLayout.setEnabled(true);
        }
    }
}
