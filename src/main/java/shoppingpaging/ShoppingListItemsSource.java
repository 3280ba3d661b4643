package shoppingpaging;

import androidx.paging.InvalidatingPagingSourceFactory;
import androidx.paging.PagingSource;
import androidx.paging.PagingState;

import app.dao.entity.ShoppingListItem;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import shoppinglistrepository.ShoppingListItemRepository;

/**
 * Pages of the items of one shopping list, in the order the repository gives them; keys are page
 * numbers from 0. The source factory makes sources of the list last set in listId.
 */
public final class ShoppingListItemsSource {
    public final ShoppingListItemRepository itemRepository;
    public long listId;
    public final InvalidatingPagingSourceFactory<Integer, ShoppingListItem> sourceFactory;

    public ShoppingListItemsSource(ShoppingListItemRepository itemRepository) {
        this.itemRepository = itemRepository;
        this.sourceFactory = new InvalidatingPagingSourceFactory<>(() -> new ItemsSource(this.itemRepository, this.listId));
    }

    /** Makes the shown source read the items again. */
    public void invalidate() {
        sourceFactory.invalidate();
    }

    public static final class ItemsSource extends o3.c_2<Integer, ShoppingListItem> {
        public final ShoppingListItemRepository itemRepository;
        public final long listId;

        public ItemsSource(ShoppingListItemRepository itemRepository, long listId) {
            this.itemRepository = itemRepository;
            this.listId = listId;
        }

        @Override
        public final Single<PagingSource.LoadResult<Integer, ShoppingListItem>> e(PagingSource.LoadParams<Integer> params) {
            int page = params.getKey() == null ? 0 : params.getKey();
            int size = params.getLoadSize();
            return itemRepository.listItems(listId)
                    .subscribeOn(Schedulers.io())
                    .map(all -> (PagingSource.LoadResult<Integer, ShoppingListItem>) page(all, page, size))
                    .onErrorReturn(PagingSource.LoadResult.Error::new);
        }

        static PagingSource.LoadResult.Page<Integer, ShoppingListItem> page(List<ShoppingListItem> all, int page, int size) {
            int from = Math.min(all.size(), page * size);
            int to = Math.min(all.size(), from + size);
            return new PagingSource.LoadResult.Page<>(all.subList(from, to),
                    page == 0 ? null : page - 1, to >= all.size() ? null : page + 1);
        }

        @Override
        public final Integer b(PagingState<Integer, ShoppingListItem> state) {
            Integer anchor = state.getAnchorPosition();
            return anchor == null ? null : anchor / Math.max(1, state.getConfig().pageSize);
        }
    }
}
